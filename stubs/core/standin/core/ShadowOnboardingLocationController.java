/*
 * Stand-in for the native core, written for this project: OnboardingLocationController's
 * natives, the onboarding's location step (see Onboarding). Typing asks for places: the location
 * dictionary's cities whose name starts with the text (Polish letters as their base letters),
 * the largest first; picking one makes it the location, and other typing drops it. "next" needs a
 * location or remote work switched on (otherwise callbackValidation(false)) and opens the job
 * title step.
 */
package standin.core;

import java.text.Normalizer;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.onboarding.OnboardingLocationController")
public class ShadowOnboardingLocationController extends ShadowController {
    @Implementation
    protected void nativeSetCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    /** The place's text as the suggestions show it. */
    static String label(Offers.City city) {
        return city.name + ", " + city.region;
    }

    static String plain(String text) {
        String lower = text.trim().toLowerCase(Locale.ROOT).replace('ł', 'l');
        return Normalizer.normalize(lower, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    @Implementation
    protected void nativeGetLocations(long pointer, String locationPartial) {
        Onboarding session = Onboarding.of(pointer);
        Object chosen = session.input.get("locationLabel");
        if (chosen != null && !chosen.equals(locationPartial)) {
            session.input.remove("location");
            session.input.remove("locationLabel");
        }
        String query = plain(locationPartial);
        List<Offers.City> places = query.isEmpty() ? new java.util.ArrayList<>() : Offers.cities().stream()
            .filter(c -> plain(c.name).startsWith(query))
            .sorted(Comparator.comparingInt((Offers.City c) -> -c.population))
            .collect(Collectors.toList());
        session.places = places;
        String[] labels = places.stream().map(ShadowOnboardingLocationController::label).toArray(String[]::new);
        Core.callLater(controller, "callbackGetLocations", (Object) labels);
    }

    @Implementation
    protected void nativeSetActiveLocation(long pointer, int position) {
        Onboarding session = Onboarding.of(pointer);
        if (position >= 0 && position < session.places.size()) {
            Offers.City city = session.places.get(position);
            session.input.put("location", city.name);
            session.input.put("locationLabel", label(city));
            Core.callLater(controller, "callbackValidation", true);
        }
    }

    @Implementation
    protected boolean nativeWorkRemoteGet(long pointer) {
        return Onboarding.of(pointer).flag("remote");
    }

    @Implementation
    protected void nativeWorkRemoteSet(long pointer, boolean isSet) {
        Onboarding.of(pointer).input.put("remote", isSet);
    }

    @Implementation
    protected void nativeNext(long pointer) {
        Onboarding session = Onboarding.of(pointer);
        if (session.text("location").isEmpty() && !session.flag("remote")) {
            Core.callLater(controller, "callbackValidation", false);
            return;
        }
        Core.callLater(controller, "callbackValidation", true);
        Core.callLater(controller, "callbackOpenOnboardingJobTitle", session.step("onboarding-jobtitle"));
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object tab = Onboarding.of(pointer).tab;
        Core.post(() -> Onboarding.close(tab));
    }
}
