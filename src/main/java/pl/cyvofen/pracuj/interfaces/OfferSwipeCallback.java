/*
 * Passes a finished swipe on to an OnOfferSwipeListener as right or left, along with the view
 * holder. The position comes from the Integer stored as the item view's tag, not from the adapter.
 */
package pl.cyvofen.pracuj.interfaces;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Przesuniecia
 *
 */
@Deprecated
public class OfferSwipeCallback extends SimpleItemTouchHelperCallback {

    OnOfferSwipeListener onOfferSwipeListener;

    public OfferSwipeCallback(OnOfferSwipeListener onOfferSwipeListener, int swipeFlags) {
        super(swipeFlags);
        this.onOfferSwipeListener = onOfferSwipeListener;
    }

    /** Wykonane na przesuniecie
     * @param viewHolder holder
     * @param direction kierunek
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        // A holder whose view has no tag is skipped entirely, and the base onSwiped is not called
        // for it.
        if(viewHolder.itemView.getTag() == null)
            return;

        super.onSwiped(viewHolder, direction);
        // The tag must be an Integer; any other type throws a ClassCastException here.
        final int position = (Integer) viewHolder.itemView.getTag();
        switch (direction) {
            case ItemTouchHelper.RIGHT:
                if (onOfferSwipeListener != null) {
                    onOfferSwipeListener.onSwipeRight(viewHolder, position);
                }
                break;
            case ItemTouchHelper.LEFT:
                if (onOfferSwipeListener != null) {
                    onOfferSwipeListener.onSwipeLeft(viewHolder, position);
                }
                break;
        }

    }
}
