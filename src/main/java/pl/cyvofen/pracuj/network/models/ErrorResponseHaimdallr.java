/*
 * Jackson model of an auth error reply with "error" and "error_description" strings. The
 * JsonIgnore constants are fixed values that are kept out of serialization.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class ErrorResponseHaimdallr {

    @JsonIgnore
    public static final String GRANT_ERROR = "invalid_grant";

    @JsonIgnore
    public static final String USER_BLOCKED = "holdlogonattemptseconds:";

    @JsonIgnore
    public static final String USER_NOT_EXIST = "userdontexists";

    public String error = "";

    @JsonProperty("error_description")
    public String errorDescription = "";

}
