/*
 * Per-offer status record with public fields, read from JSON while unknown properties are ignored.
 * Instances come from getDefaultOfferStatusData, because the constructor is private.
 */
package pl.cyvofen.pracuj.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated
public class OfferStatusData {
    public int offerId;
    public boolean isApplied;
    public long appliedDate;
    public boolean isViewed;
    public long statusChangedTime;

    private OfferStatusData() {
    }

    /**
     * Sets only the id: isApplied and isViewed stay false, and both times stay 0.
     */
    public static OfferStatusData getDefaultOfferStatusData(int offerId) {
        OfferStatusData offerStatusData = new OfferStatusData();
        offerStatusData.isViewed = false;
        offerStatusData.offerId = offerId;
        return offerStatusData;
    }

    @Override
    public String toString() {
        return "From toString() : " + "isViewed " + isViewed + " id " + offerId + "\n";
    }
}
