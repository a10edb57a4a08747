/*
 * Passes a finished swipe on to an OnItemSwipeListener as a right or left swipe, along with the
 * item's adapter position. The allowed directions come from the flags given to the base
 * constructor.
 */
package pl.cyvofen.pracuj.interfaces;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Do pracy z itemem
 *
 */
@Deprecated
public class ItemSwipeCallback extends SimpleItemTouchHelperCallback {

    OnItemSwipeListener onItemSwipeListener;

    public ItemSwipeCallback(OnItemSwipeListener onItemSwipeListener, int swipeFlags ) {
        super(swipeFlags);
        this.onItemSwipeListener = onItemSwipeListener;
    }

    /**
     * Wywolywane na reakcje na przesunaie itemu.
     * @param viewHolder Wiadomosc ktora jest przesunieta
     * @param direction kierunek przesunaica.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        super.onSwiped(viewHolder, direction);

        // RecyclerView returns NO_POSITION (-1) here while an adapter update is pending, and that
        // value is passed on unchanged.
        final int position = viewHolder.getAdapterPosition();
        // Any other direction, and any swipe while no listener is set, is ignored.
        switch (direction){
            case ItemTouchHelper.RIGHT:
                if (onItemSwipeListener!=null)
                {
                    onItemSwipeListener.onSwipeRight(position);
                }
                break;
            case ItemTouchHelper.LEFT:
                if (onItemSwipeListener!=null)
                {
                    onItemSwipeListener.onSwipeLeft(position);
                }
                break;
        }

    }
}
