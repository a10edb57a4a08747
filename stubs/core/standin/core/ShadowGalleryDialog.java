/*
 * Stand-in for the native core, written for this project: the offer gallery's dialog
 * (widget/dialogs/offer/GalleryDialog): nativeImageDownload "downloads" an image by its address
 * from stubs/core/data/images on a thread of its own and hands it to callbackImage.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "pl.cyvofen.pracuj.widget.dialogs.offer.GalleryDialog")
public class ShadowGalleryDialog extends org.robolectric.shadows.ShadowDialog {
    @RealObject
    private Object dialog;

    @Implementation
    protected void nativeImageDownload(String imageUrl, int position) {
        Object target = dialog;
        new Thread(() -> {
            byte[] image = Details.image(imageUrl);
            if (image != null) {
                Core.callLater(target, "callbackImage", position, image);
            }
        }, "core-image").start();
    }
}
