/*
 * Holds one integer id returned for a history entry, zero by default.
 */
package pl.cyvofen.pracuj.network.responses;

@Deprecated
public class HistoryResponse {
    public int id;
}
