/*
 * Lists autocomplete suggestions for typed text, bolding the typed text inside each suggestion.
 * setItems replaces the list with a copy of the given phrases and, unless one already equals the
 * input ignoring case, appends the input itself as the last suggestion. A click on a row hands
 * that row's name to the listener, if one is set.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.interfaces.OnAutoCompleteItemClickListener;
import pl.cyvofen.pracuj.network.models.SearchPhrase;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class AutoCompleteAdapter extends BaseAdapter
{
    static class ViewHolder
    {
        TextView label;
    }

    private List<SearchPhrase> items;
    private LayoutInflater inflater;
    private OnAutoCompleteItemClickListener listener;
    private String actualInput;

    public AutoCompleteAdapter(Context context)
    {
        super();
        items = new ArrayList<>();
        actualInput = "";
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(int position)
    {
        return items != null ? items.get(position).name : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A row view is inflated only when none is offered for reuse; a reused view brings its
        // holder back through its tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.auto_complete_row_layout, parent, false);

            holder.label = convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final String item = getItem(position);

        holder.label.setText(StringTool.makeSectionOfTextBold(item, actualInput));

        // The click listener is set on every bind because a reused view now shows a different
        // item.
        holder.label.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                    listener.onItemClicked(item);
            }
        });

        return convertView;
    }

    public void setItems(List<SearchPhrase> items, String actualInput)
    {
        this.actualInput = actualInput;
        // Copies the phrases into the adapter's own list instead of keeping the caller's list.
        this.items.clear();
        if (items != null)
        {
            this.items.addAll(items);
        }

        // The typed text is appended only when no phrase matches it ignoring case and it is not
        // empty: input "Java" with ["java developer"] adds "Java", with ["JAVA"] adds nothing.
        boolean added = false;
        for (SearchPhrase phrase : this.items)
        {
            if (phrase.name.toLowerCase().equals(actualInput.toLowerCase()))
            {
                added = true;
            }
        }
        if (!added && !TextUtils.isEmpty(actualInput))
        {
            this.items.add(new SearchPhrase(actualInput));
        }
        this.notifyDataSetChanged();
    }

    public void setListener(OnAutoCompleteItemClickListener listener)
    {
        this.listener = listener;
    }
}
