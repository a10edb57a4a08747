/*
 * Stand-in for the native core, written for this project: the Saved tab's listings and the
 * user's job alerts. An alert keeps search criteria (Offers.Criteria), whether it is active and
 * how often each channel (veles.jobalert.EChannel) hears of it (EFrequency); its name is the text
 * of its criteria, its offers are the filter's result over the offers, and its new offers are
 * those of them the user has not opened yet. A user keeps at most LIMIT alerts. The listings:
 * Saved (the saved offers, the last saved first), JobAlertActive and JobAlertInactive (the alerts,
 * a row opens the alert, its state button turns it off or on, its remove button deletes it),
 * JobAlertOffers (an alert's new or all offers under the alert's own row) and the remove screen's
 * list (a tap on an alert's remove icon marks it, nativeAdd removes the marked ones).
 */
package standin.core;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.controller.ListingController.E;
import pl.cyvofen.pracuj.controller.ListingController.EActionMask;
import pl.cyvofen.pracuj.controller.ListingController.Item;
import pl.cyvofen.pracuj.data.veles;

public final class JobAlerts {
    private JobAlerts() {
    }

    /** How many job alerts the core keeps for a user. */
    public static final int LIMIT = 5;

    /** The source key of the remove screen's list (its listing type, as Java sees it, is JobAlertOffers). */
    static final int REMOVE_LIST = -15;

    /** The Saved tab's page of the active alerts (0 is the saved offers, 2 the inactive alerts). */
    static final int PAGE_ACTIVE = 1;

    private static final AtomicInteger nextId = new AtomicInteger(1);

    /** A job alert. */
    public static final class Alert {
        public final int id;
        public Offers.Criteria criteria;
        public boolean active = true;
        /** Channel (EChannel) to frequency (EFrequency). */
        public final Map<Integer, Integer> frequency = new LinkedHashMap<>();
        /** When it was saved last. */
        public long updated = System.currentTimeMillis();

        public Alert(Offers.Criteria criteria) {
            this.id = nextId.getAndIncrement();
            this.criteria = criteria;
            frequency.put(veles.jobalert.EChannel.Push, defaultFrequency(veles.jobalert.EChannel.Push));
            frequency.put(veles.jobalert.EChannel.Mail, defaultFrequency(veles.jobalert.EChannel.Mail));
        }

        public String name() {
            return JobAlerts.name(criteria);
        }

        public List<Offers.Offer> offers() {
            return Offers.filter(criteria);
        }

        /** Its offers that the user has not opened. */
        public List<Offers.Offer> newOffers() {
            UserData user = UserData.current();
            return offers().stream().filter(o -> !user.isViewed(o.id)).collect(Collectors.toList());
        }
    }

    /** How often a new alert's channel tells of new offers: a push daily, a mail weekly. */
    static int defaultFrequency(int channel) {
        return channel == veles.jobalert.EChannel.Push ? veles.jobalert.EFrequency.Daily : veles.jobalert.EFrequency.Weekly;
    }

    /** The name of an alert for the criteria: what they search for; "" when they search for nothing. */
    public static String name(Offers.Criteria c) {
        List<String> parts = new ArrayList<>();
        String described = c.describe();
        if (!described.isEmpty()) {
            parts.add(described);
        }
        for (String dictionary : SearchForm.DICTIONARIES) {
            for (Object value : c.filters.getOrDefault(dictionary, Collections.emptySet())) {
                parts.add(SearchForm.dictionary(dictionary).getOrDefault(value, String.valueOf(value)));
            }
        }
        if (c.salary > 0) {
            parts.add(ShadowAdvancedOfferSearchController.text("callbackSalaryText", (long) c.salary));
        }
        if (c.days > 0) {
            parts.add(ShadowAdvancedOfferSearchController.text("callbackDaysText", c.days));
        }
        return String.join(", ", parts);
    }

    /** The signed-in user's alert with that id, or null. */
    public static Alert get(int id) {
        synchronized (UserData.current().jobAlerts) {
            for (Alert alert : UserData.current().jobAlerts) {
                if (alert.id == id) {
                    return alert;
                }
            }
        }
        return null;
    }

    static List<Alert> alerts(boolean active) {
        synchronized (UserData.current().jobAlerts) {
            return UserData.current().jobAlerts.stream().filter(a -> a.active == active).collect(Collectors.toList());
        }
    }

    /** The red dot on the job alerts' tab: an active alert has offers the user has not opened. */
    static boolean badge() {
        return alerts(true).stream().anyMatch(a -> !a.newOffers().isEmpty());
    }

    static void delete(int id) {
        UserData.current().jobAlerts.removeIf(a -> a.id == id);
    }

    /** Loads the class: its static block gives the listings their sources. */
    static void load() {
    }

