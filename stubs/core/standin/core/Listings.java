/*
 * Stand-in for the native core, written for this project: what each listing type lists. A
 * listing type (a ListingController.E value) has a source that gives the module's items for it,
 * built the way the core builds them (the Item classes' own constructors), and may have an
 * action for its rows; rows without one take the offer actions (Choose opens the offer's details,
 * Save keeps or drops it in the user's saved offers). Screens add their listing types to the
 * static block below. A type without a source lists nothing.
 */
package standin.core;

import java.lang.reflect.Constructor;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.controller.ListingController.E;
import pl.cyvofen.pracuj.controller.ListingController.EActionMask;
import pl.cyvofen.pracuj.controller.ListingController.Item;

public final class Listings {
    private Listings() {
    }

    /** The items of a module's listing (listingIndex) of this source's type. */
    public interface Source {
        List<Item> items(Core.Module module, int listingIndex);
    }

    /** A row's action; true when it handled the action (otherwise the offer actions run). */
    public interface Action {
        boolean run(Core.Module module, int listingIndex, int position, Item item, int actionMask);
    }

    /** The days before its expiry date from which an offer counts as expiring. */
    public static final int EXPIRING_DAYS = 7;

    private static final Map<Integer, Source> sources = new HashMap<>();
    private static final Map<Integer, Action> actions = new HashMap<>();
    private static final Map<Item, Integer> customTags = Collections.synchronizedMap(new WeakHashMap<>());

    static {
        source(E.Latest, (m, i) -> offerItems(Offers.all()));
        source(E.Expiring, (m, i) -> offerItems(Offers.all().stream()
            .filter(o -> !o.expires.isBefore(LocalDate.now()) && !o.expires.isAfter(LocalDate.now().plusDays(EXPIRING_DAYS)))
            .sorted(Comparator.comparing(o -> o.expires))
            .collect(Collectors.toList())));
        source(E.Remote, (m, i) -> offerItems(Offers.all().stream().filter(o -> o.remote).collect(Collectors.toList())));
        source(E.SearchResults, (m, i) -> {
            List<Offers.Criteria> searches = UserData.current().lastSearched;
            return searches.isEmpty() ? new ArrayList<>() : offerItems(Offers.filter(searches.get(0)));
        });
        source(E.LastViewed, (m, i) -> offerItems(byIds(UserData.current().lastViewed)));
        source(E.Applied, (m, i) -> offerItems(byIds(reversed(UserData.current().applications.keySet()))));
        source(E.Notifications, (m, i) -> Inbox.notificationItems());
        action(E.Notifications, (m, i, position, item, mask) -> {
            UserData user = UserData.current();
            if ((mask & EActionMask.Choose) != 0 && position < user.notifications.size() && m.owner != null) {
                Inbox.open(m.owner, user, user.notifications.get(position), false);
            }
            return true;
        });
        source(E.Conversations, (m, i) -> Inbox.conversationItems());
        action(E.Conversations, (m, i, position, item, mask) -> {
            UserData user = UserData.current();
            List<Inbox.Conversation> conversations = Inbox.conversations(user);
            if ((mask & EActionMask.Choose) != 0 && position < conversations.size() && m.owner != null) {
                Inbox.openConversation(m.owner, user, conversations.get(position), "callbackConversationOpen");
            }
            return true;
        });
        source(E.FixedOffers, (m, i) -> offerItems(byIds(m.get("offers", new ArrayList<Integer>()))));
        // Best match, super offers and the profile's offers need what only the job board's
        // service knows: they list nothing.
    }

    /** Sets the source of a listing type. */
    public static void source(int listingType, Source source) {
        sources.put(listingType, source);
    }

    /** Sets the row action of a listing type. */
    public static void action(int listingType, Action action) {
        actions.put(listingType, action);
    }

    /** The items a module's listing of that type holds now. */
    public static List<Item> items(Core.Module module, int listingIndex, int listingType) {
        Source source = sources.get(listingType);
        return source != null ? source.items(module, listingIndex) : new ArrayList<>();
    }

    /** Runs a row's action: the type's own, or the offer actions. */
    static void act(Core.Module module, int listingIndex, int position, int listingType, Item item, int mask) {
        Action action = actions.get(listingType);
        if (action != null && action.run(module, listingIndex, position, item, mask)) {
            return;
        }
        if (!(item instanceof ListingController.ItemOffer)) {
            return;
        }
        int offerId = ((ListingController.ItemOffer) item).getId();
        Object owner = module.owner;
        if ((mask & EActionMask.Choose) != 0 && owner != null) {
            openOffer(owner, offerId, module, listingIndex, position);
        }
        if ((mask & EActionMask.Save) != 0) {
            UserData.current().toggleSaved(offerId);
            changed();
        }
    }

