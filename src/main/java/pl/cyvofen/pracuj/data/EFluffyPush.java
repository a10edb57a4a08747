/*
 * Exposes a set of int ids as static fields that start at zero and are then set by nativeFill
 * during class initialisation, so the first read of any field runs the native fill.
 */
package pl.cyvofen.pracuj.data;

public class EFluffyPush {
    public static final int COUNT;
    public static final int Daily;
    public static final int ApplicationStatus;
    public static final int JobAlerts;
    public static final int Conversation;
    public static final int LastMinute;
    public static final int ProfileViewed;
    public static final int SavedOfferExpires;
    public static final int ProfileBought;

    // Assigned here rather than inline so the values are not compile-time constants; native code fills them in.
    static {
        COUNT = 0;
        Daily = 0;
        ApplicationStatus = 0;
        JobAlerts = 0;
        Conversation = 0;
        LastMinute = 0;
        ProfileViewed = 0;
        SavedOfferExpires = 0;
        ProfileBought = 0;
        nativeFill();
    }

    private EFluffyPush() {
        throw new IllegalStateException("Enum class");
    }

    /**
     * The native implementation must be linked before the class initialises, or the static block
     * fails with UnsatisfiedLinkError.
     */
    private static native void nativeFill();
}
