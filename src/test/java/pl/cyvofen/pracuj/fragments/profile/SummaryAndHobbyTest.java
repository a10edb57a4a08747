/*
 * Robolectric tests that drive the profile screen through two of its expandable sections. Each
 * test signs in, taps the section's add control, waits for the form fragment to appear, then fills
 * it in and saves it. It then waits for ProfileFragment to come back and checks the texts the
 * section shows and the JSON from serverProfile(). The section view is looked up once, before the
 * form opens, and is read again after the return, so the checks expect that same view to have been
 * updated.
 */
package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** The sections of one text: the employment summary (with the employment level) and the hobby. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class SummaryAndHobbyTest {

    @Test
    public void theEmploymentSummaryWithItsLevelIsSavedAndShown() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_employmentsummary);

        ProfileScreens.tapAdd(widget);
        EmploymentSummaryFragment form = ProfileScreens.waitForScreen(activity, EmploymentSummaryFragment.class);
        View view = form.getMainView();
        tap(view, R.id.et_employment_level);
        // The level picker opens as a dialog rather than a fragment. It is therefore fetched as
        // the topmost dialog, and its list is searched for the r_item row whose text is
        // "specjalista".
        Dialog levels = Launcher.topDialog();
        tap(ProfileScreens.findInList((ListView) levels.findViewById(R.id.lv_employment_lvl), R.id.r_item, "specjalista"));
        tap(levels.findViewById(R.id.button_save));
        // Picking a level and pressing the dialog's save must write the label back into the form
        // field before the summary is typed.
        assertEquals("specjalista", text(view, R.id.et_employment_level));
        type(view, R.id.et_employment_summary, "Ten years of data work.");
        tap(view, R.id.common_save_employment_summary_button);

        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(ProfileScreens.contentTexts(widget).toString(),
            ProfileScreens.contentTexts(widget).containsAll(Arrays.asList("specjalista", "Ten years of data work.")));
        // The level is stored as a number, not as its label: choosing "specjalista" must produce
        // statusId 4 in the employmentSummary section.
        assertEquals(4, serverProfile().path("employmentSummary").path("statusId").asInt());
    }

    @Test
    public void theHobbyIsSavedShownAndComesBackFromTheServer() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        View widget = ProfileScreens.widget(profile, R.id.widget_expandable_hobby);
        // Before anything is saved, the section shows one text, the default hobby label, rather
        // than an empty list.
        assertEquals(Arrays.asList(activity.getString(R.string.label_default_hobby)), ProfileScreens.contentTexts(widget));

        ProfileScreens.tapAdd(widget);
        HobbyDetailsFragment form = ProfileScreens.waitForScreen(activity, HobbyDetailsFragment.class);
        type(form.getMainView(), R.id.et_hobby, "Sailing");
        tap(form.getMainView(), R.id.common_save_hobby_button);

        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(Arrays.asList("Sailing"), ProfileScreens.contentTexts(widget));
        // Refreshing reloads the profile, so the repeated check shows that the hobby survives a
        // reload and is not only shown from what the form left behind.
        tap(profile.getMainView(), R.id.iv_refresh);
        ProfileScreens.waitForLoaded(profile);
        assertEquals(Arrays.asList("Sailing"), ProfileScreens.contentTexts(widget));
        assertEquals("Sailing", serverProfile().path("hobby").path("text").asText());
    }
}
