/*
 * Drives OldMainActivity under Robolectric with view intents and checks which controller each link
 * leaves active. start launches the activity with a link or with none, and open hands a later link
 * to the same running instance through newIntent; both read the outcome from getActiveController.
 * Links the app cannot place are expected to leave the current screen as it was and to start
 * another activity with the address, which nextStarted reads from the application's shadow. Screen
 * contents are read through Core and through ProfileScreens.field, which reads a named private
 * field.
 */
package pl.cyvofen.pracuj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.BuildConfig;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ListingSearchResultsController;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.controller.OfferSearchController;
import pl.cyvofen.pracuj.controller.SettingsController;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.core.Core;
import standin.core.Offers;
import standin.core.SearchForm;
import standin.core.UserData;
import standin.start.Launcher;

/** Links that start or resume the app open the screens they name (the mailed links: MailedLinkTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class DeepLinkTest {
    /**
     * Set by start and used by open to send newIntent to that same activity, so every test calls
     * start before open.
     */
    private ActivityController<OldMainActivity> controller;
    private OldMainActivity activity;

    /** Starts the program (an install that has started before, as Launcher.launch starts it) with the intent. */
    private void start(Intent intent) {
        // The build's own version code is stored before setup. An older stored code makes a start
        // show the changelog dialog (ShellTest checks this), which these tests do not expect.
        SharedPreferencesHelper.setCurrentVersionCode(RuntimeEnvironment.getApplication(), BuildConfig.VERSION_CODE);
        // setup takes the activity through create, start and resume. A null intent is a plain
        // launch with no link.
        controller = Robolectric.buildActivity(OldMainActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * An ACTION_VIEW intent whose data is the parsed address, the shape of intent another app
     * sends for a link.
     */
    private static Intent link(String address) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(address));
    }

    /** The app comes to the front with the link (the activity is singleTask). */
    private Controller open(String address) {
        controller.newIntent(link(address));
        // Lets the work posted by onNewIntent run before the active controller is read.
        Launcher.idle(Duration.ofMillis(600));
        return activity.getActiveController();
    }

    /**
     * The screen's private mModule field is wrapped by Core.module so the test can read values the
     * screen holds, such as its offer id.
     */
    private Core.Module moduleOf(Controller screen) {
        return Core.module((ObjectNative) ProfileScreens.field(screen, "mModule"));
    }

    /**
     * Each call removes the oldest recorded start and returns null once none are left, so every
     * started intent is read exactly once.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aLinkThatStartsTheAppOpensTheOfferItNames() {
        // On a cold start the offer screen may appear only after the core has loaded, hence the 30
        // s limit. The test then waits until the offer's title from Offers is on screen before it
        // reads the id, whose default of 0 would fail the check if the screen held none.
        start(link("https://example.com/offer/1002"));
        Launcher.runUntil(() -> activity.getActiveController() instanceof OfferDetailsController, Duration.ofSeconds(30));
        String title = Offers.get(1002).title;
        Launcher.runUntil(() -> Launcher.shownTexts(activity.getActiveController().getMainView()).contains(title), Duration.ofSeconds(10));
        assertEquals(1002, (int) moduleOf(activity.getActiveController()).get("offerId", 0));
    }

    @Test
    public void linksOpenTheirScreensWhileTheAppRuns() {
        start(null);
        Launcher.runUntil(() -> Launcher.firstTabShown(activity), Duration.ofSeconds(30));
        MenuView menu = activity.getMenuView();

        // The settings link has to select the settings button in the menu as well: the selected
        // index must equal that button's position among the menu's children.
        assertTrue(open("pracuj://tab/settings") instanceof SettingsController);
        assertEquals(menu.indexOfChild(menu.findViewById(pl.cyvofen.pracuj.R.id.mb_menu_settings)), menu.getIndexSelected());

        // A search link leaves the results screen active with the search form beneath it at
        // position 0 of the active tab. It also records the keyword as the latest search, and
        // every offer found must carry the keyword in its title or description.
        Controller results = open("https://example.com/search?keyword=Android");
        assertTrue(results instanceof ListingSearchResultsController);
        int search = activity.getControllerHandler().getActiveIndex();
        assertTrue(activity.getControllerHandler().get(search, 0) instanceof OfferSearchController);
        assertEquals("Android", UserData.current().lastSearched.get(0).keyword);
        List<Offers.Offer> found = SearchForm.offers(moduleOf(results));
        assertTrue(found.stream().anyMatch(offer -> offer.id == 1002));
        for (Offers.Offer offer : found) {
            assertTrue(offer.title, (offer.title + offer.description).contains("Android"));
        }

        // None of these links may leave the app.
        assertNull(nextStarted());
    }

    @Test
    public void anAddressTheAppDoesNotKnowOpensInTheBrowser() {
        start(null);
        Launcher.runUntil(() -> Launcher.firstTabShown(activity), Duration.ofSeconds(30));
        Controller first = activity.getActiveController();
        String[] web = {
            "https://example.com/offer/999",                  // an offer the core does not have
            "https://example.com/offer/",                     // no id
            "https://example.com/account/password-reset",     // no token
            "https://example.com/careers",                    // no such form
            "https://elsewhere.example.org/offer/1002",       // another site
        };
        for (String address : web) {
            // The address is the assertion message, so a failure names the link. Each address must
            // leave the first screen active and start exactly one VIEW intent that carries the
            // address unchanged.
            assertSame(address, first, open(address));
            Intent browser = nextStarted();
            assertEquals(address, Intent.ACTION_VIEW, browser.getAction());
            assertEquals(address, browser.getDataString());
        }
        // The app's own scheme has no browser to go to: nothing opens.
        assertSame(first, open("pracuj://nowhere/1"));
        // With no browser intent recorded, the app's own scheme opened nothing at all.
        assertNull(nextStarted());
    }
}
