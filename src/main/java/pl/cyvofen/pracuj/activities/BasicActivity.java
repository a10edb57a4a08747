/*
 * Base activity for the user-avatar workflow and fragment lookup. The avatar path runs through
 * onActivityResult: pickTheImageForAvatar lets the user choose the camera
 * (captureImageForUserAvatar) or a document picker (loadImageForUserAvatar); either result is
 * routed into cropSavedImageForUserAvatar, and the crop result triggers sendImageToServer, whose
 * success notifies the fragment named by activeFragmentTag. findFragmentByTag scans the controller
 * hierarchy supplied by the parent activity. The class also shows a one-time changelog dialog and
 * logs pause and resume to Crashlytics.
 */
package pl.cyvofen.pracuj.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerFragmentWrapper;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.fragments.BasicFragment;
import pl.cyvofen.pracuj.interfaces.FileSaveInterface;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;
import pl.cyvofen.pracuj.widget.dialogs.ChangelogDialog;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public abstract class BasicActivity extends MainActivity {

    public static final String ACTION_NOTIFICATION_UPDATED = "pl.cyvofen.pracuj.receiver.NOTIFICATION_UPDATED";
    public static final String ACTION_JOBALERT_NOTIFICATION_UPDATED = "pl.cyvofen.pracuj.receiver.NOTIFICATION_JOBALERT_UPDATED";

    private static final int CAPTURE_IMAGE_REQUEST = 10100;
    private static final int LOAD_IMAGE_REQUEST = 10101;
    private static final int CROP_IMAGE_REQUEST = 10111;
    /**
     * Upper bound, in pixels, on the square crop output edge.
     */
    private final int MAX_PICTURE_RESOLUTION = 1000;

    /**
     * Set by setActiveFragmentTag and read by updateUserImage to decide which fragment hears about
     * a new avatar.
     */
    private String activeFragmentTag = "";

    /**
     * The same avatar file is both the crop input and its output, so the cropped image replaces
     * the original in place before upload.
     */
    private void cropSavedImageForUserAvatar (File avatarFile) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        Point screenResolution = LayoutTool.getScreenResolution(this);
        // Takes the shorter screen edge and caps it at MAX_PICTURE_RESOLUTION: a 1080x1920 screen
        // gives 1080, capped to 1000; a 720x1280 screen gives 720.
        int minResolution = screenResolution.x < screenResolution.y ? screenResolution.x : screenResolution.y;
        if (minResolution > MAX_PICTURE_RESOLUTION) {
            minResolution = MAX_PICTURE_RESOLUTION;
        }
        // indicate image type and Uri
        cropIntent.putExtra("crop", "true");
        // Equal aspect values request a square crop, matching the equal outputX and outputY below.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", minResolution);
        cropIntent.putExtra("outputY", minResolution);
        cropIntent.putExtra("scale", true);
        // The result is written to the output URI rather than returned as intent data, so
        // onActivityResult reads the file instead of the returned intent.
        cropIntent.putExtra("return-data", false);
        cropIntent.setType("image/*");
        cropIntent.setDataAndType(getUriForIntentFromFile(cropIntent, avatarFile), "image/*");
        cropIntent.putExtra("output", getUriForIntentFromFile(cropIntent, avatarFile));
        try {
            // start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, CROP_IMAGE_REQUEST);
        } catch (ActivityNotFoundException anfe) {
            // display an error message
            String errorMessage = getString(R.string.warning_missing_app_for_cropping_picture);
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uploads the avatar file as the request body and hides the progress dialog on both outcomes;
     * only success refreshes the active fragment.
     */
    private void sendImageToServer () {
        // Records the current millisecond timestamp through nativeETag before the upload starts.
        MainDataManager.nativeETag(String.valueOf(System.currentTimeMillis()));
        showProgressDialog(R.string.wait_info);

        File avatarFile = FileTool.getFileForAvatar(this, MainDataManager.nativeUserId());
        RequestBody avatarBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        Call<ResponseBody> call = NetworkManager.getPracujInterface(this).getNetworkInterface()
                .uploadUserAvatar(getString(R.string.content_disposition_header), avatarBody);
        new RequestObject<>(new TypeReference<ResponseBody>() {}, BasicActivity.this, call, new ResponseInterface<ResponseBody>() {

            @Override
            public void onFailure (Call<ResponseBody> call, Response<ResponseBody> response, boolean md5keyHasBeenChanged) {
                hideProgressDialog();
                // NetworkTool handles error reporting, receiving the response and the md5 flag
                // supplied by the request callback.
                NetworkTool.checkForError(true, BasicActivity.this, response, null, md5keyHasBeenChanged);
            }

            @Override
            public void onSuccess (Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                updateUserImage();
            }
        }, NetworkManager.getPracujInterface(this)).runByteArrayRequestAsync();
    }

    private void updateUserImage () {
        // The wrapper found by tag is cast to BasicFragment; when no controller matches the active
        // tag, the change goes unreported.
        BasicFragment fragment = (BasicFragment) findFragmentByTag(getActiveFragmentTag());
        if (fragment == null) {
            return;
        }
        fragment.imageHasBeenChanged();
    }

    public void captureImageForUserAvatar () {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The camera app writes the photo directly to the avatar file behind this URI, which
            // is why the CAPTURE case in onActivityResult crops that file without reading the
            // returned intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForIntentFromFile(takePictureIntent));
            startActivityForResult(takePictureIntent, CAPTURE_IMAGE_REQUEST);
        } catch (ActivityNotFoundException anfe) {
            // display an error message
            String errorMessage = getString(R.string.warning_missing_app_for_capture_image);
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The constant is written before the dialog is considered, so the changelog is offered only
     * once per change of the stored code, even when visibility is off or the activity is
     * finishing.
     */
    public void checkIfAppVersionChanged () {
        if (SharedPreferencesHelper.getCurrentVersionCode(this) != 44300) {
            SharedPreferencesHelper.setCurrentVersionCode(this, 44300);
            if (SharedPreferencesHelper.isChangelogVisible(this)) {
                Dialog changelogDialog = new ChangelogDialog(this);
                // Skips showing the dialog when the activity is going away, since the dialog would
                // attach to a closing window.
                if (!isFinishing()) {
                    changelogDialog.show();
                }
            }
        }
    }

    /**
     * Szukamy fragmentu na backstacku activity, który musi mieć podany w argumencie tag
     *
     * @param tag - tag, który jest odpowiedzialny za odnalezienie fragmentu
     * @return zwraca referencję do fragmentu z backstacka na podstawie tagu, w przeciwnym razie null
     */
    public ControllerFragmentWrapper findFragmentByTag (String tag) {
        // Scans every primary index and, within each, every secondary index in order; the first
        // ControllerFragmentWrapper whose tag equals the argument wins, so duplicate tags resolve
        // to the earliest position.
        ControllerHandler controllerHandler = getControllerHandler();
        for (int w = 0, size_w = controllerHandler.getPrimaryCount(); w < size_w; w++) {
            for (int k = 0, size_k = controllerHandler.getSecondaryCount(w); k < size_k; k++) {
                Controller controller = controllerHandler.get(w, k);
                if (controller instanceof ControllerFragmentWrapper
                        && controller.getTag().equals(tag)) {
                    return (ControllerFragmentWrapper) controller;
                }
            }
        }
        return null;
    }

    public String getActiveFragmentTag () {
        return activeFragmentTag;
    }

    public <T extends Controller> T getFragmentFromStackByTag (String tag, Class<T> clazzOfResult) {
        // Class.cast returns null when nothing matched and throws ClassCastException when the
        // match is not of the requested type.
        return clazzOfResult.cast(findFragmentByTag(tag));
    }

    public Toolbar getToolbar () {
        return mToolbar;
    }

    /**
     * Builds a content URI for the user's avatar file so another app can write to or read it
     * without file-system access.
     */
    public Uri getUriForIntentFromFile (Intent intent) {
        // place where to store camera taken picture
        Uri photoUri = FileProvider.getUriForFile(this, "pl.pracuj.android.jobsearcher.provider",
                FileTool.getFileForAvatar(this, MainDataManager.nativeUserId()));
        // Placing the URI in ClipData lets the grant flags below apply to it, so the receiving
        // camera or crop app gets read and write access.
        intent.setClipData(ClipData.newUri(getContentResolver(), "", photoUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return photoUri;
    }

    public void launchMapApp (double longitude, double latitude, String label) {
        // Locale.US keeps decimal points in the coordinates; a locale that uses commas would
        // otherwise corrupt the geo URI.
        Uri geoUri = Uri.parse(String.format(Locale.US, getString(R.string.intent_map), longitude, latitude, label));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoUri);
        startActivity(mapIntent);
    }

    public void loadImageForUserAvatar () {
        Intent loadPhotoIntent;
        loadPhotoIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // CATEGORY_OPENABLE limits results to documents that can be opened as streams, which the
        // LOAD case needs for openInputStream.
        loadPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        loadPhotoIntent.setType("image/*");
        try {
            // start the activity - we handle returning in onActivityResult
            startActivityForResult(loadPhotoIntent, LOAD_IMAGE_REQUEST);
        } catch (ActivityNotFoundException anfe) {
            // display an error message
            String errorMessage = getString(R.string.warning_missing_app_for_get_picture_from_galery);
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Any other request code, a result other than RESULT_OK, or a logged-out user falls
        // through to the superclass, so a cancelled camera or crop never reaches the upload.
        if (MainDataManager.isUserLogged() && resultCode == Activity.RESULT_OK
                && (requestCode == CAPTURE_IMAGE_REQUEST || requestCode == LOAD_IMAGE_REQUEST || requestCode == CROP_IMAGE_REQUEST)) {
            switch (requestCode) {
                case CAPTURE_IMAGE_REQUEST:
                    cropSavedImageForUserAvatar(FileTool.getFileForAvatar(this, MainDataManager.nativeUserId()));
                    break;
                case LOAD_IMAGE_REQUEST:
                    // Copies the picked document into app storage under the user id with a .jpg
                    // name, then crops the saved copy; the input stream is closed when the try
                    // block ends.
                    ExternalFileData fileData = FileTool.getFileDataFromIntent(this, data);
                    if (fileData != null) {
                        try (InputStream fis = getContentResolver().openInputStream(fileData.getUri())) {
                            FileTool.saveUserFile(this, fis, "/files", MainDataManager.nativeUserId() + ".jpg", false, false, new FileSaveInterface() {
                                @Override
                                public void saveSuccess (File file) {
                                    cropSavedImageForUserAvatar(file);
                                }

                                @Override
                                public void saveFailed () {

                                }
                            });
                        } catch (IOException e1) {
                            // A failure to open or read the picked document only logs, so the
                            // avatar flow stops silently.
                            e1.printStackTrace();
                        }
                    }
                    break;
                case CROP_IMAGE_REQUEST:
                    // The crop app has already written the cropped image into the avatar file
                    // through the output URI, so the upload reads that file.
                    sendImageToServer();
                    break;
            }
        } else {
            // w przeciwnym razie wywołaj tylko super
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause () {
        super.onPause();
        // The concrete subclass name in the log shows which screen paused.
        Crashlytics.log ("OnPause() -> " + this.getClass().getSimpleName());
    }

    @Override
    protected void onResumeContinue () {
        super.onResumeContinue();
        Crashlytics.log ("OnResume() -> " + this.getClass().getSimpleName());
    }

    public void pickTheImageForAvatar () {
        // Each button dismisses the dialog before starting its intent flow; both flows end in
        // onActivityResult.
        showInfoDialog(getString(R.string.avatar_dialog_title),
                getString(R.string.avatar_dialog_message),
                getString(R.string.avatar_dialog_capture),
                (dialog, i) -> {
                    dialog.dismiss();
                    captureImageForUserAvatar();
                },
                getString(R.string.avatar_dialog_load),
                (dialog, i) -> {
                    dialog.dismiss();
                    loadImageForUserAvatar();
                });
    }

    public abstract void showThxAfterConfirm ();

    public void setActiveFragmentTag (String activeFragmentTag) {
        this.activeFragmentTag = activeFragmentTag;
    }
}
