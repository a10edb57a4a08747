package pl.cyvofen.pracuj.tools.tracking;

public class ETrackerMask {
    public static final int All = 0;
    /**
     * Blank finals so that nativeFill's values reach callers. All is an inline constant and keeps
     * 0 in compiled callers.
     */
    public static final int BigDataTracker;
    public static final int FirebaseAnalytics;

    static {
        BigDataTracker = 0;
        FirebaseAnalytics = 0;
        // Native code assigns the actual values
        nativeFill();
    }

    private static native void nativeFill();
}
