/*
 * Supplies autocomplete suggestion rows as plain TextViews, with the part matching the typed text
 * made bold by StringTool. Suggestions come from the array given to setItems or, when there is
 * none, from the AutocompleteCallback. The filter does no filtering: it only records the typed
 * text in mText for highlighting and publishes nothing.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.StringTool;

public class OnboardingAutocompleteAdapter extends BaseAdapter implements Filterable {
    private Context mContext;

    /**
     * Whenever non-null, this array takes precedence over the callback.
     */
    private String[] mItems;
    private AutocompleteCallback mCallback;
    /**
     * Written in performFiltering, which Filter runs on a worker thread, and read in getView.
     */
    private String mText = "";
    private int mItemMargin;
    private int mRowHeight;

    public OnboardingAutocompleteAdapter(AutocompleteCallback callback, @NonNull Context context) {
        mCallback = callback;
        mContext = context;
        mItemMargin = context.getResources().getDimensionPixelSize(R.dimen.autocomplete_row_margin);
        mRowHeight = context.getResources().getDimensionPixelSize(R.dimen.autocomplete_row_height);
    }

    @Override
    public int getCount() {
        // Count source order: the array, then the callback, else zero.
        if (mItems != null) {
            return mItems.length;
        } else if (mCallback != null) {
            return mCallback.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public String getItem(int i) {
        // An out-of-range index yields an empty string instead of throwing.
        if (mItems != null && i >= 0 && i < mItems.length) {
            return mItems[i];
        } else if (mCallback != null && i >= 0 && i < mCallback.getCount()) {
            return mCallback.getItem(i);
        } else {
            return "";
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Returning null results leaves the list contents unchanged; only the highlight
                // term is updated.
                mText = constraint != null ? constraint.toString() : "";
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView = convertView;

        if (rowView == null) {
            TextView textView = new TextView(mContext);
            rowView = textView;
            rowView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mRowHeight));
            // Padding is set when the row is created, from its position then: the first row gets a
            // top margin and the last a bottom one, e.g. with 5 items position 4 gets the bottom
            // margin.
            rowView.setPadding(mItemMargin, position == 0 ? mItemMargin : 0, mItemMargin, position == getCount() - 1 ? mItemMargin : 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);

            viewHolder = new ViewHolder(textView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Bolds the section of the suggestion that matches the typed text.
        viewHolder.mLabel.setText(StringTool.makeSectionOfTextBold(getItem(position), mText));
        return rowView;
    }

    /**
     * Sets the array of items used as suggestions.
     */
    public void setItems(String[] items) {
        // Passing null makes the adapter fall back to the callback.
        mItems = items;
        notifyDataSetChanged();
    }

    public interface AutocompleteCallback {
        public int getCount();

        public String getItem(int index);
    }

    public class ViewHolder {
        TextView mLabel;

        public ViewHolder(TextView label) {
            mLabel = label;
        }
    }
}
