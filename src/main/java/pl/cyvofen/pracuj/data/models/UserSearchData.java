/*
 * Wraps a list of saved SearchKey objects for JSON storage. Only searchKeyList takes part in the
 * mapping, because every other accessor is marked @JsonIgnore.
 */
package pl.cyvofen.pracuj.data.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UserSearchData {
    private List<SearchKey> searchKeyList;

    public UserSearchData(){
        searchKeyList = new ArrayList<>();
    }

    /**
     * Does nothing with its argument; saved keys are set only through setSearchKeyList or the
     * constructor.
     */
    @Deprecated
    @JsonIgnore
    public void setSavedSearchKey(List<SearchKey> searchKeyList) {
    }

    public List<SearchKey> getSearchKeyList() {
        // Creates an empty list when the field is null, so callers always get a non-null list.
        if (searchKeyList == null){
            searchKeyList = new ArrayList<>();
        }
        return searchKeyList;
    }

    @JsonIgnore
    public boolean isSearchDataAvailable() {
        // Unlike the getter, this check does not create the list; null and empty both give false.
        return searchKeyList != null && !searchKeyList.isEmpty();
    }

    @Deprecated
    @JsonIgnore
    public List<SearchKey> getSavedSearchKey() {
        // Returns a new empty list every time, unrelated to searchKeyList.
        return new ArrayList<>();
    }

    public void setSearchKeyList(List<SearchKey> searchKeyList) {
        this.searchKeyList = searchKeyList;
    }

    public UserSearchData(List<SearchKey> searchKeyList) {
        // Stores the given list as is, so a null here is replaced only on the next
        // getSearchKeyList call.
        this.searchKeyList = searchKeyList;
    }
}
