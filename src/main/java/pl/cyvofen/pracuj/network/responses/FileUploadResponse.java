package pl.cyvofen.pracuj.network.responses;

/**
 * Implements File Uploading Response.
 */
@Deprecated
public class FileUploadResponse {
    /**
     * guid stays null when the response has no guid field.
     */
    public String guid;
}
