/*
 * Adds a row for the typed text itself in front of the search results, for picking a place that is
 * not in the dictionary. When the query is not empty, row 0 is built from the query and row n
 * shows result n-1, so there is one more row than there are results. Region labels stay hidden,
 * and searches return at most 20 results.
 */
package pl.cyvofen.pracuj.adapters.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class ChooseLocationAdapter
        extends BasicLocationAdapter {

    public ChooseLocationAdapter(Context _context,
                                 OnClickListener _onClickListener,
                                 OnScreenUpdateListener _onScreenUpdateListener) {
        super(_context, _onClickListener, _onScreenUpdateListener);
        // Set after the base constructor has run but before any updateView call, so every search
        // from this adapter uses 20.
        searchLimit = 20;
    }

    @Override
    public int getCount() {
        // For example, query "Kra" with 3 results gives 4 rows; an empty query adds no extra row.
        return super.getCount()
                + (!TextUtils.isEmpty(query)
                ? 1
                : 0);
    }

    @Override
    public View getView(int id, View view, ViewGroup parent) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.location_row, parent, false);
            vh.name = view.findViewById(R.id.tv_name);
            vh.region = view.findViewById(R.id.tv_region);
            // Hidden once when the row is inflated; nothing in this adapter shows it again, so
            // reused rows keep it hidden.
            vh.region.setVisibility(View.GONE);
            view.setTag(vh);
        } else
            vh = (ViewHolder) view.getTag();

        // The first row represents the typed query itself
        final LocationDictionary.Element element;
        // Row 0 wraps the query as an Element with id -1, the query as its name, and the query
        // lowercased with the Polish locale as its third argument.
        if (id == 0)
            element = new LocationDictionary.Element(-1, query, query.toLowerCase(new Locale("PL", "pl")));
        else
            element = getItem(id);

        // City and Unknown names get a trailing comma and Country names do not; any other type
        // leaves the text a reused row had before.
        switch (element.getType()) {
            case City:
            case Unknown:
                vh.name.setText(
                        StringTool.makeSectionOfTextBold(
                                element.getName() + ",",
                                query,
                                true));
                break;
            case Country:
                vh.name.setText(
                        StringTool.makeSectionOfTextBold(
                                element.getName(),
                                query,
                                true));
                break;
        }

        // The listener is set again on each bind because a reused row now stands for a different
        // element; it captures this row's element.
        view.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(element);
        });

        return view;
    }

    @Override
    public LocationDictionary.Element getItem(int id) {
        // Shifts positions by one to skip the query row: id 1 gives searchResult[0], id 3 gives
        // searchResult[2]; id 0 gives null.
        return id == 0
                ? null
                : searchResult.get(id - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        TextView name;
        TextView region;
    }

}
