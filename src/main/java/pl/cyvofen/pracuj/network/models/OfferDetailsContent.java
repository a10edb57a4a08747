/*
 * Holds the text sections of a job offer's details, such as the company description, requirements,
 * contact and information clause, as strings.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class OfferDetailsContent {
    public String companyDescription;
    public String jobTitleHtml;
    public String jobTitleDescription;
    public String clause;
    public String experience;
    public String requirements;
    public String opportunities;
    public String contact;
    public String notes;
    public String refNumber;
    public String informationClause;
    public String informationClauseSecPart;
}
