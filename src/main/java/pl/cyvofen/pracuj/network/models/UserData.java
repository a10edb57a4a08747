/*
 * Holds the signed-in user's profile and session tokens, with each field tied to a JSON key by
 * @JsonProperty. Every String setter turns null into an empty string, and the two-argument
 * constructor goes through those setters. So String fields written through this class stay
 * non-null, and getUserName can concatenate them without null checks.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class UserData {

	/**
	 * Used when fields are filled later, for example by Jackson; all fields keep their declared
	 * defaults.
	 */
	public UserData() {

	}

	/**
	 * Routes through the setters so a null name becomes an empty string instead of being stored.
	 */
	public UserData(String mFirstName, String mLastName) {
		setFirstName(mFirstName);
		setLastName(mLastName);
	}

	@JsonProperty("userEmail")
	private String userEmail = "";

	@JsonProperty("firstName")
	private String firstName = "";

	@JsonProperty("lastName")
	private String lastName = "";

	/**
	 * Numeric user id; zero until set.
	 */
	@JsonProperty("mpUserId")
	private int mpUserId = 0;

	@JsonProperty("token")
	private String token = "";

	@JsonProperty("tokenAccess")
	private String tokenAccess = "";

	@JsonProperty("refreshToken")
	private String refreshToken = "";

	@JsonProperty("userPhone")
	private String userPhone = "";

	@JsonProperty("imageETag")
	private String imageETag = "";

	/**
	 * The JSON keys carry an "is" prefix while the fields do not.
	 */
	@JsonProperty("isUserConfirmed")
	private boolean userConfirmed = false;

	@JsonProperty("isUserLoggedByFB")
	private boolean userLoggedByFB = false;

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		// Null becomes an empty string here; every other String setter in this class applies the
		// same rule.
		if (firstName != null)
			this.firstName = firstName;
		else {
			this.firstName = "";
		}
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		if (lastName != null)
			this.lastName = lastName;
		else {
			this.lastName = "";
		}
	}

	public String getUserName() {
		// Joins with one space, so first name "A" and last name "B" give "A B"; an empty last name
		// leaves a trailing space.
		return this.firstName + " " + this.lastName;
	}

	public int getMpUserId() {
		return this.mpUserId;
	}

	public void setMpUserId(int mpUserId) {
		// Stored as given, with no range check.
		this.mpUserId = mpUserId;
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String token) {
		if (token != null)
			this.token = token;
		else {
			this.token = "";
		}
	}

	public String getTokenAccess() {
		return this.tokenAccess;
	}

	public void setTokenAccess(String tokenAccess) {
		if (tokenAccess != null)
			this.tokenAccess = tokenAccess;
		else {
			this.tokenAccess = "";
		}
	}

	public boolean isUserConfirmed() {
		return userConfirmed;
	}

	public void setUserConfirmed(boolean userConfirmed) {
		this.userConfirmed = userConfirmed;
	}

	public boolean isUserLoggedByFB() {
		return userLoggedByFB;
	}

	public void setUserLoggedByFB(boolean userLoggedByFB) {
		this.userLoggedByFB = userLoggedByFB;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		if (refreshToken != null)
			this.refreshToken = refreshToken;
		else {
			this.refreshToken = "";
		}
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		if (userEmail != null)
			this.userEmail = userEmail;
		else {
			this.userEmail = "";
		}
	}

	public String getImageETag() {
		return imageETag;
	}

	public void setImageETag(String imageETag) {
		if (imageETag != null)
			this.imageETag = imageETag;
		else {
			this.imageETag = "";
		}
	}

	/**
	 * Written here, but no getter for it appears in this class.
	 */
	public void setUserPhone(String userPhone) {
		if (userPhone != null)
			this.userPhone = userPhone;
		else {
			this.userPhone = "";
		}
	}

}
