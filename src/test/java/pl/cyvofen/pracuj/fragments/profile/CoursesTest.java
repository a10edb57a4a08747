/*
 * Robolectric tests that drive the profile's courses widget through the ProfileScreens helpers and
 * check both the widget's visible rows and the profile JSON held by the running test server. Each
 * test signs in, adds one course with addCourse, then reopens it by tapping its row to edit or
 * delete it. Every change waits for a screen switch before asserting, so the save has finished
 * first. The second test also edits the server's JSON directly to make a later save fail.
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

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import standin.start.Launcher;

/** The courses: adding, changing and deleting a course from its widget, and the errors on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class CoursesTest {

    /**
     * Opens the add form from the widget, fills in name, organizer and a month of last year,
     * saves, and returns once the profile is back. Callers here ignore the returned form.
     */
    private static CourseDetailsFragment addCourse(OldMainActivity activity, View widget) {
        ProfileScreens.tapAdd(widget);
        CourseDetailsFragment form = ProfileScreens.waitForScreen(activity, CourseDetailsFragment.class);
        View view = form.getMainView();
        type(view, R.id.et_course_name, "Statistics");
        type(view, R.id.et_course_organizer, "Open school");
        tap(view, R.id.et_course_date);
        // Month argument 2 is stored by the server as March, as the date assertion in the first
        // test shows.
        ProfileScreens.pickMonth(thisYear() - 1, 2);
        tap(view, R.id.common_save_course_button);
        // Waiting for the profile screen makes sure the save has completed before callers read
        // rows or the server.
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        return form;
    }

    @Test
    public void aCourseIsAddedChangedAndDeletedFromItsWidget() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_courses);

        addCourse(activity, widget);
        assertEquals(1, rows(widget).size());
        // A row reads "name | organizer" followed by more text, so only the prefix is checked; the
        // row text doubles as the failure message.
        assertTrue(rows(widget).get(0), rows(widget).get(0).startsWith("Statistics | Open school"));
        // The picked month is sent as the first day at midnight, for example last year plus
        // "-03-01T00:00:00".
        assertEquals((thisYear() - 1) + "-03-01T00:00:00", serverProfile().path("courses").get(0).path("date").asText());

        // Tapping a row reopens the same form, filled with the stored course.
        ProfileScreens.tapRow(widget, 0);
        CourseDetailsFragment form = ProfileScreens.waitForScreen(activity, CourseDetailsFragment.class);
        assertEquals("Statistics", text(form.getMainView(), R.id.et_course_name));
        type(form.getMainView(), R.id.et_course_name, "Applied statistics");
        tap(form.getMainView(), R.id.common_save_course_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(rows(widget).get(0), rows(widget).get(0).startsWith("Applied statistics | Open school"));

        ProfileScreens.tapRow(widget, 0);
        ProfileScreens.waitForScreen(activity, CourseDetailsFragment.class);
        // Deleting needs the confirmation dialog; once it is gone, the widget shows only its
        // default label.
        ProfileScreens.tapToolbarDelete(activity);
        ProfileScreens.confirmDialog();
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(0, serverProfile().path("courses").size());
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_courses)), ProfileScreens.contentTexts(widget));
    }

    @Test
    public void aCourseWithoutNameIsRejectedAndOneTheServerNoLongerHasShowsItsError() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_courses);
        addCourse(activity, widget);

        ProfileScreens.tapRow(widget, 0);
        CourseDetailsFragment form = ProfileScreens.waitForScreen(activity, CourseDetailsFragment.class);
        View view = form.getMainView();
        // A single space counts as no name, so the form rejects it without sending, and the server
        // keeps "Statistics".
        type(view, R.id.et_course_name, " ");
        tap(view, R.id.common_save_course_button);
        assertEquals(activity.getString(R.string.error_empty_name), error(view, R.id.til_course_name));
        assertEquals("Statistics", serverProfile().path("courses").get(0).path("name").asText());

        // Deleted elsewhere (another device): the server's "not found" is shown by NetworkTool.
        ((ArrayNode) serverProfile().path("courses")).removeAll();
        type(view, R.id.et_course_name, "Applied statistics");
        tap(view, R.id.common_save_course_button);
        ProfileScreens.waitFor(() -> ProfileScreens.dialogMessage() != null);
        assertEquals(activity.getString(R.string.error_resource_not_found), ProfileScreens.dialogMessage());
        // After the error dialog, the form stays open rather than returning to the profile.
        assertTrue(active(activity) instanceof CourseDetailsFragment);

        // Left after the failed save: the profile's course keeps what it had.
        ProfileScreens.confirmDialog();
        // Leaving with back discards the typed name; reopening the row shows the unchanged stored
        // course.
        activity.onBackPressed();
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        ProfileScreens.tapRow(widget, 0);
        assertEquals("Statistics", text(ProfileScreens.waitForScreen(activity, CourseDetailsFragment.class).getMainView(), R.id.et_course_name));
    }
}
