/*
 * Stand-in for the native core, written for this project: ListingEmployerOffersController's
 * natives, one employer's offers (module value "employerId"): the offers of offers.json with
 * that employer, newest first, under a header with its name, address and number of offers.
 */
package standin.core;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.pracuj.controller.ListingController.Item;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingEmployerOffersController")
public class ShadowListingEmployerOffersController extends ShadowListingController {
    private static int employerId(long module) {
        return Core.module(module).get("employerId", 0);
    }

    @Override
    List<Item> items(long module, int listingIndex) {
        return Listings.offerItems(Details.employerOffers(employerId(module)));
    }

    @Implementation
    protected void nativeCallbacksListingEmployerOffers(long modulePointer) {
        Core.module(modulePointer).owner = controller;
    }

    @Implementation
    protected String nativeAddress(long modulePointer) {
        return Details.employerAddress(employerId(modulePointer));
    }

    @Implementation
    protected String nativeName(long modulePointer) {
        Offers.Employer employer = Offers.employer(employerId(modulePointer));
        return employer != null ? employer.name : "";
    }

    @Implementation
    protected int nativeTotalOffersCount(long modulePointer) {
        return Details.employerOffers(employerId(modulePointer)).size();
    }
}