    /**
     * Opens the offer's details from a listing's owner (callbackOfferDetailsOpen with a module
     * that holds the offer's id and where it was opened from), and counts it as viewed. The core
     * answers within the call: a swipe in the details (ListingController.openOfferFromSwipe)
     * trims the stack right after it, counting on the new details being pushed.
     */
    public static void openOffer(Object owner, int offerId, Core.Module parent, int listingIndex, int position) {
        UserData.current().viewed(offerId);
        ObjectNative handle = Core.newModule("offer");
        Core.Module offer = Core.module(handle);
        offer.values.put("offerId", offerId);
        if (parent != null) {
            offer.values.put("parent", parent.pointer);
            offer.values.put("listingIndex", listingIndex);
            offer.values.put("position", position);
        }
        Core.call(owner, "callbackOfferDetailsOpen", handle);
        changed();
    }

    /**
     * The user's data changed: every listing on a screen (one whose view is made; the others poll
     * when it is) is cleared and polled again, so its rows show what they list now; the Saved tab
     * hears its job alerts' red dot (JobAlerts.badge).
     */
    public static void changed() {
        for (Core.Module module : Core.modules()) {
            Object owner = module.owner;
            if (owner instanceof ListingController && ((ListingController) owner).getMainView() != null && !module.listings.isEmpty()) {
                int count = module.listings.size();
                Core.post(() -> {
                    if (module.owner == owner && !module.destroyed && ((ListingController) owner).getMainView() != null) {
                        // The shown listing goes last: a screen may redraw its empty state on any clear.
                        int active = (Integer) Core.call(owner, "activeListingIndex");
                        for (int i = 0; i < count; i++) {
                            int index = i < active ? i : i + 1 < count ? i + 1 : active;
                            Core.call(owner, "callbackListingClear", index);
                            Core.call(owner, "callbackListingPoll", index);
                        }
                        if ("JA".equals(module.kind)) {
                            Core.call(owner, "callbackJABadgeChanged", JobAlerts.badge());
                        }
                    }
                });
            }
        }
    }

    // ---- items, built as the core builds them ----

    /** The offers as rows that open and save them. */
    public static List<Item> offerItems(List<Offers.Offer> offers) {
        List<Item> items = new ArrayList<>();
        for (Offers.Offer offer : offers) {
            items.add(offerItem(offer, EActionMask.Choose | EActionMask.Save));
        }
        return items;
    }

    public static ListingController.ItemOffer offerItem(Offers.Offer o, int actionMask) {
        UserData user = UserData.current();
        boolean applied = user.hasApplied(o.id);
        Pair<Integer, String> status = new Pair<>(applied ? Controller.EColourApplicationStatus.Green : Controller.EColourApplicationStatus.Grey, "");
        return build(ListingController.ItemOffer.class, o.id, applied ? o.id : 0, o.title, o.employerName(), o.city, o.salary,
            Offers.dictionaryValue("workschedules", o.schedule), Offers.dictionaryValue("contracttypes", o.contractType),
            o.expires.isBefore(LocalDate.now()), o.oneClick, o.optionalCv, user.isSaved(o.id), o.superOffer, false,
            user.isViewed(o.id), o.workModesText(), "", "", status, false, actionMask, false);
    }

    public static ListingController.ItemEmpty emptyItem() {
        return build(ListingController.ItemEmpty.class, false, EActionMask.None);
    }

    /** An item of that class through its own constructor (any visibility), matched by argument count. */
    @SuppressWarnings("unchecked")
    public static <T> T build(Class<T> type, Object... args) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.getParameterCount() == args.length) {
                try {
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance(args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot build " + type.getName(), e);
                }
            }
        }
        throw new IllegalStateException(type.getName() + " has no constructor of " + args.length + " arguments");
    }

    /** Gives a custom item the tag nativeItemCustomTag answers for it (-1 when it has none). */
    public static <T extends Item> T tagged(T item, int tag) {
        customTags.put(item, tag);
        return item;
    }

    static int customTag(Item item) {
        Integer tag = item != null ? customTags.get(item) : null;
        return tag != null ? tag : -1;
    }

    static List<Offers.Offer> byIds(List<Integer> ids) {
        List<Offers.Offer> offers = new ArrayList<>();
        synchronized (ids) {
            for (int id : ids) {
                Offers.Offer offer = Offers.get(id);
                if (offer != null) {
                    offers.add(offer);
                }
            }
        }
        return offers;
    }

    private static List<Integer> reversed(java.util.Collection<Integer> ids) {
        List<Integer> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }
}
