/*
 * Stand-in for the native core, written for this project: the eRecruiter page of an offer's link
 * (ErecruiterDetailsController over a module with the offer's id and the address). Once the
 * screen is made the core hands it the address and the session's token for the page's script
 * bridge (callbackScriptReady); the page's success call (nativeApplySuccess) keeps the
 * application, with the address and whether the page sent the account's CV ("konto") or none
 * ("nocv"), takes the page off and opens the thank-you page.
 */
package standin.core;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ErecruiterDetailsController")
public class ShadowErecruiterDetailsController extends ShadowController {
    @Implementation
    protected void nativeCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
        String token = Core.sessionToken();
        Core.callLater(controller, "callbackScriptReady", Core.module(pointer).get("url", ""), token != null ? token : "");
    }

    @Implementation
    protected void nativeErrorSSL(long pointer) {
    }

    @Implementation
    protected String nativeJobTitle(long pointer) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(pointer);
        return offer != null ? offer.title : "";
    }

    @Implementation
    protected String nativeCompanyName(long pointer) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(pointer);
        return offer != null ? offer.employerName() : "";
    }

    @Implementation
    protected void nativeApplySuccess(long pointer, String state) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(pointer);
        if (offer == null) {
            return;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("Link", Core.module(pointer).get("url", ""));
        values.put("CV", state);
        ApplyForms.applied(offer, values);
        Object page = controller;
        Core.post(() -> {
            ShadowOfferDetailsController.close(page);
            Core.call(page, "callbackListingThankYouPageOpen", ApplyForms.thankYouModule(offer));
        });
    }
}
