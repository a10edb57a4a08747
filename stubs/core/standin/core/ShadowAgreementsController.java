/*
 * Stand-in for the native core, written for this project: AgreementsController's natives, the
 * consents given with an application (ShadowOfferDetailsApplicationInfo.agreements) under the
 * offer's title; the module holds the offer's id.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.AgreementsController")
public class ShadowAgreementsController extends ShadowController {
    @Implementation
    protected String nativeTitle(long module) {
        return Offers.get(ShadowOfferDetailsController.offerId(module)).title;
    }

    @Implementation
    protected int nativeCount(long module) {
        return ShadowOfferDetailsApplicationInfo.agreements(ShadowOfferDetailsController.offerId(module)).size();
    }

    @Implementation
    protected String nativeAgreement(long module, int index) {
        return ShadowOfferDetailsApplicationInfo.agreements(ShadowOfferDetailsController.offerId(module)).get(index);
    }
}
