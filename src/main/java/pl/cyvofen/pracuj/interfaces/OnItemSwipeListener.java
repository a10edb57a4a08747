package pl.cyvofen.pracuj.interfaces;

/** Sluchacz na przesunecie itemu
 *
 */
@Deprecated
public interface OnItemSwipeListener {
    /** Sluchacz przesuniecie w prawo
     * @param position Adapter position
     */
    void onSwipeRight(int position);

    /** Sluchacz przesuniecie w lewo
     * @param position Adapter position
     */
    void onSwipeLeft(int position);

}
