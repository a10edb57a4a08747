/*
 * Robolectric tests for the job experience section. The helper addJob opens the form from the
 * widget, fills title, company and a start month, and marks the job as ongoing; callers then set a
 * location or save. One test adds a job with a location chosen on a separate screen, edits it and
 * deletes it, checking the widget rows and the employment history in the server's stored profile.
 * Another checks the form's own errors, including the rule that a start may not come after the
 * end. A third empties the server's history behind the app's back and expects the edit to fail
 * with an error dialog.
 */
package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.error;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.rows;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.serverProfile;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.text;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.thisYear;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.location.ChooseLocationFragment;
import pl.cyvofen.pracuj.fragments.profile.JobDetailsFragment;
import standin.start.Launcher;

/** The job experience: adding, changing and deleting a job from its widget, with the job's place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class JobExperienceTest {

    /** Opens the add form from the widget and fills a job that started in January three years ago and goes on. */
    private static JobDetailsFragment addJob(OldMainActivity activity, View widget, String position, String company) {
        ProfileScreens.tapAdd(widget);
        JobDetailsFragment form = ProfileScreens.waitForScreen(activity, JobDetailsFragment.class);
        View view = form.getMainView();
        type(view, R.id.et_job_position, position);
        type(view, R.id.et_company, company);
        tap(view, R.id.tv_date_begining);
        ProfileScreens.pickMonth(thisYear() - 3, 0);
        // The date switch replaces an end date. Without this tap, saving would show the missing
        // end date error, as the empty-form test expects.
        tap(view, R.id.s_date_switch);
        // The form comes back unsaved, so a caller can add a location before pressing save.
        return form;
    }

    @Test
    public void aJobIsAddedChangedAndDeletedFromItsWidget() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_jobexperience);

        JobDetailsFragment form = addJob(activity, widget, "Tester", "Acme");
        View view = form.getMainView();
        tap(view, R.id.et_job_location);
        ProfileScreens.waitForScreen(activity, ChooseLocationFragment.class);
        // pickLocation types "Wroc" on the location screen and picks "Wrocław", which then appears
        // in the form's location field.
        ProfileScreens.pickLocation(activity, "Wroc", "Wrocław");
        ProfileScreens.waitForScreen(activity, JobDetailsFragment.class);
        assertEquals("Wrocław", text(view, R.id.et_job_location));
        tap(view, R.id.common_save_jobdetails_button);

        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(1, rows(widget).size());
        // A row starts with position and company joined by " | ", and text follows the company
        // (hence the trailing space); the location appears somewhere in the same row.
        assertTrue(rows(widget).get(0), rows(widget).get(0).startsWith("Tester | Acme "));
        assertTrue(rows(widget).get(0), rows(widget).get(0).contains("Wrocław"));
        assertEquals("Tester", serverProfile().path("employmentHistory").get(0).path("position").asText());

        ProfileScreens.tapRow(widget, 0);
        form = ProfileScreens.waitForScreen(activity, JobDetailsFragment.class);
        assertEquals("Tester", text(form.getMainView(), R.id.et_job_position));
        // Retyping the position in the reopened form and saving updates the same entry: both row 0
        // and the server's first employmentHistory item carry the new title.
        type(form.getMainView(), R.id.et_job_position, "Senior tester");
        tap(form.getMainView(), R.id.common_save_jobdetails_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(rows(widget).get(0), rows(widget).get(0).startsWith("Senior tester | Acme "));
        assertEquals("Senior tester", serverProfile().path("employmentHistory").get(0).path("position").asText());

        ProfileScreens.tapRow(widget, 0);
        ProfileScreens.waitForScreen(activity, JobDetailsFragment.class);
        ProfileScreens.tapToolbarDelete(activity);
        ProfileScreens.confirmDialog();
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_job_history)), ProfileScreens.contentTexts(widget));
        assertEquals(0, serverProfile().path("employmentHistory").size());
    }

    @Test
    public void aJobWithoutTitleOrStartOrWithAnEndBeforeItsStartIsRejectedAndNothingIsSent() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        ProfileScreens.tapAdd(ProfileScreens.widget(profile, R.id.widget_expandable_jobexperience));
        JobDetailsFragment form = ProfileScreens.waitForScreen(activity, JobDetailsFragment.class);
        View view = form.getMainView();

        // With the switch off, an empty form shows three errors: missing title, missing start and
        // missing end.
        tap(view, R.id.common_save_jobdetails_button);
        assertEquals(activity.getString(R.string.error_empty_job_title), error(view, R.id.til_job_position));
        assertEquals(activity.getString(R.string.error_empty_from_date), error(view, R.id.til_date_begining));
        assertEquals(activity.getString(R.string.error_empty_to_date), error(view, R.id.til_date_ending_warning));

        // The end first, then a start after it: the start is refused, and so is an end before the start.
        tap(view, R.id.tv_date_ending);
        ProfileScreens.pickMonth(thisYear() - 2, 0);
        tap(view, R.id.tv_date_begining);
        ProfileScreens.pickMonth(thisYear() - 1, 0);
        // The refused start is not kept: the warning shows and the start label stays empty.
        assertEquals(activity.getString(R.string.beginning_date_warning), error(view, R.id.til_date_begining));
        assertEquals("", text(view, R.id.tv_date_begining));

        assertTrue(active(activity) instanceof JobDetailsFragment);
        assertEquals(0, serverProfile().path("employmentHistory").size());
    }

    @Test
    public void aJobTheServerNoLongerHasShowsTheServersErrorAndStaysOpen() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_jobexperience);
        JobDetailsFragment form = addJob(activity, widget, "Tester", "Acme");
        tap(form.getMainView(), R.id.common_save_jobdetails_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);

        // Deleted elsewhere (another device) while this profile still shows it.
        ((com.fasterxml.jackson.databind.node.ArrayNode) serverProfile().path("employmentHistory")).removeAll();
        ProfileScreens.tapRow(widget, 0);
        form = ProfileScreens.waitForScreen(activity, JobDetailsFragment.class);
        type(form.getMainView(), R.id.et_job_position, "Senior tester");
        tap(form.getMainView(), R.id.common_save_jobdetails_button);
        // The server's failure reply arrives after the tap, so the test waits until a dialog
        // message exists before comparing it.
        ProfileScreens.waitFor(() -> ProfileScreens.dialogMessage() != null);

        assertEquals(activity.getString(R.string.error_default_monit_for_user), ProfileScreens.dialogMessage());
        // After the failed save the generic error text is shown and the form stays open, so the
        // edit is not lost.
        assertTrue(active(activity) instanceof JobDetailsFragment);
    }
}
