/*
 * Shows a horizontal row of tags, each made of a keyword and a location taken from a Pair. An
 * empty or null part is hidden, and the divider between the parts appears only when both are
 * shown. An AdapterItemCallback supplies the item count and the items and handles clicks by
 * position. A positive maximum width, given at construction, caps each text view.
 */
package pl.cyvofen.pracuj.adapters.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.utils.AdapterItemCallback;

public class HorizontalTagListAdapter
        extends RecyclerView.Adapter<HorizontalTagListAdapter.HorizontalTagHolder> {

    private AdapterItemCallback<Pair<String, String>> mCallback;

    private LayoutInflater mInflater;

    /**
     * A cap in pixels for each of the keyword and location views; 0 or less means no cap is
     * applied.
     */
    private int mItemMaxWidth;

    public HorizontalTagListAdapter(AdapterItemCallback<Pair<String, String>> callback,
                                    Context context,
                                    int itemMaxWidth) {
        mCallback = callback;
        mInflater = LayoutInflater.from(context);
        mItemMaxWidth = itemMaxWidth;
    }

    @Override
    public int getItemCount() {
        return mCallback.getItemCount();
    }

    @Override
    public void onBindViewHolder(HorizontalTagHolder holder, int position) {
        Pair<String, String> item = mCallback.getItem(position);

        holder.mKeyword.setText(item.first());
        holder.mLocation.setText(item.second());

        // TextUtils.isEmpty counts both null and "" as empty, so either one hides the view.
        holder.mKeyword.setVisibility(TextUtils.isEmpty(item.first()) ? View.GONE : View.VISIBLE);
        holder.mLocation.setVisibility(TextUtils.isEmpty(item.second()) ? View.GONE : View.VISIBLE);
        // Worked from the visibilities just set: ("Java", "Warszawa") shows the divider, while
        // ("Java", "") hides both the location and the divider.
        holder.mDivider.setVisibility(holder.mKeyword.getVisibility() == View.VISIBLE
                && holder.mLocation.getVisibility() == View.VISIBLE
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public HorizontalTagHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final HorizontalTagHolder holder = new HorizontalTagHolder(mInflater.inflate(R.layout.horizontal_tag_item_layout, parent, false));
        // Reads the adapter position when the click happens, so a holder that has been bound again
        // reports its current position.
        holder.mItem.setOnClickListener(view -> mCallback.onItemClicked(holder.getAdapterPosition()));
        // Applied once when the holder is created, since the cap is the same for every item.
        if (mItemMaxWidth > 0) {
            holder.mKeyword.setMaxWidth(mItemMaxWidth);
            holder.mLocation.setMaxWidth(mItemMaxWidth);
        }
        return holder;
    }


    /**
     * Caches the item's child views so each bind only sets their text and visibility.
     */
    static class HorizontalTagHolder extends RecyclerView.ViewHolder {
        private View mItem;
        private View mDivider;
        private TextView mKeyword;
        private TextView mLocation;

        HorizontalTagHolder(final View itemView) {
            super(itemView);
            mItem = itemView;
            mDivider = itemView.findViewById(R.id.v_divider);
            mKeyword = itemView.findViewById(R.id.tv_keyword);
            mLocation = itemView.findViewById(R.id.tv_location);
        }
    }
}
