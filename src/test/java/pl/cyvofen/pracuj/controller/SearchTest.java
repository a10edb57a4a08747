/*
 * Drives the Search tab under Robolectric with the same taps a user makes, and checks each screen
 * against lists recomputed from Offers.all(), so the expected titles and counts follow the offer
 * data rather than fixed numbers. Each test launches OldMainActivity through Launcher, opens the
 * tab from the menu, and then moves between screens with ProfileScreens.waitForScreen, which
 * returns the controller or fragment of the class asked for once it is shown. The helpers at the
 * bottom find views by their shown text or by id and wait on the main looper before they read
 * rows. The location tests set Play services, permissions and providers on shadows before the
 * activity is launched.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.FilterFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.core.Offers;
import standin.core.PlayServicesMaps;
import standin.core.ShadowGoogleApiAvailability;
import standin.core.UserData;
import standin.start.Launcher;

/** The Search tab: the form and its filters, advanced search, the results and the map, on the core's offers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class SearchTest {

    @Test
    public void aKeywordAndACityFindTheirOffersAndTheSearchIsKept() {
        // Each test launches its own activity and reaches the form through the bottom menu, not by
        // building the controller directly.
        OldMainActivity activity = Launcher.launch();
        OfferSearchController form = openSearchTab(activity);

        // The keyword's screen offers the typed text and the offers' titles that hold it.
        pick(activity, form, R.id.tl_keywords, "develop", "develop");
        // Only the prefix "Krak" is typed; tapFilterRow keeps polling until a row labelled exactly
        // "Kraków" has been bound.
        pick(activity, form, R.id.tl_locations, "Krak", "Kraków");
        // The radius row is checked visible once a city is on the form, before it is tapped.
        assertEquals(View.VISIBLE, form.getMainView().findViewById(R.id.tv_radius).getVisibility());
        tap(form.getMainView(), R.id.tv_radius);
        tapFilterRow(activity, ProfileScreens.waitForScreen(activity, FilterFragment.class), "+ 50 km");
        // The form is looked up again after the filter screen closes, so the assertions read the
        // controller that is now on top.
        form = ProfileScreens.waitForScreen(activity, OfferSearchController.class);
        assertEquals("+ 50 km", ProfileScreens.text(form.getMainView(), R.id.tv_radius));
        assertTrue(ProfileScreens.texts(form.getMainView()).containsAll(List.of("develop", "Kraków")));

        tap(form.getMainView(), R.id.tv_search);
        ListingSearchResultsController results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        // Recomputes the search from the data: "develop" anywhere in the lower-cased title and at
        // most 50 km from a fixed point, which matches the "+ 50 km" row chosen above.
        List<String> expected = Offers.all().stream()
            .filter(o -> o.title.toLowerCase().contains("develop") && Offers.distanceKm(o.lat, o.lon, 50.0647, 19.9450) <= 50)
            .map(o -> o.title).collect(Collectors.toList());
        // Pins the result to one offer, so the next comparison cannot pass on two empty lists.
        assertEquals(List.of("Java Developer"), expected);
        assertEquals(expected, titles(activity, results));
        // The header carries the number of results, so one offer gives "Offers (1)".
        assertEquals("Offers (1)", ProfileScreens.text(results.getMainView(), R.id.tv_header_title));

        // The search is the last search: the form's row fills the form with it again.
        activity.onBackPressed();
        // Back returns to the form; by then the search is stored in UserData's lastSearched, with
        // the newest entry at index 0.
        form = ProfileScreens.waitForScreen(activity, OfferSearchController.class);
        assertEquals("develop", UserData.current().lastSearched.get(0).keyword);
        RecyclerView last = form.getMainView().findViewById(R.id.rv_last_search);
        assertEquals(View.VISIBLE, last.getVisibility());
        // The last-search row joins the city and the radius into one label, "Kraków + 50 km".
        assertTrue(ProfileScreens.texts(last).containsAll(List.of("develop", "Kraków + 50 km")));

        // The keyword's cross drops it; the last search's row puts it back.
        ViewGroup keywords = form.getMainView().findViewById(R.id.tl_keywords);
        // The tag item acts as the keyword's cross; the next check shows that dropping it leaves
        // the stored last search in place, still one entry.
        tap(keywords.findViewById(R.id.ll_tag_item));
        assertTrue(UserData.current().lastSearched.size() == 1 && !ProfileScreens.texts(keywords).contains("develop"));
        // Tapping the first last-search row fills the form with that search again.
        tap(last.getChildAt(0));
        assertTrue(ProfileScreens.texts(keywords).contains("develop"));

        // A suggestion with offers where the form looks (IT in Kraków) puts its keyword in.
        RecyclerView suggestions = form.getMainView().findViewById(R.id.rv_suggestions);
        // Exactly one suggestion, "IT", is offered for the form as it stands.
        assertEquals(List.of("IT"), ProfileScreens.texts(suggestions));
        tap(suggestions.getChildAt(0));
        // The suggestion adds the keyword "developer", not its own label.
        assertTrue(ProfileScreens.texts(keywords).contains("developer"));
    }

    @Test
    public void advancedSearchNarrowsTheOffersAndItsFiltersComeBackFromTheResults() {
        OldMainActivity activity = Launcher.launch();
        OfferSearchController form = openSearchTab(activity);
        tap(form.getMainView(), R.id.tv_advanced_search_container);
        AdvancedOfferSearchController advanced = ProfileScreens.waitForScreen(activity, AdvancedOfferSearchController.class);
        int all = Offers.all().size();
        // With no filter set, the button counts every offer.
        assertEquals("Show offers (" + all + ")", ProfileScreens.text(advanced.getMainView(), R.id.tv_offer_count));

        // A category, chosen on its screen, shows under its section and counts its offers; its cross drops it.
        tapText(advanced.getMainView(), "Category");
        FilterFragment categories = ProfileScreens.waitForScreen(activity, FilterFragment.class);
        // The category name is read from the "Java Developer" offer, so the test follows whatever
        // category the data gives it.
        String it = Offers.all().stream().filter(o -> o.title.equals("Java Developer")).findFirst().get().category;
        tapText(categories.getMainView(), it);
        // tv_tool_action confirms the choice and returns to the advanced screen.
        tap(categories.getMainView(), R.id.tv_tool_action);
        advanced = ProfileScreens.waitForScreen(activity, AdvancedOfferSearchController.class);
        long inIt = Offers.all().stream().filter(o -> o.category.equals(it)).count();
        assertEquals("Show offers (" + inIt + ")", ProfileScreens.text(advanced.getMainView(), R.id.tv_offer_count));
        // Tapping the chosen category's label removes it, so the count returns to every offer and
        // the name disappears.
        tapText(advanced.getMainView(), it);
        assertEquals("Show offers (" + all + ")", ProfileScreens.text(advanced.getMainView(), R.id.tv_offer_count));
        assertTrue(!ProfileScreens.texts(advanced.getMainView()).contains(it));

        // A contract type, chosen on its filter's screen, counts the offers of that type.
        tapText(advanced.getMainView(), "Types of contract");
        FilterFragment types = ProfileScreens.waitForScreen(activity, FilterFragment.class);
        tapText(types.getMainView(), "umowa o pracę");
        long employment = Offers.all().stream().filter(o -> o.contractType == 1).count();
        // The filter screen shows its own live count before it is confirmed; it must match the
        // offers whose contractType is 1.
        assertEquals("Show offers (" + employment + ")", ProfileScreens.text(types.getMainView(), R.id.tv_offer_count));
        tap(types.getMainView(), R.id.tv_tool_action);
        advanced = ProfileScreens.waitForScreen(activity, AdvancedOfferSearchController.class);
        assertTrue(ProfileScreens.texts(advanced.getMainView()).contains("umowa o pracę"));

        // The remote toggle narrows them again; "show offers" lists just those.
        tapText(advanced.getMainView(), "Remote recruitment");
        // Both filters now apply together: contract type 1 and remote.
        List<String> remote = Offers.all().stream().filter(o -> o.contractType == 1 && o.remote).map(o -> o.title).collect(Collectors.toList());
        assertEquals("Show offers (" + remote.size() + ")", ProfileScreens.text(advanced.getMainView(), R.id.tv_offer_count));
        // ll_action_container is the "Show offers" button, and it opens the results for the
        // current filters.
        tap(advanced.getMainView(), R.id.ll_action_container);
        ListingSearchResultsController results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        assertEquals(remote, titles(activity, results));
        // The counter badge keeps its text in a private field read by reflection; two filters are
        // set (the contract type and remote), so it reads "2".
        assertEquals("2", ProfileScreens.field(results.getMainView().findViewById(R.id.ivwl_filters_counter), "mLabel"));

        // The filters button opens them again; cleared, back asks first, and "show offers" lists every offer.
        tap(results.getMainView(), R.id.ll_filters);
        advanced = ProfileScreens.waitForScreen(activity, AdvancedOfferSearchController.class);
        // Clearing the filters resets the count to every offer while the screen stays open.
        tap(advanced.getMainView(), R.id.tv_clear_filters);
        assertEquals("Show offers (" + all + ")", ProfileScreens.text(advanced.getMainView(), R.id.tv_offer_count));
        activity.onBackPressed();
        // Idling lets the dialog raised by Back show before topDialog reads it.
        ProfileScreens.idle();
        android.app.Dialog warning = Launcher.topDialog();
        assertTrue(String.valueOf(warning), warning instanceof pl.cyvofen.pracuj.widget.dialogs.DialogMessage);
        // The dialog's "Show offers" choice opens the results for the cleared filters instead of
        // leaving silently.
        tapText(warning.getWindow().getDecorView(), "Show offers");
        results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        // results is reassigned above, so the lambda needs this effectively final copy.
        ListingSearchResultsController shown = results;
        // Waits for at least three rows before the header is checked, because the list need not
        // hold every offer when it is first read.
        ProfileScreens.waitFor(activity, "all offers", () -> titles(activity, shown).size() >= 3);
        assertEquals("Offers (" + all + ")", ProfileScreens.text(results.getMainView(), R.id.tv_header_title));
    }

    @Test
    public void theResultsSortByDistanceFilterRemoteOffersAndOpenAnOffer() {
        // A device with Google Play services, location allowed and on.
        LocationManager locations = allowLocation();

        // Location is allowed before launch, so the tap on the sort needs no permission prompt.
        OldMainActivity activity = Launcher.launch();
        OfferSearchController form = openSearchTab(activity);
        // An empty form lists every offer, newest first; naming nothing, it is no last search.
        tap(form.getMainView(), R.id.tv_search);
        // The form is empty when searched, so every offer is listed.
        ListingSearchResultsController results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        assertEquals("Offers (" + Offers.all().size() + ")", ProfileScreens.text(results.getMainView(), R.id.tv_header_title));
        // The first row is the first offer in Offers.all(), which the test takes as the newest.
        assertEquals(Offers.all().get(0).title, titles(activity, results).get(0));
        // A search that names nothing is not stored as a last search.
        assertTrue(UserData.current().lastSearched.isEmpty());

        // Sorted by distance from where the device is (in Gdańsk): the nearest offers come first.
        tap(results.getMainView(), R.id.ll_location);
        // The fix is delivered only after the sort is tapped, so it reaches the location request
        // that the tap started.
        inGdansk(locations);
        ListingSearchResultsController sorted = results;
        // Polls until the nearest offer to the Gdańsk fix heads the list; the second row is then
        // checked as the next nearest.
        ProfileScreens.waitFor(activity, "Gdańsk first", () -> titles(activity, sorted).get(0).equals("Android Developer"));
        assertEquals("Specjalista ds. spedycji", titles(activity, results).get(1));

        // The remote toggle keeps the remote offers, still nearest first.
        tap(results.getMainView(), R.id.ll_remote_recruitment_container);
        // The expected order sorts the remote offers by distance from 54.35, 18.65, the same point
        // that inGdansk reports.
        List<String> remote = Offers.all().stream().filter(o -> o.remote)
            .sorted(java.util.Comparator.comparingDouble(o -> Offers.distanceKm(54.35, 18.65, o.lat, o.lon)))
            .map(o -> o.title).collect(Collectors.toList());
        // The toggle keeps the distance order, so the rows must equal this list exactly, not just
        // contain it.
        ProfileScreens.waitFor(activity, "remote offers", () -> titles(activity, sorted).equals(remote));
        assertEquals("Offers (" + remote.size() + ")", ProfileScreens.text(results.getMainView(), R.id.tv_header_title));

        // A row opens its offer's details.
        PersonalOffersTest.tapRow(results.getMainView().findViewById(R.id.rv_offers), 1);
        // Row 1 is the second remote offer, so the details must show remote.get(1).
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        // The details are filled in later; waiting for section_header keeps the text check from
        // reading an empty screen.
        ProfileScreens.waitFor(activity, "header", () -> details.getMainView().findViewById(R.id.section_header) != null);
        assertTrue(ProfileScreens.texts(details.getMainView()).contains(remote.get(1)));
    }

    @Test
    public void theSortByDistanceOutlivesOneOfTwoProvidersTurnedOff() {
        // Location allowed, both providers on; the network's goes off before the first fix.
        LocationManager locations = allowLocation();
        // The network provider is on as well, so two providers are enabled when the sort starts.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        OldMainActivity activity = Launcher.launch();
        OfferSearchController form = openSearchTab(activity);
        tap(form.getMainView(), R.id.tv_search);
        ListingSearchResultsController results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        tap(results.getMainView(), R.id.ll_location);
        // The network provider is turned off after the sort was tapped and before any fix arrives;
        // idling lets the app react to the change.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ProfileScreens.idle();

        // The GPS still answers: the nearest offers come first, and the request ends with that fix.
        inGdansk(locations);
        // The single GPS fix is enough to sort the rows.
        ProfileScreens.waitFor(activity, "Gdańsk first", () -> titles(activity, results).get(0).equals("Android Developer"));
        // No GPS request is left afterwards: the request ends once it has had that fix.
        assertTrue(shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /** The advanced search's salary filter, opened from the Search tab. */
    private static FilterFragment openSalary(OldMainActivity activity) {
        OfferSearchController form = openSearchTab(activity);
        tap(form.getMainView(), R.id.tv_advanced_search_container);
        AdvancedOfferSearchController advanced = ProfileScreens.waitForScreen(activity, AdvancedOfferSearchController.class);
        // tapText finds the "Salary" label and taps its nearest clickable ancestor.
        tapText(advanced.getMainView(), "Salary");
        return ProfileScreens.waitForScreen(activity, FilterFragment.class);
    }

    /** Google Play services present, location allowed, and the GPS on. */
    private static LocationManager allowLocation() {
        ShadowGoogleApiAvailability.present(true);
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, so the app is not asked to request either.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is enabled here; a test that needs the network provider turns it on itself.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locations;
    }

    /** A GPS fix in Gdańsk. */
    private static void inGdansk(LocationManager locations) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(54.35);
        here.setLongitude(18.65);
        // The fix is stamped with the current clock time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered on the shadow
        // LocationManager.
        shadowOf(locations).simulateLocation(here);
    }

    @Test
    public void theSalaryTakesDigitsOnlyNoOfferGivesTheEmptyStateAndARefusedLocationSaysSo() {
        ShadowGoogleApiAvailability.present(true);
        OldMainActivity activity = Launcher.launch();

        // The salary's field lets in digits only, at most six; its offers state at least that much.
        FilterFragment salary = openSalary(activity);
        TextView field = salary.getMainView().findViewById(R.id.et_main_input);
        field.setText("12a");
        // "12a" is refused as a whole and not cut down to "12": the field stays empty.
        assertEquals("", field.getText().toString());
        field.setText("9000");
        field.setText("1234567");
        // A seventh digit is refused, so the earlier "9000" stays.
        assertEquals("9000", field.getText().toString());
        // Offers count when their top salary is at least the typed 9000.
        List<String> paid = Offers.all().stream().filter(o -> Offers.salaryTop(o) >= 9000).map(o -> o.title).collect(Collectors.toList());
        // Idling lets the count react to the text before it is read.
        ProfileScreens.idle();
        assertEquals("Show offers (" + paid.size() + ")", ProfileScreens.text(salary.getMainView(), R.id.tv_offer_count));
        tap(salary.getMainView(), R.id.ll_action_container);
        ListingSearchResultsController results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        List<String> shown = titles(activity, results);
        // The list may show fewer rows than match, so only the first shown.size() expected titles
        // are compared, in data order.
        assertEquals(paid.subList(0, shown.size()), shown);
        assertEquals("Offers (" + paid.size() + ")", ProfileScreens.text(results.getMainView(), R.id.tv_header_title));
        // Back twice goes from the results to the advanced screen and then to the form.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, AdvancedOfferSearchController.class);
        activity.onBackPressed();
        OfferSearchController form = ProfileScreens.waitForScreen(activity, OfferSearchController.class);

        // No offer: the empty state, whose link opens the filters.
        pick(activity, form, R.id.tl_keywords, "kierowca", "kierowca");
        // "kierowca" in Gdańsk matches no offer in the data.
        pick(activity, form, R.id.tl_locations, "Gda", "Gdańsk");
        tap(form.getMainView(), R.id.tv_search);
        results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        RecyclerView rows = results.getMainView().findViewById(R.id.rv_offers);
        // The empty state is a row inside the list that holds tv_sub_title, so the test waits for
        // it there.
        ProfileScreens.waitFor(activity, "empty state", () -> rows.findViewById(R.id.tv_sub_title) != null);
        // With no offers the header drops its count; trim allows for spacing around the label.
        assertEquals("Offers", ProfileScreens.text(results.getMainView(), R.id.tv_header_title).trim());

        // Location refused: the sort says so and stays off.
        tap(results.getMainView(), R.id.ll_location);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The permission result is delivered straight to the activity with the permissions it just
        // asked for, both denied.
        activity.onRequestPermissionsResult(10101, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ProfileScreens.idle();
        android.app.Dialog error = Launcher.topDialog();
        assertEquals("Location permission was denied.", ProfileScreens.text(error.getWindow().getDecorView(), R.id.tv_description));
        error.dismiss();

        // The empty state's link opens the advanced search filters.
        tap(rows.findViewById(R.id.tv_sub_title));
        ProfileScreens.waitForScreen(activity, AdvancedOfferSearchController.class);
    }

    @Test
    public void aSalaryThatTheKeyboardRetypesWholeCountsItsOffers() {
        OldMainActivity activity = Launcher.launch();
        FilterFragment salary = openSalary(activity);
        TextView field = salary.getMainView().findViewById(R.id.et_main_input);
        field.setText("9000");

        // A keyboard that composes the word replaces all of it: 9000 becomes 10000.
        field.getEditableText().replace(0, 4, "10000");
        // The field accepts the whole five-digit replacement, judging the result rather than each
        // typed character.
        assertEquals("10000", field.getText().toString());
        // The count must follow the new 10000, not the earlier 9000.
        long paid = Offers.all().stream().filter(o -> Offers.salaryTop(o) >= 10000).count();
        ProfileScreens.idle();
        assertEquals("Show offers (" + paid + ")", ProfileScreens.text(salary.getMainView(), R.id.tv_offer_count));
    }

    @Test
    public void theMapShowsTheClustersOfTheOffersFoundAndACardOpensItsOffer() {
        // Play services are present, but no location permission is granted, so the map asks for
        // it.
        ShadowGoogleApiAvailability.present(true);
        OldMainActivity activity = Launcher.launch();
        OfferSearchController form = openSearchTab(activity);
        pick(activity, form, R.id.tl_locations, "Warsz", "Warszawa");
        tap(form.getMainView(), R.id.tv_search);
        ListingSearchResultsController results = ProfileScreens.waitForScreen(activity, ListingSearchResultsController.class);
        // Keeps the Warszawa offers in data order; the marker and the cards are checked against
        // their first and second entries.
        List<Offers.Offer> found = Offers.all().stream().filter(o -> o.city.equals("Warszawa")).collect(Collectors.toList());

        tap(results.getMainView(), R.id.ll_map);
        ListingSearchLocationController map = ProfileScreens.waitForScreen(activity, ListingSearchLocationController.class);
        // The map is ready; the device's location is refused, so it looks around the searched city.
        ProfileScreens.waitFor(activity, "the location asked", () -> shadowOf(activity).getLastRequestedPermission() != null);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
            new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // The two offers in Warszawa, half a kilometre apart, are one cluster of two at the map's zoom;
        // the carousel shows both; the search's circle is around the city.
        ProfileScreens.waitFor(activity, "markers", () -> PlayServicesMaps.map().markers.size() == 1);
        LatLng marker = PlayServicesMaps.map().markers.get(0).position;
        // The cluster's marker sits on the first offer's coordinates, within 1e-6 degrees.
        assertEquals(found.get(0).lat, marker.latitude, 1e-6);
        assertEquals(found.get(0).lon, marker.longitude, 1e-6);
        assertEquals(found.get(0).title, titles(activity, map).get(0));
        RecyclerView cards = map.getMainView().findViewById(R.id.rv_offers);
        // The second card is read directly, since the carousel holds both offers of the cluster.
        assertEquals(found.get(1).title, ProfileScreens.text(PersonalOffersTest.row(cards, 1), R.id.tv_job_title));
        CircleOptions circle = PlayServicesMaps.map().circles.get(0);
        assertEquals(52.2297, circle.getCenter().latitude, 0.01);
        // The circle's radius is in metres, so the search circle spans 10 km around the city.
        assertEquals(10000, circle.getRadius(), 1);

        // Moved away from the search's circle, the map looks where it was moved: two offers in Kraków,
        // 0.7 km apart, two clusters.
        PlayServicesMaps.drag(new LatLng(50.0630, 19.9400));
        ProfileScreens.waitFor(activity, "Kraków's markers", () -> PlayServicesMaps.map().markers.size() == 2
            && List.of("Java Developer", "Tester oprogramowania").containsAll(titles(activity, map)));
        // Dragging back to Warszawa gives one marker again, with only that city's offers on the
        // cards.
        PlayServicesMaps.drag(new LatLng(52.2300, 21.0100));
        List<String> warszawa = found.stream().map(o -> o.title).collect(Collectors.toList());
        ProfileScreens.waitFor(activity, "Warszawa again", () -> PlayServicesMaps.map().markers.size() == 1
            && warszawa.containsAll(titles(activity, map)));

        // Street view opens where the map looks; back closes it.
        tap(map.getMainView(), R.id.iv_street_view);
        ProfileScreens.waitFor(activity, "street view", () -> PlayServicesMaps.street != null);
        // Street view opens at the map camera's target.
        assertEquals(PlayServicesMaps.map().target, PlayServicesMaps.street);
        assertEquals(View.VISIBLE, map.getMainView().findViewById(R.id.fl_street_view_container).getVisibility());
        activity.onBackPressed();
        // Back closes street view only; the map screen stays and its container becomes GONE.
        ProfileScreens.idle();
        assertEquals(View.GONE, map.getMainView().findViewById(R.id.fl_street_view_container).getVisibility());

        // A card opens its offer.
        PersonalOffersTest.tapRow(map.getMainView().findViewById(R.id.rv_offers), 1);
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.waitFor(activity, "header", () -> details.getMainView().findViewById(R.id.section_header) != null);
        // Card 1 is the second Warszawa offer.
        assertTrue(ProfileScreens.texts(details.getMainView()).contains(found.get(1).title));
    }

    // ---- what a user does ----

    /** Taps the view under the root that shows exactly that text. */
    static void tapText(View root, String text) {
        // Finds the first visible TextView, depth-first, whose text equals the given one exactly.
        View view = find(root, text);
        if (view == null) {
            // The failure message lists every text under the root.
            throw new AssertionError("no " + text + " in " + ProfileScreens.texts(root));
        }
        // Climbs to the nearest clickable ancestor, since a label is often not clickable itself;
        // if none is clickable, the topmost view reached is tapped.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Visibility is checked on the view itself only, not on its ancestors.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in order, so the first match in the tree wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static OfferSearchController openSearchTab(OldMainActivity activity) {
        MenuView menu = activity.getMenuView();
        // Calls the menu's click handler with the search button directly, as a tap on it would.
        menu.onClick(menu.findViewById(R.id.mb_menu_search));
        return ProfileScreens.waitForScreen(activity, OfferSearchController.class);
    }

    /** Taps a value of the form (its tags' hint or "+"), types into the filter screen and taps the row of that name. */
    static void pick(OldMainActivity activity, Controller form, int tagsId, String typed, String row) {
        ViewGroup tags = form.getMainView().findViewById(tagsId);
        // The first child of the tags layout is the hint, or the "+" once a tag is in place.
        tap(tags.getChildAt(0));
        FilterFragment filter = ProfileScreens.waitForScreen(activity, FilterFragment.class);
        // A null typed value skips typing and picks from the list as it first shows.
        if (typed != null) {
            ProfileScreens.type(filter.getMainView(), R.id.et_input, typed);
            ProfileScreens.idle();
        }
        tapFilterRow(activity, filter, row);
        // Waits for the class of the screen it started from, so any Controller form can use it.
        ProfileScreens.waitForScreen(activity, form.getClass());
    }

    static void tapFilterRow(OldMainActivity activity, FilterFragment filter, String name) {
        RecyclerView rows = filter.getMainView().findViewById(R.id.rv_items);
        // A one-element array lets the lambda hand back the row it found.
        View[] found = new View[1];
        ProfileScreens.waitFor(activity, "row " + name, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Rows without a tv_name label are skipped.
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
        // Waits for an adapter and at least one bound row; an empty list keeps it waiting.
        ProfileScreens.waitFor(activity, "rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // Then idles 300 ms more, so rows bound after the first ones are in place before they are
        // read.
        Launcher.idle(Duration.ofMillis(300));
        return rowTitles(list);
    }

    /** The offer titles of the rows on screen (a list's rows or the map's cards). */
    static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Tries both title ids on each row; a row with both of them visible adds two titles.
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
