/*
 * Checks what the activity shows right after Launcher.launch() starts it: the dictionaries loaded,
 * the menu's buttons, the first tab's controller and the security alert, which cannot be
 * dismissed. It then checks that the alert's positive button ends the activity. Both tests run
 * under Robolectric with Launcher's qualifiers and start with their own launch, so neither reads
 * state the other left on screen.
 */
package pl.cyvofen.pracuj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.controller.PersonalOffersController;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.start.Launcher;

/** The program's start, launched as the start command launches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class StartTest {

    @Test
    public void startShowsTheMenuTheFirstTabAndTheSecurityAlert() {
        // The dictionary count is read right away, so this relies on launch returning only after
        // the loading behind the splash has finished.
        OldMainActivity activity = Launcher.launch();

        // The dictionaries were loaded behind the splash.
        assertEquals(9, DataManager.getInstance().count());

        // The menu: one button per tab, then "More".
        MenuView menu = activity.getMenuView();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The labels are compared with the menu's children by position, so "More" must be the last
        // child and the menu must hold exactly these eight buttons.
        int[] labels = {R.string.menu_personal_offers, R.string.menu_search, R.string.menu_saved,
            R.string.menu_notifications, R.string.menu_profile, R.string.menu_files, R.string.menu_settings,
            R.string.menu_more};
        assertEquals(labels.length, menu.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            // Each child is cast to TextView, so a child of another type fails with a
            // ClassCastException rather than an assertion message.
            assertEquals(activity.getString(labels[i]), ((TextView) menu.getChildAt(i)).getText().toString());
        }

        // The first tab's screen is the active controller, attached in the fragment container.
        ControllerHandler handler = activity.getControllerHandler();
        // The active tab is index 0, and the controller fetched with get(0, 0) must be the
        // personal offers screen.
        assertEquals(0, handler.getActiveIndex());
        Controller first = handler.get(0, 0);
        assertTrue(first instanceof PersonalOffersController);
        assertTrue(first.viewAttached());
        // Attachment is checked two ways: the controller's own flag, and that its main view's
        // parent is the fragment container found in the activity.
        assertSame(activity.findViewById(R.id.fl_fragment_container), first.getMainView().getParent());

        // The signature is not valid, so the security alert is up and cannot be dismissed.
        Dialog dialog = Launcher.topDialog();
        assertTrue(dialog instanceof AlertDialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.security_alert), message.getText().toString());
        // Back on the dialog must leave it showing, which shows that the alert was made
        // non-cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void closingTheSecurityAlertFinishesTheActivity() {
        OldMainActivity activity = Launcher.launch();
        AlertDialog dialog = (AlertDialog) Launcher.topDialog();
        assertNotNull(dialog);
        assertFalse(activity.isFinishing());

        // The click only starts the close; advancing the clock by 100 ms lets any work it posted
        // run before isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idle(Duration.ofMillis(100));

        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
