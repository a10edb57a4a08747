/*
 * Stand-in for the native core, written for this project: OfferSearchController's natives (last
 * searches and suggestions; the core has none yet).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;

@Implements(className = "pl.cyvofen.pracuj.controller.OfferSearchController")
public class ShadowOfferSearchController extends ShadowBaseOfferSearchController {
    @Implementation
    protected void nativeCallbacksOfferSearch(long moduleObject) {
        Core.module(moduleObject).owner = controller;
    }

    @Implementation
    protected long nativeSuggestionCount(long moduleObject) {
        return 0;
    }

    @Implementation
    protected String nativeSuggestionLocation(long moduleObject) {
        return "";
    }

    @Implementation
    protected Triple<String, Integer, Boolean> nativeSuggestionValue(long moduleObject, long itemNumber) {
        return new Triple<>("", 0, false);
    }

    @Implementation
    protected void nativeSuggestionSelect(long moduleObject, long itemNumber) {
    }

    @Implementation
    protected void nativeSearch(long moduleObject) {
    }

    @Implementation
    protected void nativeSearchAdvancedOpen(long moduleObject) {
    }

    @Implementation
    protected Pair<String, String> nativeSearchValue(long moduleObject, long itemNumber) {
        return new Pair<>("", "");
    }

    @Implementation
    protected long nativeSearchCount(long moduleObject) {
        return 0;
    }

    @Implementation
    protected void nativeSearchSelect(long moduleObject, long itemNumber) {
    }
}
