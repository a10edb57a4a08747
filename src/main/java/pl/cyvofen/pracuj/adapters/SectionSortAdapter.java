/*
 * Lists section titles for reordering, leaving the data and the move handling to a
 * SectionCallbacks given to the constructor. The row count and each title are asked from the
 * callbacks on every call, with no local copy. Pressing a row's icon passes that row's holder to
 * itemMove, so the caller can start moving the row.
 */
package pl.cyvofen.pracuj.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;

public class SectionSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SectionCallbacks mCallbacks;

    /**
     * itemCount and item supply the rows, and itemMove is told which holder the user pressed to
     * start a move.
     */
    public interface SectionCallbacks {

        int itemCount();

        String item(int position);

        void itemMove(RecyclerView.ViewHolder holder);

    }

    private static class ItemHolder extends RecyclerView.ViewHolder {

        View mHandle;
        TextView mTitle;
        View mIcon;

        private ItemHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.tv_title);
            mIcon = view.findViewById(R.id.iv_icon);
            // mHandle is the whole row view, not a child.
            mHandle = view;
        }
    }

    public SectionSortAdapter(@NonNull SectionCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public int getItemCount() {
        return mCallbacks.itemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond the current count are skipped, and a null title leaves the row's
        // earlier text in place.
        if(position >= getItemCount())
            return;
        String value = mCallbacks.item(position);
        if(value == null)
            return;
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.mTitle.setText(value);
    }

    @NonNull
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_sort_item_layout, parent, false);
        ItemHolder holder = new ItemHolder(view);
        // The listener acts on ACTION_DOWN, so the move starts when the icon is pressed, not when
        // it is released. Returning false leaves the touch unconsumed, and performClick keeps the
        // click accessibility event that the lint suppression above refers to.
        holder.mIcon.setOnTouchListener( (v, event) -> {
            if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                v.performClick();
                mCallbacks.itemMove(holder);
            }
            return false;
        });
        return holder;
    }
}
