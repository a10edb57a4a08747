package pl.cyvofen.pracuj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.core.ShadowMainActivity;
import standin.start.Launcher;

/** What the app's shell does around the screens, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ShellTest {
    private ActivityController<OldMainActivity> controller;
    private OldMainActivity activity;

    /** Starts the program as Launcher.launch does, keeping the controller to pause and resume it. */
    private OldMainActivity start() {
        controller = Robolectric.buildActivity(OldMainActivity.class).setup();
        activity = controller.get();
        Launcher.runUntil(() -> Launcher.firstTabShown(activity), Duration.ofSeconds(30));
        Launcher.idle(Duration.ofSeconds(1));
        return activity;
    }

    /** The user leaves the app and comes back. */
    private void leaveAndReturn() {
        controller.pause().stop().restart().start().resume();
        Launcher.idle(Duration.ofMillis(600));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A click on the view; then what it posted runs (ButterKnife's clicks are enabled again by a post). */
    private void tap(View view) {
        assertTrue(view.performClick());
        Launcher.idle(Duration.ofMillis(600));
    }

    /** A finger's tap on the window, near the top of the view (the menu's buttons may reach below the window). */
    private void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + 10;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Launcher.idle(Duration.ofMillis(600));
    }

    /** The next activity the app started (the app's own or another's), or null. */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertStoreOpened() {
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdatePromptWhoseUpdateOpensTheStore() {
        start();
        View prompt = activity.findViewById(R.id.vc_blockade);
        // Without a store version the check has no answer: nothing shows.
        assertEquals(View.GONE, prompt.getVisibility());

        ShadowMainActivity.setStoreVersion(44400, 5);
        leaveAndReturn();
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("Update available (5 days left)", text(prompt, R.id.tv_title));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.tv_cancel).getVisibility());

        tap(prompt.findViewById(R.id.tv_update));
        assertStoreOpened();
    }

    @Test
    public void anUpdateLockLeavesNothingButUpdate() {
        ShadowMainActivity.setStoreVersion(44400, 0);
        start();
        View lock = activity.findViewById(R.id.vc_blockade);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(activity.getString(R.string.update_title_cant_use), text(lock, R.id.tv_title));
        assertEquals(View.GONE, lock.findViewById(R.id.tv_cancel).getVisibility());

        // A tap on a tab under the lock reaches nothing.
        MenuView menu = activity.getMenuView();
        touch(menu.findViewById(R.id.mb_menu_search));
        assertEquals(0, activity.getControllerHandler().getActiveIndex());

        tap(lock.findViewById(R.id.tv_update));
        assertStoreOpened();
        // Back from the store: the core is asked again and the lock stays.
        leaveAndReturn();
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertNull(nextStarted());
    }
}
