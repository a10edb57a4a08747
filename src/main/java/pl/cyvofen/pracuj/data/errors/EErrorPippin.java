/*
 * Pippin error codes, all declared as the constant zero; class loading runs native nativeFill, and
 * the throwing private constructor keeps the class from being instantiated.
 */
package pl.cyvofen.pracuj.data.errors;

public class EErrorPippin {
    public static final int FieldValidation = 0;
    public static final int NoteDoesNotExists = 0;
    public static final int RequestCancelled = 0;
    public static final int TooManyNotesForOffer = 0;
    public static final int ValidationError = 0;

    static {
        nativeFill();
    }
    private EErrorPippin() {
        throw new IllegalStateException("Enum class");
    }

    private static native void nativeFill();
}
