/*
 * Robolectric tests that drive the profile's education section as a user would, using the
 * ProfileScreens helpers to tap, type and wait. The first test adds an entry: it fills the form,
 * picks a level in a dialog, picks a field of study on a separate search screen, sets a start
 * month and saves. It then edits that entry and deletes it, and after each step it checks the
 * widget's rows and the education history in the server's stored profile. Every screen change is
 * followed by waitForScreen before that screen's views are used. The second test saves an empty
 * form and expects field errors only.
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

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.FieldOfStudiesFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import standin.start.Launcher;

/** The education: adding one with its level and field of study, changing and deleting it from its widget. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class EducationTest {

    /**
     * One entry goes through its whole life: added, reopened and changed, then deleted. After the
     * delete the widget falls back to its default label.
     */
    @Test
    public void aMastersDegreeWithItsFieldOfStudyIsAddedChangedAndDeleted() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_education);

        ProfileScreens.tapAdd(widget);
        // The form's view is taken only after the wait returns the shown EducationDetailsFragment,
        // so that typing reaches the opened form.
        EducationDetailsFragment form = ProfileScreens.waitForScreen(activity, EducationDetailsFragment.class);
        View view = form.getMainView();
        type(view, R.id.et_school, "Gdańsk University");
        type(view, R.id.et_specialization, "Data");

        tap(view, R.id.tv_education_lvl);
        // The level is chosen in a dialog, not a screen, so it is found with Launcher.topDialog
        // and closed with its own save button; the next assertion checks that the choice reaches
        // the form's label.
        Dialog levels = Launcher.topDialog();
        ListView levelList = levels.findViewById(R.id.lv_education_lvl);
        tap(ProfileScreens.findInList(levelList, R.id.r_item, "wyższe (magister)"));
        tap(levels.findViewById(R.id.button_save));
        assertEquals("wyższe (magister)", text(view, R.id.tv_education_lvl));

        tap(view, R.id.tv_field_of_studies);
        // The field of study is picked on its own screen: the part "infor" filters the results,
        // and rowOf turns the matching name view into the list row to tap.
        FieldOfStudiesFragment fields = ProfileScreens.waitForScreen(activity, FieldOfStudiesFragment.class);
        type(fields.getMainView(), R.id.et_search, "infor");
        ListView fieldList = fields.getMainView().findViewById(R.id.lv_search_results);
        tap(ProfileScreens.rowOf(fieldList, ProfileScreens.findInList(fieldList, R.id.tv_name, "informatyka")));
        // Waiting for the form again confirms that the field screen has closed; view still belongs
        // to the same form, so its label now holds the pick.
        ProfileScreens.waitForScreen(activity, EducationDetailsFragment.class);
        assertEquals("informatyka", text(view, R.id.tv_field_of_studies));

        tap(view, R.id.tv_date_begining);
        // The start is computed from the current year, so it stays five years in the past whenever
        // the test runs.
        ProfileScreens.pickMonth(thisYear() - 5, 9);
        tap(view, R.id.common_save_education_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(1, rows(widget).size());
        assertTrue(rows(widget).get(0), rows(widget).get(0).contains("Gdańsk University"));
        // The server stores ids, not labels: "informatyka" is expected as fieldOfStudyId 1 and
        // "wyższe (magister)" as educationLevelId 4.
        assertEquals(1, serverProfile().path("educationHistory").get(0).path("fieldOfStudyId").asInt());
        assertEquals(4, serverProfile().path("educationHistory").get(0).path("educationLevelId").asInt());

        // Tapping row 0 reopens the form prefilled with that entry, which is checked through its
        // field of study before the school is changed.
        ProfileScreens.tapRow(widget, 0);
        form = ProfileScreens.waitForScreen(activity, EducationDetailsFragment.class);
        assertEquals("informatyka", text(form.getMainView(), R.id.tv_field_of_studies));
        type(form.getMainView(), R.id.et_school, "Gdynia University");
        tap(form.getMainView(), R.id.common_save_education_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(rows(widget).get(0), rows(widget).get(0).contains("Gdynia University"));

        ProfileScreens.tapRow(widget, 0);
        ProfileScreens.waitForScreen(activity, EducationDetailsFragment.class);
        // Deleting takes two steps, the toolbar action and then a confirmation in a dialog, before
        // the app returns to the profile.
        ProfileScreens.tapToolbarDelete(activity);
        ProfileScreens.confirmDialog();
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(0, serverProfile().path("educationHistory").size());
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_education)), ProfileScreens.contentTexts(widget));
    }

    /**
     * The three required fields are school, level and start date.
     */
    @Test
    public void anEducationWithoutSchoolLevelOrStartIsRejectedByItsChecks() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        ProfileScreens.tapAdd(ProfileScreens.widget(profile, R.id.widget_expandable_education));
        EducationDetailsFragment form = ProfileScreens.waitForScreen(activity, EducationDetailsFragment.class);
        View view = form.getMainView();

        // A single save with everything empty shows all three errors at once, the form stays
        // active and the server's list stays empty.
        tap(view, R.id.common_save_education_button);
        assertEquals(activity.getString(R.string.error_empty_school), error(view, R.id.til_school_container));
        assertEquals(activity.getString(R.string.error_empty_education_lvl), error(view, R.id.til_lvl_container));
        assertEquals(activity.getString(R.string.error_empty_from_date), error(view, R.id.til_date_begining));
        assertTrue(active(activity) instanceof EducationDetailsFragment);
        assertEquals(0, serverProfile().path("educationHistory").size());
    }
}
