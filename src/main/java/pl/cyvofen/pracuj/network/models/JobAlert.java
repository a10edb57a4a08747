/*
 * Job alert with server-side details added to the channels and criteria from JobAlertBase. These
 * are its id, name, offer count, and creation and modification times kept as strings.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class JobAlert extends JobAlertBase{

    @JsonProperty("createdAt")
    public String createdAt;

    @JsonProperty("modifiedAt")
    public String modifiedAt;


    @JsonProperty(value = "offersCount")
    public int offersCount;


    @JsonProperty(value = "id")
    public String id;


    @JsonProperty(value = "name")
    public String name;

}
