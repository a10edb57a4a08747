/*
 * Robolectric tests that drive the profiling onboarding through its screens by tapping and typing
 * into the views of each step's controller. They check what each step shows and what is finally
 * stored in the current user's data. Each test launches the main activity and reaches the
 * employment step through openOnboarding, which signs in from the tab's profiling prompt and
 * confirms the intro. The helper start goes one step further, to the location step. Checks on a
 * step's views follow the waitForScreen call that returns that step, and checkBox and pickPlace
 * reach widgets that have no id of their own or that fill asynchronously.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.error;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.text;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.waitFor;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.waitForScreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.PersonalOffersController;
import pl.cyvofen.pracuj.fragments.PushAcquisitionFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import standin.core.UserData;
import standin.start.Launcher;

/** The onboarding that "activate profiling" on the "For you" tab opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class OnboardingTest {

    @Test
    public void fromIntroToResultTheAnswersPickTheOffersAndFinishingTurnsProfilingOn() {
        // openOnboarding casts the active screen to the tab, so the launch must leave the tab in
        // front.
        OldMainActivity activity = Launcher.launch();
        // start returns the location step's main view after filling in the employment step with a
        // title, a start month two years back and still employed.
        View location = start(activity);
        // pickPlace types a partial query and picks the suggestion whose text equals the full
        // label; only the city part ends up stored as the location.
        pickPlace(activity, (AutoCompleteTextView) location.findViewById(R.id.actv_input), "krak", "Kraków, małopolskie");
        // Remote is asked for as well as the city, so the result can also show a remote offer, the
        // second card below.
        tap(location, R.id.sc_remote);
        tap(location, R.id.tv_next);

        // The job title step starts from the employment's title.
        View title = waitForScreen(activity, OnboardingJobTitleController.class).getMainView();
        // The title typed on the employment step carries over into this field, so next is tapped
        // without typing.
        assertEquals("Developer", text(title, R.id.actv_input));
        tap(title, R.id.tv_next);

        View contact = waitForScreen(activity, OnboardingContactDetailsController.class).getMainView();
        type(contact, R.id.tiet_first_name, "Ada");
        type(contact, R.id.tiet_last_name, "Nowak");
        type(contact, R.id.tiet_phone, "600 100 200");
        // The agreement container has no id on its box, so checkBox searches the container's
        // subtree for the first CheckBox.
        tap(checkBox(contact.findViewById(R.id.ll_agreement_container)));
        tap(contact, R.id.tv_next);

        // The result: the developer offers in Kraków and the remote ones, newest first.
        View result = waitForScreen(activity, OnboardingResultController.class).getMainView();
        // Offers load asynchronously, so waitFor polls until the first card shows the expected
        // title before anything on it is checked.
        waitFor(activity, "the first offer", () -> "Java Developer".equals(text(result, R.id.tv_job_title)));
        assertEquals("Nordlight Software sp. z o.o.\nKraków", text(result, R.id.tv_company_name_location));
        // Finish is disabled before any offer is rated; after the like below it becomes enabled.
        assertFalse(result.findViewById(R.id.tv_finish).isEnabled());
        // Liking records the offer's id under "liked" and moves the card on to the next offer.
        tap(result, R.id.iv_positive);
        waitFor(activity, "the remote offer", () -> "Android Developer".equals(text(result, R.id.tv_job_title)));
        assertTrue(result.findViewById(R.id.tv_finish).isEnabled());
        // Disliking records the remote offer under "disliked"; the confirmation dialog must be
        // accepted before the categories step appears.
        tap(result, R.id.iv_negative);
        ProfileScreens.confirmDialog();

        // The categories: the liked offer's is selected; the user adds another.
        View categories = waitForScreen(activity, OnboardingCategoryController.class).getMainView();
        ViewGroup tags = categories.findViewById(R.id.tl_tag_layout);
        // Four tags are shown: the first is the liked offer's category and starts checked, and the
        // last starts unchecked until the tap adds it, which gives the two stored categories.
        assertEquals(4, tags.getChildCount());
        assertTrue(((CheckedTextView) tags.getChildAt(0)).isChecked());
        assertFalse(((CheckedTextView) tags.getChildAt(3)).isChecked());
        tap(tags.getChildAt(3));
        tap(categories, R.id.tv_next);

        // Back on the tab: profiling is on, the tab reloaded and asks for pushes as a dialog.
        PersonalOffersController tab = waitForScreen(activity, PersonalOffersController.class);
        // Finishing returns to the tab, which shows the push request as a dialog; waitFor polls
        // until that dialog is on top.
        waitFor(activity, "the push dialog", () -> Launcher.topDialog() instanceof PushAcquisitionFragment);
        // With profiling on, the tab hides its prompt container.
        assertEquals(View.GONE, tab.getMainView().findViewById(R.id.ll_profiling_container).getVisibility());
        UserData user = UserData.current();
        assertTrue(user.profiling);
        // Ids are stored as Integer lists, so the expected values are built with Arrays.asList so
        // that equals matches.
        assertEquals(Arrays.asList(1001), user.onboarding.get("liked"));
        assertEquals(Arrays.asList(1002), user.onboarding.get("disliked"));
        assertEquals(Arrays.asList("IT – rozwój oprogramowania", "Marketing"), user.onboarding.get("categories"));
        assertEquals("Kraków", user.onboarding.get("location"));
        assertEquals("600 100 200", user.onboarding.get("phone"));
        // "agreement" holds a Boolean, compared here against the autoboxed true.
        assertEquals(true, user.onboarding.get("agreement"));
    }

    @Test
    public void emptyRequiredFieldsShowTheirErrorsAndKeepTheStep() {
        OldMainActivity activity = Launcher.launch();
        openOnboarding(activity);
        View employment = waitForScreen(activity, OnboardingEmploymentController.class).getMainView();
        // Confirming with every field empty, experience still assumed, marks all three required
        // fields and keeps the step.
        tap(employment, R.id.tv_yes);
        // The errors appear only after the tap is processed, so the test polls for the job title
        // error before reading the others.
        waitFor(activity, "errors", () -> error(employment, R.id.til_job_title) != null);
        assertEquals(activity.getString(R.string.error_empty_job_title), error(employment, R.id.til_job_title));
        assertEquals(activity.getString(R.string.error_empty_from_date), error(employment, R.id.til_start_date));
        assertEquals(activity.getString(R.string.error_empty_to_date), error(employment, R.id.til_end_date));
        // The employment controller is still active, which shows that the failed validation did
        // not advance.
        assertTrue(active(activity) instanceof OnboardingEmploymentController);

        // Without job experience nothing is required.
        tap(employment, R.id.cb_experience);
        // Once the experience box is toggled, the same empty form passes and the location step
        // opens.
        tap(employment, R.id.tv_yes);
        View location = waitForScreen(activity, OnboardingLocationController.class).getMainView();
        // With neither a place nor remote chosen, next is refused with the location error; turning
        // remote on alone is then enough to pass.
        tap(location, R.id.tv_next);
        assertEquals(activity.getString(R.string.onboarding_location_error), error(location, R.id.til_input_container));
        tap(location, R.id.sc_remote);
        tap(location, R.id.tv_next);

        View title = waitForScreen(activity, OnboardingJobTitleController.class).getMainView();
        type(title, R.id.actv_input, "Magazynier");
        // idle lets queued work from the typing finish before next is tapped.
        ProfileScreens.idle();
        tap(title, R.id.tv_next);
        View contact = waitForScreen(activity, OnboardingContactDetailsController.class).getMainView();
        // A two-digit phone number with empty names makes next show the empty error on the first
        // name and the format error on the phone.
        type(contact, R.id.tiet_phone, "12");
        tap(contact, R.id.tv_next);
        assertEquals(activity.getString(R.string.onboarding_contact_details_error_empty), error(contact, R.id.til_first_name));
        assertEquals(activity.getString(R.string.onboarding_contact_details_error_wrong_format), error(contact, R.id.til_phone));
        assertTrue(active(activity) instanceof OnboardingContactDetailsController);

        // Closing a step closes the onboarding and keeps nothing.
        tap(contact, R.id.iv_close);
        // Closing returns to the tab, and neither the profiling flag nor the typed job title is
        // kept.
        waitForScreen(activity, PersonalOffersController.class);
        assertFalse(UserData.current().profiling);
        assertNull(UserData.current().onboarding.get("jobTitle"));
    }

    @Test
    public void stillEmployedKeepsTheEndDateOffWhenTheStepShowsErrors() {
        OldMainActivity activity = Launcher.launch();
        openOnboarding(activity);
        View employment = waitForScreen(activity, OnboardingEmploymentController.class).getMainView();
        // With still employed checked the end date is disabled, and the errors shown on a failed
        // confirm must not enable it again.
        tap(employment, R.id.cb_still_employed);
        tap(employment, R.id.tv_yes);
        waitFor(activity, "errors", () -> error(employment, R.id.til_job_title) != null);
        assertTrue(active(activity) instanceof OnboardingEmploymentController);
        assertFalse(employment.findViewById(R.id.til_end_date).isEnabled());
    }

    /** Starts the program, signs in through "activate profiling" and opens the onboarding's employment step. */
    static void openOnboarding(OldMainActivity activity) {
        // The cast fails unless the tab is the active screen at this point.
        PersonalOffersController tab = (PersonalOffersController) active(activity);
        // The prompt shows only after the tab has loaded, so its visibility is polled before the
        // tap.
        waitFor(activity, "the profiling prompt", () -> tab.getMainView().findViewById(R.id.ll_profiling_container).getVisibility() == View.VISIBLE);
        tap(tab.getMainView(), R.id.tv_activate_profiling);
        // Activating while signed out opens the login screen with the profiling subtitle; signing
        // in then leads to the onboarding intro.
        assertEquals(activity.getString(R.string.tn_login_description_profiling), text(active(activity).getMainView(), R.id.tv_subtitle));
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        tap(waitForScreen(activity, OnboardingIntroController.class).getMainView(), R.id.tv_ok);
    }

    /** Through the intro and the employment step (a developer since two years ago, still employed) to the location step. */
    static View start(OldMainActivity activity) {
        openOnboarding(activity);
        View employment = waitForScreen(activity, OnboardingEmploymentController.class).getMainView();
        type(employment, R.id.actv_job_title, "Developer");
        tap(employment, R.id.et_start_date);
        // pickMonth receives the year two before the current one and month 2, giving an employment
        // of about two years.
        ProfileScreens.pickMonth(ProfileScreens.thisYear() - 2, 2);
        tap(employment, R.id.cb_still_employed);
        tap(employment, R.id.tv_yes);
        return waitForScreen(activity, OnboardingLocationController.class).getMainView();
    }

    /** The first check box under the view. */
    static View checkBox(View view) {
        // The search is depth-first in child order: a CheckBox is returned as soon as it is met,
        // otherwise each child's subtree is searched in turn.
        if (view instanceof android.widget.CheckBox) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no CheckBox lies under the view, including a view that is neither a CheckBox
        // nor a group.
        return null;
    }

    /** Types into the place field and picks the suggestion of that text from the drop-down. */
    static void pickPlace(OldMainActivity activity, AutoCompleteTextView input, String query, String place) {
        input.setText(query);
        // Suggestions arrive asynchronously, so the test polls until the adapter exists and holds
        // at least one item.
        waitFor(activity, "places", () -> input.getAdapter() != null && input.getAdapter().getCount() > 0);
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < input.getAdapter().getCount(); i++) {
            // String.valueOf gives each item's toString, so the match below compares against the
            // adapter items' text.
            shown.add(String.valueOf(input.getAdapter().getItem(i)));
        }
        int position = shown.indexOf(place);
        // When the wanted text is absent, the failure message lists every suggestion shown.
        assertTrue(place + " in " + shown, position >= 0);
        // A tap on the suggestion's row, as the drop-down passes it on.
        input.getOnItemClickListener().onItemClick(null, null, position, position);
        // idle lets the work triggered by the selection finish before the caller goes on.
        ProfileScreens.idle();
    }
}
