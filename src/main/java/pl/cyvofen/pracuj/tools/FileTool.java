package pl.cyvofen.pracuj.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.interfaces.FileSaveInterface;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.utils.function.SpecialConsumer;

/**
 * Local files: the avatar file, files saved from streams, files picked in other apps, and the
 * check of a file against a file policy (allowed extensions and size in MB).
 */
@Deprecated
public class FileTool {

    /**
     * Sizes in MB are counted in units of 1024 * 1024 bytes.
     */
    private static final double BYTES_IN_MB = 1024.0 * 1024.0;

    /**
     * Request code of the storage permission request. The result goes to the top controller's
     * permissionResult.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 6001;

    private static final String ANY_TYPE = "*/*";

    /**
     * The file policy of a screen, resolved by native code: a policy descriptor (veles.file.
     * EPolicyDescriptor) gives its policy (veles.file.EPolicy), and the pair gives the allowed
     * extensions and the size limit in MB.
     */
    public interface FilePolicyInterface {
        String[] extensions(int policy, int descriptor);

        int getPolicy(int descriptor);

        int sizeLimit(int policy, int descriptor);
    }

    private FileTool() {
    }

    /**
     * The user's avatar, "<userId>.jpg" in the app's files directory. The camera and the crop
     * write it, and it is uploaded from here.
     */
    public static File getFileForAvatar(Context context, int userId) {
        return new File(context.getFilesDir(), userId + ".jpg");
    }

    /**
     * Copies the stream into a file named fileName in directory, a path under the app's data
     * directory: "/files" is the files directory itself. The stream is closed afterwards.
     *
     * @param createDirectory creates the directory first when it does not exist yet
     * @param inBackground    copies on a new thread; the listener is then called on the main
     *                        thread. Otherwise everything runs before this method returns.
     */
    public static void saveUserFile(final Context context, final InputStream inputStream,
                                    final String directory, final String fileName,
                                    final boolean createDirectory, boolean inBackground,
                                    final FileSaveInterface listener) {
        if (inBackground) {
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread() {
                @Override
                public void run() {
                    final File file = writeFile(context, inputStream, directory, fileName, createDirectory);
                    handler.post(() -> notifySaved(file, listener));
                }
            }.start();
        } else {
            notifySaved(writeFile(context, inputStream, directory, fileName, createDirectory), listener);
        }
    }

    /**
     * Returns the written file, or null when it could not be written.
     */
    private static File writeFile(Context context, InputStream inputStream, String directory,
                                  String fileName, boolean createDirectory) {
        File dir = new File(context.getFilesDir().getParentFile(), directory);
        if (createDirectory && !dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, fileName);
        // Any earlier content of the file is replaced.
        try (InputStream input = inputStream; FileOutputStream output = new FileOutputStream(file)) {
            byte[] data = new byte[1024];
            int len;
            while ((len = input.read(data)) != -1) {
                output.write(data, 0, len);
            }
            return file;
        } catch (IOException e) {
            Logger.w("FileTool", "saveUserFile() " + e.getMessage());
            return null;
        }
    }

    private static void notifySaved(File file, FileSaveInterface listener) {
        if (file != null) {
            listener.saveSuccess(file);
        } else {
            listener.saveFailed();
        }
    }