    static {
        Listings.source(E.Saved, (m, i) -> {
            List<Integer> ids = new ArrayList<>(UserData.current().saved.keySet());
            Collections.reverse(ids);
            return Listings.offerItems(Listings.byIds(ids));
        });
        Listings.source(E.JobAlertActive, (m, i) -> rows(alerts(true), EActionMask.Choose | EActionMask.Custom | EActionMask.Hide, null));
        Listings.source(E.JobAlertInactive, (m, i) -> rows(alerts(false), EActionMask.Choose | EActionMask.Custom | EActionMask.Hide, null));
        Listings.Action alertAction = (m, i, position, item, mask) -> {
            Alert alert = alertAt(m, i, position);
            if (alert == null) {
                return true;
            }
            if ((mask & EActionMask.Choose) != 0 && m.owner != null) {
                Core.callLater(m.owner, "callbackJobAlertDetailsOpen", detailsModule(alert));
            }
            if ((mask & EActionMask.Custom) != 0) {
                alert.active = !alert.active;
                Listings.changed();
            }
            if ((mask & EActionMask.Hide) != 0) {
                delete(alert.id);
                Listings.changed();
            }
            return true;
        };
        Listings.action(E.JobAlertActive, alertAction);
        Listings.action(E.JobAlertInactive, alertAction);
        // An alert's offers: listing 0 its new offers, listing 1 all of them, under its own row.
        Listings.source(E.JobAlertOffers, (m, i) -> {
            Alert alert = get(m.get("alertId", 0));
            List<Item> items = new ArrayList<>();
            if (alert == null) {
                return items;
            }
            items.add(item(alert, false, EActionMask.None));
            List<Offers.Offer> offers = i == 0 ? alert.newOffers() : alert.offers();
            items.addAll(offers.isEmpty() ? Collections.singletonList(Listings.emptyItem()) : Listings.offerItems(offers));
            return items;
        });
        Listings.source(REMOVE_LIST, (m, i) -> rows(UserData.current().jobAlerts, EActionMask.Hide, marked(m)));
        Listings.action(REMOVE_LIST, (m, i, position, item, mask) -> {
            Alert alert = alertAt(m, i, position);
            if (alert != null && (mask & EActionMask.Hide) != 0) {
                marked(m).add(alert.id);
                Listings.changed();
            }
            return true;
        });
    }

    /** The alerts marked for removal on a remove screen. */
    @SuppressWarnings("unchecked")
    static Set<Integer> marked(Core.Module module) {
        synchronized (module.values) {
            return (Set<Integer>) module.values.computeIfAbsent("marked", k -> Collections.synchronizedSet(new java.util.LinkedHashSet<Integer>()));
        }
    }

    private static List<Item> rows(List<Alert> alerts, int mask, Set<Integer> hidden) {
        List<Item> items = new ArrayList<>();
        synchronized (alerts) {
            for (Alert alert : alerts) {
                items.add(item(alert, hidden != null && hidden.contains(alert.id), mask));
            }
        }
        return items;
    }

    /** The alert a row stands for (rows are built in the alerts' order, one per alert). */
    private static Alert alertAt(Core.Module module, int listingIndex, int position) {
        int type = module.listings.get(listingIndex);
        List<Alert> alerts = "jobalert-remove".equals(module.kind) ? new ArrayList<>(UserData.current().jobAlerts)
            : alerts(type == E.JobAlertActive);
        return position >= 0 && position < alerts.size() ? alerts.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    static ListingController.ItemJobAlert item(Alert alert, boolean hidden, int mask) {
        Pair<Integer, Integer>[] channels = alert.frequency.entrySet().stream()
            .map(e -> new Pair<>(e.getKey(), e.getValue())).toArray(Pair[]::new);
        String updated = LocalDate.ofInstant(Instant.ofEpochMilli(alert.updated), ZoneId.systemDefault()).toString();
        return Listings.build(ListingController.ItemJobAlert.class, alert.active, channels, alert.name(),
            alert.offers().size(), alert.newOffers().size(), hidden, mask, updated);
    }

    /** A module for an alert's details: its new offers and all of them. */
    static ObjectNative detailsModule(Alert alert) {
        ObjectNative handle = Core.newModule("jobalert");
        Core.Module module = Core.module(handle);
        module.values.put("alertId", alert.id);
        module.listings.add(E.JobAlertOffers);
        module.listings.add(E.JobAlertOffers);
        return handle;
    }

    /** Turns the Saved tab to the active or the inactive alerts. */
    static void showAlerts(boolean active) {
        for (Core.Module module : Core.modules()) {
            if ("JA".equals(module.kind) && module.owner != null) {
                int page = active ? PAGE_ACTIVE : PAGE_ACTIVE + 1;
                module.values.put("activePage", page);
                // A tab whose view is not made yet reads the page when it makes it.
                if (((pl.cyvofen.pracuj.controller.Controller) module.owner).getMainView() != null) {
                    Core.call(module.owner, "callbackSubmoduleActiveChanged", page);
                }
            }
        }
    }

    /** Whether the user has as many alerts as the core keeps (adding one opens the remove screen). */
    public static boolean limitReached() {
        return UserData.current().jobAlerts.size() >= LIMIT;
    }

    /**
     * The job-alert redirect (the employer profile's JobAlertLimitDialog): selects the Saved tab
     * (through its menu button, as a tap does) on the active alerts.
     */
    public static void redirect(pl.cyvofen.pracuj.widget.MenuView menu) {
        menu.onClick(pl.cyvofen.pracuj.widget.MenuView.E.JA);
        showAlerts(true);
    }

    /** A module for the remove screen, opened to make room for a new alert. */
    static ObjectNative removeModule() {
        ObjectNative handle = Core.newModule("jobalert-remove");
        Core.module(handle).listings.add(E.JobAlertOffers);
        return handle;
    }
}
