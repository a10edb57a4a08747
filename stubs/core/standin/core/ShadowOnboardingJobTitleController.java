/*
 * Stand-in for the native core, written for this project: OnboardingJobTitleController's
 * natives, the onboarding's job title step (see Onboarding). It puts in the job title given in
 * the employment step; typing searches the offers' titles that hold the text and answers
 * callbackSearch and callbackValidation (valid when not blank); "next" keeps the title and opens
 * the contact details step, or answers callbackValidation(false) for a blank one.
 */
package standin.core;

import java.util.Locale;
import java.util.stream.Collectors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingJobTitleController")
public class ShadowOnboardingJobTitleController extends ShadowController {
    @Implementation
    protected void nativeSetCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected void nativeFetchRecommendedTitle(long pointer) {
        Core.callLater(controller, "callbackFetchRecommendedTitle", Onboarding.of(pointer).text("jobTitle"));
    }

    @Implementation
    protected void nativeSearch(long pointer, String text) {
        Onboarding session = Onboarding.of(pointer);
        String query = text.trim().toLowerCase(Locale.ROOT);
        session.titles = query.isEmpty() ? new java.util.ArrayList<>() : Offers.all().stream().map(o -> o.title).distinct()
            .filter(t -> t.toLowerCase(Locale.ROOT).contains(query)).collect(Collectors.toList());
        Object target = controller;
        Core.post(() -> {
            Core.call(target, "callbackSearch");
            Core.call(target, "callbackValidation", !query.isEmpty());
        });
    }

    @Implementation
    protected int nativeGetAutocompleteCount(long pointer) {
        return Onboarding.of(pointer).titles.size();
    }

    @Implementation
    protected String nativeGetAutocomplete(long pointer, int position) {
        java.util.List<String> titles = Onboarding.of(pointer).titles;
        return position >= 0 && position < titles.size() ? titles.get(position) : "";
    }

    @Implementation
    protected void nativeNext(long pointer, String title) {
        Onboarding session = Onboarding.of(pointer);
        if (title.trim().isEmpty()) {
            Core.callLater(controller, "callbackValidation", false);
            return;
        }
        session.input.put("jobTitle", title.trim());
        Core.callLater(controller, "callbackOnboardingContactDetailsOpen", session.step("onboarding-contact"));
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object tab = Onboarding.of(pointer).tab;
        Core.post(() -> Onboarding.close(tab));
    }
}
