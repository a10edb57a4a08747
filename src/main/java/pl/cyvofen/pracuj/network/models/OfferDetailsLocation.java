/*
 * Plain location fields that start as empty strings and zeros rather than null.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class OfferDetailsLocation {

    public String city = "";
    public int regionId = 0;
    public String regionName = "";
    public int countryId = 0;
    public String countryName = "";
}
