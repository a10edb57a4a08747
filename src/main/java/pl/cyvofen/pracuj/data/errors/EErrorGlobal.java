/*
 * Int codes for global errors such as connection, parsing and authorisation failures; class
 * loading calls native nativeFill.
 */
package pl.cyvofen.pracuj.data.errors;

public class EErrorGlobal {
    public static final int ConnectionProblem = 0;
    public static final int Forbidden = 0;
    public static final int NotFound = 0;
    public static final int ParserError = 0;
    public static final int Unauthorized = 0;

    static {
        nativeFill();
    }

    private static native void nativeFill();
}
