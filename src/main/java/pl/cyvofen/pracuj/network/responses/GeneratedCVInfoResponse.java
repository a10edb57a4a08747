package pl.cyvofen.pracuj.network.responses;

/**
 * Response with info about a generated CV.
 */
@Deprecated
public class GeneratedCVInfoResponse {
    /**
     * Starts as an empty string rather than null when the field is absent.
     */
    public String id = "";
}
