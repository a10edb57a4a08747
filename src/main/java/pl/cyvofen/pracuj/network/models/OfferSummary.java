/*
 * Offer list item for the old adapter, reporting item type 2. Company, location, salary and user
 * context are created eagerly, so they are non-null by default. The apply type maps from an int as
 * in OfferDetailsResponse and falls back to APPLY_ONLINE.
 */
package pl.cyvofen.pracuj.network.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.data.models.BasicOldAdapterItem;

@Deprecated
public class OfferSummary extends BasicOldAdapterItem {

    public int offerId = 0;

    public List<Addition> additions = new ArrayList<>();

    public String lastPublicationDate = "";

    /**
     * Excluded from JSON, so deserialization never fills it.
     */
    @JsonIgnore
    public int applicationId;
    public boolean isArchive;
    public Company company = new Company();
    public String jobTitle = "";

    public Location location = new Location();

    public Salary salary = new Salary();

    public UserContext userContext = new UserContext();

    public boolean remoteWork;

    /**
     * Kept out of JSON and false by default.
     */
    @JsonIgnore
    public boolean isPositioned = false;

    private OfferDetailsResponse.ApplyType applyTypeId = OfferDetailsResponse.ApplyType.APPLY_ONLINE;

    public OfferDetailsResponse.ApplyType getApplyTypeId() {
        return applyTypeId == null ? OfferDetailsResponse.ApplyType.APPLY_ONLINE : applyTypeId ;
    }

    @JsonIgnore
    public String getTextForApplicationMessageTitle(){
        String title = "";
        // e.g. title "Driver" yields "Driver - " followed by the location text. An empty title
        // leaves only the location text, and a null location adds nothing.
        if(!TextUtils.isEmpty(this.jobTitle))
            title += this.jobTitle + " - ";
        title += (this.location != null ? this.location.getLocalizationNameForApplicationScreen() : "" );
        return title;
    }

    public void setApplyTypeId(int applyType) {
        this.applyTypeId = OfferDetailsResponse.ApplyType.getTypeById(applyType);
    }

    public OfferSummary(int offerId) {
        this.offerId = offerId;
    }

    public OfferSummary(int offerId, String jobTitle, String companyName) {
        this.offerId = offerId;
        this.jobTitle = jobTitle;
        // Depends on the eagerly created company to hold the name.
        this.company.name = companyName;
    }

    public OfferSummary() {
    }

    @JsonIgnore
    @Override
    public int getItemType() {
        return 2;
    }
}
