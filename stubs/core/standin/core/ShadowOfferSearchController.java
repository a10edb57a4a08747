/*
 * Stand-in for the native core, written for this project: OfferSearchController's natives, the
 * Search tab. Search opens the results of the form's criteria (a new "results" module, see
 * ShadowListingSearchResultsController) and keeps the search as the user's last search; advanced
 * search opens on a copy of the form. The last-searches row lists the user's last searches (keyword;
 * location and radius) and a tap fills the form with one again. The suggestions are kinds of work
 * (BaseOfferSearchController.ESuggestion) that have offers where the form looks (its location, or
 * anywhere); a tap puts the suggestion's keyword into the form.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;

@Implements(className = "pl.cyvofen.pracuj.controller.OfferSearchController")
public class ShadowOfferSearchController extends ShadowBaseOfferSearchController {
    static final String SUGGESTION = "pl.cyvofen.pracuj.controller.BaseOfferSearchController$ESuggestion";
    /** The suggestions the core knows: ESuggestion name, the text's key, the keyword it searches for. */
    static final String[][] SUGGESTIONS = {
        {"IT", "tn_offer_search_suggestion_it", "developer"},
        {"Driver", "tn_offer_search_suggestion_driver", "kierowca"},
        {"WarehouseWorker", "tn_offer_search_suggestion_warehouse", "magazynier"},
        {"Sale", "tn_offer_search_suggestion_sale", "sprzedawca"},
        {"Finance", "tn_offer_search_suggestion_finance", "analityk"},
    };

    /** The suggestions with offers where the form looks. */
    static List<String[]> suggestions(Core.Module form) {
        List<String[]> list = new ArrayList<>();
        for (String[] suggestion : SUGGESTIONS) {
            Offers.Criteria c = new Offers.Criteria();
            c.keyword = suggestion[2];
            c.location = SearchForm.first(form, SearchForm.locationTag());
            c.radius = form.get("radius", 0);
            if (!Offers.filter(c).isEmpty()) {
                list.add(suggestion);
            }
        }
        return list;
    }

    static List<Offers.Criteria> searches() {
        synchronized (UserData.current().lastSearched) {
            return new ArrayList<>(UserData.current().lastSearched);
        }
    }

    @Implementation
    protected void nativeCallbacksOfferSearch(long moduleObject) {
        Core.module(moduleObject).owner = controller;
    }

    @Implementation
    protected long nativeSuggestionCount(long moduleObject) {
        return suggestions(Core.module(moduleObject)).size();
    }

    @Implementation
    protected String nativeSuggestionLocation(long moduleObject) {
        return SearchForm.first(Core.module(moduleObject), SearchForm.locationTag());
    }

    @Implementation
    protected Triple<String, Integer, Boolean> nativeSuggestionValue(long moduleObject, long itemNumber) {
        List<String[]> list = suggestions(Core.module(moduleObject));
        if (itemNumber < 0 || itemNumber >= list.size()) {
            return new Triple<>("", 0, false);
        }
        String[] suggestion = list.get((int) itemNumber);
        return new Triple<>(suggestion[1], NativeFill.value(SUGGESTION, suggestion[0]), false);
    }

    @Implementation
    protected void nativeSuggestionSelect(long moduleObject, long itemNumber) {
        Core.Module form = Core.module(moduleObject);
        List<String[]> list = suggestions(form);
        if (itemNumber >= 0 && itemNumber < list.size()) {
            SearchForm.set(form, SearchForm.keywordTag(), list.get((int) itemNumber)[2]);
            SearchForm.tell(form, "callbackRefresh");
        }
    }

    @Implementation
    protected void nativeSearch(long moduleObject) {
        ShadowListingSearchResultsController.search(Core.module(moduleObject));
    }

    @Implementation
    protected void nativeSearchAdvancedOpen(long moduleObject) {
        ShadowAdvancedOfferSearchController.open(Core.module(moduleObject), "callbackSearchAdvancedOpen");
    }

    @Implementation
    protected Pair<String, String> nativeSearchValue(long moduleObject, long itemNumber) {
        List<Offers.Criteria> searches = searches();
        if (itemNumber < 0 || itemNumber >= searches.size()) {
            return new Pair<>("", "");
        }
        Offers.Criteria c = searches.get((int) itemNumber);
        return new Pair<>(c.keyword, c.location.isEmpty() ? "" : c.radius > 0 ? c.location + " + " + c.radius + " km" : c.location);
    }

    @Implementation
    protected long nativeSearchCount(long moduleObject) {
        return searches().size();
    }

    @Implementation
    protected void nativeSearchSelect(long moduleObject, long itemNumber) {
        List<Offers.Criteria> searches = searches();
        if (itemNumber >= 0 && itemNumber < searches.size()) {
            Core.Module form = Core.module(moduleObject);
            SearchForm.fill(form, searches.get((int) itemNumber));
            SearchForm.tell(form, "callbackRefresh");
        }
    }
}
