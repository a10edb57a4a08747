/*
 * Expiration and publication details; the dates are kept as unparsed strings.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class OfferLifespan {
    public int daysToExpiration;
    public String expirationDate;
    public String initialPublicationDate;
    public String lastPublicationDate;
}
