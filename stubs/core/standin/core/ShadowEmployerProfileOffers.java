/*
 * Stand-in for the native core, written for this project: EmployerProfileOffers's natives, the
 * offers section of an employer's profile: how many offers of offers.json the employer has; its
 * button opens them (callbackListingOpened with an "employer-offers" module).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "pl.cyvofen.pracuj.widget.employer.EmployerProfileOffers")
public class ShadowEmployerProfileOffers extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private Object offers;

    @Implementation
    protected void nativeCallbacksEmployerProfileOffers(long modulePointer) {
        Core.module(modulePointer).owner = offers;
    }

    @Implementation
    protected String nativeTitle(long modulePointer) {
        return "Offers";
    }

    @Implementation
    protected int nativeCount(long modulePointer) {
        return Details.employerOffers(ShadowEmployerProfileHeader.employerId(modulePointer)).size();
    }

    @Implementation
    protected String nativeInformation(long modulePointer) {
        return "Offers of this employer you can apply for now";
    }

    @Implementation
    protected String nativeButtonLabel(long modulePointer) {
        return "Show offers";
    }

    @Implementation
    protected void nativeOfferListingOpen(long modulePointer) {
        Core.callLater(offers, "callbackListingOpened",
            ShadowOfferDetailsEmployer.employerModule("employer-offers", ShadowEmployerProfileHeader.employerId(modulePointer)));
    }
}
