/*
 * Robolectric tests for the profile's links section. The first test adds a link by typing an
 * address and choosing its type in a dialog, then edits the address and deletes the link. After
 * each step it checks the widget's rows and the links in the server's stored profile. The second
 * test saves a malformed address with no type and expects both field errors with nothing stored.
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
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import standin.start.Launcher;

/** The links: adding one with its type, changing and deleting it from its widget. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class LinksTest {

    @Test
    public void aLinkWithItsTypeIsAddedChangedAndDeletedFromItsWidget() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_userlinks);

        ProfileScreens.tapAdd(widget);
        UserLinkDetailsFragment form = ProfileScreens.waitForScreen(activity, UserLinkDetailsFragment.class);
        View view = form.getMainView();
        type(view, R.id.et_link_url, "ada.example.org/work");
        tap(view, R.id.et_link_type);
        Dialog types = Launcher.topDialog();
        // The type dialog uses the same list id and row id as the education level dialog. The cast
        // is needed because findViewById is generic and findInList takes a ListView.
        tap(ProfileScreens.findInList((ListView) types.findViewById(R.id.lv_education_lvl), R.id.r_item, "portfolio"));
        tap(types.findViewById(R.id.button_save));
        assertEquals("portfolio", text(view, R.id.et_link_type));
        tap(view, R.id.common_save_link_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        // A row shows the type and the address joined by " | ", and the server stores the type as
        // typeId 2 for "portfolio".
        assertEquals(Arrays.asList("portfolio | ada.example.org/work"), rows(widget));
        assertEquals(2, serverProfile().path("links").get(0).path("typeId").asInt());

        ProfileScreens.tapRow(widget, 0);
        form = ProfileScreens.waitForScreen(activity, UserLinkDetailsFragment.class);
        type(form.getMainView(), R.id.et_link_url, "ada.example.org/cv");
        tap(form.getMainView(), R.id.common_save_link_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        // Only the address changed, so the row keeps the type "portfolio" from the first save.
        assertEquals(Arrays.asList("portfolio | ada.example.org/cv"), rows(widget));

        ProfileScreens.tapRow(widget, 0);
        ProfileScreens.waitForScreen(activity, UserLinkDetailsFragment.class);
        ProfileScreens.tapToolbarDelete(activity);
        ProfileScreens.confirmDialog();
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(0, serverProfile().path("links").size());
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_user_links)), ProfileScreens.contentTexts(widget));
    }

    @Test
    public void aLinkThatIsNoAddressOrHasNoTypeIsRejectedByItsChecks() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        ProfileScreens.tapAdd(ProfileScreens.widget(profile, R.id.widget_expandable_userlinks));
        UserLinkDetailsFragment form = ProfileScreens.waitForScreen(activity, UserLinkDetailsFragment.class);
        View view = form.getMainView();
        // "nowhere." must fail the address check, and since no type is chosen, both errors come
        // from a single save.
        type(view, R.id.et_link_url, "nowhere.");
        tap(view, R.id.common_save_link_button);
        assertEquals(activity.getString(R.string.error_invalid_link), error(view, R.id.til_link_url));
        assertEquals(activity.getString(R.string.error_chose_link_type), error(view, R.id.til_link_type));
        assertTrue(active(activity) instanceof UserLinkDetailsFragment);
        assertEquals(0, serverProfile().path("links").size());
    }
}
