/*
 * Robolectric tests for the expectations form. Before sign-in they seed the server's data with the
 * visibility agreement's text and a few employers. The first test sets salary and remote work,
 * switches on visibility, and picks a work location and an excluded employer, each on its own
 * search screen. After saving it checks the profile widget and the expectations in the server's
 * stored profile, then refreshes to confirm the values come back from the server. Tags on the
 * search screens appear after a search, so tag waits for them. The second test checks that tapping
 * an already selected employer again drops it.
 */
package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.serverProfile;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.text;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.ExcludedEmployersFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.search.FindExpectedWorkLocations;
import standin.api.ApiData;
import standin.api.ApiServer;
import standin.start.Launcher;

/**
 * The expectations: salary, remote work, visibility to employers (with the agreement's text), work
 * locations and employers left out (found by the employer search), saved together and shown on the
 * profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ExpectationsTest {

    /** The tag of that name in a tag container (waiting for it). */
    static View tag(ViewGroup tags, String name) {
        // The lambda cannot assign a captured local, so the match is passed out through a
        // one-element array. waitFor repeats the check until a tag with that text appears; if
        // several tags match, the first child in order wins.
        View[] found = new View[1];
        ProfileScreens.waitFor(() -> {
            for (int i = 0; i < tags.getChildCount(); i++) {
                // texts gives the strings in a tag's view tree, and a tag matches when one of them
                // equals name exactly.
                if (ProfileScreens.texts(tags.getChildAt(i)).contains(name)) {
                    found[0] = tags.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void expectationsEditedInTheirScreenAreSavedAndShownOnTheProfile() {
        // What the job board holds: the agreement's text and some employers.
        ApiData board = ApiServer.start().data();
        // The agreement content and employers go in before startSignedIn, so the form and the
        // employer search find them when they load.
        board.putAgreementContent(7, "available-for-employer", "Employers may see my profile.", "Only employers you have not left out.");
        board.addEmployer("Acme Bank");
        board.addEmployer("Acme Foods");
        board.addEmployer("Northwind");

        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_expectations);

        ProfileScreens.tapAdd(widget);
        ExpectationsDetailsFragment form = ProfileScreens.waitForScreen(activity, ExpectationsDetailsFragment.class);
        View view = form.getMainView();
        // The form loads the agreement while the progress indicator shows; its text is checked
        // only once the indicator is gone, and the texts list is the failure message.
        ProfileScreens.waitFor(() -> !ProfileScreens.progressShown(activity));
        assertTrue(ProfileScreens.texts(view).toString(), ProfileScreens.texts(view).contains("Employers may see my profile."));

        EditText salary = view.findViewById(R.id.et_salary);
        // The salary is set between gaining and losing focus, as a user leaving the field would.
        salary.requestFocus();
        salary.setText("12000");
        salary.clearFocus();
        tap(view, R.id.sw_remote_work);
        tap(view, R.id.sw_visibility_for_employers);

        tap(view, R.id.et_job_location);
        FindExpectedWorkLocations places = ProfileScreens.waitForScreen(activity, FindExpectedWorkLocations.class);
        // Typing "Gdy" is enough to offer "Gdynia" as a tag; the select button carries the tapped
        // tag back to the form.
        type(places.getMainView(), R.id.et_search_work_location, "Gdy");
        tap(tag(places.getMainView().findViewById(R.id.tag_container), "Gdynia"));
        tap(places.getMainView(), R.id.tv_select_locations_button);
        ProfileScreens.waitForScreen(activity, ExpectationsDetailsFragment.class);
        assertTrue(ProfileScreens.texts(view.findViewById(R.id.tag_container)).contains("Gdynia"));

        tap(view, R.id.tv_set_employers_to_exclude);
        ExcludedEmployersFragment employers = ProfileScreens.waitForScreen(activity, ExcludedEmployersFragment.class);
        type(employers.getMainView(), R.id.et_search_work_employer, "acme");
        ViewGroup found = employers.getMainView().findViewById(R.id.tag_container);
        // The result is not used: this waits until "acme" has found "Acme Foods" too, so the later
        // assertion shows that only the tapped employer is kept, not every match.
        tag(found, "Acme Foods");
        tap(tag(found, "Acme Bank"));
        tap(employers.getMainView(), R.id.tv_select_employer_button);
        ProfileScreens.waitForScreen(activity, ExpectationsDetailsFragment.class);
        assertEquals(Arrays.asList("Acme Bank"), ProfileScreens.texts(view.findViewById(R.id.tc_excude_employers_container)));

        tap(view, R.id.common_save_expectation_details_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        // The widget formats the salary with the suffix "zł netto" and shows the location as city
        // and region, "Gdynia, pomorskie".
        assertEquals("12000 zł netto", text(widget, R.id.tv_salary));
        assertTrue(ProfileScreens.texts(widget.findViewById(R.id.ll_workplaces_list)).toString(),
            ProfileScreens.texts(widget.findViewById(R.id.ll_workplaces_list)).contains("Gdynia, pomorskie"));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.iv_remote_work_green_check).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.iv_green_check_profile_visibility).getVisibility());

        JsonNode expectations = serverProfile().path("expectations");
        assertEquals(12000, expectations.path("salary").asInt());
        // Remote work is checked on the server as isReadyToRemoteWork; visibility is checked only
        // on the widget.
        assertTrue(expectations.path("isReadyToRemoteWork").asBoolean());
        assertEquals("Gdynia", expectations.path("locations").get(0).path("city").asText());

        // Read again from the server: the same, and the left-out employer stays.
        tap(profile.getMainView(), R.id.iv_refresh);
        // waitForLoaded comes before any widget read; without it the widget could still show the
        // values from before the refresh.
        ProfileScreens.waitForLoaded(profile);
        assertEquals("12000 zł netto", text(widget, R.id.tv_salary));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.iv_green_check_profile_visibility).getVisibility());
        // The add control reopens the saved expectations. The excluded employers load after the
        // screen opens, so the check is a waitFor condition, not an immediate assertion.
        ProfileScreens.tapAdd(widget);
        View again = ProfileScreens.waitForScreen(activity, ExpectationsDetailsFragment.class).getMainView();
        ProfileScreens.waitFor(() -> ProfileScreens.texts(again.findViewById(R.id.tc_excude_employers_container)).contains("Acme Bank"));
    }

    /**
     * The employer is selected under a full phrase and dropped under a one-letter phrase, which
     * leaves the excluded list empty.
     */
    @Test
    public void aSelectedEmployerIsDroppedByATapWhileThePhraseIsTooShortToSearch() {
        ApiData board = ApiServer.start().data();
        board.putAgreementContent(7, "available-for-employer", "Employers may see my profile.", "Only employers you have not left out.");
        board.addEmployer("Acme Bank");

        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        ProfileScreens.tapAdd(ProfileScreens.widget(profile, R.id.widget_expandable_expectations));
        View view = ProfileScreens.waitForScreen(activity, ExpectationsDetailsFragment.class).getMainView();
        ProfileScreens.waitFor(() -> !ProfileScreens.progressShown(activity));

        tap(view, R.id.tv_set_employers_to_exclude);
        ExcludedEmployersFragment employers = ProfileScreens.waitForScreen(activity, ExcludedEmployersFragment.class);
        ViewGroup tags = employers.getMainView().findViewById(R.id.tag_container);
        type(employers.getMainView(), R.id.et_search_work_employer, "acme");
        // The select button is not pressed yet, so the tap below acts on a selection made on this
        // screen.
        tap(tag(tags, "Acme Bank"));
        // One letter shows only the selected employers; a tap drops one.
        type(employers.getMainView(), R.id.et_search_work_employer, "a");
        tap(tag(tags, "Acme Bank"));
        tap(employers.getMainView(), R.id.tv_select_employer_button);
        ProfileScreens.waitForScreen(activity, ExpectationsDetailsFragment.class);
        assertEquals(Arrays.asList(), ProfileScreens.texts(view.findViewById(R.id.tc_excude_employers_container)));
    }
}
