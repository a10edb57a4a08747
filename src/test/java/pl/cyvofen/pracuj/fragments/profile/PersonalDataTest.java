/*
 * Tests the personal-data section. The first test fills the editor with names, job title and
 * phone, and picks a place through the location search screen. It then checks the profile screen,
 * the names MainDataManager holds, and the same values after a refresh reloads them from the
 * server. The second test saves with a blank first name and no place, and expects errors, the
 * editor still open, and the server's last name still empty. The third inserts "+" into a typed
 * phone number and checks the text and the cursor.
 */
package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.error;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.text;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.PersonalDataDetailsFragment;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.location.UserLocationFragment;
import standin.start.Launcher;

/** The personal data: the profile's first section and its editor, with the place of living. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class PersonalDataTest {

    @Test
    public void personalDataSavedInItsEditorShowOnTheProfileAndComeBackFromTheServer() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        // The same view object is read again after the editor saves, so the test expects the
        // profile fragment to update its existing view.
        View profileView = profile.getMainView();
        // Before anything is filled in, the name line shows its fill prompt while the mail line
        // already shows the address used to sign in.
        assertEquals(activity.getString(R.string.label_fill_first_and_second_name), text(profileView, R.id.tv_user_name));
        assertEquals("ada@example.org", text(profileView, R.id.tv_user_email));

        tap(profileView, R.id.iv_edit_personal_data);
        PersonalDataDetailsFragment editor = ProfileScreens.waitForScreen(activity, PersonalDataDetailsFragment.class);
        View form = editor.getMainView();
        type(form, R.id.et_firstname, "Ada");
        type(form, R.id.et_lastname, "Lovelace");
        type(form, R.id.et_job_title, "Analyst");
        type(form, R.id.et_user_phone, "600 100 200");
        tap(form, R.id.et_location);
        ProfileScreens.waitForScreen(activity, UserLocationFragment.class);
        // pickLocation types "Krak" into the search, waits for results, and taps the first row
        // whose tv_name starts with "Kraków".
        ProfileScreens.pickLocation(activity, "Krak", "Kraków");
        ProfileScreens.waitForScreen(activity, PersonalDataDetailsFragment.class);
        // The location field shows the picked place together with its region, not just the typed
        // name.
        assertEquals("Kraków, małopolskie", text(form, R.id.et_location));

        tap(form, R.id.common_save_jobdetails_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals("Ada Lovelace", text(profileView, R.id.tv_user_name));
        assertEquals("Analyst", text(profileView, R.id.tv_firstname));
        assertEquals("Kraków, małopolskie", text(profileView, R.id.tv_user_home_location));
        assertEquals("600 100 200", text(profileView, R.id.tv_user_phone));
        // The save is expected to update the names MainDataManager returns, not only the screen.
        assertEquals("Ada", MainDataManager.nativeFirstName());
        assertEquals("Lovelace", MainDataManager.nativeLastName());

        // What the server kept comes back on a refresh.
        tap(profileView, R.id.iv_refresh);
        // After the refresh, the values checked below come from the reloaded responses rather than
        // from what the editor left on screen.
        ProfileScreens.waitForLoaded(profile);
        assertEquals("Ada Lovelace", text(profileView, R.id.tv_user_name));
        assertEquals("Kraków, małopolskie", text(profileView, R.id.tv_user_home_location));
    }

    @Test
    public void aFormWithoutNamesOrPlaceIsRejectedByItsChecksAndStaysOpen() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        tap(profile.getMainView(), R.id.iv_edit_personal_data);
        PersonalDataDetailsFragment editor = ProfileScreens.waitForScreen(activity, PersonalDataDetailsFragment.class);
        View form = editor.getMainView();
        // Two spaces are typed as the first name. The error expected below shows that a blank name
        // counts as empty.
        type(form, R.id.et_firstname, "  ");
        type(form, R.id.et_lastname, "Lovelace");

        tap(form, R.id.common_save_jobdetails_button);
        assertTrue(active(activity) instanceof PersonalDataDetailsFragment);
        assertEquals(activity.getString(R.string.error_empty_first_name), error(form, R.id.til_firstname_container));
        // The last name has a value, so its layout shows no error, which error() reports as null.
        assertNull(error(form, R.id.til_lastname_container));
        // No place was picked, so the location field is expected to carry its own error.
        assertEquals(activity.getString(R.string.error_empty_user_location), error(form, R.id.til_location));
        // path(...).asText() gives "" both for an empty field and for a missing one, so this holds
        // whether the server's value is empty or absent.
        assertEquals("", ProfileScreens.serverProfile().path("personalInformation").path("lastName").asText());
    }

    @Test
    public void aPlusTypedInsideThePhoneNumberIsTakenOutAndTheCursorStaysWhereItWasTyped() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        tap(profile.getMainView(), R.id.iv_edit_personal_data);
        View form = ProfileScreens.waitForScreen(activity, PersonalDataDetailsFragment.class).getMainView();
        type(form, R.id.et_user_phone, "600 100 200");

        EditText phone = form.findViewById(R.id.et_user_phone);
        // Position 4 is right after "600 ", so the plus goes in before "100".
        phone.getText().insert(4, "+");
        // The text is unchanged, so the inserted plus has been removed.
        assertEquals("600 100 200", phone.getText().toString());
        // The cursor stays at 4, where the plus was inserted, instead of moving past it.
        assertEquals(4, phone.getSelectionStart());
    }
}
