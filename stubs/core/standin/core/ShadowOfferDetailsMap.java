/*
 * Stand-in for the native core, written for this project: OfferDetailsMap's natives, where the
 * offer's job is: the employer, the city and region and the coordinates from offers.json. The
 * map itself needs mobile services, which the host does not have; the section then shows the
 * texts alone.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsMap")
public class ShadowOfferDetailsMap extends org.robolectric.shadows.ShadowViewGroup {
    @Implementation
    protected Pair<Double, Double> nativeLocationCoordinates(long pointer) {
        Offers.Offer offer = ShadowOfferDetailsHeader.offer(pointer);
        return new Pair<>(offer.lat, offer.lon);
    }

    @Implementation
    protected String nativeCompanyName(long pointer) {
        return ShadowOfferDetailsHeader.offer(pointer).employerName();
    }

    @Implementation
    protected String nativeLocationName(long pointer) {
        Offers.Offer offer = ShadowOfferDetailsHeader.offer(pointer);
        return offer.city.isEmpty() ? "" : offer.city + ", " + offer.region;
    }

    @Implementation
    protected Pair<Integer, Integer> nativeColours(long pointer) {
        return new Pair<>(Details.WHITE, Details.DARK);
    }

    @Implementation
    protected void nativeMapOpen(long pointer) {
        Core.log("map opened for offer " + ShadowOfferDetailsHeader.offer(pointer).id);
    }
}
