package pl.cyvofen.pracuj.tools.tracking;

public class ETrackerMask {
    public static final int All = 0;
    /**
     * Trackers the native side no longer has (Google Analytics, AppsFlyer events, Converters
     * postbacks). Inline 0 like All, so a send with only these masks runs no handler.
     */
    public static final int Appsflyer = 0;
    public static final int Conversion = 0;
    public static final int GoogleAnalytics = 0;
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
