/*
 * Tests of push messages handled by MessagingService and of the notifications tab that lists them.
 * The receive helper resets the service's static lastTimePushReceived to LONG_AGO before each
 * delivery, because a push that comes soon after another is dropped. The @After method does the
 * same, so one test's push cannot throttle the next test. The start helper keeps the
 * ActivityController, so a notification's saved intent can be handed to the running activity with
 * newIntent. The other helpers sign in through the tab, flatten list rows to text, build data
 * pushes and read private view fields by reflection. The tests cover showing, replacing and
 * tapping a notification, the tab's order and what its rows open, pushes with missing fields,
 * throttling, and a newsid outside the int range.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import notifier.PushNotifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import pl.cyvofen.pracuj.MessagingService;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.tools.NotificationsTool;
import pl.cyvofen.pracuj.widget.CheckboxWithLabel;
import standin.core.Inbox;
import standin.core.ShadowApplicationManager;
import standin.core.UserData;
import standin.start.Launcher;

/** Pushes received, shown and tapped; the notifications tab and what its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class NotificationsTest {
    /** A last push long before the test's clock (which starts near 0), so that the next push is taken. */
    static final long LONG_AGO = -60_000L;

    /** The program's start, keeping the activity's controller for the intents it gets later. */
    static ActivityController<OldMainActivity> start() {
        // Launcher.launch starts the activity, and Launcher.started returns its controller for
        // later intents.
        Launcher.launch();
        return Launcher.started();
    }

    /** Taps the Notifications tab; the first time, signs in on the login screen it asks for. */
    static ListingNotificationsController openTab(OldMainActivity activity) {
        ProfileScreens.tap(activity.getMenuView().findViewById(R.id.mb_menu_notifications));
        // If the tab did not open, the login screen is showing, and signing in with the test
        // account leads on to the tab.
        if (!(active(activity) instanceof ListingNotificationsController)) {
            ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        }
        return ProfileScreens.waitForScreen(activity, ListingNotificationsController.class);
    }

    /** The texts of the list's rows, each joined by " | " (waiting for a first row). */
    static List<String> rows(OldMainActivity activity, View screen) {
        RecyclerView list = screen.findViewById(R.id.rv_offers);
        // Waits for at least one row, so the loop does not read an empty list that has not yet
        // been filled.
        ProfileScreens.waitFor(activity, "rows", () -> list.getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out as children. Rows that hold no text
        // are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = ProfileScreens.texts(list.getChildAt(i));
            if (!texts.isEmpty()) {
                rows.add(String.join(" | ", texts));
            }
        }
        return rows;
    }

    /** Whether the notification row shows the dot of one not opened yet. */
    static boolean unreadDot(View screen, int position) {
        View icon = PersonalOffersTest.row(screen.findViewById(R.id.rv_offers), position).findViewById(R.id.iv_icon);
        // The dot's state is read from the icon's private mDotShow field by reflection.
        return (Boolean) ProfileScreens.field(icon, "mDotShow");
    }

    static void receive(RemoteMessage.Builder push) {
        // Moving the last push time far back ensures the throttle takes this push.
        ReflectionHelpers.setStaticField(MessagingService.class, "lastTimePushReceived", LONG_AGO);
        // Each delivery goes to a newly built and created service.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(push.build());
        // Runs the work the service posted to the main looper, such as the notification and the
        // list update.
        ProfileScreens.idle();
    }

    /**
     * ps_title and ps_message become the notification's title and text. The JSON in resource
     * decides the tab row and what a tap opens.
     */
    static RemoteMessage.Builder push(String title, String resource) {
        return new RemoteMessage.Builder("app@push.example").addData("ps_title", title).addData("ps_message", "Open to see")
            .addData("medium", "push").addData("badge", "1").addData("resource", resource);
    }

    static String menuBadge(OldMainActivity activity) {
        CheckboxWithLabel button = activity.getMenuView().findViewById(R.id.mb_menu_notifications);
        // The badge's label counts only while its private mVisible field is true. Otherwise the
        // badge reads as "".
        return Boolean.TRUE.equals(ProfileScreens.field(button, "mVisible")) ? (String) ProfileScreens.field(button, "mLabel") : "";
    }

    @After
    public void forgetTheLastPush() {
        ReflectionHelpers.setStaticField(MessagingService.class, "lastTimePushReceived", LONG_AGO);
    }

    @Test
    public void aPushShowsIsListedAndItsTapOpensItsOffer() {
        ActivityController<OldMainActivity> app = start();
        OldMainActivity activity = app.get();
        View tab = openTab(activity).getMainView();
        // Before any push, the list shows a single placeholder row.
        assertEquals(List.of("No notifications | Your notifications will appear here."), rows(activity, tab));

        // The newsid of "7" becomes the notification id, so the notification is looked up as 7
        // below.
        receive(push("A new offer for you", "{\"type\":\"SingleDaily\",\"title\":\"Android Developer in Kraków\","
            + "\"message\":\"Nordlight Software is hiring\",\"offers\":[1002]}").addData("newsid", "7"));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        assertNotNull(shown);
        assertEquals("A new offer for you", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Open to see", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotificationsTool.DEFAULT_CHANNEL, shown.getChannelId());
        // The launcher badge count follows the push's badge value of "1".
        assertEquals(1, PushNotifier.getBadgeCount());
        ProfileScreens.waitFor(activity, "the list", () -> rows(activity, tab).get(0).startsWith("Android Developer in Kraków"));
        assertEquals("1", menuBadge(activity));
        assertTrue(unreadDot(tab, 0));

        // The tap: the notification's intent comes to the running app, which opens the offer.
        app.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(PersonalOffersTest.detailsTexts(activity).contains("Android Developer"));
        // Opening the offer clears the menu badge.
        assertEquals("", menuBadge(activity));

        // Back on the tab, the system's notifications and the launcher's badge are cleared.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingNotificationsController.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(0, PushNotifier.getBadgeCount());
        // Back on the tab, the row for the opened offer loses its unread dot.
        ProfileScreens.waitFor(activity, "read", () -> !unreadDot(tab, 0));

        // A new token is handed to the core.
        Robolectric.buildService(MessagingService.class).create().get().onNewToken("token-2");
        // onNewToken passes the token on to the core, where the shadow records it.
        assertEquals("token-2", ShadowApplicationManager.pushToken());
    }

    @Test
    public void aPushThatReplacesOneOfItsIdOpensItsOwnOffer() {
        ActivityController<OldMainActivity> app = start();
        OldMainActivity activity = app.get();
        openTab(activity);
        // Both pushes carry newsid 7. Each receive call resets the throttle, so both are taken.
        receive(push("A new offer for you", "{\"type\":\"SingleDaily\",\"title\":\"Android Developer in Kraków\",\"offers\":[1002]}")
            .addData("newsid", "7"));
        receive(push("Another offer for you", "{\"type\":\"SingleDaily\",\"title\":\"Magazynier in Łódź\",\"offers\":[1007]}")
            .addData("newsid", "7"));

        // The second push took the first one's place; its tap opens its own offer.
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        // The system holds one notification for id 7, and it is the second one.
        assertEquals("Another offer for you", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        app.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        // The tap opens the second push's offer, 1007, not the first push's offer.
        assertTrue(PersonalOffersTest.detailsTexts(activity).contains("Magazynier"));
    }

    @Test
    public void theTabListsNewestFirstAndItsRowsOpenAListOfOffersAndAConversation() {
        ActivityController<OldMainActivity> app = start();
        OldMainActivity activity = app.get();
        ListingNotificationsController tab = openTab(activity);
        // Seeds an application and an unread conversation for offer 1004 before the pushes arrive.
        UserData.current().applications.put(1004, new java.util.HashMap<>());
        Inbox.addConversation(UserData.current(), 1004, new Inbox.Message(false, "Please call us back.", null, null));
        // A MultipleDaily push lists three offers. The ApplicationStatusChange push that follows
        // points at conversation 1004.
        receive(push("3 offers", "{\"type\":\"MultipleDaily\",\"title\":\"Offers in logistics\",\"message\":\"3 new\",\"offers\":[1005,1006,1007]}"));
        receive(push("Your application", "{\"type\":\"ApplicationStatusChange\",\"title\":\"A message about your application\","
            + "\"message\":\"Specjalista ds. spedycji\",\"conversation\":1004}"));
        View view = tab.getMainView();
        ProfileScreens.waitFor(activity, "two rows", () -> rows(activity, view).size() == 2);
        // The later push is in row 0, so the tab lists the newest first.
        assertTrue(rows(activity, view).get(0).startsWith("A message about your application"));
        assertTrue(rows(activity, view).get(1).startsWith("Offers in logistics"));

        RecyclerView list = view.findViewById(R.id.rv_offers);
        PersonalOffersTest.tapRow(list, 1);
        ListingFixedOffersController fixed = ProfileScreens.waitForScreen(activity, ListingFixedOffersController.class);
        assertEquals(activity.getString(R.string.listing_fixed_offers_headline), ProfileScreens.text(fixed.getMainView(), R.id.tv_header_title));
        RecyclerView offers = fixed.getMainView().findViewById(R.id.rv_offers);
        ProfileScreens.waitFor(activity, "offers", () -> offers.getChildCount() >= 3);
        // The fixed list shows offers 1005, 1006 and 1007 in the order the push gave them.
        assertEquals(List.of("Kierowca kat. C+E", "Analityk danych logistycznych", "Magazynier"), PersonalOffersTest.rowTitles(offers));
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingNotificationsController.class);

        // The conversations tab's dot shows the unread conversation until it is opened.
        TextView conversationsTab = ((TabLayout) view.findViewById(R.id.tl_container)).getTabAt(1).view.findViewById(android.R.id.text1);
        assertNotNull(conversationsTab.getCompoundDrawables()[2]);
        PersonalOffersTest.tapRow(list, 0);
        ListingConversationController conversation = ProfileScreens.waitForScreen(activity, ListingConversationController.class);
        assertTrue(rows(activity, conversation.getMainView()).get(0).contains("Please call us back."));
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingNotificationsController.class);
        // Opening the conversation marks it read, and the dot drawable goes away.
        ProfileScreens.waitFor(activity, "the dot gone", () -> conversationsTab.getCompoundDrawables()[2] == null);
    }

    @Test
    public void aPushWithoutFieldsShowsEmptyAndAddsNothingAndOneWithinFiveSecondsIsDropped() {
        ActivityController<OldMainActivity> app = start();
        OldMainActivity activity = app.get();
        openTab(activity);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // A push with no title, message or resource, and with a newsid that is not a number.
        receive(new RemoteMessage.Builder("app@push.example").addData("newsid", "abc"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(0, PushNotifier.getBadgeCount());
        // It is still shown, with an empty title, but it sets no badge and stores no notification.
        assertTrue(UserData.current().notifications.isEmpty());

        // A second push right after the first is dropped: nothing shown, nothing kept.
        receive(push("Offers", "{\"title\":\"Offers\",\"offers\":[1001]}"));
        // This call skips the reset, so it arrives right after the previous push, within the
        // throttle window.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(
            push("Again", "{\"title\":\"Again\",\"offers\":[1002]}").build());
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        // Only the first of the two pushes was kept, so there are two system notifications in all
        // and one stored notification.
        assertEquals(1, UserData.current().notifications.size());
        assertEquals("Offers", UserData.current().notifications.get(0).title);
    }

    @Test
    public void aPushWhoseNewsIdIsBeyondTheIntRangeIsShown() {
        OldMainActivity activity = start().get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // 4200000000 is greater than Integer.MAX_VALUE (2147483647), yet the push is still shown.
        receive(push("A new offer for you", "{\"type\":\"SingleDaily\",\"title\":\"Android Developer in Kraków\","
            + "\"message\":\"Nordlight Software is hiring\",\"offers\":[1002]}").addData("newsid", "4200000000"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A new offer for you", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
