/*
 * Stand-in for the native core, written for this project: ListingSearchLocationController's
 * natives, a search's results on a map. Its module ("map") holds the results' form.
 */
package standin.core;

import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingSearchLocationController")
public class ShadowListingSearchLocationController extends ShadowListingController {
    /** Opens the results' map, through the results' screen (callbackListingSearchLocationOpen). */
    static Core.Module open(Core.Module results) {
        ObjectNative handle = Core.newModule("map");
        Core.Module map = Core.module(handle);
        SearchForm.fill(map, SearchForm.criteria(results));
        map.values.put("parent", results);
        SearchForm.tell(results, "callbackListingSearchLocationOpen", handle);
        return map;
    }
}
