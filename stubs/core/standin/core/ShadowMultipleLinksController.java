/*
 * Stand-in for the native core, written for this project: applying through the offer's links
 * (MultipleLinksController over the "apply" module, which holds the offer's id). Each link of the
 * offer's data is a row; a row opens its address in the browser (the activity's
 * callbackBrowserOpen), or, for an eRecruiter link, the eRecruiter screen with a new module that
 * holds the offer's id and the address. Next opens the first link. The information about the
 * employer's recruitment system shows unless a link is an eRecruiter one.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.controller.MultipleLinksController")
public class ShadowMultipleLinksController extends ShadowController {
    @Implementation
    protected void nativeCallbacks(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected boolean nativeErecrutier(long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null && offer.links.stream().anyMatch(link -> link.eRecruiter);
    }

    @Implementation
    protected int nativeCount(long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null ? offer.links.size() : 0;
    }

    @Implementation
    protected String nativeName(long module, int index) {
        return ShadowOfferDetailsController.offer(module).links.get(index).label;
    }

    @Implementation
    protected void nativeOpen(long module, int index) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        if (offer == null || index < 0 || index >= offer.links.size()) {
            return;
        }
        Offers.Link link = offer.links.get(index);
        Object screen = controller;
        if (link.eRecruiter) {
            ObjectNative eRecruiter = Core.newModule("erecruiter");
            Core.module(eRecruiter).values.put("offerId", offer.id);
            Core.module(eRecruiter).values.put("url", link.url);
            Core.callLater(screen, "callbackApplyErecrutierOpen", eRecruiter);
        } else {
            Core.callLater(Core.field(screen, "mActivity"), "callbackBrowserOpen", link.url);
        }
    }

    @Implementation
    protected Pair<String, String> nativeTitle(long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null ? new Pair<>(offer.title, offer.employerName()) : new Pair<>("", "");
    }

    @Implementation
    protected String nativeTitleNext(long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        return offer != null && !offer.links.isEmpty() ? offer.links.get(0).label : "";
    }

    @Implementation
    protected void nativeNext(long module) {
        nativeOpen(module, 0);
    }
}
