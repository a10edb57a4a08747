package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Klasa reprezentująca status zatrudnienia
 */

@Deprecated
public class EmploymentSummary {

    public String summary = "";

    /**
     * Left out of the JSON while null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer statusId = null;

    // getter i setter dla statusu zatrudnienia
    // zwraca id statusu
    public int getRawStatusId() {
        // Gives 0 when no status is set, so callers can use an int without a null check.
        return (statusId != null ? statusId.intValue() : 0);
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

}
