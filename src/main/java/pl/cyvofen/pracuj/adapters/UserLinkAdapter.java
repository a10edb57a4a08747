/*
 * Lists the link types from a dictionary kept in DataManager as radio-button rows with a single
 * selection. The constructor loads the dictionary and finds the row whose id matches the given id.
 * Tapping a row stores its position and redraws the list so only that row is checked.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.SimpleDictionary;

@Deprecated
public class UserLinkAdapter extends BaseAdapter {

    static class ViewHolder {
        RadioButton itemView;
    }

    private LayoutInflater inflater;
    private SimpleDictionary linkTypeDictionary = null;
    /**
     * -1 means nothing is selected; it stays -1 when no element's id matches selectedId.
     */
    private int selectedItemPosition = -1;

    public UserLinkAdapter(Context context, int selectedId) {
        inflater = LayoutInflater.from(context);
        // The dictionary must already be in DataManager, since count() is called on it straight
        // away; the first element with a matching id wins.
        linkTypeDictionary = (SimpleDictionary) DataManager.getInstance().get(EDataType.LinkTypeDictionary.toInt());
        for(int i = 0; i < linkTypeDictionary.count(); i++) {
            if (linkTypeDictionary.get(i).mId == selectedId) {
                selectedItemPosition = i;
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return linkTypeDictionary.count();
    }

    @Override
    public SimpleDictionary.Element getItem(int position) {
        return position < linkTypeDictionary.count() ? linkTypeDictionary.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < linkTypeDictionary.count() ? linkTypeDictionary.get(position).mId : 0L;
    }

    /**
     * Returns the selected element rather than its index, or null when nothing is selected.
     */
    public SimpleDictionary.Element getSelectedItemPosition() {
        if (selectedItemPosition != -1) {
            return getItem(selectedItemPosition);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.experience_lvl_row, parent, false);
            viewHolder.itemView = convertView.findViewById(R.id.r_item);
            // The tag keeps the holder, so recycled rows skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.itemView.setText(getItem(position).mName);
        viewHolder.itemView.setChecked(position == selectedItemPosition);
        // The listener is replaced on every bind and captures this row's position.
        // notifyDataSetChanged rebinds all rows, and the setChecked line above then unchecks the
        // previously selected one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItemPosition = position;
                UserLinkAdapter.this.notifyDataSetChanged();
            }
        });

        return convertView;
    }
}
