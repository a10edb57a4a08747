/*
 * Request body carrying one token under the JSON key "Token".
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfirmBody {

    @JsonProperty("Token")
    public String mToken = "";

    public ConfirmBody(String mToken) {
        this.mToken = mToken;
    }
}
