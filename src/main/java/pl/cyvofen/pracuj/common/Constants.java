/*
 * Holds shared constants: a minimum search-phrase length, two font family names, position codes
 * and string keys for the experience, education and earnings groups, three comparison codes,
 * recommendation context strings, a connection time limit and field-name keys. All members are
 * static and final.
 */
package pl.cyvofen.pracuj.common;

public class Constants {
    public static final int MIN_SEARCH_PHRASE_LENGTH =  2;

    public static final String TYPEFACE_REGULAR = "sans-serif";
    public static final String TYPEFACE_LIGHT = "sans-serif-light";

    /**
     * Positions run from 0 to 2 in the same order as the string keys EXPERIENCE, EDUCATION and
     * EARNINGS below.
     */
    public static final int EXPERIENCE_POSITION = 0;
    public static final int EDUCATION_POSITION = 1;
    public static final int EARNINGS_POSITION = 2;

    public static final int USER_COMPARE_LESS_THAN_USER = 0;
    public static final int USER_COMPARE_SAME_AS_USER = 1;
    public static final int USER_COMPARE_MORE_THAN_USER = 2;

    public static final String RECOMMENDATION_CONTEXT_SIMILAR_TO_OFFER = "similarToOffer";
    public static final String RECOMMENDATION_CONTEXT_MY_OFFERS = "mojeOferty";
    public static final String RECOMMENDATION_CONTEXT_PROFILE = "profile";
    public static final String RECOMMENDATION_CONTEXT_AFTER_APPLY = "thankyou";

    public static final String EXPERIENCE = "experience";
    public static final String EDUCATION = "education";
    public static final String EARNINGS = "earnings";

    /**
     * The limit is in seconds.
     */
    public static final int MAX_CONNECTION_TIME_IN_SEC = 15;

    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_LEVEL = "level";
    public static final String FIELD_LTY = "lessThanYou";
    public static final String FIELD_MTY = "moreThanYou";
    public static final String FIELD_SAY = "sameAsYou";

    /**
     * Private so the class cannot be instantiated; it exists only for its static members.
     */
    private Constants() { }
}
