/*
 * API path constants; some are String.format templates with %d or %s placeholders for the caller
 * to fill.
 */
package pl.cyvofen.pracuj.network;

@Deprecated
public class ApiUrlsForPassingEncoding {
    public static final String SEARCH_OFFERS_URL = "/search/offers";
    /**
     * Ends in "id=", so the id value is appended directly after it.
     */
    public static final String DELETE_PUSH_NOTIFICATION_URL = "/notifications?id=";
    public static final String POSITIONED_OFFERS_URL = "/search/offers/positioned";
    public static final String SEARCH_EMPLOYERS_OFFERS_URL = "/employers/%d/offers";
    public static final String SEARCH_OFFERS_ON_MAP_URL = "/search/offers-for-map";
    public static final String JOB_ALERT_OFFERS_URL = "/search/offers-for-job-alerts";
    /**
     * Takes three format arguments in order: a context string, a page number and a limit.
     */
    public static final String RECOMMENDATIONS_URL = "/search/recommendations?context=%s&page=%d&limit=%d";
}
