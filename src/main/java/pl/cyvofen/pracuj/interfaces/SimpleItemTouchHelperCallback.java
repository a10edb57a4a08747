/*
 * Swipe-only ItemTouchHelper2 callback: drag is off, and swiping is allowed in the directions
 * given to the constructor. Instead of moving the whole row, onChildDraw slides the row's card at
 * half the finger distance and brings a save or ignore icon in behind it. It then hands dX of 0 to
 * the base, so the row itself only moves vertically. onSwiped does nothing here, and subclasses
 * override it.
 */
package pl.cyvofen.pracuj.interfaces;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.ItemTouchHelper2;

@Deprecated
public class SimpleItemTouchHelperCallback extends ItemTouchHelper2.Callback {

    /** ponizej metody interfejsy callback, ktore obsluguja zdarzenia ruchu
     *
     */

    private int swipeFlags = ItemTouchHelper.RIGHT;

    /**
     * swipeFlags are ItemTouchHelper direction bits such as LEFT | RIGHT; they replace the RIGHT
     * default.
     */
    public SimpleItemTouchHelperCallback(int swipeFlags) {
        this.swipeFlags = swipeFlags;
    }

    /* ************************************************************************************************ */
    /* Obługa kierunków                                                                                 */
    /* ************************************************************************************************ */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * Drag flags are 0, so only swipes in swipeFlags are reported.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        /* tylko przesuwanie, bez przeciągania */
        return makeMovementFlags(0, swipeFlags);
    }
    @Override
    public void onChildDraw(Canvas c,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive) {

        View cardView = viewHolder.itemView.findViewById(R.id.rl_card);
        View viewWillDragHorizontally;
        View viewOther;

        // A positive dX means a swipe to the right, which shows the save icon; a swipe to the left
        // shows the ignore icon.
        if (dX > 0)
        {
            viewWillDragHorizontally = viewHolder.itemView.findViewById(R.id.itv_save);
            viewOther = viewHolder.itemView.findViewById(R.id.itv_ignore);
        } else {
            viewWillDragHorizontally = viewHolder.itemView.findViewById(R.id.itv_ignore);
            viewOther = viewHolder.itemView.findViewById(R.id.itv_save);
        }

        // A row without the card view or the needed icon gets no custom drawing, and the base
        // drawing is not called for it either.
        if (cardView != null && viewWillDragHorizontally != null) {

            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                // The card moves at half the finger distance. For example, with dX 200 and a
                // button width of 150, the card moves 100. Once half of dX reaches the button
                // width, the card stays where it was last placed.
                float transitionX= dX * 0.5f;
                float maxAbsX = Math.abs(transitionX);
                float buttonWidth = viewWillDragHorizontally.getLayoutParams().width;

                if (maxAbsX < buttonWidth) {

                    cardView.setTranslationX(transitionX);

                    /* przesuniecie ikon*/
                    viewWillDragHorizontally.setVisibility(View.VISIBLE);
                    // The icon sits one button width outside the card's leading edge. For example,
                    // with dX 200 and width 150 it lands at 100 - 150 = -50, so it follows the
                    // card in.
                    viewWillDragHorizontally.setTranslationX(dX > 0 ? transitionX - buttonWidth : transitionX + buttonWidth);
                }

                // Below one pixel both icons are hidden, which clears them when the row settles
                // back to rest.
                if (maxAbsX < 1f) {
                    if (viewOther != null)
                        viewOther.setVisibility(View.GONE);
                    if (viewWillDragHorizontally != null)
                        viewWillDragHorizontally.setVisibility(View.GONE);
                }
            }

            // A dX of 0 keeps the base from moving the row sideways, since the card translation
            // above already shows the swipe.
            super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive); /* tylko w osi pionowej */
        }
    }


    /* ************************************************************************************************ */
    /* Obsługa zdarzeń                                                                                  */
    /* ************************************************************************************************ */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Accepts every move; with drag flags of 0, no drag is started from this callback's own
        // flags.
        return true;
    }
    /**
     * Left empty; the swipe subclasses call it and then pass the swipe on to their listeners.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
