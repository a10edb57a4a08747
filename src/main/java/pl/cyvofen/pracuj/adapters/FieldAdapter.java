/*
 * Search adapter over the field-of-study dictionary from DataManager. updateView stores the query,
 * passes the result list to the dictionary's autoComplete and refreshes the list. Each row shows
 * the element name, with the query passed to StringTool.makeSectionOfTextBold, and a tap hands the
 * element to the listener.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.interfaces.OnSimpleDictionaryClickListener;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class FieldAdapter extends BaseAdapter {

    private final Context context;
    private LayoutInflater inflater;
    private OnSimpleDictionaryClickListener listener;

    private SimpleDictionary dictionary;
    /**
     * The dictionary updates this list on each updateView call. It starts empty, so the list shows
     * no rows until the first query.
     */
    private List<SimpleDictionary.Result> result = new ArrayList<>();
    private String query = "";

    public FieldAdapter(Context context, OnSimpleDictionaryClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        dictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.FieldOfStudyDictionary.toInt());
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public SimpleDictionary.Element getItem(int position) {
        return result.get(position).mElement;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the element in the current results, not from its place in the whole
        // dictionary.
        return getItem(position).mId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Reuses the location row layout; only its name view is filled here.
            convertView = inflater.inflate(R.layout.location_row, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.region = (TextView) convertView.findViewById(R.id.tv_region);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SimpleDictionary.Element item = getItem(position);

        viewHolder.name.setText(StringTool.makeSectionOfTextBold(item.mName, query, true));

        // The listener is set on each bind and captures the element of that bind, so a recycled
        // row reports its current item. A null listener makes taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSimpleDictionaryClicked(item);
            }
        });
        return convertView;
    }

    public void updateView(String searchQuery) {
        query = searchQuery;
        // The result list is handed to autoComplete to update. notifyDataSetChanged must follow so
        // that getCount and getView see the new contents.
        dictionary.autoComplete(query, result, true, 0);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView name;
        TextView region;
    }
}
