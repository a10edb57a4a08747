package pl.cyvofen.pracuj.network.responses;

/**
 * Dates are kept as raw strings. offerId and userId default to 0 when absent.
 */
@Deprecated
public class NoteResponse {

    /**
     * Text of {@link NoteResponse}
     */
    public String text;
    /**
     * Offer ID of {@link NoteResponse}
     */
    public int offerId;
    /**
     * User ID of {@link NoteResponse}
     */
    public int userId;
    /**
     * Insert Date of {@link NoteResponse}
     */
    public String insertDate;
    /**
     * Update Date of {@link NoteResponse}
     */
    public String updateDate;
}
