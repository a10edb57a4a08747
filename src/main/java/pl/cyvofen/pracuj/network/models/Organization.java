/*
 * Holds one organization entry of a profile and exposes the inherited date range to JSON as
 * startDate and endDate, backed by PDate's from and to. copy gives the new object its own PDate.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class Organization extends BaseExperience {
    public String name = "";
    public String place = "";
    public String description = "";

    @JsonProperty("startDate")
    public String getStartDate() {
        return dates.getFrom();
    }
    /**
     * A null start date is ignored, so the date already in dates stays.
     */
    @JsonProperty("startDate")
    public void setStartDate(String value)
    {
        if (value != null){
            dates.setFrom(value);
        }
    }

    @JsonProperty("endDate")
    public String getEndDate()
    {
        return dates.getTo();
    }
    /**
     * A null end date is skipped too, so the existing end value stays as it was.
     */
    @JsonProperty("endDate")
    public void setEndDate(String value)
    {
        if (value != null)
        {
            dates.setTo(value);
        }
    }

    /**
     * A copy for an editor, so its unsaved values stay out of the profile's organization.
     */
    public Organization copy() {
        Organization organization = new Organization();
        organization.id = id;
        organization.name = name;
        organization.place = place;
        organization.description = description;
        organization.dates = new PDate(dates.getFrom(), dates.getTo());
        return organization;
    }
}
