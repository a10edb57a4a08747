/*
 * Jackson-mapped payload for a single offer, holding a description, an offer id, a timestamp and
 * an application id, all as strings; unknown JSON fields are ignored.
 */
package pl.cyvofen.pracuj.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScreenOfferPush {

	@JsonProperty("desc") private String desc;
	/**
	 * Kept as a string, unlike the int array in ScreenFixedOffersListPush.
	 */
	@JsonProperty("offerid") private String offerId;
	@JsonProperty("timestamp") private String timestamp;
	/**
	 * Read from the "applicationid" JSON key, and stays null when the payload omits it.
	 */
	@JsonProperty("applicationid") private String applicationId;

	public String getDesc() {
		return desc;
	}

	public String getOfferId() {
		return offerId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setOfferId(String oferId) {
		this.offerId = oferId;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
}
