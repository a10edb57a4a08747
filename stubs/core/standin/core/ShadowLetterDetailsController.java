/*
 * Stand-in for the native core, written for this project: applying by post
 * (LetterDetailsController over the "apply" module, which holds the offer's id). It shows the
 * offer's title and employer, the address from the offer's data and the offer's expiry date as
 * the deadline, by which the postmark counts; close takes the screen off.
 */
package standin.core;

import java.time.format.DateTimeFormatter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.controller.LetterDetailsController")
public class ShadowLetterDetailsController extends ShadowController {
    @Implementation
    protected void nativeClose(long module) {
        Object screen = controller;
        Core.post(() -> ShadowOfferDetailsController.close(screen));
    }

    @Implementation
    protected Pair<String, String> nativeNavigationInfo(long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null ? new Pair<>(offer.title, offer.employerName()) : new Pair<>("", "");
    }

    @Implementation
    protected String nativeAddress(long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null ? offer.address : "";
    }

    @Implementation
    protected String nativeDate(long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null ? offer.expires.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) : "";
    }

    @Implementation
    protected boolean nativeDateDeadlineIsPostmark(long module) {
        return ShadowOfferDetailsController.offer(module) != null;
    }
}
