/*
 * Stand-in for the native core, written for this project: PersonalOffersController's natives,
 * the personal-offers home. nativeGetSections answers, on the main looper, one
 * callbackGetSectionsSection(index, Success) per section and then callbackGetSectionsFinish with
 * no acquisition. A section lists what the ListingController.E listing of the same name lists
 * (LastSearched: SearchResults, the last search's offers; see Listings), and its header opens that
 * listing as a derived ListingController.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.controller.PersonalOffersController")
public class ShadowPersonalOffersController extends ShadowListingController {
    static final String SECTION = "pl.cyvofen.pracuj.controller.PersonalOffersController$ESection";
    static final String SECTION_STATUS = "pl.cyvofen.pracuj.controller.PersonalOffersController$ESectionStatus";
    static final String ACQUISITION_POSITION = "pl.cyvofen.pracuj.controller.PersonalOffersController$EAcquisitionPosition";

    /** The ListingController.E listing type that a section (ESection value) lists. */
    static int listingTypeOf(int section) {
        String name = NativeFill.nameOf(SECTION, section);
        return NativeFill.value(ShadowListingController.LISTING_TYPE, "LastSearched".equals(name) ? "SearchResults" : name);
    }

    @Override
    int itemsType(Core.Module module, int listingIndex) {
        return listingTypeOf(super.itemsType(module, listingIndex));
    }

    @Implementation
    protected void nativeSetCallbacks(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected boolean nativeGetSections(long module, Runnable dataAvailable) {
        Core.Module m = Core.module(module);
        Object target = controller;
        int sections = m.listings.size();
        Core.post(() -> {
            for (int index = 0; index < sections; index++) {
                Core.call(target, "callbackGetSectionsSection", index, NativeFill.value(SECTION_STATUS, "Success"));
            }
            Core.call(target, "callbackGetSectionsFinish", 0, -1, NativeFill.value(ACQUISITION_POSITION, "Under"));
        });
        return true;
    }

    @Implementation
    protected void nativeDerivedListingOpen(long module, int index) {
        Core.Module m = Core.module(module);
        ObjectNative handle = Core.newModule("listing");
        Core.module(handle).listings.add(listingTypeOf(m.listings.get(index)));
        Core.callLater(controller, "callbackListingDerivedOpen", handle);
    }

    @Implementation
    protected void nativeEnableProfiling(long module) {
        Core.callLater(controller, "callbackEnableProfiling", false);
    }

    @Implementation
    protected boolean nativePersonalOffersProfileProcessingGet() {
        return false;
    }

    @Implementation
    protected String nativeSearchLast(long module) {
        return Core.module(module).get("searchLast", "");
    }

    @Implementation
    protected boolean nativeScrollInfoShownGet() {
        return Boolean.TRUE.equals(Core.preferences.get("personal_offers_scroll_info_shown"));
    }

    @Implementation
    protected void nativeScrollInfoShownSet(boolean visible) {
        Core.preferences.put("personal_offers_scroll_info_shown", visible);
    }

    @Implementation
    protected boolean nativeLoadingAfterOnboarding(long module) {
        return false;
    }
}
