package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One search criterion of a job alert, such as ("kw", "java"). Both parts are strings; numeric
 * values are sent as text.
 */
@Deprecated
public class CriteriaItem {
    @JsonProperty("key")
    public String key;
    @JsonProperty("value")
    public String value;

    public CriteriaItem(){}

    public CriteriaItem(String key, String value){
        this.key = key;
        this.value = value;
    }
}
