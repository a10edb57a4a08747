/*
 * Holds an offer id and a user id, serialized as "OfferId" and "UserId", plus an "IsUserLogged"
 * flag.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class ExternalAtsInfo {

    private int mOfferId;
    private int mUserId;

    /**
     * The user id comes first, then the offer id.
     */
    public ExternalAtsInfo(int mUserId, int mOfferId) {
        this.mUserId = mUserId;
        this.mOfferId = mOfferId;
    }
    @JsonProperty("OfferId")
    public int getOfferId() {
        return mOfferId;
    }

    @JsonProperty("UserId")
    public int getUserId() {
        return mUserId;
    }

    @JsonProperty("IsUserLogged")
    public boolean getIsUserLogged() {
        // Always true, so every instance reports the user as logged in.
        return true;
    }

}
