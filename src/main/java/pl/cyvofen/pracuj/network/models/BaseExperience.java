/*
 * Shared base for profile experience entries, holding an id and a date range; the id -1 marks an
 * entry not yet saved, and isThisNewItem tests for it without appearing in JSON.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

@Deprecated
public class BaseExperience {

    public static final int DEFAULT_EXPERIENCE_ID = -1;

    public int id = DEFAULT_EXPERIENCE_ID;
    public PDate dates = new PDate();

    @JsonIgnore
    public boolean isThisNewItem() {
        return id == DEFAULT_EXPERIENCE_ID;
    }

}
