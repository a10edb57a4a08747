/*
 * Holds the numeric id the server returns after an application is sent.
 */
package pl.cyvofen.pracuj.network.responses;

@Deprecated
public class SendApplicationResponse {

	public int id;

}
