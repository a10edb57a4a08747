/*
 * Holds one page of offers as returned by the server: metadata, the offer summaries and related
 * links, all as public fields.
 */
package pl.cyvofen.pracuj.network.responses;

import java.util.List;

import pl.cyvofen.pracuj.network.models.Link;
import pl.cyvofen.pracuj.network.models.Metadata;
import pl.cyvofen.pracuj.network.models.OfferSummary;

@Deprecated
public class OfferListResponse {
    public Metadata metadata;
    public List<OfferSummary> items;
    public List<Link> links;
}
