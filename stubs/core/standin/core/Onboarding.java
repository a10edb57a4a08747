/*
 * Stand-in for the native core, written for this project: the onboarding that "activate
 * profiling" on the "For you" tab opens (ShadowPersonalOffersController.nativeEnableProfiling).
 * One session is shared by the steps' modules (intro, employment, location, job title, contact
 * details, result, categories; the shadows ShadowOnboarding*Controller); it keeps what the user
 * enters. The result screen's offers are the offers whose text holds the job title's words and
 * that are in the chosen city (or within RADIUS km of it), or remote when remote work was
 * switched on; the categories screen offers the data's categories, those of the liked offers
 * selected. Finishing keeps the answers in the user's data (UserData.onboarding), turns the
 * personal offers' profiling on, closes the steps and answers the tab's callbackEnableProfiling
 * with no processing left: the tab, shown again, reloads itself (as it does after an onboarding)
 * with the animated progress. Closing a step closes them all and keeps nothing.
 */
package standin.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;

public final class Onboarding {
    /** Kilometres around the chosen city that the result's offers may lie in. */
    public static final int RADIUS = 30;

    /** What the user entered, by name (jobTitle, company, startMonth, startYear, endMonth, endYear, stillEmployed, experience, location, remote, firstName, lastName, phone, agreement, cv). */
    public final Map<String, Object> input = new LinkedHashMap<>();
    /** The tab that opened the onboarding. */
    final Object tab;
    /** The result screen's offers and the one shown. */
    List<Offers.Offer> offers = new ArrayList<>();
    int current;
    public final List<Integer> liked = new ArrayList<>();
    public final List<Integer> disliked = new ArrayList<>();
    /** The categories screen's choice. */
    List<String> categories = new ArrayList<>();
    public final Set<String> selected = new LinkedHashSet<>();
    /** The last suggestions shown (location step, job title step). */
    List<Offers.City> places = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    Onboarding(Object tab) {
        this.tab = tab;
    }

    /** The session of a step's module. */
    static Onboarding of(long pointer) {
        Onboarding session = Core.module(pointer).get("onboarding", null);
        if (session == null) {
            throw new IllegalStateException("no onboarding session in module 0x" + Long.toHexString(pointer));
        }
        return session;
    }

    /** A new step's module in this session. */
    ObjectNative step(String kind) {
        ObjectNative handle = Core.newModule(kind);
        Core.module(handle).values.put("onboarding", this);
        return handle;
    }

    String text(String name) {
        Object value = input.get(name);
        return value != null ? value.toString() : "";
    }

    boolean flag(String name) {
        return Boolean.TRUE.equals(input.get(name));
    }

    /** The offers that the user's job title and location pick. */
    List<Offers.Offer> matching() {
        Offers.Criteria title = new Offers.Criteria();
        title.keyword = text("jobTitle");
        Offers.Criteria place = new Offers.Criteria();
        place.location = text("location");
        place.radius = RADIUS;
        boolean remote = flag("remote");
        return Offers.filter(title).stream()
            .filter(o -> (!place.location.isEmpty() && Offers.matches(o, place)) || (remote && o.remote))
            .collect(Collectors.toList());
    }

    /** The categories of the data, those of the liked offers selected. */
    void chooseCategories() {
        categories = Offers.categories();
        selected.clear();
        for (int id : liked) {
            Offers.Offer offer = Offers.get(id);
            if (offer != null && !offer.category.isEmpty()) {
                selected.add(offer.category);
            }
        }
    }

    /** Finishing: the answers are kept, profiling is on, the steps close and the tab reloads. */
    void finish() {
        UserData user = UserData.current();
        user.onboarding.clear();
        user.onboarding.putAll(input);
        user.onboarding.put("liked", new ArrayList<>(liked));
        user.onboarding.put("disliked", new ArrayList<>(disliked));
        user.onboarding.put("categories", new ArrayList<>(selected));
        user.profiling = true;
        user.loadingAfterOnboarding = true;
        Core.post(() -> {
            close(tab);
            Core.call(tab, "callbackEnableProfiling", false);
        });
    }

    /** Takes every step off the tab's group, down to the tab. */
    static void close(Object tab) {
        Object activity = Core.field(tab, "mActivity");
        if (activity == null) {
            return;
        }
        ControllerHandler handler = (ControllerHandler) Core.call(activity, "getControllerHandler");
        for (int group = 0; group < handler.getPrimaryCount(); group++) {
            int count = handler.getSecondaryCount(group);
            for (int level = 0; level < count; level++) {
                Controller screen = handler.get(group, level);
                if (screen == tab) {
                    if (count - 1 - level > 0) {
                        handler.pop(group, count - 1 - level);
                    }
                    return;
                }
            }
        }
    }
}
