/*
 * Stand-in for the native core, written for this project: OfferDetailsController's natives, an
 * offer's details. The module (Core.newModule("offer")) holds the offer's id ("offerId") and,
 * when opened from a listing, where from ("listingIndex", "position"). A load answers one
 * callbackSectionReady per section in SECTIONS and then callbackFinished; nativeSection builds a
 * section by its callbackSectionXxx with a new module for it that holds the offer's id. Save
 * keeps the offer in the user's saved offers (UserData) behind the login gate.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.controller.OfferDetailsController")
public class ShadowOfferDetailsController extends ShadowController {
    /** The sections of an offer's details, in order: the Java callback that builds each. */
    static final String[] SECTIONS = {"callbackSectionHeader"};

    static int offerId(long pointer) {
        return Core.module(pointer).get("offerId", 0);
    }

    @Implementation
    protected void nativeCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected int nativeCount(long pointer) {
        return SECTIONS.length;
    }

    @Implementation
    protected void nativeLoad(long pointer, String initialState, String showLess, String showMore, Runnable stateChanged) {
        Object target = controller;
        Core.post(() -> {
            for (int index = 0; index < SECTIONS.length; index++) {
                Core.call(target, "callbackSectionReady", index, -1, false);
            }
            Core.call(target, "callbackFinished");
        });
    }

    @Implementation
    protected Object nativeSection(long pointer, int index) {
        if (index < 0 || index >= SECTIONS.length) {
            return null;
        }
        ObjectNative section = Core.newModule("offer-section");
        Core.module(section).values.put("offerId", offerId(pointer));
        return Core.call(controller, SECTIONS[index], section);
    }

    @Implementation
    protected int nativeOfferId(long pointer) {
        return offerId(pointer);
    }

    @Implementation
    protected boolean nativeSaved(long pointer) {
        return UserData.current().isSaved(offerId(pointer));
    }

    @Implementation
    protected void nativeSaveToggle(long pointer) {
        Object target = controller;
        int id = offerId(pointer);
        Runnable toggle = () -> {
            boolean saved = UserData.current().toggleSaved(id);
            Core.call(target, "callbackSave", saved);
            Listings.changed();
        };
        ShadowMainActivity.loginOrAction(Core.field(target, "mActivity"), "tn_login_description_save_offer", toggle);
    }

    @Implementation
    protected Pair<Integer, Integer> nativeParentInfo(long pointer) {
        Core.Module m = Core.module(pointer);
        return new Pair<>(m.get("listingIndex", -1), m.get("position", -1));
    }
}
