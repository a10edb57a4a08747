/*
 * Static native entry points that pass boolean flags, a test group string and a test id to native
 * code; the class keeps no Java state and its private constructor blocks outside instantiation.
 */
package pl.cyvofen.pracuj.data;

public class RemoteData {
    private RemoteData() {
    }

    public static native void nativeSavedTabsSwap(boolean val);
    public static native void nativeListingSearchPricing(boolean val);
    public static native void nativeListingSearchPricingWHPL(boolean val);
    public static native void nativeListingDistricts(boolean val);
    public static native void nativeErecruiterNative(boolean val);
    public static native void nativePersonalOffersPricing(boolean val);

    public static native void nativeTestGroup(String val);
    public static native void nativeTestId(int val);
}
