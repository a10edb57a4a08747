/*
 * Exposes ten int constants that start at 0 in the static initializer and are then handed to the
 * native nativeFill routine when the class is first initialized. The private constructor keeps the
 * class a pure constant holder.
 */
package pl.cyvofen.pracuj.data.request;

@Deprecated
public class EApplicationNetworkApi {

    /**
     * Throws even when reached by reflection, so no instance can exist.
     */
    private EApplicationNetworkApi() {
        throw new IllegalStateException("Enum class");
    }

    public static native void nativeFill();

    public static final int Bilbo;
    public static final int Fluffy;
    public static final int Ori;
    public static final int Glossary;
    public static final int Gandalf;
    public static final int Heimdallr;
    public static final int Silverstar;
    public static final int Veles;
    public static final int VelesSimple;
    public static final int BigDataTracker;

    // Defaults; the native side fills in the actual values.
    static {
        Bilbo = 0;
        Fluffy = 0;
        Ori = 0;
        Glossary = 0;
        Gandalf = 0;
        Heimdallr = 0;
        Silverstar = 0;
        Veles = 0;
        VelesSimple = 0;
        BigDataTracker = 0;
        nativeFill();
    }
}
