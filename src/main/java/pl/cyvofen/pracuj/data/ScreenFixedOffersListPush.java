/*
 * Jackson-mapped payload carrying a description, a list of offer ids and a timestamp; unknown JSON
 * fields are ignored.
 */
package pl.cyvofen.pracuj.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScreenFixedOffersListPush {

	@JsonProperty("desc") private String desc;
	@JsonProperty("offersids") private int[] offersIds;
	@JsonProperty("timestamp") private String timestamp;

	public String getDesc() {
		return desc;
	}

	public int[] getOffersIds() {
		return offersIds;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Parses each string id into an int, e.g. ["12","40"] gives {12, 40}. A non-numeric entry
	 * makes Integer.parseInt throw NumberFormatException after the field has already been replaced
	 * by the new, partly filled array.
	 */
	public void setOffersIds(String[] offersIds) {
		this.offersIds = new int[offersIds.length];
		for (int i =0; i<offersIds.length; i++){
			this.offersIds[i] = Integer.parseInt(offersIds[i]);
		}
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
