/*
 * Stand-in for the native core, written for this project: BaseOfferSearchController's natives,
 * the search form's values (SearchForm: one keyword and one location, per value type
 * BaseOfferSearchController.EValue, and the radius). Tapping a value type opens its filter screen
 * (ShadowFilterFragment); the greeting uses the session's first name; the count is that of the
 * offers the form's criteria find.
 */
package standin.core;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.BaseOfferSearchController")
public class ShadowBaseOfferSearchController extends ShadowController {
    @Implementation
    protected String nativeNameGet(long module) {
        return Core.firstName;
    }

    @Implementation
    protected boolean nativeRadiusVisible(long module) {
        return !values(module, SearchForm.locationTag()).isEmpty();
    }

    @Implementation
    protected void nativeRadiusOpen(long module) {
        ShadowFilterFragment.open(Core.module(module), "radius", "callbackRadiusOpen");
    }

    @Implementation
    protected int nativeRadiusValue(long module) {
        return Core.module(module).get("radius", 0);
    }

    @Implementation
    protected long nativeValueCount(long module, int tag) {
        return values(module, tag).size();
    }

    @Implementation
    protected String nativeValue(long module, int tag, long index) {
        List<String> values = values(module, tag);
        return index >= 0 && index < values.size() ? values.get((int) index) : "";
    }

    @Implementation
    protected void nativeValueOpen(long module, int tag) {
        boolean keyword = tag == SearchForm.keywordTag();
        ShadowFilterFragment.open(Core.module(module), keyword ? "keyword" : "location", keyword ? "callbackKeywordOpen" : "callbackLocationOpen");
    }

    @Implementation
    protected void nativeValueRemove(long module, int tag, long index) {
        List<String> values = values(module, tag);
        if (index >= 0 && index < values.size()) {
            values.remove((int) index);
            if (tag == SearchForm.locationTag() && values.isEmpty()) {
                Core.module(module).values.put("radius", 0);
            }
            SearchForm.tell(Core.module(module), "callbackRefresh");
        }
    }

    @Implementation
    protected int nativeOfferCountGet(long module) {
        return SearchForm.offers(Core.module(module)).size();
    }

    static List<String> values(long module, int tag) {
        return SearchForm.values(Core.module(module), tag);
    }
}
