/*
 * Generic error reply with an error code and a description string.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class RestError {

    public String error;
    public String error_description;
}
