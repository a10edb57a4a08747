/*
 * Job alert body that adds an "origin" field, which holds ORIGIN_DEFAULT unless reassigned. The
 * constructors hand channels and criteria straight to JobAlertBase.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Deprecated
public class JobAlertRequest extends JobAlertBase {

    public static final String ORIGIN_DEFAULT = "mobile-Android";

    @JsonProperty(value = "origin")
    public String origin = ORIGIN_DEFAULT;

    public JobAlertRequest() {
    }

    public JobAlertRequest(List<ChannelItem> channels, List<CriteriaItem> criteria) {
        super(channels, criteria);
    }
}
