package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.FilterFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.core.Offers;
import standin.core.UserData;
import standin.start.Launcher;

/** The Search tab: the form and its filters, advanced search, the results and the map, on the core's offers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class SearchTest {

    @Test
    public void aKeywordAndACityFindTheirOffersAndTheSearchIsKept() {
        OldMainActivity activity = Launcher.launch();
        OfferSearchController form = openSearchTab(activity);

        // The keyword's screen offers the typed text and the offers' titles that hold it.
        pick(activity, form, R.id.tl_keywords, "develop", "develop");
        pick(activity, form, R.id.tl_locations, "Krak", "Kraków");
        assertEquals(View.VISIBLE, form.getMainView().findViewById(R.id.tv_radius).getVisibility());
        assertTrue(ProfileScreens.texts(form.getMainView()).containsAll(List.of("develop", "Kraków")));

        tap(form.getMainView(), R.id.tv_search);
        ListingSearchResultsController results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        List<String> expected = Offers.all().stream()
            .filter(o -> o.title.toLowerCase().contains("develop") && o.city.equals("Kraków"))
            .map(o -> o.title).collect(Collectors.toList());
        assertEquals(List.of("Java Developer"), expected);
        assertEquals(expected, titles(activity, results));
        assertEquals("Offers (1)", ProfileScreens.text(results.getMainView(), R.id.tv_header_title));

        // The search is the last search: the form's row fills the form with it again.
        activity.onBackPressed();
        form = ProfileScreens.waitForScreen(activity, OfferSearchController.class);
        assertEquals("develop", UserData.current().lastSearched.get(0).keyword);
        RecyclerView last = form.getMainView().findViewById(R.id.rv_last_search);
        assertEquals(View.VISIBLE, last.getVisibility());
        assertTrue(ProfileScreens.texts(last).containsAll(List.of("develop", "Kraków")));
    }

    // ---- what a user does ----

    static OfferSearchController openSearchTab(OldMainActivity activity) {
        MenuView menu = activity.getMenuView();
        menu.onClick(menu.findViewById(R.id.mb_menu_search));
        return ProfileScreens.waitForScreen(activity, OfferSearchController.class);
    }

    /** Taps a value of the form (its tags' hint or "+"), types into the filter screen and taps the row of that name. */
    static void pick(OldMainActivity activity, Controller form, int tagsId, String typed, String row) {
        ViewGroup tags = form.getMainView().findViewById(tagsId);
        tap(tags.getChildAt(0));
        FilterFragment filter = ProfileScreens.waitForScreen(activity, FilterFragment.class);
        if (typed != null) {
            ProfileScreens.type(filter.getMainView(), R.id.et_input, typed);
            ProfileScreens.idle();
        }
        tapFilterRow(activity, filter, row);
        ProfileScreens.waitForScreen(activity, form.getClass());
    }

    static void tapFilterRow(OldMainActivity activity, FilterFragment filter, String name) {
        RecyclerView rows = filter.getMainView().findViewById(R.id.rv_items);
        View[] found = new View[1];
        ProfileScreens.waitFor(activity, "row " + name, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView label = rows.getChildAt(i).findViewById(R.id.tv_name);
                if (label != null && label.getText().toString().equals(name)) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        tap(found[0]);
    }

    /** The titles the results list, waiting for its rows. */
    static List<String> titles(OldMainActivity activity, ListingController listing) {
        RecyclerView list = listing.getMainView().findViewById(R.id.rv_offers);
        ProfileScreens.waitFor(activity, "rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        Launcher.idle(Duration.ofMillis(300));
        return rowTitles(list);
    }

    /** The offer titles of the rows on screen (a list's rows or the map's cards). */
    static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.tv_title, R.id.tv_job_title}) {
                TextView title = list.getChildAt(i).findViewById(id);
                if (title != null && title.getVisibility() == View.VISIBLE) {
                    titles.add(title.getText().toString());
                }
            }
        }
        return titles;
    }
}
