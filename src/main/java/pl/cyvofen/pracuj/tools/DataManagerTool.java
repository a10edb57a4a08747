/*
 * Registers the app's dictionaries in the shared DataManager once and fills them from native JSON
 * strings on a worker thread, then notifies the caller. It also writes or deletes one image file
 * per user id in app-private storage on worker threads. The listener is posted back to the calling
 * thread, which therefore needs a Looper.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.interfaces.DataLoaderInterface;

@Deprecated
public class DataManagerTool {
    private static native String nativeGetDictionary(String getNameString);

    /**
     * Called on the caller's looper when saveUserImage or removeUserImage has finished, whether
     * or not the file was written or deleted.
     */
    public interface ImageSavedListener {
        void onImageLoaded();
    }

    /**
     * Dictionaries are added before the thread starts, so the worker's lookups by type find them.
     * If the manager already has entries, nothing reloads and onDataLoaded fires synchronously on
     * the caller's thread. On first load it fires on the worker thread, so the callback must
     * switch threads before touching views.
     */
    public static void loadDataForApp(Context context, final DataLoaderInterface dataInterface) {
        final DataManager dataManager = DataManager.getInstance();

        if (dataManager.count() == 0) {
            dataManager.add(new LocationDictionary(EDataType.LocationDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.EducationLevelDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.FieldOfStudyDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.LanguageDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.LanguageLevelDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.EmploymentFormDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.EmploymentLevelDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.EmploymentTypeDictionary.toInt()));
            dataManager.add(new SimpleDictionary(EDataType.LinkTypeDictionary.toInt()));

            new Thread() {
                @Override
                public void run() {
                    JSONArray jsonSimple = null;
                    try {
                        // One "simple" array feeds the countries and every SimpleDictionary, each
                        // under its own section key; EmploymentTypeDictionary reads
                        // "contracttypes" and EmploymentFormDictionary reads "workschedules".
                        // Locations are parsed from a separate "location" string.
                        jsonSimple = new JSONArray(nativeGetDictionary("simple"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LocationDictionary locationDictionary = (LocationDictionary) dataManager.get(EDataType.LocationDictionary.toInt());
                    locationDictionary.deserializeCountries(jsonSimple);
                    locationDictionary.deserializeLocations(nativeGetDictionary("location"), 20);

                    ((SimpleDictionary) dataManager.get(EDataType.EducationLevelDictionary.toInt())).deserialize(jsonSimple, "educationlevels");
                    ((SimpleDictionary) dataManager.get(EDataType.FieldOfStudyDictionary.toInt())).deserialize(jsonSimple, "fieldsofstudy");
                    ((SimpleDictionary) dataManager.get(EDataType.LanguageDictionary.toInt())).deserialize(jsonSimple, "languages");
                    ((SimpleDictionary) dataManager.get(EDataType.LanguageLevelDictionary.toInt())).deserialize(jsonSimple, "languagelevels");
                    ((SimpleDictionary) dataManager.get(EDataType.EmploymentLevelDictionary.toInt())).deserialize(jsonSimple, "employmentlevels");
                    ((SimpleDictionary) dataManager.get(EDataType.EmploymentTypeDictionary.toInt())).deserialize(jsonSimple, "contracttypes");
                    ((SimpleDictionary) dataManager.get(EDataType.LinkTypeDictionary.toInt())).deserialize(jsonSimple, "linktypes");
                    ((SimpleDictionary) dataManager.get(EDataType.EmploymentFormDictionary.toInt())).deserialize(jsonSimple, "workschedules");

                    dataInterface.onDataLoaded();
                }
            }.start();

        } else {
            dataInterface.onDataLoaded();
        }
    }

    /** Save image to internal storage
     *
     * @param mpUserId id of user (file name)
     * @param body     input stream
     * @param headers  from response
     * @param context  needed for getting internal storage
     * @param listener after image is saved
     */
    public static void saveUserImage(final int mpUserId, final ResponseBody body, final Headers headers, final Context context,
                                     final ImageSavedListener listener) {
        // Returns without starting a thread, and without calling the listener, when context or
        // body is null or the body has no stream.
        if (context == null || body == null) {
            return;
        }
        if (body.byteStream() == null) {
            return;
        }

        // Created on the caller's thread so the listener is posted back there.
        final Handler handler = new Handler();

        new Thread() {
            @Override
            public void run() {
                // MODE_PRIVATE overwrites any earlier image for this user id; both streams close
                // when the block ends, whether or not copying fails.
                try (FileOutputStream output = context.openFileOutput(mpUserId + ".jpg", Context.MODE_PRIVATE);
                     InputStream inputStream = new BufferedInputStream(body.byteStream())) {
                    byte[] data = new byte[1024];
                    int len;
                    // Each write uses only the len bytes just read, so a final short read of 452
                    // bytes writes exactly those; -1 marks the end of the stream.
                    while ((len = inputStream.read(data)) != -1) {
                        output.write(data, 0, len);
                    }
                    inputStream.close();
                } catch (IOException e) {
                    Logger.w("DataMangerTool", "saveUserImage() " + e.getMessage());
                } finally {
                    // Posted from finally, so the listener runs on the caller's thread after
                    // success and after an IOException alike.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onImageLoaded();
                        }
                    });
                }
            }
        }.start();
    }

    public static void removeUserImage(final int mpUserId, final Context context,
                                final ImageSavedListener listener) {
        final Handler handler = new Handler();

        new Thread() {
            @Override
            public void run() {

                File file = context.getFileStreamPath(mpUserId + ".jpg");
                if (file != null) {
                    // The result of delete is ignored; the listener is posted whether or not a
                    // file was removed.
                    file.delete();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImageLoaded();
                    }
                });
            }
        }.start();
    }
}
