/*
 * Full offer detail model with nested company, location, salary, content and layout sections. The
 * apply type arrives as an int and maps to ApplyType, defaulting to APPLY_ONLINE. Setting the
 * links also copies the apply and web hrefs into applyUrl and webUrl. getLogoUri and getRefNumber
 * derive their values from optional sections and stay out of the JSON.
 */
package pl.cyvofen.pracuj.network.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

@Deprecated
public class OfferDetailsResponse {

    public String jobTitle;
    public Company company;
    public Location location;
    public Salary salary;
    public EmploymentDetails details;
    public String webUrl = "";
    public String applyUrl = "";
    public boolean isArchive = false;
    public int commonOfferId = 0;
    public UserContext userContext;
    public List<Addition> additions;

    public boolean showApplySurvey;

    public OfferDetailsContent content;
    public OfferLifespan metadata;
    public PhotoHeader layout;

    public Contact contact = new Contact();

    private ApplyType applyTypeId;

    private List<Link> links;

    public ApplyType getApplyTypeId() {
        // applyTypeId is null until setApplyTypeId runs, and the getter covers that case by
        // returning APPLY_ONLINE.
        return applyTypeId == null ? ApplyType.APPLY_ONLINE : applyTypeId;
    }

    public void setApplyTypeId(int applyType) {
        this.applyTypeId = ApplyType.getTypeById(applyType);
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
        // links must be non-null, or the loop throws. A later match overwrites an earlier one, so
        // with two APPLY links the last href wins. Links of other rel types leave both URLs as
        // they were.
        for (Link link: links) {
            if(Link.RelType.APPLY.equals(link.getRel())){
                applyUrl = link.href;
            }
            if(Link.RelType.LINK.equals(link.getRel())){
                webUrl = link.href;
            }
        }
    }

    @JsonIgnore
    public String getLogoUri(){
        // A non-empty layout logo takes priority. Otherwise the company logo is returned, which
        // may itself be null, or "" when there is no company.
        if(this.layout != null && !TextUtils.isEmpty(this.layout.logoUri)){
            return this.layout.logoUri;
        }else {
            return this.company == null ? "" : this.company.logoUri;
        }
    }

    @JsonIgnore
    public String getRefNumber(){
        // An empty ref number is reported as null, not as "".
        return (this.content != null && !TextUtils.isEmpty(this.content.refNumber)) ? this.content.refNumber : null;
    }

    public enum ApplyType {

        EMAIL(1),

        ATS(2),

        LETTER(3),

        APPLY_ONLINE(4),

        ERIC(5),

        WITHOUT_CV_AO(6),

        WITHOUT_CV_OTHER_SYSTEMS(7);

        private int id = -1;

        ApplyType(int id) {
            this.id = id;
        }

        public static ApplyType getTypeById(int id) {
            for (ApplyType mType : ApplyType.values()) {
                if(mType.id == id){
                    return mType;
                }
            }
            // An unknown id such as 0 or 9 falls back to APPLY_ONLINE (id 4) instead of failing.
            return APPLY_ONLINE;
        }

        public int getId(){
            return id;
        }
    }

    /**
     * Inner non-static class, so each Contact is bound to an enclosing response instance; both
     * fields start as empty strings.
     */
    public class Contact{
        private String phonePrefix = "";
        private String phoneNumber = "";

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }
    }

}
