/*
 * Stand-in for the native core, written for this project: the thank-you page after an
 * application (ListingThankYouPageController over a module that holds the offer's id): it lists
 * the offers related to the one applied for (Details.similar: the same employer's, then the same
 * city's).
 */
package standin.core;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.pracuj.controller.ListingController.Item;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingThankYouPageController")
public class ShadowListingThankYouPageController extends ShadowListingController {
    @Override
    List<Item> items(long module, int listingIndex) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null ? Listings.offerItems(Details.similar(offer)) : new java.util.ArrayList<>();
    }

    @Implementation
    protected void nativeCallbacksTHP(long pointer) {
        Core.module(pointer).owner = controller;
    }
}
