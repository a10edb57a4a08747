/*
 * Tests the organizations section of the profile against the profile the API server stores. The
 * first test adds an organization from the section widget, picking a begin month and an end month
 * in the calendar dialog. It checks the widget's rows and the stored end date, reopens the row to
 * rename it, then deletes it through the toolbar and its confirmation dialog. The second test
 * saves an empty form and expects errors for the name and the start date, the form still active,
 * and nothing stored.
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
import standin.start.Launcher;

/** The organizations: adding (with a start and an end), changing and deleting one from its widget. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class OrganizationsTest {

    @Test
    public void anOrganizationIsAddedChangedAndDeletedFromItsWidget() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_organizations);

        ProfileScreens.tapAdd(widget);
        // waitForScreen polls for up to 10 seconds until a screen of this class is active with its
        // view attached. On a timeout it reports what the active screen and any dialog show.
        OrganizationDetailsFragment form = ProfileScreens.waitForScreen(activity, OrganizationDetailsFragment.class);
        View view = form.getMainView();
        type(view, R.id.et_organization_name, "Chess club");
        type(view, R.id.et_organization_location, "Sopot");
        type(view, R.id.et_organization_description, "Tournaments");
        tap(view, R.id.tv_date_begining);
        // pickMonth takes a 0-based month, so 5 is June: this picks June of the year four years
        // before the current one, and it also sets the day picker to 0.
        ProfileScreens.pickMonth(thisYear() - 4, 5);
        // A tap always toggles the switch, so it is tapped only when it is checked. This leaves it
        // unchecked before the ending date is picked.
        if (((android.widget.CompoundButton) view.findViewById(R.id.s_date_switch)).isChecked()) {
            tap(view, R.id.s_date_switch);
        }
        tap(view, R.id.tv_date_ending);
        ProfileScreens.pickMonth(thisYear() - 2, 5);
        tap(view, R.id.common_save_organization_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        // rows() counts only container children tagged with an Integer, so the section's default
        // prompt is not counted here.
        assertEquals(1, rows(widget).size());
        assertTrue(rows(widget).get(0), rows(widget).get(0).startsWith("Chess club"));
        // Month 5 is stored as June at midnight on the 1st. For a current year Y the end date
        // reads "(Y-2)-06-01T00:00:00".
        assertEquals((thisYear() - 2) + "-06-01T00:00:00", serverProfile().path("organizations").get(0).path("endDate").asText());

        // tapRow taps the container child whose tag equals 0, the same tags rows() uses.
        ProfileScreens.tapRow(widget, 0);
        form = ProfileScreens.waitForScreen(activity, OrganizationDetailsFragment.class);
        assertEquals("Chess club", text(form.getMainView(), R.id.et_organization_name));
        type(form.getMainView(), R.id.et_organization_name, "Go club");
        tap(form.getMainView(), R.id.common_save_organization_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(rows(widget).get(0), rows(widget).get(0).startsWith("Go club"));

        ProfileScreens.tapRow(widget, 0);
        ProfileScreens.waitForScreen(activity, OrganizationDetailsFragment.class);
        // tapToolbarDelete invalidates the options menu and idles first, so the form's delete
        // button is in the toolbar before it is looked up.
        ProfileScreens.tapToolbarDelete(activity);
        ProfileScreens.confirmDialog();
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        // Once the organization is deleted, the server's array is empty and the widget's only
        // content text is the default prompt again.
        assertEquals(0, serverProfile().path("organizations").size());
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_organizations)), ProfileScreens.contentTexts(widget));
    }

    @Test
    public void anOrganizationWithoutNameOrStartIsRejectedByItsChecks() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        ProfileScreens.tapAdd(ProfileScreens.widget(profile, R.id.widget_expandable_organizations));
        OrganizationDetailsFragment form = ProfileScreens.waitForScreen(activity, OrganizationDetailsFragment.class);
        View view = form.getMainView();
        // The form is saved straight away, with nothing typed or picked.
        tap(view, R.id.common_save_organization_button);
        // error() maps a null or empty error to null, so each equality fails if the form set no
        // message.
        assertEquals(activity.getString(R.string.error_empty_name), error(view, R.id.til_organization_name));
        assertEquals(activity.getString(R.string.error_empty_from_date), error(view, R.id.til_date_begining));
        assertTrue(active(activity) instanceof OrganizationDetailsFragment);
        // The rejected form left the server's organizations empty.
        assertEquals(0, serverProfile().path("organizations").size());
    }
}
