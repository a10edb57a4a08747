/*
 * Download callbacks: started, finished with the File, or failed with the Retrofit Response.
 */
package pl.cyvofen.pracuj.interfaces;

import java.io.File;

import retrofit2.Response;

@Deprecated
public interface FileDownloadInterface {
    void onFileDownloadStarted();
    void onFileDownloaded(File file);
    void onFileDownloadFailed(Response response);
}
