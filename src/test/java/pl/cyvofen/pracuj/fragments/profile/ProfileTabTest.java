/*
 * Tests how the Profile tab loads and shows the profile. After startSignedIn, one test checks each
 * section's prompt on an empty profile. Another edits the server's stored profile directly and
 * expects a refresh to show the change. A third makes a refresh fail by setting the
 * standin.api.url system property to an unreachable address, and checks that no loader is left
 * when the tab is opened again. The last deletes the account on the server and expects an error
 * dialog whose confirmation signs the user out.
 */
package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.contentTexts;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.text;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.widget;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import standin.api.ApiServer;
import standin.core.Core;
import standin.start.Launcher;

/** The Profile tab loading the profile and the visibility agreement, and showing each section. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ProfileTabTest {

    @Test
    public void anEmptyProfileShowsEachSectionWithItsPrompt() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View view = profile.getMainView();

        // On an empty profile, the name, job title and place lines each show their fill prompt.
        assertEquals(activity.getString(R.string.label_fill_first_and_second_name), text(view, R.id.tv_user_name));
        assertEquals(activity.getString(R.string.label_fill_job_title), text(view, R.id.tv_firstname));
        assertEquals(activity.getString(R.string.label_fill_place_of_living), text(view, R.id.tv_user_home_location));
        // contentTexts collects every visible, non-empty text under the content container, so a
        // one-element list means the prompt is the only thing shown.
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_job_history)),
            contentTexts(widget(profile, R.id.widget_expandable_jobexperience)));
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_education)),
            contentTexts(widget(profile, R.id.widget_expandable_education)));
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_skills)),
            contentTexts(widget(profile, R.id.widget_expandable_skills)));
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_courses)),
            contentTexts(widget(profile, R.id.widget_expandable_courses)));
        // With no expectations filled in, the salary shows the fill-in label, the green check is
        // GONE and the visibility text is VISIBLE.
        View expectations = widget(profile, R.id.widget_expandable_expectations);
        assertEquals(activity.getString(R.string.label_fill_in), text(expectations, R.id.tv_salary));
        assertEquals(View.GONE, expectations.findViewById(R.id.iv_green_check_profile_visibility).getVisibility());
        assertEquals(View.VISIBLE, expectations.findViewById(R.id.tv_profile_visibility).getVisibility());
    }

    @Test
    public void whatTheServerHoldsIsShownAfterARefresh() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        // Filled elsewhere (on the job board's site): a name and a course.
        ObjectNode data = (ObjectNode) ProfileScreens.serverProfile();
        ((ObjectNode) data.path("personalInformation")).put("firstName", "Ada").put("lastName", "Lovelace");
        // This row's texts are joined with " | ", but the empty date adds nothing because collect
        // skips empty texts, giving "Statistics | Open school".
        data.withArray("courses").addObject().put("id", 5).put("name", "Statistics").put("organizer", "Open school").put("date", "");

        tap(profile.getMainView(), R.id.iv_refresh);
        ProfileScreens.waitForLoaded(profile);
        assertEquals("Ada Lovelace", text(profile.getMainView(), R.id.tv_user_name));
        assertEquals(Arrays.asList("Statistics | Open school"),
            ProfileScreens.rows(widget(profile, R.id.widget_expandable_courses)));
    }

    @Test
    public void aRefreshThatFailedLeavesNoLoaderWhenTheProfileIsOpenedAgain() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();

        // The job board cannot be reached for the refresh; its error's OK goes to the search tab.
        System.setProperty("standin.api.url", "http://127.0.0.1:1");
        // The property is cleared in finally, so a failing wait cannot leave it set for later
        // tests.
        try {
            tap(profile.getMainView(), R.id.iv_refresh);
            // The wait ends only when an error dialog is up and the progress dialog is no longer
            // showing.
            ProfileScreens.waitFor(() -> ProfileScreens.dialogMessage() != null && !ProfileScreens.progressShown(activity));
        } finally {
            System.clearProperty("standin.api.url");
        }
        assertEquals(activity.getString(R.string.error_connection), ProfileScreens.dialogMessage());
        ProfileScreens.confirmDialog();

        // The user is still signed in, so tapping the tab again opens the profile, and the failed
        // refresh must not leave its progress dialog showing.
        ProfileScreens.tapProfileTab(activity);
        assertTrue(ProfileScreens.active(activity) instanceof ProfileFragment);
        assertFalse(ProfileScreens.progressShown(activity));
    }

    @Test
    public void aProfileWhoseAccountWasDeletedShowsTheServersErrorAndSignsOut() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        // The account is deleted under the app's current session token, so the next refresh with
        // that token is expected to fail with the server's error.
        ApiServer.running().data().deleteAccount(Core.sessionToken());

        tap(profile.getMainView(), R.id.iv_refresh);
        ProfileScreens.waitFor(() -> ProfileScreens.dialogMessage() != null && !ProfileScreens.progressShown(activity));
        assertEquals(activity.getString(R.string.error_user_does_not_exist), ProfileScreens.dialogMessage());
        // The user stays signed in while the dialog is up, and only confirming it signs them out.
        assertTrue(MainDataManager.isUserLogged());

        ProfileScreens.confirmDialog();
        assertFalse(MainDataManager.isUserLogged());
    }
}
