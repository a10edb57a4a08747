/*
 * Launches the app under Robolectric and drives the offer details screen against the core's data
 * file. It covers the sections, the legal group, the gallery, sharing, swiping, similar offers,
 * the map, the salary estimate, notes, saving, calling, the CV download, the employer's offers and
 * profile, the job alert limit and error paths. Each test opens an offer from the For-you tab's
 * latest list through open, which waits for the details' sections, then taps views and polls
 * conditions through ProfileScreens. State shared across steps lives in UserData.current(), the
 * running ApiServer's data and Core's session token, so notes are checked where the server keeps
 * them. A login happens mid-test, on the screen that a user-only action brings up.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.dialogs.JobAlertLimitDialog;
import pl.cyvofen.pracuj.widget.dialogs.NotepadDialog;
import pl.cyvofen.pracuj.widget.dialogs.offer.GalleryDialog;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsGroup;
import standin.api.ApiServer;
import standin.core.Core;
import standin.core.Details;
import standin.core.JobAlerts;
import standin.core.Offers;
import standin.core.PlayServicesMaps;
import standin.core.ShadowGoogleApiAvailability;
import standin.core.UserData;
import standin.start.Launcher;

/** An offer's details from the program's start, on the offers of the core's data file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class OfferDetailsTest {

    /**
     * Row 1 of the latest list and Offers.all().get(1) are taken to be the same offer, so the list
     * must show the core's offers in their own order. The swipe check later pairs row 2 with
     * get(2) in the same way.
     */
    @Test
    public void anOfferFromTheListShowsItsOwnSectionsSharesAndSwipesToTheNextOffer() {
        OldMainActivity activity = Launcher.launch();
        // The latest offers: the second is the Java developer's, which has every section.
        Offers.Offer offer = Offers.all().get(1);
        OfferDetailsController details = open(activity, 1);
        List<String> texts = ProfileScreens.texts(details.getMainView());
        // Each expected text need only be contained in some text on the screen, so a label with
        // more words around it still passes. The failure message carries the whole list.
        for (String text : new String[] {offer.title, offer.employerName(), offer.salary, "Kraków, małopolskie", "Umowa o pracę",
            offer.description.get(1), "Benefits", "sports card", "Recruitment stages", "A technical interview", "Gallery", "Legal information", "Apply"}) {
            assertTrue(text + " in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
        }
        // The first entry of lastViewed is the offer just opened, so each opening puts its offer
        // at the head.
        assertEquals(offer.id, (int) UserData.current().lastViewed.get(0));

        // The clause is under the collapsed legal header, which opens and closes it.
        View clause = details.getMainView().findViewById(R.id.section_clause);
        // The clause starts hidden. The two taps on the header check both directions of the
        // toggle.
        assertEquals(View.GONE, clause.getVisibility());
        // group finds the header by its type, not by an id.
        ProfileScreens.tap(group(details));
        assertEquals(View.VISIBLE, clause.getVisibility());
        assertTrue(ProfileScreens.texts(clause).contains("NS/JAVA/1001"));
        ProfileScreens.tap(group(details));
        assertEquals(View.GONE, clause.getVisibility());

        // The gallery's button opens its images, which the core downloads.
        ProfileScreens.tap(details.getMainView(), R.id.tv_open_gallery);
        GalleryDialog gallery = (GalleryDialog) Launcher.topDialog();
        // The wait reads the gallery adapter's cache by field name. A non-null first slot means
        // the first image's bitmap has arrived.
        ProfileScreens.waitFor(activity, "the first image", () -> ((android.graphics.Bitmap[]) ProfileScreens.field(
            ProfileScreens.field(gallery, "mAdapter"), "mCache"))[0] != null);
        // The dialog is dismissed so that the share tap below reaches the details screen.
        gallery.dismiss();

        // Share hands the system's sheet the title and the offer's address.
        ProfileScreens.tap(details.getMainView(), R.id.nav_share);
        // getNextStartedActivity takes the recorded intent off the queue, so later checks see only
        // newer intents.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(offer.title) && shared.contains(Details.address(offer.id)));

        // A swipe to the left opens the next offer of the list in its place.
        swipe(details, -400);
        Offers.Offer next = Offers.all().get(2);
        OfferDetailsController nextDetails = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        // A different controller instance shows that the screen was replaced, not refilled.
        assertTrue(nextDetails != details);
        waitForSections(activity, nextDetails);
        assertTrue(ProfileScreens.texts(nextDetails.getMainView()).contains(next.title));
        assertEquals(next.id, (int) UserData.current().lastViewed.get(0));
        // Null, not GONE: this offer builds no clause section at all.
        assertNull("no clause in this offer's data", nextDetails.getMainView().findViewById(R.id.section_clause));

        // The apply button reaches the core, which asks for a user before applying.
        assertTrue(ProfileScreens.texts(nextDetails.getMainView()).contains("Quick apply"));
        // No user is signed in yet, so the apply tap leads to the login screen and not to an
        // application.
        ProfileScreens.tap(nextDetails.getMainView(), R.id.scb_action);
        ProfileScreens.waitForScreen(activity, pl.cyvofen.pracuj.fragments.authorization.LoginFragment.class);
        // Back from the login returns to the offer's details.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);

        // Back returns to the list, not to the offer swiped away from.
        activity.onBackPressed();
        // The list comes back after a single back press, so the swipe replaced the details entry
        // instead of stacking a second one.
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
    }

    @Test
    public void theSimilarOffersAreTheEmployersOtherOffersAndACardOpensItsOffer() {
        OldMainActivity activity = Launcher.launch();
        OfferDetailsController details = open(activity, 1);
        RecyclerView similar = details.getMainView().findViewById(R.id.section_listing_recommendations).findViewById(R.id.rv_offers);
        // The recycler fills after the data arrives, and waiting on the child count avoids reading
        // an empty list.
        ProfileScreens.waitFor(activity, "similar offers", () -> similar.getChildCount() > 0);
        List<String> titles = titles(similar);
        assertEquals("Android Developer", titles.get(0));
        // The offer being viewed is left out of its own similar offers.
        assertFalse(titles.contains("Java Developer"));

        // The row tap comes from the For-you tab's tests and works on any vertical offer list.
        PersonalOffersTest.tapRow(similar, 0);
        // The wait ends only on a details screen other than the first one, since the first is
        // itself a details controller.
        ProfileScreens.waitFor(activity, "the similar offer", () -> ProfileScreens.active(activity) != details
            && ProfileScreens.active(activity) instanceof OfferDetailsController);
        OfferDetailsController android = (OfferDetailsController) ProfileScreens.active(activity);
        waitForSections(activity, android);
        assertTrue(ProfileScreens.texts(android.getMainView()).contains("Android Developer"));
    }

    @Test
    public void onADeviceWithPlayServicesTheMapMarksTheOfferAndItsMarkerOpensAMapsApp() {
        // Play Services are marked present before the launch, so the map is built on the Play
        // Services path from the start.
        ShadowGoogleApiAvailability.present(true);
        OldMainActivity activity = Launcher.launch();
        Offers.Offer offer = Offers.all().get(1);
        OfferDetailsController details = open(activity, 1);
        waitForSections(activity, details);
        // Exactly one marker is expected: the offer's own.
        ProfileScreens.waitFor(activity, "the marker", () -> PlayServicesMaps.map() != null && PlayServicesMaps.map().markers.size() == 1);
        assertEquals(new LatLng(offer.lat, offer.lon), PlayServicesMaps.map().markers.get(0).position);

        PlayServicesMaps.tapMarker(PlayServicesMaps.map().markers.get(0));
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The URI puts the coordinates in the query with the employer's name in brackets. For
        // example, lat 50.0 and lon 19.9 give geo:0,0?q=50.0,19.9(name).
        assertEquals("geo:0,0?q=" + offer.lat + "," + offer.lon + "(" + offer.employerName() + ")", maps.getData().toString());
    }

    @Test
    public void anOfferWithoutASalaryShowsItsEstimateWhenAskedAndSaysHowItIsMade() {
        OldMainActivity activity = Launcher.launch();
        // The latest offers' seventh: the tester's, without a salary.
        OfferDetailsController details = open(activity, 6);
        // An offer with no salary has no employer salary section in the view tree at all.
        assertNull(details.getMainView().findViewById(R.id.section_salary_employer));
        View estimate = details.getMainView().findViewById(R.id.section_salary_estimate);
        assertEquals("Estimated salary of Tester oprogramowania in this region", ProfileScreens.text(estimate, R.id.tv_job_title));
        // INVISIBLE, not GONE: the estimate keeps its place until it is asked for.
        assertEquals(View.INVISIBLE, estimate.findViewById(R.id.tv_estimate_salary).getVisibility());
        ProfileScreens.tap(estimate, R.id.tv_show_salary);
        // The show button goes GONE once the estimate has loaded, and that is the wait's signal.
        ProfileScreens.waitFor(activity, "the estimate", () -> estimate.findViewById(R.id.tv_show_salary).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, estimate.findViewById(R.id.tv_estimate_salary).getVisibility());
        assertEquals("8 000–11 000 zł", ProfileScreens.text(estimate, R.id.tv_estimate_salary));
        // The how-it-works tap opens a dialog, read from the top dialog's decor view.
        ProfileScreens.tap(estimate, R.id.tv_how_it_works);
        assertTrue(ProfileScreens.texts(Launcher.topDialog().getWindow().getDecorView())
            .contains("The salary is an estimate based on similar offers."));
    }

    @Test
    public void aSavedOfferIsInTheSavedTabTheNoteIsWrittenSeenAgainAndDeletedTheEmployerIsCalledAndTheCvDownloads() {
        OldMainActivity activity = Launcher.launch();
        // The latest offers' fourth: the driver's, applied for by post, with a phone.
        Offers.Offer offer = Offers.all().get(3);
        // Row 3 is the offer applied for by letter, which also carries a phone number.
        OfferDetailsController details = open(activity, 3);
        assertTrue(ProfileScreens.texts(details.getMainView()).contains("Apply by letter"));

        // Call: the dialer gets the offer's number.
        ProfileScreens.tap(details.getMainView(), R.id.iv_call_short);
        // The call icon asks for a confirmation first. Only after it is accepted is the dial
        // intent recorded.
        ProfileScreens.confirmDialog();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+48 58 555 02 17", dial.getData().toString());

        // Save needs a user: the login screen comes, and after signing in the offer is saved.
        ProfileScreens.tap(details.getMainView(), R.id.nav_save);
        // The save tap brought up the login. After signing in, the pending save goes through
        // without a second tap.
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitFor(activity, "saved", () -> UserData.current().isSaved(offer.id));
        // The same details instance is back on top, so the login did not rebuild the screen.
        assertTrue(ProfileScreens.active(activity) == details);
        ProfileScreens.waitFor(activity, "the saved label", () -> actionTexts(details).contains("Saved"));

        // A note: written, kept by the API server, shown again, then deleted by emptying it.
        assertTrue(actionTexts(details).contains("Add note"));
        // openNote returns only when the progress container is GONE, that is, once the dialog's
        // request for the note has finished.
        NotepadDialog dialog = openNote(activity, details);
        ((TextView) dialog.findViewById(R.id.acet_input)).setText("Call back on Monday");
        ProfileScreens.tap(dialog.findViewById(R.id.tv_save));
        // Both the server's copy and the closed dialog are awaited, so the test cannot pass while
        // the save is still in flight.
        ProfileScreens.waitFor(activity, "the note kept", () -> "Call back on Monday".equals(serverNote(offer.id)) && !dialog.isShowing());
        ProfileScreens.waitFor(activity, "the edit label", () -> actionTexts(details).contains("Edit note"));

        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        // A fresh controller shows Edit note, so the label comes from the stored note and not from
        // the previous view.
        OfferDetailsController again = open(activity, 3);
        assertTrue(actionTexts(again).contains("Edit note"));
        NotepadDialog shown = openNote(activity, again);
        ProfileScreens.waitFor(activity, "the note shown", () -> "Call back on Monday".equals(((TextView) shown.findViewById(R.id.acet_input)).getText().toString()));
        // The date row shows only for a note that already exists.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_date).getVisibility());
        ((TextView) shown.findViewById(R.id.acet_input)).setText("");
        // Saving an empty text on an existing note deletes it, which is why the server's note
        // becomes null.
        ProfileScreens.tap(shown.findViewById(R.id.tv_save));
        ProfileScreens.waitFor(activity, "the note deleted", () -> serverNote(offer.id) == null && !shown.isShowing());
        ProfileScreens.waitFor(activity, "the add label", () -> actionTexts(again).contains("Add note"));

        // A one-click offer names the user's CV kept in the account, and its label downloads it.
        String cv = saveCv();
        // saveCv has just run and kept the CV in the account. The list is reopened so that the
        // one-click offer loads with that file.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        // Row 2 is the one-click offer, which names the account's CV.
        OfferDetailsController oneClick = open(activity, 2);
        ProfileScreens.waitFor(activity, "the CV", () -> oneClick.getMainView().findViewById(R.id.tv_cv_label).getVisibility() == View.VISIBLE);
        assertEquals(cv, ProfileScreens.text(oneClick.getMainView(), R.id.tv_cv_label));
        ProfileScreens.tap(oneClick.getMainView(), R.id.tv_cv_label);
        // peekNextStartedActivity leaves the intent queued, so the get below reads the same
        // intent. The wait covers the download that runs before the viewer starts.
        ProfileScreens.waitFor(activity, "the CV opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file in the app's files directory, under the CV's name, has content, so the tap
        // downloaded it before opening it.
        assertTrue(new java.io.File(activity.getFilesDir(), cv).length() > 0);

        // The Saved tab lists the offer saved in its details.
        SavedTabTest.tapMenu(activity, R.id.mb_menu_saved);
        ListingSavedController saved = ProfileScreens.waitForScreen(activity, ListingSavedController.class);
        // rows(…, 1) asks the Saved tab for its rows, and exactly the one saved offer's title must
        // be there.
        assertEquals(java.util.Arrays.asList(offer.title), SavedTabTest.titles(SavedTabTest.rows(activity, saved, 1)));
    }

    /** Makes the signed-in user's CV from the profile and keeps it in the account, as the profile does; its name. */
    static String saveCv() {
        // Three calls run in order, each with the session token, so a user must already be signed
        // in. The first POST builds a temporary CV and returns its id. The second keeps that
        // temporary file in the account. The third GET lists the account's files, and the first
        // file's name is returned.
        try {
            okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
            String base = ApiServer.running().url();
            okhttp3.MediaType json = okhttp3.MediaType.parse("application/json");
            // The POST carries an empty JSON body; the server builds the CV from the stored
            // profile.
            okhttp3.Response made = http.newCall(new okhttp3.Request.Builder().url(base + "/users/me/profile/cv")
                .header("Authorization", "Bearer " + Core.sessionToken()).post(okhttp3.RequestBody.create(json, "")).build()).execute();
            // If the response has no id, path gives a missing node whose text is empty, and that
            // empty id goes into the next call.
            String id = new com.fasterxml.jackson.databind.ObjectMapper().readTree(made.body().string()).path("id").asText();
            http.newCall(new okhttp3.Request.Builder().url(base + "/users/me/files/temporary/save")
                .header("Authorization", "Bearer " + Core.sessionToken())
                .post(okhttp3.RequestBody.create(json, "{\"temporaryFileId\": \"" + id + "\"}")).build()).execute().close();
            okhttp3.Response files = http.newCall(new okhttp3.Request.Builder().url(base + "/users/me/files/metadata")
                .header("Authorization", "Bearer " + Core.sessionToken()).build()).execute();
            // The first entry of the metadata array is taken as the CV just saved. An empty array
            // makes get(0) null, so path fails with a NullPointerException.
            return new com.fasterxml.jackson.databind.ObjectMapper().readTree(files.body().string()).get(0).path("name").asText();
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an AssertionError, so callers fail the test without
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theEmployerBlockOpensItsOffersAndProfileWhoseLanguageAndJobAlertWork() {
        OldMainActivity activity = Launcher.launch();
        OfferDetailsController details = open(activity, 1);
        Offers.Employer employer = Offers.employer(501);

        // Its offers: the header names the employer, its address and how many offers it has.
        ProfileScreens.tap(details.getMainView(), R.id.tv_employer_offers);
        ListingEmployerOffersController offers = ProfileScreens.waitForScreen(activity, ListingEmployerOffersController.class);
        RecyclerView list = offers.getMainView().findViewById(R.id.rv_offers);
        // The wait ends on exactly three rows, so a list still loading cannot be compared early.
        ProfileScreens.waitFor(activity, "the employer's offers", () -> titles(list).size() == 3);
        assertEquals(java.util.Arrays.asList("Java Developer", "Android Developer", "Tester oprogramowania"), titles(list));
        assertEquals(employer.name, ProfileScreens.text(offers.getMainView(), R.id.tv_job_company));
        assertEquals("ul. Lubicz 23, 31-503 Kraków", ProfileScreens.text(offers.getMainView(), R.id.tv_job_location));
        // The header count matches the three rows listed above.
        assertEquals("3", ProfileScreens.text(offers.getMainView(), R.id.tv_offers_count_value));
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);

        // Its profile: what the data file says about it, in its languages.
        ProfileScreens.tap(details.getMainView(), R.id.tv_employer_profile);
        EmployerProfileController profile = ProfileScreens.waitForScreen(activity, EmployerProfileController.class);
        // The phone appears only once the profile has loaded, so it serves as the signal for the
        // texts checked next.
        ProfileScreens.waitFor(activity, "the profile", () -> ProfileScreens.texts(profile.getMainView()).contains(employer.phone));
        List<String> texts = ProfileScreens.texts(profile.getMainView());
        assertTrue(texts.toString(), texts.contains(employer.name) && texts.contains("ul. Lubicz 23, 31-503 Kraków")
            && texts.stream().anyMatch(t -> t.startsWith("A software house")));
        android.widget.Spinner languages = profile.getMainView().findViewById(R.id.s_employer_profile_language);
        assertEquals(View.VISIBLE, languages.getVisibility());
        Launcher.idle(java.time.Duration.ofSeconds(1));
        // Index 1 of the spinner is the Polish profile, as the wait below shows.
        languages.setSelection(1);
        ProfileScreens.waitFor(activity, "the Polish profile", () -> ProfileScreens.texts(profile.getMainView()).stream()
            .anyMatch(t -> t.startsWith("Software house zatrudniający")));

        // The job alert for its new offers needs a user; after the login it is on, then off again.
        View alertButton = profile.getMainView().findViewById(R.id.tv_employer_profile_header_ja);
        assertEquals("Get this employer's new offers", ((TextView) alertButton).getText().toString());
        ProfileScreens.tap(alertButton);
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        // The alert counts as on when the user has exactly one alert and the button's label has
        // changed.
        ProfileScreens.waitFor(activity, "the alert on", () -> UserData.current().jobAlerts.size() == 1
            && "You get this employer's new offers".equals(((TextView) alertButton).getText().toString()));
        // The alert's keyword is the employer's name.
        assertEquals(employer.name, UserData.current().jobAlerts.get(0).criteria.keyword);
        ProfileScreens.tap(alertButton);
        // A second tap removes the alert and restores the label.
        ProfileScreens.waitFor(activity, "the alert off", () -> UserData.current().jobAlerts.isEmpty()
            && "Get this employer's new offers".equals(((TextView) alertButton).getText().toString()));

        // The profile's offers button opens the same offers.
        ProfileScreens.tap(profile.getMainView(), R.id.tv_employer_profile_offers_button);
        ProfileScreens.waitForScreen(activity, ListingEmployerOffersController.class);
    }

    @Test
    public void withAsManyJobAlertsAsTheCoreKeepsTheEmployersAlertShowsTheLimitDialogWhichLeadsToTheAlerts() {
        OldMainActivity activity = Launcher.launch();
        OfferDetailsController details = open(activity, 1);
        // Signed in through the save's login; five alerts made elsewhere.
        ProfileScreens.tap(details.getMainView(), R.id.nav_save);
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        // Five alerts are added here. The assertion below equals JobAlerts.LIMIT, so it holds only
        // if LIMIT is five and the tap added nothing.
        for (String keyword : new String[] {"java", "kotlin", "sql", "sales", "driver"}) {
            Offers.Criteria criteria = new Offers.Criteria();
            criteria.keyword = keyword;
            // The alerts go straight into the user's data, not through the app's screens.
            UserData.current().jobAlerts.add(new JobAlerts.Alert(criteria));
        }
        ProfileScreens.tap(details.getMainView(), R.id.tv_employer_profile);
        EmployerProfileController profile = ProfileScreens.waitForScreen(activity, EmployerProfileController.class);
        ProfileScreens.waitFor(activity, "the header", () -> profile.getMainView().findViewById(R.id.tv_employer_profile_header_ja) != null);

        ProfileScreens.tap(profile.getMainView(), R.id.tv_employer_profile_header_ja);
        // At the limit, the header tap shows the limit dialog instead of adding an alert.
        ProfileScreens.waitFor(activity, "the limit dialog", () -> Launcher.topDialog() instanceof JobAlertLimitDialog);
        assertEquals(JobAlerts.LIMIT, UserData.current().jobAlerts.size());
        ProfileScreens.tap(Launcher.topDialog().findViewById(R.id.tv_dialog_job_alert_limit_button_redirect));
        ListingSavedController saved = ProfileScreens.waitForScreen(activity, ListingSavedController.class);
        // The redirect opens the saved screen with its second tab, at index 1, selected.
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) saved.getMainView().findViewById(R.id.tl_container)).getSelectedTabPosition());
    }

    @Test
    public void anEmployerWithTheOlderProfilePageGetsItFromTheApiServer() {
        OldMainActivity activity = Launcher.launch();
        // The latest offers' sixth is a shop's, whose employer has the older profile page.
        OfferDetailsController details = open(activity, 5);
        ProfileScreens.tap(details.getMainView(), R.id.tv_employer_profile);
        pl.cyvofen.pracuj.fragments.EmployerProfileDeprecatedFragment page =
            ProfileScreens.waitForScreen(activity, pl.cyvofen.pracuj.fragments.EmployerProfileDeprecatedFragment.class);
        ProfileScreens.waitFor(activity, "the page", () -> ProfileScreens.texts(page.getMainView()).contains("Zielony Koszyk sp. z o.o."));
        ProfileScreens.tap(page.getMainView(), R.id.btn_overview);
        // The web view is found by its tag, not by an id.
        android.webkit.WebView web = page.getMainView().findViewWithTag("ProfileWebView");
        // The shadow gives the HTML last passed to loadDataWithBaseURL, so the overview text is
        // checked without rendering.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("A chain of 80 grocery shops"));
    }

    @Test
    public void aStaleOfferIdIsRefusedAnEmptyNewNoteIsNotSentAndTheServersErrorOnANoteShows() {
        OldMainActivity activity = Launcher.launch();
        // An offer id the core does not hold (as a stale link brings): the error's button closes the screen.
        ObjectNative stale = Core.newModule("offer");
        Core.module(stale).values.put("offerId", 999);
        Core.call(activity, "callbackOfferDetailsOpen", stale);
        ProfileScreens.waitFor(activity, "the error", () -> Launcher.topDialog() != null
            && ProfileScreens.texts(Launcher.topDialog().getWindow().getDecorView()).contains("The requested item was not found."));
        // The error's button closes the details screen and leads back to the list.
        ProfileScreens.tap(Launcher.topDialog().findViewById(R.id.btn_action));
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);

        // The note asks for a login first; an empty new note closes the dialog and sends nothing.
        Offers.Offer offer = Offers.all().get(1);
        OfferDetailsController details = open(activity, 1);
        // The note button, like save, needs a user first.
        ProfileScreens.tap(details.getMainView(), R.id.nav_note);
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        NotepadDialog empty = openNote(activity, details);
        // An empty new note closes the dialog at once, with no wait, and sends nothing to the
        // server.
        ProfileScreens.tap(empty.findViewById(R.id.tv_save));
        assertFalse(empty.isShowing());
        assertNull(serverNote(offer.id));
        // The label stays Add note because no note was kept.
        assertTrue(actionTexts(details).contains("Add note"));

        // A note deleted elsewhere while the dialog shows it: the change fails, the error shows and the text stays.
        NotepadDialog dialog = openNote(activity, details);
        ((TextView) dialog.findViewById(R.id.acet_input)).setText("Bring the portfolio");
        ProfileScreens.tap(dialog.findViewById(R.id.tv_save));
        // The first save keeps the note, so the next dialog edits an existing note.
        ProfileScreens.waitFor(activity, "the note kept", () -> serverNote(offer.id) != null && !dialog.isShowing());
        NotepadDialog shown = openNote(activity, details);
        // The note is deleted on the server between opening the dialog and saving, so the edit
        // refers to a note that no longer exists.
        ApiServer.running().data().deleteNote(Core.sessionToken(), offer.id);
        ((TextView) shown.findViewById(R.id.acet_input)).setText("Bring the portfolio and references");
        ProfileScreens.tap(shown.findViewById(R.id.tv_save));
        ProfileScreens.waitFor(activity, "the error", () -> "Connection error. Try again.".equals(ProfileScreens.dialogMessage()));
        // On the failed change the dialog stays open and keeps the typed text, so nothing is lost.
        assertTrue(shown.isShowing());
        assertEquals("Bring the portfolio and references", ((TextView) shown.findViewById(R.id.acet_input)).getText().toString());
    }

    /** The texts of the details' note, save and share bar. */
    static List<String> actionTexts(OfferDetailsController details) {
        // section_actions holds the note, save and share buttons, whose labels change with the
        // offer's saved and note state.
        return ProfileScreens.texts(details.getMainView().findViewById(R.id.section_actions));
    }

    /** Taps the note button; the note dialog, once it has asked the server for the note. */
    static NotepadDialog openNote(OldMainActivity activity, OfferDetailsController details) {
        // The tap alone is not enough; the wait below also needs the dialog's loading to finish.
        ProfileScreens.tap(details.getMainView(), R.id.nav_note);
        ProfileScreens.waitFor(activity, "the note dialog", () -> Launcher.topDialog() instanceof NotepadDialog
            && Launcher.topDialog().findViewById(R.id.fl_progress_container).getVisibility() == View.GONE);
        return (NotepadDialog) Launcher.topDialog();
    }

    /** The signed-in user's note on the offer as the API server's replacement keeps it. */
    static String serverNote(int offerId) {
        // The note is read with the current session token, so the result belongs to the signed-in
        // user.
        return ApiServer.running().data().note(Core.sessionToken(), offerId);
    }

    /** Opens the offer at that position of the For-you tab's latest offers; waits for its sections. */
    static OfferDetailsController open(OldMainActivity activity, int position) {
        // The cast requires the For-you tab to be the active screen, which is why tests go back to
        // PersonalOffersController before opening another offer.
        PersonalOffersController tab = (PersonalOffersController) ProfileScreens.active(activity);
        RecyclerView latest = PersonalOffersTest.section(activity, tab, R.id.rv_latest);
        PersonalOffersTest.tapRow(latest, position);
        OfferDetailsController details = ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        waitForSections(activity, details);
        return details;
    }

    /**
     * Details count as ready once the header section exists and the apply container is visible.
     * The idle then drains the work that is still queued.
     */
    static void waitForSections(OldMainActivity activity, OfferDetailsController details) {
        ProfileScreens.waitFor(activity, "sections", () -> details.getMainView().findViewById(R.id.section_header) != null
            && details.getMainView().findViewById(R.id.ll_apply_container).getVisibility() == View.VISIBLE);
        ProfileScreens.idle();
    }

    /** The titles of a vertical list's offer rows. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a title view are skipped, so non-offer rows add no entries.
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
            // The first OfferDetailsGroup child of the container is taken as the legal group's
            // header.
            if (container.getChildAt(i) instanceof OfferDetailsGroup) {
                return container.getChildAt(i);
            }
        }
        // With no group among the children, the test fails here rather than tapping the wrong
        // view.
        throw new AssertionError("no group header");
    }

    /** A horizontal drag over the details by dx pixels. */
    static void swipe(OfferDetailsController details, int dx) {
        View scroll = details.getMainView().findViewById(R.id.odc_scroll);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at (500, 400) and lifts 100 ms later at (500 + dx, 410). The 10 px
        // vertical drift keeps the drag mostly horizontal.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 400, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500 + dx, 410, 0);
        // The events go to the scroll view, whose touch handling turns a horizontal drag into the
        // switch to another offer.
        scroll.dispatchTouchEvent(down);
        scroll.dispatchTouchEvent(up);
        // recycle returns both events to the pool once they have been dispatched.
        down.recycle();
        up.recycle();
        // The idle lets the navigation that the swipe started run before the caller checks the
        // screen.
        ProfileScreens.idle();
    }
}
