/*
 * Flat offer fields, with company, location, salary and expiry values inlined. isArchive is a
 * Boolean wrapper, so it can be null, unlike the primitive fields.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class PushOffer {
    public int id = 0;
    public int commonOfferId = 0;
    public Boolean isArchive;
    public String jobTitle;
    public String companyName;
    public String companyLogoUri;

    public String companyProfileRelativeUri;
    public String companyProfileAbsoluteUri;

    public String workplace;
    public String salaryId;
    public String salaryName;

    public int countryId;
    public String countryName;
    public int regionId;
    public String regionName;

    public int daysToExpiration;
    public String expirationDate;
    public String lastPublicationDate;
    public boolean isSuperOffer;
    public int applyTypeId;
}
