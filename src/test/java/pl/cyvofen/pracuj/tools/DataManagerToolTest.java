/*
 * Robolectric test that DataManagerTool.saveUserImage and removeUserImage work on the same file:
 * the avatar of user 42 is written as 42.jpg in the app's files directory and then removed. Both
 * calls report completion through a listener, so each is followed by await, which runs the main
 * looper until that listener has fired.
 */
package pl.cyvofen.pracuj.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class DataManagerToolTest {

    @Test
    public void removeUserImageDeletesTheAvatarThatSaveUserImageWrote() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The path both methods are expected to use: the user id plus ".jpg" under getFilesDir().
        File avatar = new File(context.getFilesDir(), "42.jpg");

        AtomicBoolean saved = new AtomicBoolean();
        DataManagerTool.saveUserImage(42, ResponseBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}),
                null, context, () -> saved.set(true));
        await(saved);
        assertTrue(avatar.exists());

        AtomicBoolean removed = new AtomicBoolean();
        DataManagerTool.removeUserImage(42, context, () -> removed.set(true));
        await(removed);
        assertFalse(avatar.exists());
    }

    /** Runs the main looper until the tool's background thread has posted its listener. */
    private static void await(AtomicBoolean done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds in all. Each round idles the main looper
        // so that a listener posted from the background thread gets to run.
        for (int i = 0; i < 500 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("listener not called", done.get());
    }
}
