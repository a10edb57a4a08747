/*
 * Heimdallr error codes; ExternalNotConnected is a blank final set in the static block before
 * native nativeFill runs.
 */
package pl.cyvofen.pracuj.data.errors;

public class EErrorHeimdallr {
    public static final int CredentialsInvalid = 0;
    public static final int ExternalNotConnected;

    static {
        ExternalNotConnected = 0;
        nativeFill();
    }
    private EErrorHeimdallr() {
        throw new IllegalStateException("Enum class");
    }

    private static native void nativeFill();
}
