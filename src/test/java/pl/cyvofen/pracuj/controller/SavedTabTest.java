package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.core.Offers;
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
        assertEquals("No saved offers", ProfileScreens.text(saved.getMainView(), R.id.tv_information_title));
        assertEquals("Saved offers", mainTab(saved, 0));

        // Two offers saved from the "For you" tab: the last one saved comes first.
        tapMenu(activity, R.id.mb_menu_personal_offers);
        PersonalOffersController home = ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        RecyclerView latest = PersonalOffersTest.section(activity, home, R.id.rv_latest);
        ProfileScreens.tap(PersonalOffersTest.row(latest, 0).findViewById(R.id.accb_save));
        ProfileScreens.tap(PersonalOffersTest.row(latest, 2).findViewById(R.id.accb_save));
        Offers.Offer first = Offers.all().get(0);
        Offers.Offer third = Offers.all().get(2);
        tapMenu(activity, R.id.mb_menu_saved);
        RecyclerView list = rows(activity, saved, 2);
        assertEquals(Arrays.asList(third.title, first.title), titles(list));
        assertEquals("Saved offers (2)", mainTab(saved, 0));
        assertEquals(View.GONE, saved.getMainView().findViewById(R.id.fl_empty_container).getVisibility());

        // A row opens its offer.
        PersonalOffersTest.tapRow(list, 1);
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.waitFor(activity, "header", () -> ProfileScreens.texts(details.getMainView()).contains(first.title));
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ListingSavedController.class);

        // Its star unsaves it: it leaves the list.
        ProfileScreens.tap(PersonalOffersTest.row(list, 0).findViewById(R.id.v_widget_save_offer));
        rows(activity, saved, 1);
        assertEquals(Arrays.asList(first.title), titles(list));
        assertEquals("Saved offers (1)", mainTab(saved, 0));

        // Another user sees none of them.
        tapMenu(activity, R.id.mb_menu_settings);
        ProfileScreens.tap(ProfileScreens.waitForScreen(activity, SettingsController.class).getMainView(), R.id.tv_logout);
        openSavedTab(activity, "bob@example.org");
        rows(activity, saved, 0);
        ProfileScreens.waitFor(activity, "empty state", () -> saved.getMainView().findViewById(R.id.fl_empty_container).getVisibility() == View.VISIBLE);
    }

    // ---- helpers ----

    static void tapMenu(OldMainActivity activity, int buttonId) {
        MenuView menu = activity.getMenuView();
        Launcher.idle(Duration.ofMillis(600));
        menu.onClick(menu.findViewById(buttonId));
        ProfileScreens.idle();
    }

    /** Taps the Saved tab, signs in on the login screen it asks for, and waits for the tab. */
    static ListingSavedController openSavedTab(OldMainActivity activity, String mail) {
        tapMenu(activity, R.id.mb_menu_saved);
        ProfileScreens.logIn(activity, mail, "secret-1");
        return ProfileScreens.waitForScreen(activity, ListingSavedController.class);
    }

    /** The tab's list, once it shows that many rows. */
    static RecyclerView rows(OldMainActivity activity, ListingController screen, int count) {
        RecyclerView list = screen.getMainView().findViewById(R.id.rv_offers);
        ProfileScreens.waitFor(activity, count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count + 1);
        ProfileScreens.idle();
        return list;
    }

    /** The titles of the offer rows a list holds. */
    static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            android.widget.TextView title = PersonalOffersTest.row(list, i).findViewById(R.id.tv_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    static String mainTab(ListingSavedController saved, int index) {
        TabLayout tabs = saved.getMainView().findViewById(R.id.tl_container);
        return String.valueOf(tabs.getTabAt(index).getText()).trim();
    }
}
