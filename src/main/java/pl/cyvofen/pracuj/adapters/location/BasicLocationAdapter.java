/*
 * Keeps a list of location search results for a list view and lets subclasses draw the rows.
 * updateView stores the query and asks a SearchThread to search cities and countries. The
 * SearchThread is given this adapter as its SearchInterface, whose setSearchResult replaces the
 * list, refreshes the view and calls the screen update listener. clearList cancels any active
 * search and shows an empty list. Subclasses supply getView and may change searchLimit before
 * searching.
 */
package pl.cyvofen.pracuj.adapters.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.ELocationMask;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.tools.SearchThread;

@Deprecated
public abstract class BasicLocationAdapter
        extends BaseAdapter
        implements SearchThread.SearchInterface {

    /**
     * Handed to the rows built by subclasses; it may be null, so each subclass checks it before
     * calling.
     */
    protected final OnClickListener onClickListener;
    protected final OnScreenUpdateListener onScreenUpdateListener;
    protected final LocationDictionary locationDictionary;
    protected LayoutInflater inflater;
    protected List<LocationDictionary.Element> searchResult;
    /**
     * The text last given to updateView, empty until then; subclasses bold the part of each row's
     * name that matches it.
     */
    protected String query = "";
    /**
     * Passed as the limit argument of every search; it stays 0 here, and ChooseLocationAdapter
     * sets 20 in its constructor.
     */
    protected int searchLimit = 0;

    private final Context context;
    private final SearchThread searchThread;

    public BasicLocationAdapter(Context _context,
                                OnClickListener _onClickListener,
                                OnScreenUpdateListener _onScreenUpdateListener) {
        context = _context;
        inflater = LayoutInflater.from(context);
        onClickListener = _onClickListener;
        onScreenUpdateListener = _onScreenUpdateListener;
        // Read from the shared DataManager under its type key and cast; the cast throws
        // ClassCastException if a different type is stored under that key.
        locationDictionary = (LocationDictionary) DataManager
                .getInstance()
                .get(EDataType.LocationDictionary.toInt());

        // The thread gets this adapter as its SearchInterface, so it can hand results to
        // setSearchResult.
        searchThread = new SearchThread(this);
    }

    /**
     * Cancels any active search task first, then shows an empty list; searchQuery is passed along
     * but setSearchResult ignores it.
     */
    public void clearList(String searchQuery) {
        searchThread.cancelActiveTask();
        setSearchResult(new ArrayList<LocationDictionary.Element>(), searchQuery);
    }

    @Override
    public int getCount() {
        // searchResult is null until the first result arrives, so the list counts 0 rows until
        // then.
        return searchResult != null
                ? searchResult.size()
                : 0;
    }

    @Override
    public void setSearchResult(List<LocationDictionary.Element> _searchResult,
                                String redundant) {
        // Keeps the given list as it is, without copying it; the second parameter is never read.
        searchResult = _searchResult;
        this.notifyDataSetChanged();
        if (onScreenUpdateListener != null)
            onScreenUpdateListener.onScreenUpdate();
    }

    /**
     * The query is stored before the search starts, so rows drawn from now on are bolded against
     * the new text. The mask ORs the City and Country bits so that both kinds are searched.
     */
    public void updateView(String search) {
        query = search;

        searchThread
                .startSearch(
                        search,
                        context,
                        false,
                        searchLimit,
                        ELocationMask.City.toInt() | ELocationMask.Country.toInt());
    }

    @Override
    public LocationDictionary.Element getItem(int position) {
        // Returns null before any result; a position outside the list makes List.get throw.
        return searchResult != null
                ? searchResult.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter gives no stable ids.
        return 0;
    }

    abstract public View getView(int id, View view, ViewGroup parent);

    public interface OnClickListener {
        void onClick(LocationDictionary.Element element);
    }

    public interface OnScreenUpdateListener {
        void onScreenUpdate();
    }

}
