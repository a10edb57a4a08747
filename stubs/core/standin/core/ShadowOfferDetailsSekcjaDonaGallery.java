/*
 * Stand-in for the native core, written for this project: OfferDetailsSekcjaDonaGallery's
 * natives, the gallery of an offer's details: the images of its data's gallery (files of
 * stubs/core/data/images), the first one as the preview.
 */
package standin.core;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.OfferDetailsController.EOfferDetailsGalleryMedia;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsSekcjaDonaGallery")
public class ShadowOfferDetailsSekcjaDonaGallery extends org.robolectric.shadows.ShadowViewGroup {
    private static List<String> images(long module) {
        return Details.gallery(ShadowOfferDetailsHeader.offer(module));
    }

    @Implementation
    protected int nativeHeaderColourText(long module) {
        return Details.DARK;
    }

    @Implementation
    protected int nativeHeaderColourBackground(long module) {
        return Details.WHITE;
    }

    @Implementation
    protected String nativeHeaderText(long module) {
        return "Gallery";
    }

    @Implementation
    protected int nativeCount(long module) {
        return images(module).size();
    }

    @Implementation
    protected Pair<String, Integer> nativeGet(long module, int index) {
        List<String> images = images(module);
        return new Pair<>(index >= 0 && index < images.size() ? images.get(index) : "", EOfferDetailsGalleryMedia.Image);
    }

    @Implementation
    protected byte[] nativeImage(long module) {
        List<String> images = images(module);
        byte[] image = images.isEmpty() ? null : Details.image(images.get(0));
        return image != null ? image : new byte[0];
    }
}
