package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.authorization.LoginFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.PushAcquisitionView;
import standin.core.Offers;
import standin.core.UserData;
import standin.start.Launcher;

/** The "For you" tab, the start's first tab, on the offers of the core's data file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class PersonalOffersTest {

    @Test
    public void aRowOpensItsOfferSwipingMovesOnAndTheOfferIsThenLastViewed() {
        OldMainActivity activity = Launcher.launch();
        PersonalOffersController tab = (PersonalOffersController) active(activity);
        RecyclerView latest = section(activity, tab, R.id.rv_latest);

        // The latest offers, newest first, as the data file holds them.
        List<Offers.Offer> offers = Offers.all();
        assertEquals(offers.get(0).title, rowTitles(latest).get(0));
        assertNull(tab.getMainView().findViewById(R.id.rv_last_viewed));

        // A row opens its offer's details, whose header shows the offer.
        tapRow(latest, 1);
        assertTrue(detailsTexts(activity).contains(offers.get(1).title));
        assertTrue(detailsTexts(activity).contains(offers.get(1).employerName()));

        // A swipe to the left in the details moves to the next offer of the section.
        swipeLeft(((OfferDetailsController) active(activity)).getMainView());
        ProfileScreens.waitFor(activity, "the next offer", () -> detailsTexts(activity).contains(offers.get(2).title));
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);

        // After a refresh the tab lists both as last viewed, the last one first.
        ProfileScreens.tap(tab.getMainView(), R.id.iv_refresh);
        RecyclerView viewed = section(activity, tab, R.id.rv_last_viewed);
        assertEquals(offers.get(2).title, rowTitles(viewed).get(0));
        assertEquals(offers.get(1).id, (int) UserData.current().lastViewed.get(1));
    }

    @Test
    public void aHeaderOpensTheWholeListingAndSavingFromARowAsksForLogin() {
        OldMainActivity activity = Launcher.launch();
        PersonalOffersController tab = (PersonalOffersController) active(activity);
        section(activity, tab, R.id.rv_expiring);

        // The "expiring" header opens the whole listing: the offers that end within a week, soonest first.
        ProfileScreens.tap(tab.getMainView().findViewById(R.id.expiring).findViewById(R.id.ll_title_container));
        ListingController listing = ProfileScreens.waitForScreen(activity, ListingController.class);
        assertEquals(activity.getString(R.string.personal_offers_title_expiring), ProfileScreens.text(listing.getMainView(), R.id.tv_header_title));
        RecyclerView rows = listing.getMainView().findViewById(R.id.rv_offers);
        ProfileScreens.waitFor(activity, "rows", () -> rows.getChildCount() > 3);
        assertEquals(List.of("Analityk danych logistycznych", "Tester oprogramowania", "Android Developer", "Sprzedawca – kasjer"), rowTitles(rows));

        // Saving from a row needs a user: the login screen comes, and after signing in the offer is saved.
        Offers.Offer analyst = Offers.get(1006);
        ProfileScreens.tap(row(rows, 0).findViewById(R.id.v_widget_save_offer));
        assertTrue(active(activity) instanceof LoginFragment);
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitForScreen(activity, ListingController.class);
        ProfileScreens.waitFor(activity, "saved", () -> UserData.current().isSaved(analyst.id));
        String saved = activity.getString(R.string.label_saved);
        ProfileScreens.waitFor(activity, "the star", () -> saved.equals(ProfileScreens.text(row(rows, 0), R.id.tv_save_button)));

        // Tapped again, the star drops it.
        ProfileScreens.tap(row(rows, 0).findViewById(R.id.v_widget_save_offer));
        ProfileScreens.waitFor(activity, "unsaved", () -> !UserData.current().isSaved(analyst.id));
        ProfileScreens.waitFor(activity, "the star off", () -> !saved.equals(ProfileScreens.text(row(rows, 0), R.id.tv_save_button)));
    }

    @Test
    public void aSectionThatCannotReadItsDataFailsAndTheRetryLoadsItAgain() throws Exception {
        OldMainActivity activity = Launcher.launch();
        PersonalOffersController tab = (PersonalOffersController) active(activity);
        section(activity, tab, R.id.rv_latest);

        // The core's data folder without the offers: the sections fail and the tab offers a retry.
        File empty = Files.createTempDirectory("no-offers").toFile();
        String dataDir = System.getProperty("standin.core.data");
        System.setProperty("standin.core.data", empty.getPath());
        try {
            ProfileScreens.tap(tab.getMainView(), R.id.iv_refresh);
            View message = activity.findViewById(R.id.mv_message_container);
            ProfileScreens.waitFor(activity, "the retry", () -> message.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.label_primary_wifi_absence), ProfileScreens.text(message, R.id.tv_primary_message));
            assertNull(tab.getMainView().findViewById(R.id.rv_latest));
        } finally {
            if (dataDir == null) {
                System.clearProperty("standin.core.data");
            } else {
                System.setProperty("standin.core.data", dataDir);
            }
        }

        ProfileScreens.tap(activity.findViewById(R.id.mv_message_container), R.id.tv_right_action);
        section(activity, tab, R.id.rv_latest);
    }

    @Test
    public void thePushRowTurnsPushesOnForGoodAndTheBellOpensNotificationsAfterLogin() {
        OldMainActivity activity = Launcher.launch();
        PersonalOffersController tab = (PersonalOffersController) active(activity);
        section(activity, tab, R.id.rv_latest);

        // The push row sits under the first section; turning pushes on removes it, and a reload does not bring it back.
        PushAcquisitionView push = acquisitionRow(tab);
        assertTrue(push != null);
        ProfileScreens.tap(push, R.id.btn_turn_on);
        ProfileScreens.waitFor(activity, "the row gone", () -> acquisitionRow(tab) == null);
        ProfileScreens.tap(tab.getMainView(), R.id.iv_refresh);
        section(activity, tab, R.id.rv_latest);
        assertNull(acquisitionRow(tab));

        // The bell needs a user, then opens the notifications tab.
        ProfileScreens.tap(tab.getMainView(), R.id.iv_notification);
        assertEquals(activity.getString(R.string.tn_login_description_notification), ProfileScreens.text(active(activity).getMainView(), R.id.tv_subtitle));
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitFor(activity, "notifications", () -> active(activity) instanceof ListingNotificationsController);
    }

    static PushAcquisitionView acquisitionRow(PersonalOffersController tab) {
        android.view.ViewGroup lists = tab.getMainView().findViewById(R.id.ll_lists_container);
        for (int i = 0; i < lists.getChildCount(); i++) {
            if (lists.getChildAt(i) instanceof PushAcquisitionView) {
                return (PushAcquisitionView) lists.getChildAt(i);
            }
        }
        return null;
    }

    static List<String> detailsTexts(OldMainActivity activity) {
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.waitFor(activity, "header", () -> details.getMainView().findViewById(R.id.section_header) != null);
        return ProfileScreens.texts(details.getMainView().findViewById(R.id.section_header));
    }

    /** The recycler of a section shown on the tab (waiting for its rows). */
    static RecyclerView section(OldMainActivity activity, PersonalOffersController tab, int recyclerId) {
        ProfileScreens.waitFor(activity, "section", () -> {
            RecyclerView list = tab.getMainView().findViewById(recyclerId);
            return list != null && list.getChildCount() > 0;
        });
        return tab.getMainView().findViewById(recyclerId);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ProfileScreens.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_job_title) != null ? row.findViewById(R.id.tv_job_title) : row.findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** A tap on a row: down and up at one place, as the row's touch listener reads it. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        gesture(row, 10, 10, 10, 10);
    }

    /** A drag from right to left over the details. */
    static void swipeLeft(View details) {
        View scroll = details.findViewById(R.id.odc_scroll);
        gesture(scroll, 600, 400, 60, 410);
    }

    static void gesture(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, toY, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ProfileScreens.idle();
    }
}
