/*
 * Holds the id of a temporary file, set through the constructor.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class TemporaryFile {
    /**
     * temporary file Id
     */
    public String temporaryFileId;

    public TemporaryFile(String temporaryFileId) {
        this.temporaryFileId = temporaryFileId;
    }
}
