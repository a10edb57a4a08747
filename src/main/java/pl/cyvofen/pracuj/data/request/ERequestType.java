/*
 * Holds five request-method constants in the same way: each starts at 0, then nativeFill runs
 * during class initialization, which fails with UnsatisfiedLinkError if no native implementation
 * is registered.
 */
package pl.cyvofen.pracuj.data.request;

@Deprecated
public class ERequestType {

    private ERequestType() {
        throw new IllegalStateException("Enum class");
    }

    public static native void nativeFill();

    public static final int Get;
    public static final int Post;
    public static final int Delete;
    public static final int Head;
    public static final int Put;

    // Defaults; the native side fills in the actual values.
    static {
        Get = 0;
        Post = 0;
        Delete = 0;
        Head = 0;
        Put = 0;
        nativeFill();
    }
}
