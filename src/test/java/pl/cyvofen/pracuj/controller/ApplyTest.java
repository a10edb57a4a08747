/*
 * Drives the application flows through the UI under Robolectric: the in-app form, a letter by
 * post, an external link, the eRecruiter web page with its script bridge, one-click apply with its
 * countdown and two kinds of survey. Each test opens an offer's details with
 * OfferDetailsTest.open, taps the apply button, signs in through openForm where a login is needed,
 * and waits for each next screen with the ProfileScreens helpers. Results are read back from
 * UserData.current().applications, keyed by offer id, with each application stored as a map from
 * field label to value. Form items are addressed by position in the controller's private
 * mApplyItemIndex list, which is read through reflection, so the index constants must follow the
 * order in which the form builds its items.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.apply.ApplyItemView;
import standin.core.Offers;
import standin.core.UserData;
import standin.start.Launcher;

/** Applying for an offer from the program's start, in each way the offers of the core's data file have. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ApplyTest {
    /** The form's items by index: names, e-mail, phone, city, date, experience, CV, message, agreements, clause, a panel. */
    private static final int FIRST = 1;
    /**
     * Positions not named here, such as 9, 11 and 14, are not addressed by any test.
     */
    private static final int LAST = 2;
    private static final int MAIL = 3;
    private static final int PHONE = 4;
    private static final int CITY = 5;
    private static final int CV = 8;
    private static final int AGREEMENTS = 10;
    /**
     * The item right after the panel, at MORE + 1 (13), is the link input that the panel reveals.
     */
    private static final int MORE = 12;
    private static final int DATE = 6;
    private static final int EXPERIENCE = 7;
    private static final int LANGUAGES = 15;

    /**
     * The AppsFlyer shadow is installed only for this test, which is the only one that reads its
     * recorded events.
     */
    @Test
    @Config(shadows = AppsFlyerSpy.class)
    public void theFormIsFilledCheckedAndSentTheThankYouPageListsRelatedOffersAndTheOfferReadsApplied() throws IOException {
        OldMainActivity activity = Launcher.launch();
        // The latest offers' second: the Java developer's, applied for through the form.
        Offers.Offer offer = Offers.all().get(1);
        OfferDetailsController details = OfferDetailsTest.open(activity, 1);
        ApplyController apply = openForm(activity, details);
        List<String> texts = ProfileScreens.texts(apply.getMainView());
        assertTrue(texts.toString(), texts.containsAll(List.of(offer.title, offer.employerName(), "Add CV from your device")));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith(offer.employerName() + " processes the data of candidates.")));
        // The mail item comes prefilled with the address that openForm signs in with.
        assertEquals("ada@example.org", value(apply, MAIL));

        // Sent empty: the required items show their errors and the form its summary.
        ProfileScreens.tap(apply.getMainView(), R.id.tv_apply_send_button);
        // Sending with the required items empty: waitFor polls until the first name shows its
        // error, while the prefilled mail shows none ("").
        ProfileScreens.waitFor(activity, "the errors", () -> "This field is required.".equals(error(apply, FIRST)));
        assertEquals("This field is required.", error(apply, CV));
        assertEquals("", error(apply, MAIL));
        // The summary names the failing items in form order, beginning with the first name, the
        // last name and the city.
        assertTrue(ProfileScreens.text(apply.getMainView(), R.id.tv_apply_toolbar_error_text).startsWith("Check these fields: First name, Last name, City"));

        type(apply, FIRST, "Ada");
        type(apply, LAST, "Lovelace");
        type(apply, PHONE, "+48 600 100 200");
        // The city from the picker's search over the cities.
        ProfileScreens.tap(item(apply, CITY).findViewById(R.id.tv_apply_item_select_value));
        // The city is chosen on a separate picker screen; the form is read again only after that
        // screen returns.
        ApplyLocationController picker = ProfileScreens.waitForScreen(activity, ApplyLocationController.class);
        ProfileScreens.type(picker.getMainView(), R.id.et_apply_location_input, "Krak");
        RecyclerView cities = picker.getMainView().findViewById(R.id.rv_apply_location_container);
        // "Krak" must narrow the results to exactly one row, which is tapped to choose Kraków.
        ProfileScreens.waitFor(activity, "cities", () -> cities.getChildCount() == 1);
        ProfileScreens.tap(cities.getChildAt(0));
        ProfileScreens.waitForScreen(activity, ApplyController.class);
        ProfileScreens.waitFor(activity, "the city", () -> "Kraków".equals(value(apply, CITY)));
        // The CV from the device, through the activity's file picker.
        ProfileScreens.tap(item(apply, CV).findViewById(R.id.tv_apply_item_file_device_button));
        // 2048 bytes is well under the size limit that the 6 MiB file in the refused-files test
        // exceeds.
        pickFile(activity, "cv.pdf", 2048);
        ProfileScreens.waitFor(activity, "the CV", () -> ProfileScreens.texts(item(apply, CV)).contains("cv.pdf"));
        tick(apply, AGREEMENTS);
        // The date from its dialog (today), the experience and the languages from selection dialogs.
        ProfileScreens.tap(item(apply, DATE).findViewById(R.id.tv_apply_item_select_value));
        // Saving without changing anything keeps today's date, which the next line formats with
        // the same dd/MM/yyyy pattern the item displays.
        ProfileScreens.tap(Launcher.topDialog().findViewById(R.id.tv_apply_date_dialog_save));
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), value(apply, DATE));
        // Row 2 of the experience dialog reads "1-3 years"; choose taps the row and then the
        // accept button.
        choose(activity, apply, EXPERIENCE, 2);
        assertEquals("1-3 years", value(apply, EXPERIENCE));
        choose(activity, apply, LANGUAGES, 1);
        assertEquals("English", value(apply, LANGUAGES));
        // The closed panel opens on a tap and shows the link's input it holds.
        View panel = item(apply, MORE).findViewById(R.id.ll_apply_item_panel_container);
        // The panel starts collapsed, and its link input is hidden with it.
        assertEquals(View.GONE, panel.getVisibility());
        ProfileScreens.tap(item(apply, MORE).findViewById(R.id.ll_apply_item_panel_expand));
        ProfileScreens.waitFor(activity, "the panel open", () -> panel.getVisibility() == View.VISIBLE);
        assertTrue(ProfileScreens.texts(panel).contains("Website or profile link"));
        // Typed into MORE + 1, the input the panel held, now visible.
        type(apply, MORE + 1, "https://example.org/ada");

        // With every required item filled, sending moves on to the thank-you page.
        ProfileScreens.tap(apply.getMainView(), R.id.tv_apply_send_button);
        ListingThankYouPageController thanks = ProfileScreens.waitForScreen(activity, ListingThankYouPageController.class);
        assertTrue(ProfileScreens.texts(thanks.getMainView()).contains("Thank you for applying"));
        // Values are stored per field label: text as String, files as a List of names, the
        // agreements as a Boolean.
        Map<String, Object> sent = UserData.current().applications.get(offer.id);
        assertEquals("Ada", sent.get("First name"));
        assertEquals("Kraków", sent.get("City"));
        assertEquals(List.of("cv.pdf"), sent.get("CV"));
        assertEquals(Boolean.TRUE, sent.get("Agreements"));
        assertEquals("https://example.org/ada", sent.get("Website or profile link"));
        // The core reports the application to AppsFlyer through the app, with the offer's id.
        ProfileScreens.waitFor(activity, "the AppsFlyer event",
            () -> AppsFlyerSpy.events.contains(List.of("AppsflyerApply", Map.of("offerId", String.valueOf(offer.id)))));
        // The date is stored in ISO form (LocalDate.toString, yyyy-MM-dd), although the form shows
        // it as dd/MM/yyyy.
        assertEquals(java.time.LocalDate.now().toString(), sent.get("Available from"));
        assertEquals("1-3 years", sent.get("Experience"));
        assertEquals(List.of("English"), sent.get("Languages you speak"));

        // Back from the thank-you page: the details, which now read as applied.
        activity.onBackPressed();
        // The same details controller is reused, and its apply button now reads "Apply again".
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.waitFor(activity, "applied", () -> ProfileScreens.texts(details.getMainView()).contains("Apply again"));
        // Opened again, the offer shows the application's state and the file sent.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        // A fresh details controller is opened, so the application state is rebuilt from the
        // stored data, not kept from the earlier screen.
        OfferDetailsController reopened = OfferDetailsTest.open(activity, 1);
        List<String> state = ProfileScreens.texts(reopened.getMainView().findViewById(R.id.section_application_info));
        assertTrue(state.toString(), state.contains("Application sent"));
        // Expanded: the file sent and the consents, which open the agreements given.
        View info = reopened.getMainView().findViewById(R.id.section_application_info);
        // The application section starts collapsed; the file name and "Consents" appear only after
        // the expand button is tapped.
        ProfileScreens.tap(info, R.id.iv_expand_button);
        ProfileScreens.waitFor(activity, "expanded", () -> ProfileScreens.texts(info).containsAll(List.of("cv.pdf", "Consents")));
        SearchTest.tapText(info, "Consents");
        AgreementsController agreements = ProfileScreens.waitForScreen(activity, AgreementsController.class);
        assertEquals(offer.title, ProfileScreens.text(agreements.getMainView(), R.id.tv_title));
        // The agreements text is the consent sentence, a blank line, then the employer's clause
        // that the form showed.
        assertEquals("I agree that " + offer.employerName() + " processes my personal data for this recruitment.\n\n"
            + offer.employerName() + " processes the data of candidates.", ProfileScreens.text(agreements.getMainView(), R.id.tv_agreements));
    }

    @Test
    public void byPostTheAddressIsShownAndCopiedAndThroughLinksABrowserOrTheERecruiterPageWhoseBridgeSendsTheApplication() {
        OldMainActivity activity = Launcher.launch();
        // The driver's offer: applied for by letter.
        Offers.Offer post = Offers.get(1005);
        // indexOf gives the row that OfferDetailsTest.open needs; it would be -1 if the offer were
        // not in the list.
        OfferDetailsController details = OfferDetailsTest.open(activity, Offers.all().indexOf(post));
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        LetterDetailsController letter = ProfileScreens.waitForScreen(activity, LetterDetailsController.class);
        List<String> texts = ProfileScreens.texts(letter.getMainView());
        // The letter shows the offer's expiry date in dd.MM.yyyy form, alongside the title and the
        // postal address.
        assertTrue(texts.toString(), texts.containsAll(List.of(post.title, post.address,
            "Date: " + post.expires.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")))));
        ProfileScreens.tap(letter.getMainView(), R.id.tv_copy);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts the address as the first item of the clipboard's primary clip.
        assertEquals(post.address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ProfileScreens.tap(letter.getMainView(), R.id.tv_close);
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);

        // The shop manager's offer: its link opens in the browser.
        Offers.Offer link = Offers.get(1008);
        details = OfferDetailsTest.open(activity, Offers.all().indexOf(link));
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        MultipleLinksController links = ProfileScreens.waitForScreen(activity, MultipleLinksController.class);
        ProfileScreens.tap(((android.view.ViewGroup) links.getMainView().findViewById(R.id.ll_locations_container)).getChildAt(0));
        // getNextStartedActivity takes the intent that the tap on the first link's row started,
        // and removes it from the shadow's queue.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link.links.get(0).url, browser.getDataString());
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);

        // The tester's offer: its eRecruiter link opens the page with the script bridge; the page's success call applies.
        Offers.Offer eRecruiter = Offers.get(1003);
        details = OfferDetailsTest.open(activity, Offers.all().indexOf(eRecruiter));
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        links = ProfileScreens.waitForScreen(activity, MultipleLinksController.class);
        // For this offer the ATS information box is hidden; tv_next goes on to the eRecruiter
        // page.
        assertEquals(View.GONE, links.getMainView().findViewById(R.id.ll_ats_information_container).getVisibility());
        ProfileScreens.tap(links.getMainView(), R.id.tv_next);
        ErecruiterDetailsController page = ProfileScreens.waitForScreen(activity, ErecruiterDetailsController.class);
        android.webkit.WebView web = page.getMainView().findViewById(R.id.wv_web);
        String url = eRecruiter.links.get(0).url;
        // The test waits until the WebView has been asked to load the first link's URL.
        ProfileScreens.waitFor(activity, "the page", () -> url.equals(shadowOf(web).getLastLoadedUrl()));
        // The bridge object is the one the page registered under the name "MobileInterfaceJS"; its
        // methods are then called directly.
        Object bridge = shadowOf(web).getJavascriptInterface("MobileInterfaceJS");
        assertNotNull(bridge);
        // The client's onPageStarted is invoked by hand, as a real page load would call it, before
        // the bridge methods are used.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // Here the token method answers with an empty string.
        assertEquals("", call(bridge, "getMichiganToken"));
        // The argument 0 is boxed to Integer, and invoke unboxes it for an int parameter; the
        // success call then opens the thank-you page.
        call(bridge, "onApplicationSucceed", 0);
        ProfileScreens.waitForScreen(activity, ListingThankYouPageController.class);
        // An application sent from the page records "nocv" as its CV.
        assertEquals("nocv", UserData.current().applications.get(eRecruiter.id).get("CV"));
        // The page that sent the application is off: back leads to the links.
        activity.onBackPressed();
        // Back skips the eRecruiter page and lands on the links screen.
        ProfileScreens.waitForScreen(activity, MultipleLinksController.class);
    }

    /** Calls a method of the page's script bridge, as the page's script calls it. */
    static Object call(Object bridge, String name, Object... args) {
        // getDeclaredMethods lists only the methods declared on the bridge's own class, not
        // inherited ones. The first method whose name and parameter count match is used; argument
        // types are not checked.
        for (java.lang.reflect.Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    // This opens up methods that are not public, so reflection can call them.
                    method.setAccessible(true);
                    Object result = method.invoke(bridge, args);
                    // Idling runs the work the bridge method posted to the main looper before the
                    // test goes on.
                    ProfileScreens.idle();
                    return result;
                } catch (ReflectiveOperationException e) {
                    // A failed call becomes an assertion failure. An argument type that does not
                    // fit raises IllegalArgumentException from invoke instead, which is not caught
                    // here.
                    throw new AssertionError(e);
                }
            }
        }
        // Reached when no declared method has both that name and that number of parameters.
        throw new AssertionError("no " + name);
    }

    @Test
    public void oneClickCountsDownCanBeCancelledAndSendsTheCvThenTheSurveyIsAnsweredOrSkipped() throws IOException {
        OldMainActivity activity = Launcher.launch();
        // The Android developer's offer: one-click, with the employer's survey.
        Offers.Offer offer = Offers.get(1002);
        // A user without a CV gets the form.
        ApplyController form = openForm(activity, OfferDetailsTest.open(activity, Offers.all().indexOf(offer)));
        assertTrue(form.viewAttached());
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);

        // With two CVs in the account and no default: the details name the newest, the countdown's cancel sends nothing.
        uploadCv("old-cv.pdf");
        // Uploaded second, ada-cv.pdf is the newest, and the details name it because no default CV
        // is set.
        uploadCv("ada-cv.pdf");
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        OfferDetailsController details = OfferDetailsTest.open(activity, Offers.all().indexOf(offer));
        assertEquals("ada-cv.pdf", ProfileScreens.text(details.getMainView(), R.id.tv_cv_label));
        // Frames as the clock runs, as on a phone: Robolectric's default moves the clock on for each frame the countdown's bar asks for.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        ProfileScreens.waitFor(activity, "the countdown", () -> Launcher.topDialog() instanceof pl.cyvofen.pracuj.widget.dialogs.OneClickApplyDialog);
        android.app.Dialog countdown = Launcher.topDialog();
        // Cancel is tapped while the countdown runs; advancing the clock by 4 s shows that the
        // cancelled countdown hides its dialog and records no application.
        ProfileScreens.tap(countdown.findViewById(R.id.tv_cancel));
        Launcher.idle(java.time.Duration.ofSeconds(4));
        assertFalse(countdown.isShowing());
        assertFalse(UserData.current().hasApplied(offer.id));
        // Frames are restored to Robolectric's default before the second tap, so this countdown
        // runs on to the end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);

        // Let run, it sends the CV and the survey opens; a required question left unanswered is marked.
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        SurveyApplyController survey = ProfileScreens.waitForScreen(activity, SurveyApplyController.class);
        // The CV is stored as soon as the countdown ends, before the survey is answered.
        assertEquals("ada-cv.pdf", UserData.current().applications.get(offer.id).get("CV"));
        // "Next" with the required question unanswered shows the validation message instead of
        // sending.
        ProfileScreens.tap(survey.getMainView(), R.id.tv_survey_apply_next);
        ProfileScreens.waitFor(activity, "the validation", () -> ProfileScreens.texts(survey.getMainView()).contains("Answer the marked questions."));

        android.view.ViewGroup content = survey.getMainView().findViewById(R.id.ll_survey_apply_content_container);
        // Questions are found by child position in the content container; child 2 is the
        // single-choice field, which shows "Choose an answer" until a choice is made.
        TextView single = (TextView) content.getChildAt(2);
        assertEquals("Choose an answer", single.getText().toString());
        ProfileScreens.tap(single);
        SurveyApplyPickerController picker = ProfileScreens.waitForScreen(activity, SurveyApplyPickerController.class);
        RecyclerView answers = picker.getMainView().findViewById(R.id.rv_survey_apply_picker_items);
        // The picker offers three answers, and row 1 is "1-3 years".
        ProfileScreens.waitFor(activity, "answers", () -> answers.getChildCount() == 3);
        ProfileScreens.tap(answers.getChildAt(1));
        ProfileScreens.waitForScreen(activity, SurveyApplyController.class);
        assertEquals("1-3 years", single.getText().toString());
        ((CheckBox) content.getChildAt(5)).setChecked(true);
        ((TextView) content.getChildAt(content.getChildCount() - 1)).setText("https://example.org/ada");
        ProfileScreens.tap(survey.getMainView(), R.id.tv_survey_apply_next);
        ProfileScreens.waitForScreen(activity, ListingThankYouPageController.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> answered = (Map<String, Object>) UserData.current().applications.get(offer.id).get("Survey");
        assertEquals("1-3 years", answered.get("How many years have you worked with Android?"));
        assertEquals(List.of("Jetpack Compose"), answered.get("Which of these have you used?"));
        assertEquals("https://example.org/ada", answered.get("Link to your portfolio or repository"));

        // Applying again, the survey skipped: the new application keeps no answers.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.waitFor(activity, "applied", () -> ProfileScreens.texts(details.getMainView()).contains("Apply again"));
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        SurveyApplyController again = ProfileScreens.waitForScreen(activity, SurveyApplyController.class);
        // Skipping the survey still records the application, but the new entry replaces the old
        // one and holds no "Survey" key.
        ProfileScreens.tap(again.getMainView(), R.id.tv_survey_apply_skip);
        ProfileScreens.waitForScreen(activity, ListingThankYouPageController.class);
        assertTrue(UserData.current().hasApplied(offer.id));
        assertFalse(UserData.current().applications.get(offer.id).containsKey("Survey"));
    }

    @Test
    public void backWhileTheFormLoadsLeavesNothingForTheClosedForm() {
        OldMainActivity activity = Launcher.launch();
        OfferDetailsController details = OfferDetailsTest.open(activity, 1);
        // The first openForm only serves to sign in, so that the next tap opens the form with no
        // login screen.
        openForm(activity, details);
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        // Signed in, the form opens at once; back before its items arrive: they reach no closed screen, and the form opened again fills.
        details.getMainView().findViewById(R.id.scb_action).performClick();
        ProfileScreens.waitForScreen(activity, ApplyController.class);
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        // Three seconds let any pending item delivery arrive while the form is closed; the test
        // only needs nothing to fail and the next form to fill.
        Launcher.idle(java.time.Duration.ofSeconds(3));
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        ApplyController again = ProfileScreens.waitForScreen(activity, ApplyController.class);
        // More than AGREEMENTS (10) means at least 11 items, enough to reach the agreements item.
        ProfileScreens.waitFor(activity, "the form's items", () -> items(again).size() > AGREEMENTS);
    }

    @Test
    public void theOlderSurveyAsksThenShowsTheAnswersToConfirm() throws IOException {
        OldMainActivity activity = Launcher.launch();
        // The marketing offer: one-click, with the older survey.
        Offers.Offer offer = Offers.get(1010);
        OfferDetailsController details = OfferDetailsTest.open(activity, Offers.all().indexOf(offer));
        // openForm is used to sign in; once a CV is uploaded and the form is left, the apply
        // button goes straight to the survey.
        openForm(activity, details);
        uploadCv("ada-cv.pdf");
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        SurveyApplyLegacyController first = ProfileScreens.waitForScreen(activity, SurveyApplyLegacyController.class);
        assertTrue(ProfileScreens.texts(first.getMainView()).contains("Answer the employer's questions."));
        ProfileScreens.tap(first.getMainView(), R.id.tv_next);
        // "Next" with nothing answered must show the validation message.
        ProfileScreens.waitFor(activity, "the validation", () -> ProfileScreens.texts(first.getMainView()).contains("Answer the marked questions."));

        android.view.ViewGroup content = first.getMainView().findViewById(R.id.ll_content);
        ((CheckBox) content.getChildAt(2)).setChecked(true);
        ProfileScreens.tap(content.getChildAt(content.getChildCount() - 1));
        SurveyApplyLegacyPickerController picker = ProfileScreens.waitForScreen(activity, SurveyApplyLegacyPickerController.class);
        RecyclerView answers = picker.getMainView().findViewById(R.id.rv_items);
        ProfileScreens.waitFor(activity, "answers", () -> answers.getChildCount() == 3);
        // Row 2 of the three answers is "Over 50 000 zł".
        ProfileScreens.tap(answers.getChildAt(2));
        ProfileScreens.waitForScreen(activity, SurveyApplyLegacyController.class);
        assertEquals("Over 50 000 zł", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        ProfileScreens.tap(first.getMainView(), R.id.tv_next);

        // The final step shows the answers to confirm; send keeps them.
        ProfileScreens.waitFor(activity, "the final step", () -> ProfileScreens.active(activity) != first
            && ProfileScreens.active(activity) instanceof SurveyApplyLegacyController);
        SurveyApplyLegacyController last = (SurveyApplyLegacyController) ProfileScreens.active(activity);
        // Idling lets the final step fill its views before their texts are read.
        ProfileScreens.idle();
        List<String> texts = ProfileScreens.texts(last.getMainView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Almost done!", "Over 50 000 zł", "Send")));
        ProfileScreens.tap(last.getMainView(), R.id.tv_next);
        ProfileScreens.waitForScreen(activity, ListingThankYouPageController.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> answered = (Map<String, Object>) UserData.current().applications.get(offer.id).get("Survey");
        assertEquals(List.of("Social media"), answered.get("Which channels have you run campaigns in?"));
        assertEquals("Over 50 000 zł", answered.get("How large were the monthly budgets you managed?"));
    }

    /** Puts a CV into the signed-in user's account on the API server's replacement, as the app sends one. */
    /** Records what the app hands AppsFlyer's SDK (its instance's logEvent), then lets the SDK go on. */
    @Implements(className = "com.appsflyer.internal.AFa1eSDK", isInAndroidSdk = false)
    public static class AppsFlyerSpy {
        /**
         * A CopyOnWriteArrayList, so events can be added from another thread while the test's
         * waitFor reads the list.
         */
        static final List<Object> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        @RealObject
        private Object sdk;

        @Implementation
        protected void logEvent(Context context, String name, Map<String, Object> values) {
            // The values are copied into a new HashMap, so later changes the SDK makes to its map
            // do not alter what was recorded.
            events.add(List.of(name, new java.util.HashMap<>(values)));
            // The @Direct reflector runs the SDK's own logEvent, bypassing this shadow, so the
            // event still goes through and the call does not loop back here.
            reflector(Sdk.class, sdk).logEvent(context, name, values);
        }

        @ForType(className = "com.appsflyer.internal.AFa1eSDK")
        interface Sdk {
            @Direct
            void logEvent(Context context, String name, Map<String, Object> values);
        }
    }

    /**
     * Uploads a CV of 512 zero bytes to the running API server, signed in with the core's session
     * token and named through Content-Disposition; the server must answer 200.
     */
    static void uploadCv(String name) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
            standin.api.ApiServer.running().url() + "/users/me/files?typeId=6").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + standin.core.Core.sessionToken());
        connection.setRequestProperty("Content-Disposition", "attachment; filename=\"" + name + "\"");
        connection.getOutputStream().write(new byte[512]);
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void refusedFilesTheAccountsCvPickedThereAProfileWithoutDataAndAMalformedPhone() throws IOException {
        OldMainActivity activity = Launcher.launch();
        OfferDetailsController details = OfferDetailsTest.open(activity, 1);
        ApplyController apply = openForm(activity, details);

        // From the device: a type the CV policy refuses, then a file over its size limit; neither is added.
        ProfileScreens.tap(item(apply, CV).findViewById(R.id.tv_apply_item_file_device_button));
        // The .exe type is refused; the error dialog's description is polled through errorMessage.
        pickFile(activity, "cv.exe", 2048);
        ProfileScreens.waitFor(activity, "the type's error", () -> "This file type is not supported.".equals(errorMessage()));
        // The error dialog is closed with btn_action before the next file is picked.
        ProfileScreens.tap(Launcher.topDialog().findViewById(R.id.btn_action));
        ProfileScreens.tap(item(apply, CV).findViewById(R.id.tv_apply_item_file_device_button));
        // 6 * 1024 * 1024 = 6291456 bytes, which must exceed the CV size limit.
        pickFile(activity, "cv.pdf", 6 * 1024 * 1024);
        ProfileScreens.waitFor(activity, "the size's error", () -> "The file is too large.".equals(errorMessage()));
        ProfileScreens.tap(Launcher.topDialog().findViewById(R.id.btn_action));
        // Neither refused file was added, so the CV item still does not list cv.pdf.
        assertFalse(ProfileScreens.texts(item(apply, CV)).contains("cv.pdf"));

        // From the account: the Documents screen lists its CVs; the one picked goes on the form and reads as selected there.
        uploadCv("ada-cv.pdf");
        ProfileScreens.tap(item(apply, CV).findViewById(R.id.tv_apply_item_file_account_button));
        pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment documents =
            ProfileScreens.waitForScreen(activity, pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment.class);
        // The lambda needs an effectively final variable, and documents is reassigned below, so
        // this copy is the one the lambda captures.
        pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment list = documents;
        ProfileScreens.waitFor(activity, "the account's CVs", () -> findText(list.getMainView(), "ada-cv.pdf") != null);
        TextView row = findText(documents.getMainView(), "ada-cv.pdf");
        // Before it is picked, the CV's row is gray; on the second visit below the same row reads
        // black, as selected.
        assertEquals(activity.getColor(R.color.color_gl_gray_7e7e7e), row.getCurrentTextColor());
        ProfileScreens.tap(row);
        ProfileScreens.waitForScreen(activity, ApplyController.class);
        ProfileScreens.waitFor(activity, "the account's CV", () -> ProfileScreens.texts(item(apply, CV)).contains("ada-cv.pdf"));
        ProfileScreens.tap(item(apply, CV).findViewById(R.id.tv_apply_item_file_account_button));
        pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment second =
            ProfileScreens.waitForScreen(activity, pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment.class);
        ProfileScreens.waitFor(activity, "the account's CVs", () -> findText(second.getMainView(), "ada-cv.pdf") != null);
        documents = second;
        assertEquals(activity.getColor(R.color.color_gl_black), findText(documents.getMainView(), "ada-cv.pdf").getCurrentTextColor());
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ApplyController.class);

        // A CV from a profile without a name and experience: the core asks to fill in the profile first.
        ProfileScreens.tap(item(apply, CV).findViewById(R.id.tv_apply_item_file_profile_button));
        ProfileScreens.waitFor(activity, "the profile's question", () -> ProfileScreens.dialogMessage() != null);
        ProfileScreens.confirmDialog();
        ProfileScreens.waitForScreen(activity, pl.cyvofen.pracuj.fragments.ProfileFragment.class);
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ApplyController.class);

        // The profile's phone fills a new form; malformed, it shows its error (the mail is the account's, which the login checked).
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, OfferDetailsController.class);
        ((com.fasterxml.jackson.databind.node.ObjectNode) ProfileScreens.serverProfile().get("personalInformation")).put("phone", "12-x");
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        ApplyController again = ProfileScreens.waitForScreen(activity, ApplyController.class);
        // The wait needs both the full item list and the phone's value, because the items can
        // arrive before the phone is filled in.
        ProfileScreens.waitFor(activity, "the profile's phone", () -> items(again).size() > AGREEMENTS && "12-x".equals(value(again, PHONE)));
        ProfileScreens.tap(again.getMainView(), R.id.tv_apply_send_button);
        ProfileScreens.waitFor(activity, "the errors", () -> "Enter a valid phone number.".equals(error(again, PHONE)));
        assertEquals("", error(again, MAIL));
        // No application is recorded under id 1001.
        assertFalse(UserData.current().hasApplied(1001));
    }

    /** The message of the error dialog on top, or null. */
    private static String errorMessage() {
        // Returns null when no dialog is on top or the dialog has no tv_description view.
        android.app.Dialog dialog = Launcher.topDialog();
        TextView message = dialog != null ? dialog.findViewById(R.id.tv_description) : null;
        return message != null ? message.getText().toString() : null;
    }

    private static TextView findText(View view, String text) {
        // Matches only the whole text, not part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Searches depth-first in child order and returns the first match, or null when no view in
        // the tree has that text.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the details' apply button, signs in on the login screen it opens; the form, with its items. */
    static ApplyController openForm(OldMainActivity activity, OfferDetailsController details) {
        // The details' button opens the login screen first, and logIn signs in as the account
        // whose mail the form then shows.
        ProfileScreens.tap(details.getMainView(), R.id.scb_action);
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ApplyController apply = ProfileScreens.waitForScreen(activity, ApplyController.class);
        // The form is returned only once it has more than AGREEMENTS items, so every index
        // constant up to AGREEMENTS exists.
        ProfileScreens.waitFor(activity, "the form's items", () -> items(apply).size() > AGREEMENTS);
        return apply;
    }

    @SuppressWarnings("unchecked")
    static List<ApplyItemView> items(ApplyController apply) {
        // Reads the controller's private item list through reflection; the index constants are
        // positions in this list.
        return (List<ApplyItemView>) ProfileScreens.field(apply, "mApplyItemIndex");
    }

    static ApplyItemView item(ApplyController apply, int index) {
        return items(apply).get(index);
    }

    static String value(ApplyController apply, int index) {
        View input = item(apply, index).findViewById(R.id.et_apply_item_input_value);
        View select = item(apply, index).findViewById(R.id.tv_apply_item_select_value);
        // Select-type items show their choice in the select view, and text items in the input, so
        // the view that is visible decides which text is read.
        return ((TextView) (select.getVisibility() == View.VISIBLE ? select : input)).getText().toString();
    }

    static String error(ApplyController apply, int index) {
        // Reads the item's private mError field; an item without an error holds "" rather than
        // null, as the assertions above expect.
        return (String) ProfileScreens.field(item(apply, index), "mError");
    }

    static void type(ApplyController apply, int index, String text) {
        ProfileScreens.type(item(apply, index), R.id.et_apply_item_input_value, text);
    }

    /** Opens the item's selection dialog, picks the row and accepts. */
    static void choose(OldMainActivity activity, ApplyController apply, int index, int row) {
        ProfileScreens.tap(item(apply, index).findViewById(R.id.tv_apply_item_select_value));
        android.app.Dialog dialog = Launcher.topDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_apply_selection_dialog);
        // Waits until the requested row exists among the dialog's children before tapping it.
        ProfileScreens.waitFor(activity, "the options", () -> rows.getChildCount() > row);
        ProfileScreens.tap(rows.getChildAt(row));
        ProfileScreens.tap(dialog.findViewById(R.id.tv_apply_selection_dialog_accept_button));
    }

    static void tick(ApplyController apply, int index) {
        CheckBox box = findCheckBox(item(apply, index));
        assertNotNull(box);
        // Idling after the change runs the work the checkbox's listeners posted.
        box.setChecked(true);
        ProfileScreens.idle();
    }

    private static CheckBox findCheckBox(View view) {
        // Searches depth-first and returns the first CheckBox found, or null if the tree has none.
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CheckBox box = findCheckBox(((android.view.ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /** Answers the activity's file picker with a file of that name and size. */
    static void pickFile(OldMainActivity activity, String name, int size) throws IOException {
        // The tap must have started the system document picker; its intent is taken from the
        // shadow's queue.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File file = new File(activity.getCacheDir(), name);
        // A zero-filled file of the given size is written to the cache directory.
        Files.write(file.toPath(), new byte[size]);
        // The result is delivered as RESULT_OK with the file's URI, as the picker would return it,
        // and idling lets the app handle it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ProfileScreens.idle();
    }
}
