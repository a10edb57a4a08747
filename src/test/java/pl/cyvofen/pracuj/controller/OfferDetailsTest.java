package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsGroup;
import standin.core.Core;
import standin.core.Details;
import standin.core.Offers;
import standin.core.UserData;
import standin.start.Launcher;

/** An offer's details from the program's start, on the offers of the core's data file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class OfferDetailsTest {

    @Test
    public void anOfferFromTheListShowsItsOwnSectionsSharesAndSwipesToTheNextOffer() {
        OldMainActivity activity = Launcher.launch();
        // The latest offers: the second is the Java developer's, which has every section.
        Offers.Offer offer = Offers.all().get(1);
        OfferDetailsController details = open(activity, 1);
        List<String> texts = ProfileScreens.texts(details.getMainView());
        for (String text : new String[] {offer.title, offer.employerName(), offer.salary, "Kraków, małopolskie", "Umowa o pracę",
            offer.description.get(1), "Benefits", "sports card", "Recruitment stages", "A technical interview", "Legal information", "Apply"}) {
            assertTrue(text + " in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
        }
        assertEquals(offer.id, (int) UserData.current().lastViewed.get(0));

        // The clause is under the collapsed legal header, which opens and closes it.
        View clause = details.getMainView().findViewById(R.id.section_clause);
        assertEquals(View.GONE, clause.getVisibility());
        ProfileScreens.tap(group(details));
        assertEquals(View.VISIBLE, clause.getVisibility());
        assertTrue(ProfileScreens.texts(clause).contains("NS/JAVA/1001"));
        ProfileScreens.tap(group(details));
        assertEquals(View.GONE, clause.getVisibility());

        // Share hands the system's sheet the title and the offer's address.
        ProfileScreens.tap(details.getMainView(), R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(offer.title) && shared.contains(Details.address(offer.id)));

        // A swipe to the left opens the next offer of the list in its place.
        swipe(details, -400);
        Offers.Offer next = Offers.all().get(2);
        OfferDetailsController nextDetails = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        assertTrue(nextDetails != details);
        waitForSections(activity, nextDetails);
        assertTrue(ProfileScreens.texts(nextDetails.getMainView()).contains(next.title));
        assertEquals(next.id, (int) UserData.current().lastViewed.get(0));
        assertNull("no clause in this offer's data", nextDetails.getMainView().findViewById(R.id.section_clause));

        // Back returns to the list, not to the offer swiped away from.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
    }

    @Test
    public void theSimilarOffersAreTheEmployersOtherOffersAndACardOpensItsOffer() {
        OldMainActivity activity = Launcher.launch();
        OfferDetailsController details = open(activity, 1);
        RecyclerView similar = details.getMainView().findViewById(R.id.section_listing_recommendations).findViewById(R.id.rv_offers);
        ProfileScreens.waitFor(activity, "similar offers", () -> similar.getChildCount() > 0);
        List<String> titles = titles(similar);
        assertEquals("Android Developer", titles.get(0));
        assertFalse(titles.contains("Java Developer"));

        PersonalOffersTest.tapRow(similar, 0);
        ProfileScreens.waitFor(activity, "the similar offer", () -> ProfileScreens.active(activity) != details
            && ProfileScreens.active(activity) instanceof OfferDetailsController);
        OfferDetailsController android = (OfferDetailsController) ProfileScreens.active(activity);
        waitForSections(activity, android);
        assertTrue(ProfileScreens.texts(android.getMainView()).contains("Android Developer"));
    }

    /** Opens the offer at that position of the For-you tab's latest offers; waits for its sections. */
    static OfferDetailsController open(OldMainActivity activity, int position) {
        PersonalOffersController tab = (PersonalOffersController) ProfileScreens.active(activity);
        RecyclerView latest = PersonalOffersTest.section(activity, tab, R.id.rv_latest);
        PersonalOffersTest.tapRow(latest, position);
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        waitForSections(activity, details);
        return details;
    }

    static void waitForSections(OldMainActivity activity, OfferDetailsController details) {
        ProfileScreens.waitFor(activity, "sections", () -> details.getMainView().findViewById(R.id.section_header) != null
            && details.getMainView().findViewById(R.id.ll_apply_container).getVisibility() == View.VISIBLE);
        ProfileScreens.idle();
    }

    /** The titles of a vertical list's offer rows. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The legal group's header. */
    private static View group(OfferDetailsController details) {
        ViewGroup container = details.getMainView().findViewById(R.id.ll_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof OfferDetailsGroup) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("no group header");
    }

    /** A horizontal drag over the details by dx pixels. */
    static void swipe(OfferDetailsController details, int dx) {
        View scroll = details.getMainView().findViewById(R.id.odc_scroll);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 400, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500 + dx, 410, 0);
        scroll.dispatchTouchEvent(down);
        scroll.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ProfileScreens.idle();
    }
}
