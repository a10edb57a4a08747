/*
 * Request body carrying one email address under the JSON key "Email".
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class EmailBody {
    @JsonProperty("Email")
    public String email = "";

    public EmailBody(String email) {
        this.email = email;
    }
}
