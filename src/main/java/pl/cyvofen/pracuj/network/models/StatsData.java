/*
 * Holds one named statistic with its type, numeric value and related employers, read from JSON.
 * The constants hold known statistic key strings and are marked to stay out of JSON.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

@Deprecated
public class StatsData {

    //@formatter:off
    @JsonIgnore
    public static final String ACTIVE_EMPLOYERS_STATS =         "active-employers-count";
    @JsonIgnore
    public static final String MATCHED_EMPLOYERS_STATS =        "matched-to-employers-count";
    @JsonIgnore
    public static final String BOUGHT_BY_EMPLOYERS_STATS =      "bought-by-employers";
    @JsonIgnore
    public static final String VIEWED_BY_EMPLOYERS_STATS =      "viewed-by-employers";
    @JsonIgnore
    public static final String RECOMMENDED_TO_EMPLOYERS_STATS = "recommended-to-employers";
    //@formatter:on

    public String name;
    /**
     * Stays null when absent from the data, so callers must check before use.
     */
    public List<Employer> employers;
    public String type;
    /**
     * Starts at 0, so a missing value reads as zero.
     */
    public int value = 0;
}
