package pl.cyvofen.pracuj.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/** Przesuniece
 *
 */
@Deprecated
public interface OnOfferSwipeListener {
    /** prawo
     * @param viewHolder holder
     * @param pos pozycja
     */
    void onSwipeRight(RecyclerView.ViewHolder viewHolder, int pos);

    /** lewo
     * @param viewHolder holder
     * @param pos pozycja
     */
    void onSwipeLeft(RecyclerView.ViewHolder viewHolder, int pos);
}
