/*
 * Stand-in for the native core, written for this project: the user's notifications and
 * conversations with employers, kept in UserData.
 *
 * - A received push (ApplicationManager.nativeNotificationBadge: the push's user id, badge and
 *   resource) adds a notification to that user (0: the user signed in now). The push's resource
 *   is the notification as the job board's server describes it, a JSON object: "type" (an
 *   EListingItemNotification name), "title", "message", and what it names: "offers" (offer ids:
 *   one opens its details, several a fixed list, whose title is the string resource
 *   listing_fixed_offers_headline, as ListingFixedOffersController reads a title) or
 *   "conversation" (the offer id of an application whose conversation it opens). A resource that
 *   is not such an object adds nothing.
 * - Unread notifications make the Notifications tab's badge (menu and "For you" bell); a
 *   notification opened (a row of the tab, or its push tapped: MainActivity.nativeNotificationProceed
 *   with the push's JSON) is read.
 * - A conversation belongs to an application the user made; a test adds it (addConversation) with
 *   the employer's messages, the user's replies and files are kept. It is unread until opened; the
 *   conversations tab's dot counts the unread ones. Its redirect is the offer's eRecruiter link.
 * Nothing else writes notifications or conversations.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.controller.ListingController;
import pl.cyvofen.pracuj.controller.ListingController.EActionMask;
import pl.cyvofen.pracuj.controller.ListingController.Item;

public final class Inbox {
    private Inbox() {
    }

    static final String NOTIFICATION_TYPE = "pl.cyvofen.pracuj.controller.ListingController$EListingItemNotification";
    static final String NOTIFICATION_STATE = "pl.cyvofen.pracuj.controller.ListingController$EListingItemNotificationState";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A notification: its texts, kind, what it names, and whether the user opened it. */
    public static final class Notification {
        public final String resource;
        public final String type;
        public final String title;
        public final String message;
        /** The offers it names (one: its details; several: a fixed list). */
        public final List<Integer> offers = new ArrayList<>();
        /** The offer id of the application whose conversation it names, or 0. */
        public final int conversation;
        public volatile boolean read;

        Notification(String resource, JsonNode json) {
            this.resource = resource;
            String name = json.path("type").asText("Unknown");
            try {
                NativeFill.value(NOTIFICATION_TYPE, name);
            } catch (IllegalStateException e) {
                name = "Unknown";
            }
            type = name;
            title = json.path("title").asText("");
            message = json.path("message").asText("");
            json.path("offers").forEach(id -> offers.add(id.asInt()));
            conversation = json.path("conversation").asInt(0);
        }
    }

    /** A message of a conversation: a text or a file. */
    public static final class Message {
        public final boolean mine;
        public final String text;
        public final String fileName;
        public final byte[] file;
        public final String date = LocalDateTime.now().format(DATE);

        public Message(boolean mine, String text, String fileName, byte[] file) {
            this.mine = mine;
            this.text = text;
            this.fileName = fileName;
            this.file = file;
        }
    }

    /** The conversation about an application (the offer's id). */
    public static final class Conversation {
        public final int offerId;
        public final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
        public volatile boolean read;

        Conversation(int offerId) {
            this.offerId = offerId;
        }

        Message last() {
            synchronized (messages) {
                return messages.isEmpty() ? null : messages.get(messages.size() - 1);
            }
        }

        /** The offer's eRecruiter link, where the conversation goes on; null when it has none. */
        Offers.Link redirect() {
            Offers.Offer offer = Offers.get(offerId);
            return offer == null ? null : offer.links.stream().filter(l -> l.eRecruiter).findFirst().orElse(null);
        }
    }

    /** Adds the employer's messages about the user's application to the offer (a test's data). */
    public static Conversation addConversation(UserData user, int offerId, Message... employerMessages) {
        if (!user.hasApplied(offerId)) {
            throw new IllegalArgumentException("no application to offer " + offerId);
        }
        Conversation conversation;
        synchronized (user.conversations) {
            conversation = user.conversations.remove(offerId);
            if (conversation == null) {
                conversation = new Conversation(offerId);
            }
            user.conversations.put(offerId, conversation);
        }
        Collections.addAll(conversation.messages, employerMessages);
        conversation.read = false;
        changed(user);
        return conversation;
    }

    // ---- pushes ----

    /** A push came for the user (0: the one signed in): its resource becomes a notification. */
    static void received(int userId, String resource) {
        UserData user = userId != 0 ? UserData.of(userId) : UserData.current();
        JsonNode json;
        try {
            json = new ObjectMapper().readTree(resource == null ? "" : resource);
        } catch (java.io.IOException e) {
            json = null;
        }
        if (json == null || !json.isObject()) {
            Core.log("push without a notification: " + resource);
            return;
        }
        user.notifications.add(0, new Notification(resource, json));
        changed(user);
    }

    /** A push was tapped: the notification its resource holds is read and what it names opens. */
    static void proceed(Object activity, String pushJson) {
        JsonNode push;
        try {
            push = new ObjectMapper().readTree(pushJson == null ? "" : pushJson);
        } catch (java.io.IOException e) {
            return;
        }
        int userId = push == null ? 0 : push.path("userid").asInt(0);
        UserData user = userId != 0 ? UserData.of(userId) : UserData.current();
        String resource = push == null ? null : push.path("resource").asText(null);
        synchronized (user.notifications) {
            for (Notification notification : user.notifications) {
                if (notification.resource.equals(resource)) {
                    open(activity, user, notification, true);
                    return;
                }
            }
        }
    }

    // ---- what a notification opens ----

    static void open(Object target, UserData user, Notification notification, boolean fromActivity) {
        notification.read = true;
        changed(user);
        if (notification.conversation != 0) {
            Conversation conversation = user.conversations.get(notification.conversation);
            if (conversation != null) {
                openConversation(target, user, conversation, fromActivity ? "callbackListingConversationOpen" : "callbackConversationOpen");
                return;
            }
            Listings.openOffer(target, notification.conversation, null, 0, 0);
        } else if (notification.offers.size() == 1) {
            Listings.openOffer(target, notification.offers.get(0), null, 0, 0);
        } else if (notification.offers.size() > 1) {
            ObjectNative handle = Core.newModule("fixed");
            Core.Module fixed = Core.module(handle);
            fixed.listings.add(NativeFill.value(ShadowListingController.LISTING_TYPE, "FixedOffers"));
            fixed.values.put("title", "listing_fixed_offers_headline");
            fixed.values.put("offers", new ArrayList<>(notification.offers));
            Core.call(target, fromActivity ? "callbackListingFixedOffersOpen" : "callbackFixedOffersOpen", handle);
        }
    }

    static void openConversation(Object target, UserData user, Conversation conversation, String callback) {
        conversation.read = true;
        ObjectNative handle = Core.newModule("conversation");
        Core.Module module = Core.module(handle);
        module.listings.add(NativeFill.value(ShadowListingController.LISTING_TYPE, "Conversation"));
        module.values.put("user", user);
        module.values.put("conversation", conversation);
        Core.call(target, callback, handle);
        changed(user);
    }

    // ---- the rows ----

    static List<Item> notificationItems() {
        List<Item> items = new ArrayList<>();
        synchronized (UserData.current().notifications) {
            for (Notification n : UserData.current().notifications) {
                items.add(Listings.build(ListingController.ItemNotification.class, n.title, n.message,
                    NativeFill.value(NOTIFICATION_STATE, n.read ? "Read" : "NotViewed"), NativeFill.value(NOTIFICATION_TYPE, n.type),
                    EActionMask.Choose, false));
            }
        }
        return items.isEmpty() ? new ArrayList<>(List.of(Listings.emptyItem())) : items;
    }

    static List<Item> conversationItems() {
        List<Item> items = new ArrayList<>();
        for (Conversation c : conversations(UserData.current())) {
            Offers.Offer offer = Offers.get(c.offerId);
            Message last = c.last();
            items.add(Listings.build(ListingController.ItemConversation.class, false, EActionMask.Choose,
                offer != null ? offer.employerName() : "", offer != null ? offer.title : "",
                last == null ? "" : last.text != null ? last.text : last.fileName, last == null ? "" : last.date, c.read, ""));
        }
        return items.isEmpty() ? new ArrayList<>(List.of(Listings.emptyItem())) : items;
    }

    /** A conversation's messages, oldest first; the files among them open on a tap. */
    static List<Item> messageItems(Conversation conversation) {
        List<Item> items = new ArrayList<>();
        synchronized (conversation.messages) {
            for (Message m : conversation.messages) {
                if (m.file != null) {
                    String format = String.valueOf(pl.cyvofen.pracuj.tools.FileTool.getExtension(m.fileName)).toUpperCase();
                    items.add(Listings.build(ListingController.ItemFile.class, false, EActionMask.Choose, m.date, m.fileName,
                        format, Math.max(1, m.file.length / 1024) + " kB", m.mine, false));
                } else {
                    items.add(Listings.build(ListingController.ItemConversationMessage.class, false, EActionMask.None, m.date, m.text, m.mine));
                }
            }
        }
        if (items.isEmpty()) {
            items.add(Listings.build(ListingController.ItemEmptyConversation.class, false, EActionMask.None, "No messages yet"));
        }
        return items;
    }

    /** The user's conversations, the latest first. */
    static List<Conversation> conversations(UserData user) {
        List<Conversation> list;
        synchronized (user.conversations) {
            list = new ArrayList<>(user.conversations.values());
        }
        Collections.reverse(list);
        return list;
    }

    static int unreadConversations(UserData user) {
        return (int) conversations(user).stream().filter(c -> !c.read).count();
    }

    /**
     * The user's notifications or conversations changed: for the user signed in, the tab's badge
     * shows the unread notifications, the conversations tab's dot the unread conversations, and
     * the lists on screen show them again.
     */
    static void changed(UserData user) {
        if (user != UserData.current()) {
            return;
        }
        badges(user);
        Listings.changed();
    }

    /** The Notifications tab's badge and the conversations tab's dot, for the user signed in now. */
    static void badges(UserData user) {
        long unread = user.notifications.stream().filter(n -> !n.read).count();
        ShadowMenuView.setBadge("Notifications", unread > 0 ? String.valueOf(unread) : "");
        int conversations = unreadConversations(user);
        for (Core.Module module : Core.modules()) {
            Object owner = module.owner;
            if ("Notifications".equals(module.kind) && owner instanceof ListingController && ((ListingController) owner).getMainView() != null) {
                Core.callLater(owner, "callbackConversationsCountNotReadChanged", conversations);
            }
        }
    }
}
