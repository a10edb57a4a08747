/*
 * Stand-in for the native core, written for this project: RemoteData's natives, through which
 * Java hands the core the remote-config flags. The core keeps them.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.data.RemoteData")
public class ShadowRemoteData {
    @Implementation
    protected static void nativeSavedTabsSwap(boolean val) {
        Core.remoteData.put("saved_tabs_swap", val);
    }

    @Implementation
    protected static void nativeListingSearchPricing(boolean val) {
        Core.remoteData.put("listing_search_p", val);
    }

    @Implementation
    protected static void nativeListingSearchPricingWHPL(boolean val) {
        Core.remoteData.put("listing_search_whpl", val);
    }

    @Implementation
    protected static void nativeListingDistricts(boolean val) {
        Core.remoteData.put("listing_districts", val);
    }

    @Implementation
    protected static void nativeErecruiterNative(boolean val) {
        Core.remoteData.put("erecruiter_native", val);
    }

    @Implementation
    protected static void nativePersonalOffersPricing(boolean val) {
        Core.remoteData.put("pricing_po", val);
    }

    @Implementation
    protected static void nativeTestGroup(String val) {
        Core.remoteData.put("test_group", val);
    }

    @Implementation
    protected static void nativeTestId(int val) {
        Core.remoteData.put("test_id", val);
    }
}
