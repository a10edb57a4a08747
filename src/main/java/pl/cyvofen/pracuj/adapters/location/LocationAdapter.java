/*
 * Draws one row for each location search result, with no extra query row. A city row shows its
 * bolded name with a comma and, below it, the name of its region. A country row shows only its
 * bolded name and hides the region line. A click on a row passes that row's element to the click
 * listener.
 */
package pl.cyvofen.pracuj.adapters.location;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class LocationAdapter
        extends BasicLocationAdapter {

    public LocationAdapter(Context _context,
                           OnClickListener _onClickListener,
                           OnScreenUpdateListener _onScreenUpdateListener) {
        super(_context, _onClickListener, _onScreenUpdateListener);
    }

    @Override
    public View getView(int id, View view, ViewGroup parent) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.location_row, parent, false);
            vh.name = view.findViewById(R.id.tv_name);
            vh.region = view.findViewById(R.id.tv_region);
            view.setTag(vh);
        } else
            vh = (ViewHolder) view.getTag();

        // Uses the base getItem, so position maps straight to the result index.
        final LocationDictionary.Element element =
                getItem(id);

        switch (element.getType()) {
            case City:
                vh.name.setText(
                        StringTool.makeSectionOfTextBold(
                                element.getName() + ",",
                                query,
                                true));
                // A City type means the element is a LocationDictionary.City, so the cast gives
                // its region.
                vh.region.setText(((LocationDictionary.City) element).getRegion().getName());
                // Made visible again because a reused row may last have been a country row, which
                // hides it.
                vh.region.setVisibility(View.VISIBLE);
                break;
            case Country:
                vh.name.setText(
                        StringTool.makeSectionOfTextBold(
                                element.getName(),
                                query,
                                true));
                // Countries have no region line, so it is hidden.
                vh.region.setVisibility(View.GONE);
                break;
        }

        // Set again on each bind so a reused row reports its current element, not the one it
        // showed before.
        view.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(element);
        });

        return view;
    }

    static class ViewHolder {
        TextView name;
        TextView region;
    }

}
