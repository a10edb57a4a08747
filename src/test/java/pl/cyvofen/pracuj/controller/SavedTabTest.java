/*
 * Robolectric tests that drive the Saved tab from a launched app, through the bottom menu, the
 * login screen, the offer and job-alert screens and back, checking both the views and the user's
 * data in UserData.current(). Every test first opens the tab with openSavedTab, which taps the
 * menu, signs in and waits for the tab's controller; the other helpers assume that screen is
 * showing. The rows helper waits until a list's adapter holds one item more than the expected
 * rows, and titles reads every position but that last one, so the two helpers must agree on that
 * extra item. Rows and taps come from PersonalOffersTest, and keyword picking comes from
 * SearchTest.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.SectionToggleView;
import standin.core.JobAlerts;
import standin.core.Offers;
import standin.core.UserData;
import standin.start.Launcher;

/** The Saved tab: the saved offers and the job alerts, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class SavedTabTest {

    @Test
    public void savedOffersAreTheUsersOwnNewestFirstARowOpensItsOfferAndTheStarDropsIt() {
        OldMainActivity activity = Launcher.launch();

        // The tab asks for a user; signed in, it shows that nobody has saved anything yet.
        ListingSavedController saved = openSavedTab(activity, "ada@example.org");
        // Right after signing in nothing is saved, so the empty state's title shows and the first
        // tab's label carries no count.
        assertEquals("No saved offers", ProfileScreens.text(saved.getMainView(), R.id.tv_information_title));
        assertEquals("Saved offers", mainTab(saved, 0));

        // Two offers saved from the "For you" tab: the last one saved comes first.
        tapMenu(activity, R.id.mb_menu_personal_offers);
        PersonalOffersController home = ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        RecyclerView latest = PersonalOffersTest.section(activity, home, R.id.rv_latest);
        // Saves rows 0 and 2 of the latest section; the test takes these to be Offers.all()
        // positions 0 and 2, the order that section lists.
        ProfileScreens.tap(PersonalOffersTest.row(latest, 0).findViewById(R.id.accb_save));
        ProfileScreens.tap(PersonalOffersTest.row(latest, 2).findViewById(R.id.accb_save));
        Offers.Offer first = Offers.all().get(0);
        Offers.Offer third = Offers.all().get(2);
        tapMenu(activity, R.id.mb_menu_saved);
        // Waits for an adapter count of 3: the two saved rows plus the list's extra item.
        RecyclerView list = rows(activity, saved, 2);
        // Newest first: the third offer was saved last, so it leads and the first offer is second.
        assertEquals(Arrays.asList(third.title, first.title), titles(list));
        assertEquals("Saved offers (2)", mainTab(saved, 0));
        assertEquals(View.GONE, saved.getMainView().findViewById(R.id.fl_empty_container).getVisibility());

        // A row opens its offer.
        PersonalOffersTest.tapRow(list, 1);
        // Row 1 holds the first offer, given the order checked above.
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.waitFor(activity, "header", () -> ProfileScreens.texts(details.getMainView()).contains(first.title));
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingSavedController.class);

        // Its star unsaves it: it leaves the list.
        ProfileScreens.tap(PersonalOffersTest.row(list, 0).findViewById(R.id.v_widget_save_offer));
        // Unsaving row 0 (the third offer) leaves one row, and the tab label's count follows it
        // down to 1.
        rows(activity, saved, 1);
        assertEquals(Arrays.asList(first.title), titles(list));
        assertEquals("Saved offers (1)", mainTab(saved, 0));

        // Another user sees none of them.
        tapMenu(activity, R.id.mb_menu_settings);
        // Logging out from Settings lets openSavedTab sign a different user in through the login
        // screen the tab asks for again.
        ProfileScreens.tap(ProfileScreens.waitForScreen(activity, SettingsController.class).getMainView(), R.id.tv_logout);
        ListingSavedController bobs = openSavedTab(activity, "bob@example.org");
        // Zero rows means an adapter count of 1; only then is the empty container expected to turn
        // visible.
        rows(activity, bobs, 0);
        ProfileScreens.waitFor(activity, "empty state", () -> bobs.getMainView().findViewById(R.id.fl_empty_container).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAlertForAKeywordListsItsOffersAndIsEditedSwitchedAndDeleted() {
        OldMainActivity activity = Launcher.launch();
        ListingSavedController saved = openSavedTab(activity, "ada@example.org");
        showAlertsTab(activity, saved);
        // An empty alerts page shows its own empty title, distinct from the saved offers' one.
        assertEquals("No job alerts", ProfileScreens.text(saved.getMainView(), R.id.tv_information_title));

        // A new alert: the form refuses one that searches for nothing.
        JobAlertEditController editor = addAlert(activity, saved);
        assertEquals("New job alert", ProfileScreens.text(editor.getMainView(), R.id.tv_title));
        // Saving with no criteria picked is refused and the form stays open with a banner.
        ProfileScreens.tap(editor.getMainView(), R.id.ll_action_container);
        assertEquals("The job alert cannot be empty.", banner(editor));
        SearchTest.pick(activity, editor, R.id.tl_keywords, "developer", "developer");
        ProfileScreens.tap(editor.getMainView(), R.id.ll_action_container);

        // Saved, it is listed with its name and the count of the offers its criteria find.
        List<String> expected = Offers.all().stream()
            .filter(o -> (o.title + " " + o.employerName() + " " + String.join(" ", o.description)).toLowerCase().contains("developer"))
            .map(o -> o.title).collect(Collectors.toList());
        // The keyword must match more than one offer yet not all of them, so the count and the
        // details list below can tell the alert's filter from a listing of everything.
        assertTrue(expected.size() > 1 && expected.size() < Offers.all().size());
        ProfileScreens.waitForScreen(activity, ListingSavedController.class);
        RecyclerView list = rows(activity, saved, 1);
        assertEquals("Job alerts (1)", mainTab(saved, 1));
        View row = PersonalOffersTest.row(list, 0);
        assertEquals("developer", ProfileScreens.text(row, R.id.tv_title));
        // The count text is built from expected, e.g. three matching offers give "3 new offers".
        assertEquals(expected.size() + " new offers", ProfileScreens.text(row, R.id.tv_new_offers_count));
        // Its new offers put a red dot on the job alerts' tab.
        TabLayout tabs = saved.getMainView().findViewById(R.id.tl_container);
        // Index 2 of getCompoundDrawables() is the right-hand drawable of the tab's custom
        // TextView; a non-null one is taken as the dot.
        assertTrue(((android.widget.TextView) tabs.getTabAt(1).getCustomView()).getCompoundDrawables()[2] != null);

        // The same criteria again are refused.
        editor = addAlert(activity, saved);
        SearchTest.pick(activity, editor, R.id.tl_keywords, "developer", "developer");
        ProfileScreens.tap(editor.getMainView(), R.id.ll_action_container);
        // The same keyword as the saved alert is refused as a duplicate.
        assertEquals("You already have a job alert like this one.", banner(editor));
        // Back leaves the editor without saving, so the tab still holds one alert.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingSavedController.class);

        // Its details list its offers, and no others.
        PersonalOffersTest.tapRow(list, 0);
        JobAlertDetailsController details = ProfileScreens.waitForScreen(activity, JobAlertDetailsController.class);
        // The details list has a first row with the alert's criteria before its offers, hence
        // expected.size() + 1 rows.
        RecyclerView offers = rows(activity, details, expected.size() + 1);
        assertEquals("developer", ProfileScreens.text(PersonalOffersTest.row(offers, 0), R.id.tv_description));
        // titles keeps only rows that have a tv_title, so this comparison relies on the criteria
        // row having none.
        assertEquals(expected, titles(offers));
        assertEquals("New (" + expected.size() + ")", detailsTab(details, 0));

        // Edited: switched off, and a push weekly.
        ProfileScreens.tap(details.getMainView(), R.id.tv_edit);
        editor = ProfileScreens.waitForScreen(activity, JobAlertEditController.class);
        assertEquals("Edit job alert", ProfileScreens.text(editor.getMainView(), R.id.tv_title));
        assertTrue(ProfileScreens.texts(editor.getMainView().findViewById(R.id.tl_keywords)).contains("developer"));
        View top = editor.getMainView().findViewById(R.id.ll_top);
        // The switch in the top block turns the alert off; the banner warns it will be stored
        // inactive.
        ProfileScreens.tap(top.findViewById(R.id.sw_toggle));
        assertEquals("The job alert will be saved as inactive.", banner(editor));
        SectionToggleView push = top.findViewById(R.id.stv_frequency);
        // Section 1 of the frequency toggle is the weekly push, as the check against
        // EFrequency.Weekly confirms after saving.
        tapSection(push, 1);
        assertEquals(1, push.getActiveSelection());
        ProfileScreens.tap(editor.getMainView(), R.id.ll_action_container);
        ProfileScreens.waitForScreen(activity, JobAlertDetailsController.class);
        // Once inactive, the details tab label drops its count and reads just "New".
        ProfileScreens.waitFor(activity, "inactive", () -> "New".equals(detailsTab(details, 0)));
        // The stored alert is read straight from the user's data; its frequency map is keyed by
        // channel.
        JobAlerts.Alert alert = UserData.current().jobAlerts.get(0);
        assertEquals(veles.jobalert.EFrequency.Weekly, (int) alert.frequency.get(veles.jobalert.EChannel.Push));

        // Off, it is among the inactive alerts, where its button turns it on again.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingSavedController.class);
        // The active list is empty now that the only alert is off.
        rows(activity, saved, 0);
        TabLayout states = saved.getMainView().findViewById(R.id.tl_ja_container);
        // Tab 1 of the alert states lists the inactive alerts.
        states.getTabAt(1).select();
        ProfileScreens.idle();
        rows(activity, saved, 1);
        // list is the tab's same rv_offers recycler found earlier, now showing the inactive
        // alerts; the row's state button turns the alert back on.
        ProfileScreens.tap(PersonalOffersTest.row(list, 0).findViewById(R.id.tv_state));
        rows(activity, saved, 0);
        assertEquals("No inactive job alerts", ProfileScreens.text(saved.getMainView(), R.id.tv_information_title));
        // The alert object fetched before is the one changed, so the switch acts on the stored
        // instance.
        assertTrue(alert.active);

        // Deleted from its editor, it is gone.
        states.getTabAt(0).select();
        ProfileScreens.idle();
        PersonalOffersTest.tapRow(rows(activity, saved, 1), 0);
        ProfileScreens.tap(ProfileScreens.waitForScreen(activity, JobAlertDetailsController.class).getMainView(), R.id.tv_edit);
        // The editor's tool action deletes the alert and returns to the tab.
        ProfileScreens.tap(ProfileScreens.waitForScreen(activity, JobAlertEditController.class).getMainView(), R.id.tv_tool_action);
        ProfileScreens.waitForScreen(activity, ListingSavedController.class);
        rows(activity, saved, 0);
        // With no alerts left the tab label loses its count.
        assertEquals("Job alerts", mainTab(saved, 1));
        assertEquals("No job alerts", ProfileScreens.text(saved.getMainView(), R.id.tv_information_title));
    }

    @Test
    public void pastTheLimitAddingAsksToRemoveAnAlertFirst() {
        OldMainActivity activity = Launcher.launch();
        ListingSavedController saved = openSavedTab(activity, "ada@example.org");
        // Five alerts are added directly to the user's data, bypassing the editor and its checks.
        String[] keywords = {"java", "android", "tester", "magazynier", "kierowca"};
        for (String keyword : keywords) {
            Offers.Criteria criteria = new Offers.Criteria();
            criteria.keyword = keyword;
            UserData.current().jobAlerts.add(new JobAlerts.Alert(criteria));
        }
        // Five keywords equal the limit, so the tab is full before the test adds anything.
        assertEquals(JobAlerts.LIMIT, keywords.length);
        showAlertsTab(activity, saved);
        rows(activity, saved, keywords.length);

        // Adding one more opens the remove screen with every alert.
        ProfileScreens.tap(saved.getMainView(), R.id.btn_action);
        ListingJobAlertRemoveController remove = ProfileScreens.waitForScreen(activity, ListingJobAlertRemoveController.class);
        assertEquals("Remove job alerts", ProfileScreens.text(remove.getMainView(), R.id.tv_title));
        RecyclerView list = rows(activity, remove, keywords.length);
        assertEquals("java", ProfileScreens.text(PersonalOffersTest.row(list, 0), R.id.tv_description));

        // With none chosen there is still no room.
        ProfileScreens.tap(remove.getMainView(), R.id.tv_add);
        // With nothing chosen for removal, adding is refused through a dialog.
        android.app.Dialog dialog = Launcher.topDialog();
        assertEquals("You have reached the maximum number of job alerts.", ProfileScreens.text(dialog.findViewById(R.id.v_dialog), R.id.tv_description));
        ProfileScreens.tap(dialog.findViewById(R.id.btn_action));

        // One chosen goes from the list; adding then removes it and opens a new alert's editor in place of this screen.
        ProfileScreens.tap(PersonalOffersTest.row(list, 1).findViewById(R.id.iv_hide));
        // A hidden row collapses to zero height and stays in the adapter, so row(list, 1) still
        // resolves.
        ProfileScreens.waitFor(activity, "the row to go", () -> PersonalOffersTest.row(list, 1).getHeight() == 0);
        // Hiding only marks the alert; the data keeps all five until adding is confirmed.
        assertEquals(JobAlerts.LIMIT, UserData.current().jobAlerts.size());
        ProfileScreens.tap(remove.getMainView(), R.id.tv_add);
        JobAlertEditController editor = ProfileScreens.waitForScreen(activity, JobAlertEditController.class);
        assertEquals("New job alert", ProfileScreens.text(editor.getMainView(), R.id.tv_title));
        // Confirming removes the hidden alert, leaving one below the limit, before the new editor
        // opens.
        assertEquals(JobAlerts.LIMIT - 1, UserData.current().jobAlerts.size());
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingSavedController.class);
        // Leaving the new editor unsaved keeps four alerts.
        assertEquals("Job alerts (4)", mainTab(saved, 1));
    }

    // ---- helpers ----

    static JobAlertEditController addAlert(OldMainActivity activity, ListingSavedController saved) {
        // The same button adds an alert, or opens the remove screen when the limit is reached.
        ProfileScreens.tap(saved.getMainView(), R.id.btn_action);
        return ProfileScreens.waitForScreen(activity, JobAlertEditController.class);
    }

    /** The editor's banner. */
    static String banner(JobAlertEditController editor) {
        // Lets pending work run first so the banner shows the text set by the last tap.
        ProfileScreens.idle();
        return ((CommunicationView) editor.getMainView().findViewById(R.id.v_information)).getText();
    }

    /** A tap in a section of a toggle row. */
    static void tapSection(View toggle, int section) {
        // Takes the toggle as two equal sections and aims at one's centre: a 400-pixel-wide toggle
        // and section 1 give 400 × 1.5 / 2 = 300.
        float x = toggle.getWidth() * (section + 0.5f) / 2;
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent; the check after the call in the alert test shows the toggle
        // reacts to it alone.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, toggle.getHeight() / 2f, 0);
        toggle.dispatchTouchEvent(up);
        up.recycle();
        ProfileScreens.idle();
    }

    static String detailsTab(JobAlertDetailsController details, int index) {
        TabLayout tabs = details.getMainView().findViewById(R.id.tab_container);
        // The label is trimmed so that comparisons ignore surrounding whitespace.
        return String.valueOf(tabs.getTabAt(index).getText()).trim();
    }

    /** Turns the tab to its job alerts (the active ones). */
    static void showAlertsTab(OldMainActivity activity, ListingSavedController saved) {
        TabLayout tabs = saved.getMainView().findViewById(R.id.tl_container);
        // Selecting tab 1 pages to the alerts; its add button becoming visible is the sign that
        // the page is showing.
        tabs.getTabAt(1).select();
        ProfileScreens.waitFor(activity, "the alerts' page", () -> saved.getMainView().findViewById(R.id.btn_action).getVisibility() == View.VISIBLE);
        ProfileScreens.idle();
    }

    static void tapMenu(OldMainActivity activity, int buttonId) {
        MenuView menu = activity.getMenuView();
        // Runs 600 ms of idle time before the click, then calls the menu's onClick directly rather
        // than dispatching a touch.
        Launcher.idle(Duration.ofMillis(600));
        menu.onClick(menu.findViewById(buttonId));
        ProfileScreens.idle();
    }

    /** Taps the Saved tab, signs in on the login screen it asks for, and waits for the tab. */
    static ListingSavedController openSavedTab(OldMainActivity activity, String mail) {
        tapMenu(activity, R.id.mb_menu_saved);
        // Every test user signs in with the same password.
        ProfileScreens.logIn(activity, mail, "secret-1");
        return ProfileScreens.waitForScreen(activity, ListingSavedController.class);
    }

    /** The tab's list, once it shows that many rows. */
    static RecyclerView rows(OldMainActivity activity, ListingController screen, int count) {
        RecyclerView list = screen.getMainView().findViewById(R.id.rv_offers);
        // The adapter holds one item more than the rows counted, so count is compared against
        // getItemCount() minus that item.
        ProfileScreens.waitFor(activity, count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count + 1);
        ProfileScreens.idle();
        return list;
    }

    /** The titles of the offer rows a list holds. */
    static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Stops before the last adapter item, the same extra one rows() adds to its count.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            // row() scrolls each position into view, so rows off screen are read too, unlike
            // PersonalOffersTest.rowTitles, which sees only attached children.
            android.widget.TextView title = PersonalOffersTest.row(list, i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    static String mainTab(ListingSavedController saved, int index) {
        TabLayout tabs = saved.getMainView().findViewById(R.id.tl_container);
        // Tab labels carry the count, e.g. "Job alerts (1)", or none when the list is empty.
        return String.valueOf(tabs.getTabAt(index).getText()).trim();
    }
}
