/*
 * Shows a horizontal row of search suggestions, each with a label, an icon, an optional "new"
 * marker and a divider. An AdapterItemCallback supplies all the data: the item count, the item at
 * each position, and the handling of a click by position. Each item is a triple of a label string,
 * a suggestion type and a "new" flag. The label goes through StringTool.getLocalText, the type
 * selects the icon, and the flag shows or hides the marker.
 */
package pl.cyvofen.pracuj.adapters.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.BaseOfferSearchController;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.tools.utils.AdapterItemCallback;

public class HorizontalIconWithLabelListAdapter
        extends RecyclerView.Adapter<HorizontalIconWithLabelListAdapter.HorizontalIconWithLabelHolder> {

    /**
     * Source of all items and the target of clicks; the adapter holds no list of its own, so count
     * and contents are whatever the callback returns when asked.
     */
    private AdapterItemCallback<Triple<String, Integer, Boolean>> mCallback;

    private LayoutInflater mInflater;

    public HorizontalIconWithLabelListAdapter(@NonNull Context context, @NonNull AdapterItemCallback<Triple<String, Integer, Boolean>> callback) {
        mCallback = callback;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Compares the int type with each ESuggestion constant in turn; OneClickApply maps to
     * vec_remote_rec. A type that matches none of them gets the transparent color resource, so
     * that item shows no visible icon.
     */
    private int getIconByType(int type) {
        if (type == BaseOfferSearchController.ESuggestion.Cashier)
            return R.drawable.vec_offer_search_suggestion_cashier;
        else if (type == BaseOfferSearchController.ESuggestion.CustomerService)
            return R.drawable.vec_offer_search_suggestion_customer_service;
        else if (type == BaseOfferSearchController.ESuggestion.Driver)
            return R.drawable.vec_offer_search_suggestion_driver;
        else if (type == BaseOfferSearchController.ESuggestion.Finance)
            return R.drawable.vec_offer_search_suggestion_finance;
        else if (type == BaseOfferSearchController.ESuggestion.FirstJob)
            return R.drawable.vec_offer_search_suggestion_first_job;
        else if (type == BaseOfferSearchController.ESuggestion.IT)
            return R.drawable.vec_offer_search_suggestion_it;
        else if (type == BaseOfferSearchController.ESuggestion.OfficeAdmin)
            return R.drawable.vec_offer_search_suggestion_office_admin;
        else if (type == BaseOfferSearchController.ESuggestion.Production)
            return R.drawable.vec_offer_search_suggestion_production;
        else if (type == BaseOfferSearchController.ESuggestion.OneClickApply)
            return R.drawable.vec_remote_rec;
        else if (type == BaseOfferSearchController.ESuggestion.Sale)
            return R.drawable.vec_offer_search_suggestion_sale;
        else if (type == BaseOfferSearchController.ESuggestion.WarehouseWorker)
            return R.drawable.vec_offer_search_suggestion_warehouse_worker;
        return R.color.color_transparent;
    }

    @Override
    public int getItemCount() {
        // Asked of the callback on every call, so if the callback's data changes, the adapter must
        // still be notified for the list to update.
        return mCallback.getItemCount();
    }

    @Override
    public void onBindViewHolder(HorizontalIconWithLabelHolder holder, int position) {
        Triple<String, Integer, Boolean> item = mCallback.getItem(position);
        holder.mLabel.setText(StringTool.getLocalText(holder.mLabel.getContext(), item.first()));
        // The Integer and Boolean in the triple are unboxed here and on the next line, so a null
        // in either throws NullPointerException.
        holder.mIcon.setImageResource(getIconByType(item.second()));
        holder.mNew.setVisibility(item.third() ? View.VISIBLE : View.GONE);
        // The divider is shown on every item but the last; with 4 items, positions 0 to 2 show it
        // and position 3 hides it.
        holder.mDivider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public HorizontalIconWithLabelHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final HorizontalIconWithLabelHolder holder = new HorizontalIconWithLabelHolder(mInflater.inflate(R.layout.horizontal_icon_with_label_item_layout, parent, false));
        // The listener is attached once per holder and reads getAdapterPosition when the click
        // happens, so it reports the holder's current position rather than the one it was first
        // bound to; RecyclerView returns NO_POSITION (-1) for a holder with no position, and the
        // value is passed on unchanged.
        holder.mItem.setOnClickListener(view -> mCallback.onItemClicked(holder.getAdapterPosition()));
        return holder;
    }

    /**
     * Finds the child views once per inflated item so binding does no lookups.
     */
    static class HorizontalIconWithLabelHolder extends RecyclerView.ViewHolder {
        private View mItem;
        private View mDivider;
        private ImageView mIcon;
        private TextView mLabel;
        private ImageView mNew;

        HorizontalIconWithLabelHolder(View itemView) {
            super(itemView);
            mItem = itemView;
            mDivider = itemView.findViewById(R.id.v_divider);
            mIcon = itemView.findViewById(R.id.iv_icon);
            mLabel = itemView.findViewById(R.id.tv_label);
            mNew = itemView.findViewById(R.id.iv_new);
        }
    }
}
