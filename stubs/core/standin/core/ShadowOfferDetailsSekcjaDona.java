/*
 * Stand-in for the native core, written for this project: OfferDetailsSekcjaDona's natives, the
 * offer's own texts in its details: the description (a paragraph), the benefits (tiles, without
 * icons), the recruitment stages and the gallery, each only when the offer's data has it. The views are built
 * by the section's callbacks, as the core does.
 */
package standin.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.OfferDetailsController;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsSekcjaDona")
public class ShadowOfferDetailsSekcjaDona {
    @RealObject
    private Object section;

    /** The parts the offer has, in order: "description", "benefits", "stages", "gallery". */
    private static List<String> parts(Offers.Offer offer) {
        List<String> parts = new ArrayList<>();
        if (!offer.description.isEmpty()) {
            parts.add("description");
        }
        if (!offer.benefits.isEmpty()) {
            parts.add("benefits");
        }
        if (!Details.stages(offer).isEmpty()) {
            parts.add("stages");
        }
        if (!Details.gallery(offer).isEmpty()) {
            parts.add("gallery");
        }
        return parts;
    }

    @Implementation
    protected int nativeCount(long module) {
        return parts(ShadowOfferDetailsHeader.offer(module)).size();
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected View nativeGet(long module, int index) {
        Offers.Offer offer = ShadowOfferDetailsHeader.offer(module);
        List<String> parts = parts(offer);
        if (index < 0 || index >= parts.size()) {
            return null;
        }
        switch (parts.get(index)) {
            case "description":
                return (View) Core.call(section, "callbackParagraph", new OfferDetailsController.SekcjaDonaParagraph(
                    Details.WHITE, Details.DARK, "About the job", String.join("\n", offer.description), false), false, index == 0);
            case "benefits":
                Pair<String, byte[]>[] tiles = new Pair[offer.benefits.size()];
                for (int i = 0; i < tiles.length; i++) {
                    tiles[i] = new Pair<>(offer.benefits.get(i), new byte[0]);
                }
                return (View) Core.call(section, "callbackTiles", new OfferDetailsController.SekcjaDonaTiles(
                    Details.WHITE, Details.DARK, "Benefits", Details.employerColour(offer.employerId), tiles));
            case "gallery":
                pl.cyvofen.hermes.ext.jni.ObjectNative gallery = Core.newModule("offer-gallery");
                Core.module(gallery).values.put("offerId", offer.id);
                return (View) Core.call(section, "callbackGallery", gallery);
            default:
                return (View) Core.call(section, "callbackStages", new OfferDetailsController.SekcjaDonaStages(
                    Details.WHITE, Details.DARK, "Recruitment stages", Details.employerColour(offer.employerId), Details.WHITE,
                    Details.stages(offer).toArray(new String[0]), "ico_docs", null));
        }
    }
}
