/*
 * Request body holding one user id under the JSON key "UserId".
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class ResendEmailBody {

    @JsonProperty("UserId")
    public int mUserId = 0;

    public ResendEmailBody(int mUserId) {
        this.mUserId = mUserId;
    }
}
