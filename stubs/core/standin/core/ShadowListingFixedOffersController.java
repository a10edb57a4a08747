/*
 * Stand-in for the native core, written for this project: ListingFixedOffersController's natives,
 * a fixed list of offers that a notification names (Inbox); its title is the name of a string
 * resource (the Java side looks it up).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingFixedOffersController")
public class ShadowListingFixedOffersController extends ShadowListingController {
    @Implementation
    protected String nativeTitle(long pointer) {
        return Core.module(pointer).get("title", "");
    }
}
