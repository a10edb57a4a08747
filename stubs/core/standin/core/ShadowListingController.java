/*
 * Stand-in for the native core, written for this project: ListingController's natives, the
 * core's offer listings. A module holds listings (their types, ListingController.E values); what
 * a listing holds comes from its type's source in Listings (the offers of offers.json and the
 * user's data in UserData), built afresh on each call so that a row shows what it lists now.
 * A poll answers callbackListingPoll and reports that nothing more is to come; a refresh answers
 * callbackRefresh. A row's action runs in Listings.act (Choose opens the offer's details with a
 * new "offer" module, Save keeps the offer in the user's saved offers); swiping in the details
 * moves to the next or previous offer of the same listing.
 */
package standin.core;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.ListingController.Item;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingController")
public class ShadowListingController extends ShadowController {
    static final String LISTING_TYPE = "pl.cyvofen.pracuj.controller.ListingController$E";
    static final String ITEM_TYPE = "pl.cyvofen.pracuj.controller.ListingController$Item$E";

    /** The listing type (a ListingController.E value) whose source fills the module's listing. */
    int itemsType(Core.Module module, int listingIndex) {
        return listingIndex >= 0 && listingIndex < module.listings.size() ? module.listings.get(listingIndex) : 0;
    }

    /** The items of the module's listing now. */
    List<Item> items(long module, int listingIndex) {
        Core.Module m = Core.module(module);
        return Listings.items(m, listingIndex, itemsType(m, listingIndex));
    }

    private Item item(long module, int listingIndex, int position) {
        List<Item> items = items(module, listingIndex);
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Implementation
    protected void nativeCallbacksListing(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected void nativeItemAction(long module, int listingIndex, int offerPosition, int actionsMask) {
        Core.Module m = Core.module(module);
        Item item = item(module, listingIndex, offerPosition);
        if (item != null) {
            Listings.act(m, listingIndex, offerPosition, itemsType(m, listingIndex), item, actionsMask);
        }
    }

    @Implementation
    protected int nativeItemCount(long module, int listingIndex) {
        return items(module, listingIndex).size();
    }

    @Implementation
    protected int nativeItemCountHidden(long module, int listingIndex) {
        return (int) items(module, listingIndex).stream().filter(Item::hidden).count();
    }

    @Implementation
    protected int nativeItemCustomTag(long module, int listingIndex, int offerPosition) {
        return Listings.customTag(item(module, listingIndex, offerPosition));
    }

    @Implementation
    protected Object nativeItemGet(long module, int listingIndex, int offerPosition) {
        return item(module, listingIndex, offerPosition);
    }

    @Implementation
    protected Object nativeItemTypeGet(long module, int listingIndex, int offerPosition) {
        Item item = item(module, listingIndex, offerPosition);
        return item != null ? item.getType() : enumConstant(ITEM_TYPE, "Unknown");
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

    /** The nearest offer row in the direction (negative: before, positive: after) and whether there is one. */
    @Implementation
    protected Pair<Integer, Boolean> nativeNextItemOfferFind(long module, int listingIndex, int offerPosition, int direction) {
        List<Item> items = items(module, listingIndex);
        int step = direction < 0 ? -1 : 1;
        for (int position = offerPosition + step; position >= 0 && position < items.size(); position += step) {
            if (items.get(position).getType() == Item.E.Offer && !items.get(position).hidden()) {
                return new Pair<>(position, true);
            }
        }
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
