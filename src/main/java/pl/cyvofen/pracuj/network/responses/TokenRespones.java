/*
 * Holds a token reply: type, expiry, access and refresh tokens, or an error.
 */
package pl.cyvofen.pracuj.network.responses;

@Deprecated
public class TokenRespones {

	public String token_type;
	public String expires_in;
	public String access_token;
	public String refresh_token;
	public String error;
}
