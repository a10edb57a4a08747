/*
 * Error domain codes: Global, Heimdallr and Veles are blank finals set to zero and then native
 * nativeFill is called at class load; the class cannot be instantiated.
 */
package pl.cyvofen.pracuj.data.errors;

public class EErrorDomain {
    public static final int Global;
    public static final int Heimdallr;
    public static final int Veles;
    public static final int Fluffy = 0;
    public static final int Pippin = 0;

    static {
        Global = 0;
        Heimdallr = 0;
        Veles = 0;
        nativeFill();
    }
    private EErrorDomain() {
        throw new IllegalStateException("Enum class");
    }

    private static native void nativeFill();
}