    /**
     * Describes the file a picker returned in the intent's data: a file URI (ImportActivity) or
     * a content URI (other apps). Returns null when there is no URI or nothing can be read about
     * it. The size is 0 when the provider does not know it.
     */
    public static ExternalFileData getFileDataFromIntent(Context context, Intent intent) {
        if (intent == null || intent.getData() == null) {
            return null;
        }
        Uri uri = intent.getData();

        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                return null;
            }
            return new ExternalFileData(uri, file.getName(), getFileSizeInMB(file.length()), file.length());
        }

        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                String name = nameIndex >= 0 ? cursor.getString(nameIndex) : uri.getLastPathSegment();
                long size = (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) ? cursor.getLong(sizeIndex) : 0;
                return new ExternalFileData(uri, name, getFileSizeInMB(size), size);
            }
        } catch (SecurityException e) {
            // The picker's grant does not cover this URI any more.
            Logger.w("FileTool", "getFileDataFromIntent() " + e.getMessage());
        }
        return null;
    }

    /**
     * Lower-case text after the last dot: "CV.PDF" gives "pdf". Null when the name has no
     * extension.
     */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        return fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * 1048576 bytes give 1.0.
     */
    public static double getFileSizeInMB(long sizeInBytes) {
        return sizeInBytes / BYTES_IN_MB;
    }

    /**
     * Checks the file name's extension and the size against the policy, and tells the user the
     * allowed types and size when the file does not fit. With no policy every file passes; an
     * empty extension list allows every type, and a limit of 0 or less allows every size.
     */
    public static boolean checkFileWithPolicy(PolicyFileType policy, String fileName, Context context, double sizeMB) {
        if (policy == null) {
            return true;
        }

        boolean extensionAllowed = policy.extensions == null || policy.extensions.length == 0;
        String extension = getExtension(fileName);
        if (!extensionAllowed && extension != null) {
            for (String allowed : policy.extensions) {
                if (extension.equalsIgnoreCase(allowed)) {
                    extensionAllowed = true;
                    break;
                }
            }
        }

        boolean sizeAllowed = policy.maxSizeInMB <= 0 || sizeMB <= policy.maxSizeInMB;

        if (!extensionAllowed || !sizeAllowed) {
            Toast.makeText(context, context.getString(R.string.attachment_message,
                    policy.extensionsToString(), String.valueOf(policy.maxSizeInMB)), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Interprets a native file validation result (veles.file.EValidation) for the file's policy
     * descriptor. Valid returns true. Any other result shows the allowed types and size of the
     * descriptor's policy and returns false.
     */
    public static boolean checkFilePolicyWarning(final View view, int result, int descriptor, FilePolicyInterface policyInterface) {
        if (result == veles.file.EValidation.Valid) {
            return true;
        }

        int policy = policyInterface.getPolicy(descriptor);
        final String message = view.getContext().getString(R.string.attachment_message,
                TextUtils.join(", ", policyInterface.extensions(policy, descriptor)),
                String.valueOf(policyInterface.sizeLimit(policy, descriptor)));
        view.post(() -> Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show());
        return false;
    }

    /**
     * Runs success() when the app may read external storage. Otherwise it asks for the
     * permission and runs failure(); the user repeats the action after granting it.
     */
    public static void checkStoragePermissons(Activity activity, SpecialConsumer consumer) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            consumer.success();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
            consumer.failure();
        }
    }

    /**
     * MIME type for a picker: the type of the policy's extensions when they all share one,
     * otherwise ANY_TYPE (every type).
     */
    public static String getFileTypeFilter(PolicyFileType type) {
        if (type == null || type.extensions == null || type.extensions.length == 0) {
            return ANY_TYPE;
        }

        String mime = null;
        for (String extension : type.extensions) {
            String extensionMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            if (extensionMime == null || (mime != null && !mime.equals(extensionMime))) {
                return ANY_TYPE;
            }
            mime = extensionMime;
        }
        return mime;
    }

    /**
     * Base64 of the whole file, without line breaks; null when it cannot be read.
     */
    public static String encodeFile(File file) {
        try (InputStream inputStream = new FileInputStream(file)) {
            return encodeInputStream(inputStream);
        } catch (IOException e) {
            Logger.w("FileTool", "encodeFile() " + e.getMessage());
            return null;
        }
    }

    /**
     * Base64 of the rest of the stream, without line breaks; null when it cannot be read. The
     * stream is left open.
     */
    public static String encodeInputStream(InputStream inputStream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(data)) != -1) {
                output.write(data, 0, len);
            }
        } catch (IOException e) {
            Logger.w("FileTool", "encodeInputStream() " + e.getMessage());
            return null;
        }
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
    }
}
