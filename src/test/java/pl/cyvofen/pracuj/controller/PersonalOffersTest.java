package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.personal.PersonalListView;
import standin.core.Offers;
import standin.core.UserData;
import standin.start.Launcher;

/** The "For you" tab, the start's first tab, on the offers of the core's data file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class PersonalOffersTest {

    @Test
    public void theTabListsTheLatestOffersARowOpensItsOfferAndSavingAsksForLogin() {
        OldMainActivity activity = Launcher.launch();
        PersonalOffersController tab = (PersonalOffersController) active(activity);
        RecyclerView latest = section(activity, tab, R.id.rv_latest);

        // The latest offers, newest first, as the data file holds them.
        List<String> titles = new ArrayList<>();
        for (Offers.Offer offer : Offers.all()) {
            titles.add(offer.title);
        }
        assertEquals(titles.get(0), rowTitles(latest).get(0));

        // A row opens its offer's details, whose header shows the offer.
        tapRow(latest, 1);
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.waitFor(activity, "header", () -> details.getMainView().findViewById(R.id.section_header) != null);
        Offers.Offer second = Offers.all().get(1);
        assertTrue(ProfileScreens.texts(details.getMainView()).contains(second.title));
        assertTrue(ProfileScreens.texts(details.getMainView()).contains(second.employerName()));
        assertEquals(second.id, (int) UserData.current().lastViewed.get(0));
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);

        // Saving from a row needs a user: the login screen comes, and after signing in the offer is saved.
        Offers.Offer first = Offers.all().get(0);
        ProfileScreens.tap(row(latest, 0).findViewById(R.id.accb_save));
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        ProfileScreens.waitFor(activity, "saved", () -> UserData.current().isSaved(first.id));
        ProfileScreens.waitFor(activity, "the star", () -> ((CheckBox) row(latest, 0).findViewById(R.id.accb_save)).isChecked());

        // Tapped again, the star drops it.
        ProfileScreens.tap(row(latest, 0).findViewById(R.id.accb_save));
        ProfileScreens.waitFor(activity, "unsaved", () -> !UserData.current().isSaved(first.id));
        assertFalse(((CheckBox) row(latest, 0).findViewById(R.id.accb_save)).isChecked());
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
            android.widget.TextView title = list.getChildAt(i).findViewById(R.id.tv_job_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** A tap on a row: down and up at one place, as the row's touch listener reads it. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0);
        row.dispatchTouchEvent(down);
        row.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ProfileScreens.idle();
    }
}
