/*
 * Tests the Documents tab against ApiServer, which holds the account's files and profile and
 * reports file counts. Each change made on the screen is checked both in the shown sections and in
 * the server's count. A test starts the app, opens the tab, signs in and waits for the list. Files
 * put directly on the server need refresh to appear, while adds from the type dialog go through
 * the picker result or the profile. The helpers read the screen as flat strings: one per section
 * header and one "name | date | badge" per row. They use ProfileScreens.waitFor until the screen
 * matches.
 */
package pl.cyvofen.pracuj.fragments.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.FilesSection;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.dialogs.files.SelectFileDialog;
import standin.api.ApiServer;
import standin.core.Core;
import standin.start.Launcher;

/**
 * The Documents tab over the account's files on the API server's replacement: the list and its
 * sections, adding a CV from the profile or a file from the device, preview, the default CV,
 * removal, the full account's delete mode, and the add's errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class UserDocumentsTest {

    /** Starts the program, taps the Documents tab, signs in at the login it asks for; the tab. */
    private static UserDocumentsFragment startOnDocuments(String mail) {
        // Opening the tab while signed out leads to the login; secret-1 is the password for every
        // account here.
        OldMainActivity activity = Launcher.launch();
        MenuView menu = activity.getMenuView();
        // The menu item is clicked through MenuView.onClick with the item view itself, not through
        // a touch.
        menu.onClick(menu.findViewById(R.id.mb_menu_files));
        ProfileScreens.idle();
        ProfileScreens.logIn(activity, mail, "secret-1");
        UserDocumentsFragment documents = ProfileScreens.waitForScreen(activity, UserDocumentsFragment.class);
        waitForList(documents);
        return documents;
    }

    private static OldMainActivity activity(UserDocumentsFragment documents) {
        return (OldMainActivity) documents.getActivity();
    }

    /** Waits until the screen is done with the core (no progress shown). */
    private static void waitForList(UserDocumentsFragment documents) {
        // Idling both before and after the wait for the progress to go gives work posted on either
        // side of it a chance to run before the list is read.
        ProfileScreens.idle();
        ProfileScreens.waitFor(activity(documents), "the files", () -> !ProfileScreens.progressShown(activity(documents)));
        ProfileScreens.idle();
    }

    /** A file put in the account elsewhere (on the job board's site). */
    private static void putFile(String name, int typeId, byte[] bytes) throws IOException {
        // The upload carries the session token Core holds for the signed-in user, the type id as a
        // query parameter and the file name in Content-Disposition. Try-with-resources closes the
        // response, and any failed status fails the test.
        Request request = new Request.Builder().url(ApiServer.start().url() + "/users/me/files?typeId=" + typeId)
            .header("Authorization", "Bearer " + Core.sessionToken())
            .header("Content-Disposition", "attachment; filename=\"" + name + "\"")
            .post(RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    /** Taps "Refresh" in the tab's options menu. */
    private static void refresh(UserDocumentsFragment documents) {
        OldMainActivity activity = activity(documents);
        // Invalidating the menu and idling rebuilds it with the tab's items. Only then is the
        // Refresh item looked up in the toolbar read from the activity's mToolbar field.
        activity.invalidateOptionsMenu();
        ProfileScreens.idle();
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) ProfileScreens.field(activity, "mToolbar")).getMenu();
        assertNotNull(menu.findItem(R.id.btn_refresh));
        // performIdentifierAction returns false when no item handles the id, so a missing Refresh
        // action fails here instead of leaving the list unreloaded.
        assertTrue(menu.performIdentifierAction(R.id.btn_refresh, 0));
        waitForList(documents);
    }

    /** Each section shown: its header, then its rows as "name | date | badge". */
    private static List<String> sections(UserDocumentsFragment documents) {
        // Sections that are not visible are skipped, so an empty section adds neither a header nor
        // rows. Only rows the RecyclerView holds as child views are read.
        ViewGroup container = documents.getMainView().findViewById(R.id.ll_sections);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            FilesSection section = (FilesSection) container.getChildAt(i);
            if (section.getVisibility() != View.VISIBLE) {
                continue;
            }
            shown.add(((TextView) section.findViewById(R.id.tv_section_header)).getText().toString());
            RecyclerView rows = section.findViewById(R.id.rv_files);
            for (int r = 0; r < rows.getChildCount(); r++) {
                View row = rows.getChildAt(r);
                // A CV uploaded today reads, for example, "Ada_CV.pdf | <added label> | CV".
                shown.add(ProfileScreens.text(row, R.id.tv_file_name) + " | " + ProfileScreens.text(row, R.id.tv_date)
                    + " | " + ProfileScreens.text(row, R.id.tv_badge));
            }
        }
        return shown;
    }

    /** Waits until the sections show these rows. */
    private static void assertSections(UserDocumentsFragment documents, String... expected) {
        // If waitFor times out, its AssertionError is replaced by an equality assertion, so the
        // failure shows the expected and the shown lists side by side.
        try {
            ProfileScreens.waitFor(() -> sections(documents).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), sections(documents));
        }
    }

    /** The row of the file of that name. */
    private static View row(UserDocumentsFragment documents, String name) {
        // Unlike sections, this search also covers hidden sections. The AssertionError includes
        // what is shown, so a missing row is easy to spot.
        ViewGroup container = documents.getMainView().findViewById(R.id.ll_sections);
        for (int i = 0; i < container.getChildCount(); i++) {
            RecyclerView rows = container.getChildAt(i).findViewById(R.id.rv_files);
            for (int r = 0; r < rows.getChildCount(); r++) {
                if (ProfileScreens.text(rows.getChildAt(r), R.id.tv_file_name).equals(name)) {
                    return rows.getChildAt(r);
                }
            }
        }
        throw new AssertionError("no row " + name + " in " + sections(documents));
    }

    private static boolean shown(UserDocumentsFragment documents, int id) {
        return documents.getMainView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String added(OldMainActivity activity) {
        // Today's ISO date is formatted with StringTool.formatDate and put into label_add_date, so
        // the expected rows follow the clock the test runs on.
        return activity.getString(R.string.label_add_date, pl.cyvofen.pracuj.tools.StringTool.formatDate(
            java.time.LocalDate.now().toString()));
    }

    /** Taps the add button; the texts of the type dialog's rows. */
    private static List<String> openAdd(UserDocumentsFragment documents) {
        tap(documents.getMainView(), R.id.btn_action);
        Dialog dialog = Launcher.topDialog();
        // Any other dialog on top fails the assertion with that dialog named.
        assertTrue("type dialog expected, got " + dialog, dialog instanceof SelectFileDialog);
        return ProfileScreens.texts(dialog.findViewById(R.id.ll_choose_file_type_container));
    }

    /** In the open type dialog, taps the type of that label. */
    private static void choose(String label) {
        ViewGroup rows = Launcher.topDialog().findViewById(R.id.ll_choose_file_type_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Labels must match in full, and only TextView rows are considered.
            if (rows.getChildAt(i) instanceof TextView && ((TextView) rows.getChildAt(i)).getText().toString().equals(label)) {
                tap(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no type " + label);
    }

    /** A file on the device. */
    private static File deviceFile(OldMainActivity activity, String name, byte[] bytes) throws IOException {
        // The file is written into the app's cache directory, replacing any earlier file of the
        // same name.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Adds a file of that type from the device: the system picker is asked for one and answers with it. */
    private static Intent pick(UserDocumentsFragment documents, String label, File file) {
        OldMainActivity activity = activity(documents);
        openAdd(documents);
        choose(label);
        // Choosing a type starts the system picker for a result, and the test answers it. A file
        // gives RESULT_OK with a file URI; null gives RESULT_CANCELED with no data.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
            file == null ? null : new Intent().setData(Uri.fromFile(file)));
        waitForList(documents);
        // The picker intent is returned so callers can check the MIME type it asked for.
        return picker;
    }

    @Test
    public void theTabListsTheAccountsFilesBySection() throws IOException {
        UserDocumentsFragment documents = startOnDocuments("ada@example.org");
        OldMainActivity activity = activity(documents);
        // A new account shows the empty view and hides the list container.
        assertTrue(shown(documents, R.id.v_empty_files));
        assertFalse(shown(documents, R.id.cl_main_container));

        // Type 6 files are expected under the CV header with a CV badge. Type 1 files are expected
        // under Other documents with the motivation-letter badge. They show only after refresh.
        putFile("Ada_CV.pdf", 6, "cv".getBytes(StandardCharsets.UTF_8));
        putFile("Letter.pdf", 1, "letter".getBytes(StandardCharsets.UTF_8));
        putFile("Old_CV.pdf", 6, "old".getBytes(StandardCharsets.UTF_8));
        refresh(documents);
        assertFalse(shown(documents, R.id.v_empty_files));
        String date = added(activity);
        // Within the CV section the rows are expected in upload order: Ada_CV.pdf before
        // Old_CV.pdf.
        assertEquals(Arrays.asList("CV", "Ada_CV.pdf | " + date + " | CV", "Old_CV.pdf | " + date + " | CV",
            "Other documents", "Letter.pdf | " + date + " | " + activity.getString(R.string.label_file_motivation_letter)),
            sections(documents));
    }

    @Test
    public void aCvIsMadeFromTheProfileAndAFileAddedFromTheDevice() throws IOException {
        UserDocumentsFragment documents = startOnDocuments("ada@example.org");
        OldMainActivity activity = activity(documents);
        // The profile is edited on the server so the generated CV has a name. First name Ada and
        // last name Lovelace are expected to give CV_Ada_Lovelace.pdf.
        ObjectNode profile = ApiServer.running().data().profile(Core.sessionToken());
        ((ObjectNode) profile.path("personalInformation")).put("firstName", "Ada").put("lastName", "Lovelace");
        ObjectNode job = profile.withArray("employmentHistory").addObject();
        job.put("id", 100).put("position", "Analyst").put("company", "Engines");

        // The type dialog must offer four rows in this order, with the CV from the profile first.
        assertEquals(Arrays.asList(activity.getString(R.string.label_file_type_create_cv_from_profile),
            activity.getString(R.string.label_file_type_cv), activity.getString(R.string.label_file_type_ml),
            activity.getString(R.string.label_file_type_other)), openAdd(documents));
        choose(activity.getString(R.string.label_file_type_create_cv_from_profile));
        assertSections(documents, "CV", "CV_Ada_Lovelace.pdf | " + added(activity) + " | CV");

        Intent picker = pick(documents, activity.getString(R.string.label_file_type_ml),
            deviceFile(activity, "Letter.pdf", "Dear employer".getBytes(StandardCharsets.UTF_8)));
        // The motivation-letter type asks the picker for PDF files.
        assertEquals("application/pdf", picker.getType());
        assertSections(documents, "CV", "CV_Ada_Lovelace.pdf | " + added(activity) + " | CV", "Other documents",
            "Letter.pdf | " + added(activity) + " | " + activity.getString(R.string.label_file_motivation_letter));
        // There are two files now: the generated CV and the picked letter.
        assertEquals(2, ApiServer.running().data().fileCount(Core.sessionToken()));
    }

    @Test
    public void aFileIsPreviewedMadeTheDefaultCvAndRemoved() throws IOException {
        UserDocumentsFragment documents = startOnDocuments("ada@example.org");
        OldMainActivity activity = activity(documents);
        putFile("Ada_CV.pdf", 6, "%PDF-1.4 Ada".getBytes(StandardCharsets.UTF_8));
        putFile("Old_CV.pdf", 6, "%PDF-1.4 old".getBytes(StandardCharsets.UTF_8));
        refresh(documents);

        // Preview: the file comes from the account and opens in a viewer through the app's provider.
        tap(row(documents, "Ada_CV.pdf").findViewById(R.id.tv_preview));
        // The viewer is started only after the file has been fetched from the account, so the test
        // waits for a started activity instead of taking one at once.
        ProfileScreens.waitFor(activity, "the viewer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content", viewer.getData().getScheme());
        // The content URI path is joined onto the parent of the files directory to reach the copy
        // on disk. Its bytes must equal the uploaded ones.
        File opened = new File(activity.getFilesDir().getParentFile(), viewer.getData().getPath());
        assertEquals("%PDF-1.4 Ada", new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8));

        // The default CV: marked on its row only.
        tap(row(documents, "Old_CV.pdf").findViewById(R.id.tv_default));
        // The default label changes only after the server answers, so the test waits for the
        // selected text. The other CV then keeps the select text and hides its icon.
        ProfileScreens.waitFor(activity, "the default", () -> ProfileScreens.text(row(documents, "Old_CV.pdf"), R.id.tv_default)
            .equals(activity.getString(R.string.user_documents_default_selected)));
        assertEquals(View.VISIBLE, row(documents, "Old_CV.pdf").findViewById(R.id.iv_default_ico).getVisibility());
        assertEquals(activity.getString(R.string.user_documents_default_select),
            ProfileScreens.text(row(documents, "Ada_CV.pdf"), R.id.tv_default));
        assertEquals(View.GONE, row(documents, "Ada_CV.pdf").findViewById(R.id.iv_default_ico).getVisibility());

        // Removed: from the list and the account; with the last one gone, the empty view.
        tap(row(documents, "Old_CV.pdf").findViewById(R.id.tv_remove));
        assertSections(documents, "CV", "Ada_CV.pdf | " + added(activity) + " | CV");
        assertEquals(1, ApiServer.running().data().fileCount(Core.sessionToken()));
        tap(row(documents, "Ada_CV.pdf").findViewById(R.id.tv_remove));
        ProfileScreens.waitFor(activity, "the empty view", () -> shown(documents, R.id.v_empty_files));
        assertEquals(0, ApiServer.running().data().fileCount(Core.sessionToken()));
    }

    @Test
    public void withTheAccountsCvsAtTheLimitACvIsRemovedInTheDeleteModeAndTheAddGoesOn() throws IOException {
        // The limit is set on the server before the app starts. With a limit of two and two CVs
        // stored, adding a third CV opens the delete mode. The letter is not listed there, and
        // after one CV is removed and the add completes the account holds three files. So the
        // limit is expected to count CVs only.
        ApiServer.start().data().setFileLimit(2);
        UserDocumentsFragment documents = startOnDocuments("ada@example.org");
        OldMainActivity activity = activity(documents);
        putFile("Old_CV.pdf", 6, "old".getBytes(StandardCharsets.UTF_8));
        putFile("Ada_CV.pdf", 6, "cv".getBytes(StandardCharsets.UTF_8));
        putFile("Letter.pdf", 1, "letter".getBytes(StandardCharsets.UTF_8));
        refresh(documents);

        pick(documents, activity.getString(R.string.label_file_type_cv), deviceFile(activity, "New_CV.pdf", "new".getBytes(StandardCharsets.UTF_8)));
        // The delete mode is a second UserDocumentsFragment pushed over the tab. The wait needs it
        // active, distinct from the tab, and with its view attached before its list is read.
        ProfileScreens.waitFor(activity, "the delete mode", () -> ProfileScreens.active(activity) instanceof UserDocumentsFragment
            && ProfileScreens.active(activity) != documents && ProfileScreens.active(activity).viewAttached());
        UserDocumentsFragment delete = (UserDocumentsFragment) ProfileScreens.active(activity);
        waitForList(delete);
        assertEquals(activity.getString(R.string.label_cv), delete.getTitle());
        // The delete mode's only header is the limit message. It lists just the two CVs and hides
        // the add button.
        assertSections(delete, activity.getString(R.string.max_number_of_cv_files_message), "Old_CV.pdf | " + added(activity) + " | CV",
            "Ada_CV.pdf | " + added(activity) + " | CV");
        assertFalse(delete.getMainView().findViewById(R.id.btn_action).isShown());

        // Deleting a row here returns to the tab, which then carries on with the pending add.
        tap(row(delete, "Old_CV.pdf").findViewById(R.id.tv_delete));
        ProfileScreens.waitFor(activity, "back on the tab", () -> ProfileScreens.active(activity) == documents);
        // Back on the tab, the removed file is gone at once and the other stays; the new one comes with the add.
        Launcher.idle(java.time.Duration.ofMillis(100));
        // After 100 ms the old CV must already be gone from the tab, while the new one may not
        // have arrived yet. The full list is awaited next.
        String shown = sections(documents).toString();
        assertTrue(shown, shown.contains("Ada_CV.pdf") && !shown.contains("Old_CV.pdf"));
        assertSections(documents, "CV", "Ada_CV.pdf | " + added(activity) + " | CV", "New_CV.pdf | " + added(activity) + " | CV",
            "Other documents", "Letter.pdf | " + added(activity) + " | " + activity.getString(R.string.label_file_motivation_letter));
        assertEquals(3, ApiServer.running().data().fileCount(Core.sessionToken()));
    }

    @Test
    public void refusedFilesACancelledPickerAndAProfileWithoutDataAddNothing() throws IOException {
        UserDocumentsFragment documents = startOnDocuments("ada@example.org");
        OldMainActivity activity = activity(documents);
        // The CV policy lists the accepted extensions and a limit of 5 (MB). It is the toast
        // expected for each refused file below.
        String cvPolicy = activity.getString(R.string.attachment_message, "pdf, doc, docx, odt, rtf", "5");
        String cv = activity.getString(R.string.label_file_type_cv);

        // A type the policy refuses, a file over the size limit, an empty file: the policy is shown.
        byte[] big = new byte[5 * 1024 * 1024 + 1];
        // The big file is 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte over the limit. The
        // other two files have a refused extension and no bytes.
        for (File file : new File[] {deviceFile(activity, "CV.exe", "MZ".getBytes(StandardCharsets.UTF_8)),
                deviceFile(activity, "Big_CV.pdf", big), deviceFile(activity, "Empty_CV.pdf", new byte[0])}) {
            // Toasts are reset for each file so showedToast sees only the toast caused by this
            // pick. No upload progress may remain afterwards.
            ShadowToast.reset();
            pick(documents, cv, file);
            ProfileScreens.waitFor(activity, "the policy for " + file.getName(), () -> ShadowToast.showedToast(cvPolicy));
            assertFalse(ProfileScreens.progressShown(activity));
        }

        // The picker cancelled.
        ShadowToast.reset();
        // A cancelled picker shows no toast, uploads nothing and leaves the empty view.
        pick(documents, cv, null);
        assertFalse(ProfileScreens.progressShown(activity));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, ApiServer.running().data().fileCount(Core.sessionToken()));
        assertTrue(shown(documents, R.id.v_empty_files));

        // A CV from a profile without a name: the user is asked to fill it in; cancel leaves the list.
        openAdd(documents);
        choose(activity.getString(R.string.label_file_type_create_cv_from_profile));
        // The profile has no name, so generating a CV asks the user to fill the data in.
        // Cancelling adds nothing.
        ProfileScreens.waitFor(activity, "the question", () -> activity.getString(R.string.warning_message_generate_cv_missing_data)
            .equals(ProfileScreens.dialogMessage()));
        tap(Launcher.topDialog().findViewById(R.id.tv_negative));
        assertTrue(shown(documents, R.id.v_empty_files));
        assertEquals(0, ApiServer.running().data().fileCount(Core.sessionToken()));
    }
}
