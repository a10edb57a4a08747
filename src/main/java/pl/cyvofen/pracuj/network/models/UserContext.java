/*
 * Holds three flags describing the user's relation to an offer: note, applied, saved.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class UserContext {
	public boolean hasNote;
	public boolean isApplied;
	public boolean isSaved;
}
