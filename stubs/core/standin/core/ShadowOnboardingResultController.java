/*
 * Stand-in for the native core, written for this project: OnboardingResultController's natives,
 * the onboarding's result step (see Onboarding). It shows, one at a time, the offers the user's
 * job title and location pick (OnboardingResultController.Offer built from the offers data; none
 * answers a null offer); each like or dislike is kept and moves to the next, and "finish" is
 * enabled once an offer is liked. Finishing opens the categories step after a like, and otherwise
 * finishes the onboarding; "back" from the no-results dialog goes back a step.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.pracuj.controller.onboarding.OnboardingResultController;

@Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingResultController")
public class ShadowOnboardingResultController extends ShadowController {
    @Implementation
    protected void nativeSetCallbacks(long modulePtr) {
        Core.module(modulePtr).owner = controller;
    }

    /** The session's offer at that place as the result screen shows it, or null. */
    static OnboardingResultController.Offer offer(Onboarding session, int index) {
        if (index < 0 || index >= session.offers.size()) {
            return null;
        }
        Offers.Offer o = session.offers.get(index);
        return Listings.build(OnboardingResultController.Offer.class, o.id, o.title, o.employerName(), o.city, null);
    }

    @Implementation
    protected void nativeFetchOffers(long modulePtr, Runnable resetView) {
        Onboarding session = Onboarding.of(modulePtr);
        session.offers = session.matching();
        session.current = 0;
        Object target = controller;
        Core.post(() -> {
            Core.call(target, "callbackValidation", !session.liked.isEmpty());
            Core.call(target, "callbackFetchOffers", true, offer(session, 0));
        });
    }

    @Implementation
    protected Object nativeNextOffer(long modulePtr, boolean state) {
        Onboarding session = Onboarding.of(modulePtr);
        if (session.current < session.offers.size()) {
            int id = session.offers.get(session.current).id;
            (state ? session.liked : session.disliked).add(id);
            session.current++;
        }
        Core.call(controller, "callbackValidation", !session.liked.isEmpty());
        return offer(session, session.current);
    }

    @Implementation
    protected void nativeFinish(long modulePtr, Runnable retry) {
        Onboarding session = Onboarding.of(modulePtr);
        if (session.liked.isEmpty()) {
            session.finish();
            return;
        }
        session.chooseCategories();
        Core.callLater(controller, "callbackOpenOnboardingCategory", session.step("onboarding-category"));
    }

    @Implementation
    protected void nativeBack(long modulePtr) {
        Object screen = controller;
        Core.post(() -> ShadowOfferDetailsController.close(screen));
    }

    @Implementation
    protected void nativeClose(long modulePtr) {
        Object tab = Onboarding.of(modulePtr).tab;
        Core.post(() -> Onboarding.close(tab));
    }
}
