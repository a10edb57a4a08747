/*
 * Employer profile read from JSON as a header, contact data and sections for overview, benefits,
 * gallery and recruitments. Each field stays null when its key is absent, and the sections can
 * report emptiness themselves.
 */
package pl.cyvofen.pracuj.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import pl.cyvofen.pracuj.network.models.Contact;
import pl.cyvofen.pracuj.network.models.Header;
import pl.cyvofen.pracuj.network.models.ProfileItem;
import pl.cyvofen.pracuj.network.models.RecruitmentItem;

@Deprecated
public class EmployerProfileResponse {
    @JsonProperty("header")
    public Header header;
    @JsonProperty("overview")
    public ProfileItem overview;
    @JsonProperty("benefits")
    public ProfileItem benefits;
    @JsonProperty("gallery")
    public ProfileItem gallery;
    /**
     * Uses RecruitmentItem, whose components are titled groups, unlike the ProfileItem sections
     * above.
     */
    @JsonProperty("recruitments")
    public RecruitmentItem recruitments;
    @JsonProperty("contact")
    public Contact contact;
}
