/*
 * Veles error codes for accounts, files, passwords and job alerts; class loading assigns the blank
 * finals and then calls native nativeFill.
 */
package pl.cyvofen.pracuj.data.errors;

public class EErrorVeles {
    public static final int AccountFileLimit = 0;
    public static final int DatesFromTheFuture = 0;
    public static final int FieldValidation = 0;
    public static final int AccountFileTooLongName = 0;
    public static final int JobAlertLimit = 0;
    /**
     * A field given a constant in its declaration is a compile-time constant that javac copies
     * into the code that reads it. Blank finals such as this one and TokenInvalid are instead read
     * from the class at run time.
     */
    public static final int LinkFailure;
    public static final int JobAlertNotFound = 0;
    public static final int TokenInvalid;
    public static final int PasswordSameAsLogin = 0;
    public static final int PasswordNotStrongEnough = 0;
    public static final int ProfilingDisabled = 0;
    public static final int UsearAlreadyConfirmed = 0;
    public static final int RecommendationContextUnknown = 0;
    public static final int ResourceNotFound = 0;
    public static final int TooManyLanguages = 0;
    public static final int RegistrationError = 0;
    public static final int UserAlreadyExists = 0;
    public static final int UserBanned = 0;
    public static final int JobAlertAlreadyExists = 0;

    static {
        LinkFailure = 0;
        TokenInvalid = 0;
        nativeFill();
    }
    private EErrorVeles() {
        throw new IllegalStateException("Enum class");
    }

    private static native void nativeFill();
}
