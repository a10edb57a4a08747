/*
 * Keeps one process-wide SearchKey in a static field. getSearchKey recreates it if it was set to
 * null, and clear(mode) resets its basic data, its filters or both.
 */
package pl.cyvofen.pracuj.data.models;

@Deprecated
public class ActualSearchData {
    public static final int clearModeBasicInfo = 1;
    public static final int clearModeFilter = 2;
    /**
     * Equal to clearModeBasicInfo | clearModeFilter, so clear() resets both groups.
     */
    public static final int clearModeAll = 3;

    private static SearchKey searchKey = new SearchKey();

    public static void clear() {
        clear(clearModeAll);
    }

    public static SearchKey getSearchKey() {
        if (searchKey == null) searchKey = new SearchKey();
        return searchKey;
    }

    public static void setSearchKey(SearchKey key) {
        searchKey = key;
    }

    public static void clear(int mode) {
        if ((mode & clearModeBasicInfo) != 0) searchKey.basicData();
        if ((mode & clearModeFilter) != 0) searchKey.clearFilters();
    }
}
