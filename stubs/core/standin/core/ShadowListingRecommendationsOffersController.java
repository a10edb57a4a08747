/*
 * Stand-in for the native core, written for this project: the similar offers in an offer's
 * details (ListingRecommendationsOffersController over the section's module, which holds the
 * offer's id): the same employer's other offers, then the same city's (Details.similar).
 */
package standin.core;

import java.util.List;

import org.robolectric.annotation.Implements;

import pl.cyvofen.pracuj.controller.ListingController.Item;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingRecommendationsOffersController")
public class ShadowListingRecommendationsOffersController extends ShadowListingController {
    @Override
    List<Item> items(long module, int listingIndex) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null ? Listings.offerItems(Details.similar(offer)) : new java.util.ArrayList<>();
    }
}
