/*
 * Holds whether the user is confirmed and the reason text, read from capitalised JSON keys.
 */
package pl.cyvofen.pracuj.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class UserConfirmedResponse {

	@JsonProperty("Reason")
	public String mReason = "";

	@JsonProperty("IsConfirmed")
	public boolean mConfirmed = false;
}
