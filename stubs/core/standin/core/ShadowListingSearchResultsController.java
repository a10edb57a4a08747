/*
 * Stand-in for the native core, written for this project: ListingSearchResultsController's
 * natives, a search's results. Its module ("results") holds the search's form (SearchForm's
 * values, copied from the form that searched) and lists the offers its criteria find, newest
 * first, or, once the user's location is known (nativeLocation; 181/91 clears it), nearest first;
 * no offer gives the empty item. The title's total, the filter count, the remote toggle (the
 * form's remote criterion: Enabled when set, Inactive when no offer found would be remote,
 * Disabled otherwise), the filters (advanced search on this form) and the map
 * (ShadowListingSearchLocationController) come from that form. Each search that names anything is
 * kept as the user's last search. No pricing source and no recommendations: only the job board's
 * service knows them.
 */
package standin.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.ListingController.E;
import pl.cyvofen.pracuj.controller.ListingController.Item;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingSearchResultsController")
public class ShadowListingSearchResultsController extends ShadowListingController {
    static final String STATE = "pl.cyvofen.pracuj.controller.ListingSearchResultsController$EListingSearchResultsState";

    /** Shows the offers of the form's search in new results, opened by the form's screen (callbackOffersListingOpen). */
    public static Core.Module search(Core.Module form) {
        Offers.Criteria criteria = SearchForm.criteria(form);
        SearchForm.remember(criteria);
        ObjectNative handle = Core.newModule("results");
        Core.Module results = Core.module(handle);
        SearchForm.fill(results, criteria);
        results.listings.add(E.SearchResults);
        SearchForm.tell(form, "callbackOffersListingOpen", handle);
        return results;
    }

    /** The results' form changed: their rows, title and buttons show it. */
    static void changed(Core.Module results) {
        Object owner = results.owner;
        if (owner == null) {
            return;
        }
        Core.post(() -> {
            if (results.owner == owner && !results.destroyed) {
                Core.call(owner, "callbackListingClear", 0);
                Core.call(owner, "callbackListingPoll", 0);
                Core.call(owner, "callbackRefresh");
                Core.call(owner, "callbackSearchCriteriaExposedStateUpdate", state(results));
            }
        });
    }

    /** The offers found, nearest first when the user's location is known. */
    static List<Offers.Offer> offers(Core.Module results) {
        List<Offers.Offer> offers = SearchForm.offers(results);
        Double lat = results.get("userLat", null);
        Double lon = results.get("userLon", null);
        if (lat != null && lon != null) {
            offers.sort(Comparator.comparingDouble(o -> Offers.distanceKm(lat, lon, o.lat, o.lon)));
        }
        return offers;
    }

    static int state(Core.Module results) {
        if (results.get("remote", false)) {
            return NativeFill.value(STATE, "Enabled");
        }
        boolean anyRemote = SearchForm.offers(results).stream().anyMatch(o -> o.remote);
        return anyRemote ? 0 : NativeFill.value(STATE, "Inactive");
    }

    @Override
    List<Item> items(long module, int listingIndex) {
        Core.Module results = Core.module(module);
        if (listingIndex != 0) {
            return new ArrayList<>();
        }
        List<Offers.Offer> offers = offers(results);
        List<Item> items = Listings.offerItems(offers);
        if (items.isEmpty()) {
            items.add(Listings.emptyItem());
        }
        return items;
    }

    @Implementation
    protected void nativeCallbacksListingSearchResults(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected void nativeAdvancedOfferSearchOpen(long pointer) {
        ShadowAdvancedOfferSearchController.open(Core.module(pointer), "callbackAdvancedOfferSearchOpen");
    }

    @Implementation
    protected int nativeFilterCount(long pointer) {
        return SearchForm.filterCount(Core.module(pointer));
    }

    @Implementation
    protected boolean nativeGetRecommendationShowed() {
        return true;
    }

    @Implementation
    protected void nativeListingSearchLocationOpen(long pointer) {
        ShadowListingSearchLocationController.open(Core.module(pointer));
    }

    @Implementation
    protected void nativeLocation(long pointer, double latitude, double longitude) {
        Core.Module results = Core.module(pointer);
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            results.values.remove("userLat");
            results.values.remove("userLon");
        } else {
            results.values.put("userLat", latitude);
            results.values.put("userLon", longitude);
        }
        changed(results);
    }

    @Implementation
    protected boolean nativeLocationAccessible(long pointer) {
        return true;
    }

    @Implementation
    protected Pair<Boolean, Boolean> nativePricingSource(long pointer) {
        return new Pair<>(false, false);
    }

    @Implementation
    protected void nativePricingSourceWHPL(long pointer, boolean whpl) {
    }

    @Implementation
    protected String nativeRecommendationLabel(long pointer) {
        return "";
    }

    @Implementation
    protected void nativeRecommendationShow(long pointer) {
    }

    @Implementation
    protected Pair<String, String> nativeSearchCriteriaExposedInfo(long pointer) {
        return new Pair<>("tn_offers_list_remote", "vec_remote_rec");
    }

    @Implementation
    protected int nativeSearchCriteriaExposedState(long pointer) {
        return state(Core.module(pointer));
    }

    @Implementation
    protected void nativeSearchCriteriaExposedToggle(long pointer) {
        Core.Module results = Core.module(pointer);
        if (state(results) == NativeFill.value(STATE, "Inactive")) {
            return;
        }
        results.values.put("remote", !results.get("remote", false));
        SearchForm.remember(SearchForm.criteria(results));
        changed(results);
    }

    @Implementation
    protected int nativeTotalOfferCount(long pointer) {
        return SearchForm.offers(Core.module(pointer)).size();
    }
}
