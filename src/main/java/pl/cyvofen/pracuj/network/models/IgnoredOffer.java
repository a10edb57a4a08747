/*
 * Plain record of an offer id, device id and action source; the empty constructor leaves them
 * unset.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class IgnoredOffer {
    public int offerId;
    public String deviceId;
    public String actionSource;

    public IgnoredOffer(int offerId, String deviceId, String actionSource) {
        this.offerId = offerId;
        this.deviceId = deviceId;
        this.actionSource = actionSource;
    }

    public IgnoredOffer() {
    }
}
