/*
 * Drives horizontal swipe visuals for offer list items in a RecyclerView through ItemTouchHelper.
 * Only the inner card view rl_card slides with the finger, while the itv_save icon shows for a
 * right swipe and itv_ignore for a left one. Dragging is off and onSwiped does nothing, and since
 * swipes are not started from item touches by the helper, they begin only when startSwipe is
 * called on it; clearView puts the card back and hides both icons.
 */
package pl.cyvofen.pracuj.tools;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.NewOffersAdapter;

public class SwipeClass extends ItemTouchHelper.SimpleCallback {

    /**
     * Allows left and right swipes and no drag directions.
     */
    public SwipeClass() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder){
        View rl_card = viewHolder.itemView.findViewById(R.id.rl_card);
        View itv_save = viewHolder.itemView.findViewById(R.id.itv_save);
        View itv_ignore = viewHolder.itemView.findViewById(R.id.itv_ignore);

        // The reset runs only when the item layout has all three views.
        if(rl_card != null && itv_save != null && itv_ignore != null) {
            rl_card.setTranslationX(0);
            itv_save.setVisibility(View.GONE);
            itv_ignore.setVisibility(View.GONE);
        }

        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Sets which swipe directions are allowed; drag stays disabled.
     */
    public SwipeClass(int swipeDirs){
        super(0, swipeDirs);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // For the three offer holder types, each direction is allowed only if the holder's
        // canSwipeLeft or canSwipeRight says so.
        if(viewHolder instanceof NewOffersAdapter.OfferListBasicHolder || viewHolder instanceof NewOffersAdapter.OfferListNotificationHolder || viewHolder instanceof NewOffersAdapter.OfferListJobAlertDefaultHolder){
            int swipeFlags = 0;
            NewOffersAdapter.OfferListBasicHolder holder = (NewOffersAdapter.OfferListBasicHolder) viewHolder;
            if(holder.canSwipeLeft()){
                swipeFlags = swipeFlags | ItemTouchHelper.LEFT;
            }
            if(holder.canSwipeRight()){
                swipeFlags = swipeFlags | ItemTouchHelper.RIGHT;
            }
            return swipeFlags;
        }else{
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View rl_card = viewHolder.itemView.findViewById(R.id.rl_card);
        View itv_save = viewHolder.itemView.findViewById(R.id.itv_save);
        View itv_ignore = viewHolder.itemView.findViewById(R.id.itv_ignore);

        if(viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION && rl_card != null) {

            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                rl_card.setTranslationX(dX);

                if (dX > 0 && itv_save != null) {
                    float delta = dX - itv_save.getLayoutParams().width;
                    itv_save.setTranslationX(delta > 0 ? 0 : delta);
                } else if (dX < 0 && itv_ignore != null) {
                    // For a left swipe with width 200 and dX -50 the ignore icon shifts by 150,
                    // and the value is clamped to 0 once dX reaches -200.
                    float delta = dX + itv_ignore.getLayoutParams().width;
                    itv_ignore.setTranslationX(delta * -1 > 0 ? 0 : delta);
                }

                if (itv_save != null) {
                    itv_save.setVisibility(dX > 0 ? View.VISIBLE : View.GONE);
                }

                if (itv_ignore != null) {
                    itv_ignore.setVisibility(dX < 0 ? View.VISIBLE : View.GONE);
                }
            }

            // Passes 0 as dX so the default code does not translate the whole item view; only
            // rl_card moves.
            super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
        }
    }
}
