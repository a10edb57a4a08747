/*
 * Checks what OldMainActivity does around its screens: the update prompt and lock, the changelog
 * after an upgrade, the rating and announcement dialogs, back and exit, remote config, tracking
 * and the expandable menu. Each test begins with start, which stores the current version code only
 * when none is set, so a test can store an older one first. Store versions, announcements and
 * badges are set through ShadowMainActivity and ShadowMenuView before start or before
 * leaveAndReturn, because the activity only shows them on its next start or resume. Dialogs are
 * found with Launcher.topDialog and driven by tap or touch.
 */
package pl.cyvofen.pracuj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.BuildConfig;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.controller.SettingsController;
import pl.cyvofen.pracuj.fragments.ActionDialog;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.WebViewFragment;
import pl.cyvofen.pracuj.fragments.authorization.LoginFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.tools.LocationHelper;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.dialogs.ChangelogDialog;
import pl.cyvofen.pracuj.widget.dialogs.DialogMessage;
import pl.cyvofen.pracuj.widget.dialogs.RatingDialog;
import standin.core.Core;
import standin.core.ShadowMainActivity;
import standin.core.ShadowMenuView;
import standin.core.UserData;
import standin.start.Launcher;

/** What the app's shell does around the screens, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ShellTest {
    /**
     * Kept so leaveAndReturn and restart can drive the lifecycle of the activity start built.
     */
    private ActivityController<OldMainActivity> controller;
    private OldMainActivity activity;

    /**
     * Starts the program as Launcher.launch does (an install that has started before, unless the
     * test set the version an earlier start kept), keeping the controller to pause and resume it.
     */
    private OldMainActivity start() {
        // A stored code of 0 means nothing is stored, and only then is the current code written.
        // An older code set by the test therefore survives and makes this start an upgrade.
        if (SharedPreferencesHelper.getCurrentVersionCode(RuntimeEnvironment.getApplication()) == 0) {
            SharedPreferencesHelper.setCurrentVersionCode(RuntimeEnvironment.getApplication(), BuildConfig.VERSION_CODE);
        }
        controller = Robolectric.buildActivity(OldMainActivity.class).setup();
        activity = controller.get();
        // Waits up to 30 s for the first tab. The extra second lets dialogs posted after that
        // appear before the test looks for them.
        Launcher.runUntil(() -> Launcher.firstTabShown(activity), Duration.ofSeconds(30));
        Launcher.idle(Duration.ofSeconds(1));
        return activity;
    }

    /** The user leaves the app and comes back. */
    private void leaveAndReturn() {
        // A full round trip through the lifecycle, so the checks run on resume (update, rating,
        // announcement) run again. The idle lets the work they post run.
        controller.pause().stop().restart().start().resume();
        Launcher.idle(Duration.ofMillis(600));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A click on the view; then what it posted runs (ButterKnife's clicks are enabled again by a post). */
    private void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on a view that
        // cannot be clicked fails the test.
        assertTrue(view.performClick());
        Launcher.idle(Duration.ofMillis(600));
    }

    /** A finger's tap on the view's window, near the top of the view (the menu's buttons may reach below the window). */
    private void touch(View view) {
        // The tap point is the view's horizontal centre and 10 px below its top, in window
        // coordinates. For example, a 200 px wide view at (100, 1800) is tapped at (200, 1810).
        // The events go to the root view, so the normal hit test decides which view receives them.
        // A view lying over the target, such as the lock, therefore catches the tap.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + 10;
        long now = SystemClock.uptimeMillis();
        View decor = view.getRootView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Launcher.idle(Duration.ofMillis(600));
    }

    /** The next activity the app started (the app's own or another's), or null. */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertStoreOpened() {
        // Reading the store intent removes it from the record, so a later nextStarted sees only
        // what came after it.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdatePromptWhoseUpdateOpensTheStore() {
        start();
        View prompt = activity.findViewById(R.id.vc_blockade);
        // Without a store version the check has no answer: nothing shows, and a tab takes a tap.
        assertEquals(View.GONE, prompt.getVisibility());
        // With no prompt showing, a real touch on the search tab reaches it and makes index 1
        // active.
        touch(activity.getMenuView().findViewById(R.id.mb_menu_search));
        assertEquals(1, activity.getControllerHandler().getActiveIndex());

        // These store values only take effect at the next resume. The prompt then shows a
        // days-left title and keeps its cancel view, so the user may carry on.
        ShadowMainActivity.setStoreVersion(44400, 5);
        leaveAndReturn();
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("Update available (5 days left)", text(prompt, R.id.tv_title));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.tv_cancel).getVisibility());

        tap(prompt.findViewById(R.id.tv_update));
        assertStoreOpened();
    }

    @Test
    public void anUpdateLockLeavesNothingButUpdate() {
        // A last value of 0, set before the first start, gives the lock: a different title and no
        // cancel view.
        ShadowMainActivity.setStoreVersion(44400, 0);
        start();
        View lock = activity.findViewById(R.id.vc_blockade);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(activity.getString(R.string.update_title_cant_use), text(lock, R.id.tv_title));
        assertEquals(View.GONE, lock.findViewById(R.id.tv_cancel).getVisibility());

        // A tap on a tab under the lock reaches nothing.
        MenuView menu = activity.getMenuView();
        // touch rather than tap, because performClick would skip the lock lying over the menu. The
        // active index stays 0.
        touch(menu.findViewById(R.id.mb_menu_search));
        assertEquals(0, activity.getControllerHandler().getActiveIndex());

        tap(lock.findViewById(R.id.tv_update));
        assertStoreOpened();
        // Back from the store: the core is asked again and the lock stays.
        leaveAndReturn();
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The resume after coming back starts nothing else, such as a second trip to the store.
        assertNull(nextStarted());
    }

    /** A new start of the program (the earlier screen left stopped behind it). */
    private void restart() {
        // The old activity is only paused and stopped. start then builds a new one, as a fresh
        // launch of the program would.
        controller.pause().stop();
        start();
    }

    @Test
    public void anUpdateShowsTheChangelogOnceAndTickedItStaysAwayAtTheNextUpdate() {
        Context app = RuntimeEnvironment.getApplication();
        // What an earlier version left in the core's preferences: its version.
        SharedPreferencesHelper.setCurrentVersionCode(app, 44200);
        start();
        Dialog changelog = Launcher.topDialog();
        assertTrue(changelog instanceof ChangelogDialog);
        assertEquals(activity.getString(R.string.changelog_title), text(changelog.getWindow().getDecorView(), R.id.tv_title));
        // The tick must come before OK, which closes the dialog and keeps the choice.
        changelog.findViewById(R.id.sc_dont_show_again).performClick();
        tap(changelog.findViewById(R.id.tv_ok));
        assertFalse(changelog.isShowing());

        // Already seen for this version; ticked, the next version does not show it either.
        restart();
        assertFalse(Launcher.topDialog() instanceof ChangelogDialog);
        // Storing the older code again makes the next start look like another upgrade. Because the
        // box was ticked, the changelog still stays away.
        SharedPreferencesHelper.setCurrentVersionCode(app, 44200);
        restart();
        assertFalse(Launcher.topDialog() instanceof ChangelogDialog);
    }

    /** The ActionDialog on top, its description and its two buttons. */
    private Dialog actionDialog(String description) {
        Dialog dialog = Launcher.topDialog();
        // The failure message names the dialog that was actually on top.
        assertTrue("action dialog expected, got " + dialog, dialog instanceof ActionDialog);
        assertEquals(description, text(dialog.getWindow().getDecorView(), R.id.tv_description));
        return dialog;
    }

    /** An application sent for the offer (what the apply screens hand the core). */
    private void apply(int offerId) {
        // Keyed by offer id, so applying to the same offer twice still counts once towards the
        // rating's total.
        UserData.current().applications.put(offerId, new HashMap<>());
    }

    @Test
    public void theCoreAsksForARatingOnceAfterThreeApplicationsAndYesOpensTheStore() {
        start();
        apply(1);
        apply(2);
        leaveAndReturn();
        // Two applications are not enough for the rating.
        assertFalse(Launcher.topDialog() instanceof RatingDialog);

        apply(3);
        leaveAndReturn();
        Dialog rating = actionDialog(activity.getString(R.string.rating_message));
        assertTrue(rating instanceof RatingDialog);
        // The same dialog object changes its text to the store question, so both taps go to
        // btn_action on that same dialog. Only the second tap closes it and opens the store.
        tap(rating.findViewById(R.id.btn_action));
        actionDialog(activity.getString(R.string.rating_shop_message));
        tap(rating.findViewById(R.id.btn_action));
        assertFalse(rating.isShowing());
        assertStoreOpened();

        // Asked once.
        leaveAndReturn();
        // After one answer the rating is not asked for again, even at a later resume.
        assertFalse(Launcher.topDialog() instanceof RatingDialog);
    }

    @Test
    public void aNoToTheRatingLeadsToTheOpinionPage() {
        start();
        apply(1);
        apply(2);
        apply(3);
        leaveAndReturn();
        Dialog rating = actionDialog(activity.getString(R.string.rating_message));
        // btn_extra is the "no" answer. The same dialog then asks for an opinion, and its action
        // opens a WebViewFragment that loads opinion_url.
        tap(rating.findViewById(R.id.btn_extra));
        actionDialog(activity.getString(R.string.rating_nps_message));
        tap(rating.findViewById(R.id.btn_action));
        assertFalse(rating.isShowing());
        assertTrue(activity.getActiveController() instanceof WebViewFragment);
        WebView page = activity.getActiveController().getMainView().findViewById(R.id.wv_web);
        assertEquals(activity.getString(R.string.opinion_url), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anAnnouncementShowsAtTheNextResumeAndItsLoginButtonOpensTheLogin() {
        start();
        ShadowMainActivity.announce("New in the app", "Log in to keep your saved offers.", "Log in");
        // An announcement set while the app is in front waits for the next resume.
        assertFalse(Launcher.topDialog() instanceof DialogMessage);
        leaveAndReturn();
        Dialog announcement = Launcher.topDialog();
        assertTrue(announcement instanceof DialogMessage);
        View window = announcement.getWindow().getDecorView();
        assertEquals("New in the app", text(window, R.id.tv_title));
        assertEquals("Log in to keep your saved offers.", text(window, R.id.tv_message));
        ViewGroup buttons = window.findViewById(R.id.ll_actions_container);
        assertEquals("Log in", ((TextView) buttons.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.close), ((TextView) buttons.getChildAt(1)).getText().toString());

        // Close, under the login button, closes it and opens nothing.
        Controller first = activity.getActiveController();
        // touch is used so the hit test picks the button at Close's position. The same controller
        // instance stays active, so nothing opened.
        touch(buttons.getChildAt(1));
        assertFalse(announcement.isShowing());
        assertSame(first, activity.getActiveController());

        // The first announcement was closed, so a second one is set for the login button, the
        // first child in the actions row.
        ShadowMainActivity.announce("New in the app", "Log in to keep your saved offers.", "Log in");
        leaveAndReturn();
        announcement = Launcher.topDialog();
        tap(((ViewGroup) announcement.findViewById(R.id.ll_actions_container)).getChildAt(0));
        assertFalse(announcement.isShowing());
        assertTrue(activity.getActiveController() instanceof LoginFragment);
    }

    @Test
    public void backGoesBackAScreenAndOnATabsFirstScreenAsksBeforeClosingTheApp() {
        start();
        Controller first = activity.getActiveController();
        // An offer's details over the first tab.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/offer/1001")));
        Launcher.idle(Duration.ofMillis(600));
        assertTrue(activity.getActiveController() instanceof OfferDetailsController);
        activity.onBackPressed();
        Launcher.idle(Duration.ofMillis(600));
        assertSame(first, activity.getActiveController());
        assertFalse(Launcher.topDialog() instanceof ActionDialog);

        activity.onBackPressed();
        Dialog exit = actionDialog(activity.getString(R.string.warning_exit_message));
        tap(exit.findViewById(R.id.btn_extra));
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = actionDialog(activity.getString(R.string.warning_exit_message));
        tap(exit.findViewById(R.id.btn_action));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteConfigValuesReachTheCoreAndTheJavaReaders() {
        // The server values are all strings. The core is expected to hand them back typed: a
        // boolean, a string and an int.
        Map<String, String> server = new HashMap<>();
        server.put("listing_districts", "true");
        server.put("test_group", "B");
        server.put("test_id", "7");
        server.put("listing_search_results_location_visibility", "true");
        FirebaseRemoteConfig.setServerValues(server);
        start();
        assertEquals(true, Core.remoteValue("listing_districts"));
        assertEquals("B", Core.remoteValue("test_group"));
        assertEquals(7, Core.remoteValue("test_id"));
        // What the server does not set keeps the app's default.
        assertEquals(false, Core.remoteValue("saved_tabs_swap"));
        // The location visibility flag set above is what lets LocationHelper report location as
        // available.
        assertTrue(new LocationHelper(activity).isAvalible());
    }

    @Test
    public void aScreenShownReachesItsTrackersAndFirebaseAnalytics() {
        // The analytics log is the process's: only what this test adds counts.
        int before = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents().size();
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        Launcher.idle(Duration.ofMillis(600));
        List<String> sent = Core.sentTrackerEvents();
        // Tracker events are compared as whole strings, so any change to the number or order of
        // their colon-separated fields breaks these checks.
        assertTrue(sent.toString(), sent.contains("firebase:" + ETrackerEvent.ScreenProfile + ":::::-1::-1:"));
        assertTrue(sent.toString(), sent.contains("bigdata:" + ETrackerEvent.BDTScreenView + "::::::::::"));
        List<String> logged = new ArrayList<>();
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(profile.getActivity()).getEvents();
        // Only the events after the count taken at the start are this test's.
        for (FirebaseAnalytics.Event event : events.subList(before, events.size())) {
            logged.add(event.name);
        }
        assertTrue(logged.toString(), logged.contains("ScreenProfile_shown"));
    }

    /** Whether the menu's button shows as the selected tab. */
    private boolean highlighted(View button) {
        // Compares the background's colour with the selected-tab colour. A background that is not
        // a ColorDrawable throws a ClassCastException here.
        return ((ColorDrawable) button.getBackground()).getColor() == activity.getColor(R.color.color_gl_dbedfb);
    }

    @Test
    public void moreOpensTheOtherTabsEachShowsItsScreenHighlightedAndBadgesShow() {
        start();
        MenuView menu = activity.getMenuView();
        TextView more = menu.findViewById(R.id.mb_menu_expand);
        // The collapsed height is taken before any tap; each pass must restore it after a tab is
        // picked.
        int collapsed = menu.getHeight();
        assertEquals(activity.getString(R.string.menu_more), more.getText().toString());
        // (The Notifications, Profile and Documents tabs, there too, first ask for a login: see their tests.)
        int[] tabs = {R.id.mb_menu_settings};
        Class<?>[] screens = {SettingsController.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(more);
            assertEquals(activity.getString(R.string.menu_close), more.getText().toString());
            assertTrue(menu.getHeight() > collapsed);
            tap(menu.findViewById(tabs[i]));
            // Picking a tab closes the menu again.
            assertEquals(activity.getString(R.string.menu_more), more.getText().toString());
            assertEquals(collapsed, menu.getHeight());
            assertTrue(activity.getActiveController().toString(), screens[i].isInstance(activity.getActiveController()));
        }
        assertTrue(highlighted(menu.findViewById(R.id.mb_menu_settings)));
        assertFalse(highlighted(menu.findViewById(R.id.mb_menu_personal_offers)));

        // The core counts 3 unread notifications: the tab's badge shows them, and clears with none.
        ShadowMenuView.setBadge("Notifications", "3");
        Launcher.idle(Duration.ofMillis(100));
        View notifications = menu.findViewById(R.id.mb_menu_notifications);
        assertEquals("3", ProfileScreens.field(notifications, "mLabel"));
        assertEquals(true, ProfileScreens.field(notifications, "mVisible"));
        ShadowMenuView.setBadge("Notifications", "");
        Launcher.idle(Duration.ofMillis(100));
        assertEquals(false, ProfileScreens.field(notifications, "mVisible"));
    }
}
