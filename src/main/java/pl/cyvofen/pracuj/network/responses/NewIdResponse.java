package pl.cyvofen.pracuj.network.responses;

/**
 * Implements new Id Response
 */
@Deprecated
public class NewIdResponse {
    /**
     * Primitive int, so a response without an id reads as 0.
     */
    public int id;
}
