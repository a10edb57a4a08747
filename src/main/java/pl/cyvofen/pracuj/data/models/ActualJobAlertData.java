/*
 * Keeps one process-wide search key and one job alert in static fields, so every caller reads and
 * edits the same two objects. The getters recreate either object if it was set to null, and
 * clear(mode) resets the parts selected by bit flags.
 */
package pl.cyvofen.pracuj.data.models;

import pl.cyvofen.pracuj.network.models.JobAlert;

@Deprecated
public class ActualJobAlertData {
    public static final int clearModeBasicInfo = 1;
    public static final int clearModeFilter = 2;
    public static final int clearModeJobAlert = 4;
    /**
     * Equal to 1 | 2 | 4, so clear() resets every part.
     */
    public static final int clearModeAll = 7;

    private static SearchKey searchKey = new SearchKey();
    private static JobAlert jobAlert = new JobAlert();

    public static void clear() {
        clear(clearModeAll);
    }

    public static JobAlert getJobAlert() {
        if (jobAlert == null) jobAlert = new JobAlert();
        return jobAlert;
    }

    public static SearchKey getSearchKey() {
        if (searchKey == null) searchKey = new SearchKey();
        return searchKey;
    }

    public static void setJobAlertBase(JobAlert jobAlertBase) {
        ActualJobAlertData.jobAlert = jobAlertBase;
    }

    public static void setSearchKey(SearchKey key) {
        searchKey = key;
    }

    /**
     * Each flag is tested on its own bit. For example, mode 5 (1 | 4) resets criteria, locations
     * and distance and replaces the job alert, but keeps the filters.
     */
    public static void clear(int mode) {
        if ((mode & clearModeBasicInfo) != 0) searchKey.basicData();
        if ((mode & clearModeFilter) != 0) searchKey.clearFilters();
        if ((mode & clearModeJobAlert) != 0) jobAlert = new JobAlert();
    }

}
