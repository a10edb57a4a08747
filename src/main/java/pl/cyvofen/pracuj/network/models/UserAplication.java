/*
 * Carries the data for one job application: offer id, applicant name, message subject and body,
 * attached file references and an application mode.
 */
package pl.cyvofen.pracuj.network.models;

import java.util.List;

@Deprecated
public class UserAplication {
	public int offerId;
	public String firstName;
	public String lastName;
	public String messageContent;
	public String messageSubject;
	public List<ShortFileMetaData> files;
	/**
	 * Kept as an enum but exposed by getMode as its wire string.
	 */
	private ApplicationModeType mode;

	public UserAplication(int offerId, String firstName, String lastName, String messageContent, String messageSubject, List<ShortFileMetaData> files, ApplicationModeType mode) {
		this.offerId = offerId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.messageContent = messageContent;
		this.messageSubject = messageSubject;
		this.files = files;
		this.mode = mode;
	}

	/**
	 * Each constant carries the string sent for it, for example profile gives "Profile".
	 */
	public enum ApplicationModeType {
		normal("Normal"),
		profile("Profile");
		String value;

		ApplicationModeType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public String getMode() {
		// Mode must be set before this call, since the enum is dereferenced without a null check.
		return mode.getValue();
	}

	public void setMode(ApplicationModeType mode) {
		this.mode = mode;
	}
}
