package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.serverProfile;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.widget.dialogs.files.DeleteFileDialog;
import standin.api.ApiServer;
import standin.core.Core;
import standin.start.Launcher;

/**
 * The CV made from the profile (the profile's action button): generated, fetched, opened in a
 * viewer and saved to the account; with a full account, a file is deleted in DeleteFileDialog and
 * the save is retried.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class CvFromProfileTest {

    /** A profile with a name and a job, as made on another device, read again with a refresh. */
    private static ProfileFragment profileWithNameAndJob() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        ObjectNode personal = (ObjectNode) serverProfile().path("personalInformation");
        personal.put("firstName", "Ada").put("lastName", "Lovelace");
        ObjectNode job = ((ObjectNode) serverProfile()).withArray("employmentHistory").addObject();
        job.put("id", 100).put("position", "Analyst").put("company", "Engines").put("location", "").put("responsibilities", "");
        job.putObject("dates").put("from", "2020-01-01T00:00:00").put("to", "");
        tap(profile.getMainView(), R.id.iv_refresh);
        ProfileScreens.waitForLoaded(profile);
        return profile;
    }

    /** Taps the action button and waits for the CV to be opened in a viewer; the viewer's intent. */
    private static Intent generate(ProfileFragment profile) {
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        tap(profile.getMainView(), R.id.efab_generate_cv);
        ProfileScreens.waitFor(activity, "the viewer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        return viewer;
    }

    /**
     * What the viewer is given to open: the file behind the app's content URI (its "downloaded"
     * root is the data directory's downloaded folder). Read as a file because opening the URI
     * through the content resolver needs java.io opened to Robolectric.
     */
    private static String opened(OldMainActivity activity, Intent viewer) throws IOException {
        Uri uri = viewer.getData();
        assertEquals("content", uri.getScheme());
        File file = new File(activity.getFilesDir().getParentFile(), uri.getPath());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    /** Back from the viewer: the activity pauses and resumes; the profile asks to keep the CV; yes. */
    private static void backFromViewerAndKeepIt(OldMainActivity activity) {
        // As the system pauses and resumes it (what ActivityController does for a new activity).
        shadowOf(Looper.getMainLooper()).runPaused(() -> {
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back from the viewer"));
        });
        ProfileScreens.idle();
        assertEquals(activity.getString(R.string.profil_save_file_question_message), ProfileScreens.dialogMessage());
        ProfileScreens.confirmDialog();
    }

    @Test
    public void theCvIsGeneratedOpenedAndSavedToTheAccount() throws IOException {
        ProfileFragment profile = profileWithNameAndJob();
        OldMainActivity activity = (OldMainActivity) profile.getActivity();

        Intent viewer = generate(profile);
        String pdf = opened(activity, viewer);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(Ada Lovelace)"));
        assertTrue(pdf.contains("(- Analyst, Engines)"));

        backFromViewerAndKeepIt(activity);
        ProfileScreens.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.profile_added_filte_to_account)));
        assertEquals(1, ApiServer.running().data().fileCount(Core.sessionToken()));
    }

    @Test
    public void withAFullAccountAFileIsPreviewedAndDeletedAndTheSaveRetried() throws IOException {
        ApiServer.start().data().setFileLimit(1);
        ProfileFragment profile = profileWithNameAndJob();
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        generate(profile);
        backFromViewerAndKeepIt(activity);
        ProfileScreens.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.profile_added_filte_to_account)));
        assertEquals(1, ApiServer.running().data().fileCount(Core.sessionToken()));
        String first = ApiServer.running().data().fileGuids(Core.sessionToken()).get(0);

        // The account is full: the save is refused (too many files) and the dialog lists the CVs.
        ShadowToast.reset();
        generate(profile);
        backFromViewerAndKeepIt(activity);
        ProfileScreens.waitFor(() -> Launcher.topDialog() instanceof DeleteFileDialog
            && ((RecyclerView) Launcher.topDialog().findViewById(R.id.rv_items_container)).getChildCount() == 1);
        Dialog dialog = Launcher.topDialog();
        RecyclerView files = dialog.findViewById(R.id.rv_items_container);
        View row = files.getChildAt(0);
        assertEquals("CV_Ada_Lovelace.pdf", ProfileScreens.text(row, R.id.tv_file_name));
        assertEquals(activity.getString(R.string.max_number_of_cv_files_message), ProfileScreens.text(dialog.getWindow().getDecorView(), R.id.tv_message));

        // Preview: the file comes from the account and opens in a viewer.
        tap(row.findViewById(R.id.ll_container));
        ProfileScreens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(opened(activity, shadowOf(activity).getNextStartedActivity()).contains("(Ada Lovelace)"));

        // Delete it: the dialog closes and the save goes through.
        tap(row.findViewById(R.id.tv_delete));
        ProfileScreens.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.profile_added_filte_to_account)));
        assertTrue(!dialog.isShowing());
        assertEquals(1, ApiServer.running().data().fileCount(Core.sessionToken()));
        assertNotEquals(first, ApiServer.running().data().fileGuids(Core.sessionToken()).get(0));
    }

    @Test
    public void aProfileWithoutNameOrExperienceIsRefusedByItsOwnCheck() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        tap(profile.getMainView(), R.id.efab_generate_cv);
        assertEquals(activity.getString(R.string.message_alert_genereta_cv_missing_data), ProfileScreens.dialogMessage());
        ProfileScreens.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ApiServer.running().data().fileCount(Core.sessionToken()));
    }
}
