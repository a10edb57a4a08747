/*
 * Starts the app, writes a PDF and an exe file into a Documents folder in external storage, and
 * opens UploadFileDialog with a CV policy that allows pdf and doc with a second value of 5. The
 * intent the dialog starts for a result must name ImportActivity; the test then builds that
 * activity from the same intent. Tapping rows by name walks into the folder, tries the file the
 * policy refuses and then returns the one it allows.
 */
package pl.cyvofen.pracuj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.widget.dialogs.files.UploadFileDialog;
import standin.start.Launcher;

/**
 * The in-app file browser, started as UploadFileDialog starts it when no other app can provide a
 * file (an explicit intent with the FileData policy): it browses the device's storage, returns a
 * file that passes the policy and refuses one that does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ImportActivityTest {

    /** Taps the browser's row of that name. */
    private static void tapRow(ImportActivity browser, String name) {
        // Rows appear only after the list has loaded, so the first loop waits until a row with the
        // name is shown. The second loop then finds that row and taps it. If no row matches,
        // nothing is tapped and a later assertion fails.
        ListView list = browser.findViewById(R.id.lv_import);
        ProfileScreens.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                ProfileScreens.tap(row);
                ProfileScreens.idle();
                return;
            }
        }
    }

    @Test
    public void theBrowserReturnsAFileThatFitsThePolicyAndRefusesOneThatDoesNot() throws IOException {
        OldMainActivity main = Launcher.launch();
        File folder = new File(Environment.getExternalStorageDirectory(), "Documents");
        folder.mkdirs();
        File cv = new File(folder, "Ada_CV.pdf");
        // Only the PDF's name carries an extension from the policy's list.
        Files.write(cv.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "tool.exe").toPath(), "MZ".getBytes(StandardCharsets.UTF_8));
        // The permission is granted before the browser is built, so it can list storage without
        // asking for it.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        new UploadFileDialog(main).show(new PolicyFileType(veles.file.EPolicyDescriptor.CV, new String[] {"pdf", "doc"}, 5));
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // The component check tells the in-app browser apart from another app's picker.
        assertEquals(ImportActivity.class.getName(), started.getComponent().getClassName());
        ImportActivity browser = Robolectric.buildActivity(ImportActivity.class, started).setup().get();

        tapRow(browser, "Documents");
        tapRow(browser, "tool.exe");
        // A refused file shows a toast naming the allowed extensions, joined by ", ", and the
        // policy's number as text. The browser stays open for another choice.
        assertTrue(ShadowToast.showedToast(browser.getString(R.string.attachment_message, "pdf, doc", "5")));
        assertFalse(browser.isFinishing());

        tapRow(browser, "Ada_CV.pdf");
        // An accepted file finishes the browser with RESULT_OK and a file Uri of that exact file.
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        assertEquals(Uri.fromFile(cv), shadowOf(browser).getResultIntent().getData());
    }
}
