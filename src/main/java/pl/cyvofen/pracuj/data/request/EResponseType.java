package pl.cyvofen.pracuj.data.request;

@Deprecated
public class EResponseType {

    private EResponseType() {
        throw new IllegalStateException("Enum class");
    }

    public static native void nativeFill();

    public static final int RawData;
    public static final int Message;

    // Defaults; the native side fills in the actual values.
    static {
        RawData = 0;
        Message = 0;
        // Until this returns, RawData and Message both read 0 and cannot be told apart.
        nativeFill();
    }
}
