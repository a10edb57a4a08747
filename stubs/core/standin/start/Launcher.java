/*
 * The host's part of the start, written for this project: launches the app's launcher activity
 * under Robolectric with the native core's stand-in, runs the main looper until the first tab's
 * screen (or, on a new install's first start, the introduction) is up, and reads what is on
 * screen (the texts shown, a picture of it). Used by Start and by the tests that start the program.
 */
package standin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import pl.cyvofen.pracuj.BuildConfig;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.fragments.authorization.IntroductionFragment;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;

public final class Launcher {
    /** Screen of a common phone: 360 x 760 dp at xhdpi (720 x 1520 px). */
    public static final String QUALIFIERS = "w360dp-h760dp-port-xhdpi";

    private Launcher() {
    }

    private static ActivityController<OldMainActivity> started;

    /** The controller of the activity launched last, to hand it what the system would (a new intent). */
    public static ActivityController<OldMainActivity> started() {
        return started;
    }

    /**
     * Launches OldMainActivity on an install that has started before (the app has stored its
     * version code, as it does at every start, so the core opens no introduction) and runs the
     * main looper until the first tab's screen is shown.
     */
    public static OldMainActivity launch() {
        SharedPreferencesHelper.setCurrentVersionCode(RuntimeEnvironment.getApplication(), BuildConfig.VERSION_CODE);
        return launch(Launcher::firstTabShown);
    }

    /** Launches OldMainActivity on the first start of a new install and runs the main looper until the introduction is shown. */
    public static OldMainActivity launchFirstStart() {
        return launch(Launcher::introductionShown);
    }

    private static OldMainActivity launch(Predicate<OldMainActivity> shown) {
        // A phone with no fingerprint enrolled (Robolectric's default device has one); a test that
        // needs one enrolls it with ShadowBiometricManager.setCanAuthenticate(true).
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class)))
            .setCanAuthenticate(false);
        DeviceKeyStore.install();
        ActivityController<OldMainActivity> controller = Robolectric.buildActivity(OldMainActivity.class).setup();
        started = controller;
        OldMainActivity activity = controller.get();
        runUntil(() -> shown.test(activity), Duration.ofSeconds(30));
        // Let what the first screen asked for on its way in (its data, its messages) arrive.
        idle(Duration.ofSeconds(1));
        return activity;
    }

    /** True once the first tab's controller is the active one and its view is on screen. */
    public static boolean firstTabShown(OldMainActivity activity) {
        ControllerHandler handler = activity.getControllerHandler();
        if (handler == null || handler.getActiveIndex() != 0 || handler.getSecondaryCount(0) == 0) {
            return false;
        }
        Controller first = handler.get(0, 0);
        View view = first.getMainView();
        return first.viewAttached() && view != null && view.isAttachedToWindow() && view.isShown();
    }

    /** True once the introduction is the active screen and its view is on screen. */
    public static boolean introductionShown(OldMainActivity activity) {
        Controller active = activity.getControllerHandler() != null ? activity.getActiveController() : null;
        View view = active instanceof IntroductionFragment ? active.getMainView() : null;
        return view != null && active.viewAttached() && view.isAttachedToWindow() && view.isShown();
    }

    /** Runs the main looper (and its clock) in small steps until the condition holds. */
    public static void runUntil(BooleanSupplier condition, Duration timeout) {
        long deadline = System.nanoTime() + timeout.toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("the condition did not come true within " + timeout);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (!condition.getAsBoolean()) {
                try {
                    // Work on other threads (the dictionary loader, HTTP answers) posts back here.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The dialog shown on top, or null. */
    public static Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The texts of the TextViews under the view that are shown: visible themselves and up their
     * parents, not transparent, and at least partly inside the window. In drawing order.
     */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The host draws no frames, so the switching animation of a screen that was left never ends and
     * the screen stays among its parent's disappearing views, drawn over the screens that came after
     * it; on a phone it is gone once that animation ends.
     */
    private static void clearDisappearing(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).clearDisappearingChildren();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearDisappearing(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Draws the activity's window and, over it (dimmed as Android dims behind a dialog), the
     * dialog on top if there is one; writes the PNG.
     */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        clearDisappearing(decor);
        decor.draw(canvas);

        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(153, 0, 0, 0));
            int save = canvas.save();
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restoreToCount(save);
        }

        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG encoding failed");
            }
        }
        return file;
    }
}
