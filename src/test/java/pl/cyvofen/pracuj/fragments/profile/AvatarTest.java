package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.tools.FileTool;
import standin.api.ApiServer;
import standin.core.Core;
import standin.start.Launcher;

/** The avatar: a picture picked from the device, cropped, sent to the server and shown on the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class AvatarTest {

    @Test
    public void aPickedPictureIsCroppedSentAndShownOnTheProfile() throws IOException {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        ShadowActivity shadow = shadowOf(activity);
        View icon = profile.getMainView().findViewById(R.id.iv_profile_circle);

        // A red picture on the device.
        File picture = new File(activity.getCacheDir(), "holiday.jpg");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // Tap the avatar and choose "from the gallery"; the picker answers with the picture.
        tap(icon);
        tap(Launcher.topDialog().findViewById(R.id.tv_negative));
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The copy goes to the crop app, which writes the square back in place.
        ProfileScreens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);

        File avatar = FileTool.getFileForAvatar(activity, MainDataManager.nativeUserId());
        ProfileScreens.waitFor(() -> ApiServer.running().data().photo(Core.sessionToken()) != null);
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), ApiServer.running().data().photo(Core.sessionToken()));
        ProfileScreens.waitFor(() -> !ProfileScreens.progressShown(activity));

        // From the server again: gone from the device, it comes back with the profile into the file
        // the profile's round picture is drawn from. (Drawing it is left out: the picture view
        // decodes in RGB_565, which Robolectric's legacy graphics cannot.)
        byte[] sent = Files.readAllBytes(avatar.toPath());
        assertTrue(avatar.delete());
        tap(profile.getMainView(), R.id.iv_refresh);
        ProfileScreens.waitForLoaded(profile);
        ProfileScreens.waitFor(() -> avatar.isFile() && avatar.length() == sent.length);
        assertArrayEquals(sent, Files.readAllBytes(avatar.toPath()));
    }
}
