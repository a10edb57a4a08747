/*
 * Stand-in for the native core, written for this project: ListingController's natives, the
 * core's offer listings. A module holds listings (their types); the core has no offers to list
 * yet, so every listing is empty. A poll answers callbackListingPoll and reports that nothing more
 * is to come; a refresh answers callbackRefresh.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingController")
public class ShadowListingController extends ShadowController {
    static final String LISTING_TYPE = "pl.cyvofen.pracuj.controller.ListingController$E";
    static final String ITEM_TYPE = "pl.cyvofen.pracuj.controller.ListingController$Item$E";

    @Implementation
    protected void nativeCallbacksListing(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected void nativeItemAction(long module, int listingIndex, int offerPosition, int actionsMask) {
    }

    @Implementation
    protected int nativeItemCount(long module, int listingIndex) {
        return 0;
    }

    @Implementation
    protected int nativeItemCountHidden(long module, int listingIndex) {
        return 0;
    }

    @Implementation
    protected int nativeItemCustomTag(long module, int listingIndex, int offerPosition) {
        return 0;
    }

    /** No listing has items, so there is no item to build. */
    @Implementation
    protected Object nativeItemGet(long module, int listingIndex, int offerPosition) {
        return null;
    }

    @Implementation
    protected Object nativeItemTypeGet(long module, int listingIndex, int offerPosition) {
        return enumConstant(ITEM_TYPE, "Unknown");
    }

    @Implementation
    protected int nativeListingCount(long module) {
        return Core.module(module).listings.size();
    }

    @Implementation
    protected boolean nativeListingPoll(long module, int listingIndex, Runnable onStateChanged) {
        Core.callLater(controller, "callbackListingPoll", listingIndex);
        return false;
    }

    @Implementation
    protected int nativeListingType(long module, int listingIndex) {
        Core.Module m = Core.module(module);
        return listingIndex >= 0 && listingIndex < m.listings.size() ? m.listings.get(listingIndex) : 0;
    }

    @Implementation
    protected Pair<Integer, Boolean> nativeNextItemOfferFind(long module, int listingIndex, int offerPosition, int direction) {
        return new Pair<>(offerPosition, false);
    }

    @Implementation
    protected void nativeRefresh(long module) {
        Core.callLater(controller, "callbackRefresh");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object enumConstant(String enumClass, String name) {
        try {
            Class type = Class.forName(enumClass, true, ShadowListingController.class.getClassLoader());
            return Enum.valueOf(type, name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(enumClass, e);
        }
    }
}
