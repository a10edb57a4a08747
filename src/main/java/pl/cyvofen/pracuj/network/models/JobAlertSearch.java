/*
 * Result of a job alert lookup: "found" tells whether a match exists, and "alertId" identifies it.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class JobAlertSearch extends JobAlertBase{

    @JsonProperty(value = "alertId")
    public String alertId;

    @JsonProperty(value = "found")
    public boolean found;


}
