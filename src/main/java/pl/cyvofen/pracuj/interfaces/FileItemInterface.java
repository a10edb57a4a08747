package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.network.models.FileMetaData;

/** Interfejs do obsługi kliknięcia w plik
 *
 */
@Deprecated
public interface FileItemInterface {
    /** Metoda wywolywana na klikniecie w podglad pliku
     * @param fileMetaData plik
     */
    void onFilePreviewClicked(FileMetaData fileMetaData);
    /** Metoda wywołana na kliknięcie w cały item
     * @param fileMetaData plik
     */
    void onWholeFileItemClicked(FileMetaData fileMetaData);
    /** metoda pozwala usunąć plik z listy,
     * @param fileMetaData plik
     */
    void onRemoveFileFromList(FileMetaData fileMetaData);
}
