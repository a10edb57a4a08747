/*
 * Stand-in for the native core, written for this project: OfferDetailsHeader's natives, the
 * header of an offer's details: the offer's title and employer from offers.json and the
 * employer's colour; no images (the logo placeholder stays).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsHeader")
public class ShadowOfferDetailsHeader extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private Object header;

    /** The offer of a section's module (an empty offer when the core does not hold it). */
    static Offers.Offer offer(long pointer) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(pointer);
        return offer != null ? offer : new Offers.Offer();
    }

    @Implementation
    protected void nativeCallbacksOfferDetailsHeader(long pointer) {
        Core.module(pointer).owner = header;
    }

    @Implementation
    protected String nativeJobTitle(long pointer) {
        return offer(pointer).title;
    }

    @Implementation
    protected String nativeCompanyName(long pointer) {
        return offer(pointer).employerName();
    }

    @Implementation
    protected int nativeColour(long pointer) {
        return Details.employerColour(offer(pointer).employerId);
    }
}
