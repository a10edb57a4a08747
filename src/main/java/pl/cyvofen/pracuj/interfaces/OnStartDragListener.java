package pl.cyvofen.pracuj.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/** Start dragu
 *
 */
@Deprecated
public interface OnStartDragListener {
    /** Start draga
     * @param viewHolder viewHolder z draga
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
