/*
 * Shows the user's attached documents as a list of FlexibleActionButton rows. The adapter keeps no
 * list of its own: the item count and each item come from the ApplyItemListener whenever
 * RecyclerView asks for them. Each row shows the file name and a circle label chosen by whether
 * the file is a cover letter. Tapping the row reports a click, and tapping the secondary action
 * reports a removal, both by the row's position at the time of the tap.
 */
package pl.cyvofen.pracuj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ApplyDetailsController;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.widget.FlexibleActionButton;

/**
 * Adapter for Apply system
 */
public class OtherApplyDetailsItems extends RecyclerView.Adapter<OtherApplyDetailsItems.CustomHolder> {

    /**
     * Acts as both the data source and the event sink. Because nothing is cached, getItem and
     * getItemCount must describe the same data at every moment RecyclerView queries them.
     */
    public interface ApplyItemListener {

        /**
         * Returns item at position
         */
        ApplyDetailsController.UserFile getItem(int position);

        /**
         * Returns number of elements
         */
        int getItemCount();

        /**
         * Event for item click
         */
        void onItemClicked(int position);

        /**
         * Event for item removal
         */
        void onItemRemoved(int position);
    }

    /**
     * Adapter Holder
     */
    public static class CustomHolder extends RecyclerView.ViewHolder {

        FlexibleActionButton mItem;

        /**
         * Constructor
         */
        public CustomHolder(View itemView) {
            super(itemView);
            // The cast requires fab_other_item in the inflated layout to be a
            // FlexibleActionButton; any other view type throws ClassCastException when the holder
            // is created.
            mItem = (FlexibleActionButton) itemView.findViewById(R.id.fab_other_item);
        }
    }

    private ApplyItemListener mListener;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Constructor
     */
    public OtherApplyDetailsItems(@NonNull ApplyItemListener pListener, Context pContext) {
        mListener = pListener;
        mInflater = LayoutInflater.from(pContext);
        mContext = pContext;
    }

    /**
     * @see RecyclerView.Adapter
     */
    @Override
    public int getItemCount() {
        // The count is read from the listener on each call, so it always follows the listener's
        // current data.
        return mListener.getItemCount();
    }

    /**
     * Method for removing item
     */
    public void removeItem(int position) {
        // Only notifies RecyclerView that a row is gone. The listener's data must already lack
        // that item, or the row count and getItemCount disagree.
        notifyItemRemoved(position);
    }

    /**
     * @see RecyclerView.Adapter
     */
    @Override
    public void onBindViewHolder(final CustomHolder holder, int position) {
        final ApplyDetailsController.UserFile file = mListener.getItem(position);
        holder.mItem.setMode(FlexibleActionButton.EMode.USER_DOCUMENT_DISPLAY);
        // getAdapterPosition is read when the tap happens, not when the row is bound, so a row
        // that shifted after earlier removals still reports its current index.
        holder.mItem.setPrimaryAction(view -> {
            mListener.onItemClicked(holder.getAdapterPosition());
        });
        holder.mItem.setSecondaryAction(view -> {
            mListener.onItemRemoved(holder.getAdapterPosition());
        });
        holder.mItem.setDescriptionText(file.getName());
        holder.mItem.setDescriptionTextColor(mContext.getResources().getColor(R.color.color_gl_1b75bc));
        // CoverLetter files get the apply_details_lm label; every other type gets
        // apply_details_other.
        holder.mItem.setCircleText(mContext.getString(file.getType() == veles.file.EPolicyDescriptor.CoverLetter ? R.string.apply_details_lm : R.string.apply_details_other));
        holder.mItem.setCircleColor(mContext.getResources().getColor(R.color.color_gl_1b75bc));
        holder.mItem.setCircleTextColor(mContext.getResources().getColor(R.color.color_gl_white));
        holder.mItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_gl_e6e6e6));
    }

    /**
     * @see RecyclerView.Adapter
     */
    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomHolder holder = new CustomHolder(mInflater.inflate(R.layout.apply_details_item_layout, parent, false));
        // The action image is the same for every row, so it is set once per holder here rather
        // than on each bind.
        holder.mItem.setMode(FlexibleActionButton.EMode.USER_DOCUMENT_DISPLAY);
        holder.mItem.setActionImage(R.drawable.ico_clear_input);
        return holder;
    }
}
