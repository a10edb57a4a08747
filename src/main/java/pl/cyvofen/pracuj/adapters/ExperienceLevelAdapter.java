/*
 * Single-choice list adapter that shows each element of a SimpleDictionary, taken from DataManager
 * by the given data type, as a RadioButton row. The selection is held as a position. The
 * constructor derives it from an element id, and a row tap replaces it and rebinds all rows so
 * that only one button stays checked.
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
public class ExperienceLevelAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private SimpleDictionary dictionary = null;

	/**
	 * -1 means nothing is selected, and getSelectedItemPosition then returns null.
	 */
	private int selectedItemPosition = -1;

	public ExperienceLevelAdapter(Context context, Integer selectedItemId, EDataType dictionaryType) {
		inflater = LayoutInflater.from(context);
		dictionary = (SimpleDictionary) DataManager.getInstance().get(dictionaryType.toInt());
		// get position of passed selectedItemId
		if (selectedItemId != null) {
			// The loop does not stop at a match, so if several elements share the id the last one
			// is selected. An id that matches nothing leaves -1.
			for (int i = 0; i < dictionary.count(); i++) {
				if (dictionary.get(i).mId == selectedItemId) {
					selectedItemPosition = i;
				}
			}
		}
	}

	@Override
	public int getCount() {
		return dictionary.count();
	}

	@Override
	public SimpleDictionary.Element getItem(int position) {
		return dictionary.get(position);
	}

	@Override
	public long getItemId(int position) {
		return dictionary.get(position).mId;
	}

	public SimpleDictionary.Element getSelectedItemPosition() {
		return selectedItemPosition != -1 ? getItem(selectedItemPosition) : null;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.experience_lvl_row, parent, false);
			viewHolder.itemView = convertView.findViewById(R.id.r_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.itemView.setText(getItem(position).mName);
		// The checked state is set on every bind because row views are recycled; the stored
		// position alone decides which button is checked.
		viewHolder.itemView.setChecked((position == selectedItemPosition) ? true : false);

		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener captures this bind's position. notifyDataSetChanged rebinds every
				// row, so the previously checked button is cleared.
				selectedItemPosition = position;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	static class ViewHolder {
		RadioButton itemView;
	}

}
