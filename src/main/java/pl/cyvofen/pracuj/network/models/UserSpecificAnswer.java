/*
 * Pairs an answer's numeric level with its text description.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class UserSpecificAnswer {
	public int level = 0;
	public String description = "";

	public UserSpecificAnswer(int level, String description) {
		this.level = level;
		this.description = description;

	}

}
