/*
 * The start of the program, written for this project (the host's part):
 *
 *     mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 *
 * starts the API server's replacement, launches OldMainActivity under Robolectric with the native
 * core's stand-in as the first start of a new install, runs the main looper until the introduction
 * that the core opens then is shown (over the first tab's screen), prints the texts of
 * the visible screen (and of the dialog over it) and writes a picture of it to target/start.png;
 * then, as a later start of an install that has started before, shows the first tab with the menu
 * and writes target/start-again.png.
 * Its name keeps it out of the normal test run (surefire's default includes are *Test, Test*,
 * *Tests, *TestCase).
 */
package standin.start;

import android.app.Dialog;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pl.cyvofen.pracuj.activities.OldMainActivity;
import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Launcher.QUALIFIERS)
public class Start {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        System.out.println("API server: " + server.url());

        show(Launcher.launchFirstStart(), "start.png");
    }

    @Test
    public void startAgain() throws Exception {
        ApiServer.start();
        show(Launcher.launch(), "start-again.png");
    }

    private static void show(OldMainActivity activity, String picture) throws Exception {
        System.out.println("Screen:");
        print(Launcher.shownTexts(activity.getWindow().getDecorView()));
        Dialog dialog = Launcher.topDialog();
        if (dialog != null) {
            System.out.println("Dialog over it:");
            print(Launcher.shownTexts(dialog.getWindow().getDecorView()));
        }

        File png = Launcher.screenshot(activity, new File("target", picture));
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void print(List<String> texts) {
        for (String text : texts) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
