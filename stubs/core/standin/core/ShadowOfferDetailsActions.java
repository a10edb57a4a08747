/*
 * Stand-in for the native core, written for this project: OfferDetailsActions's natives, the
 * note, save and share bar of an offer's details; each does what the details' own buttons do
 * (ShadowOfferDetailsController).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsActions")
public class ShadowOfferDetailsActions extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private Object actions;

    /** The details screen the section belongs to. */
    private static Object details(long module) {
        return Core.module(Core.module(module).get("details", 0L)).owner;
    }

    @Implementation
    protected void nativeCallbacksOfferDetailsActions(long module) {
        Core.module(module).owner = actions;
    }

    @Implementation
    protected void nativeNoteOpen(long module) {
        ShadowOfferDetailsController.noteOpen(details(module), ShadowOfferDetailsController.offerId(module));
    }

    @Implementation
    protected void nativeSaveToggle(long module) {
        ShadowOfferDetailsController.saveToggle(Core.field(details(module), "mActivity"), ShadowOfferDetailsController.offerId(module));
    }

    @Implementation
    protected void nativeShare(long module) {
        ShadowOfferDetailsController.share(details(module), ShadowOfferDetailsController.offerId(module));
    }

    @Implementation
    protected boolean nativeSaved(long module) {
        return UserData.current().isSaved(ShadowOfferDetailsController.offerId(module));
    }

    @Implementation
    protected boolean nativeShareEnabled(long module) {
        return true;
    }

    @Implementation
    protected int nativeNoteStatus(long module) {
        return ShadowOfferDetailsController.noteStatus(ShadowOfferDetailsController.offerId(module));
    }
}
