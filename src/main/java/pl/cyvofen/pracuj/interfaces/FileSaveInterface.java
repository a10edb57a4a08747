/*
 * Save result callback: the saved File on success, or failure with no details.
 */
package pl.cyvofen.pracuj.interfaces;

import java.io.File;

public interface FileSaveInterface {
    void saveSuccess(File file);
    void saveFailed();
}
