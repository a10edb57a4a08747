/*
 * Int error codes for the Fluffy domain, each declared as the constant zero; loading the class
 * runs native nativeFill, and the private constructor throws so no instance exists.
 */
package pl.cyvofen.pracuj.data.errors;

public class EErrorFluffy {
    public static final int MissingUserId = 0;
    public static final int AccessForbidden = 0;
    public static final int InvalidNotificationKey = 0;
    public static final int DeviceDoesNotExist = 0;
    public static final int DatabaseException = 0;
    public static final int InvalidValue = 0;
    public static final int NullValue = 0;

    static {
        nativeFill();
    }
    private EErrorFluffy() {
        throw new IllegalStateException("Enum class");
    }

    private static native void nativeFill();
}
