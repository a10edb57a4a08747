package pl.cyvofen.pracuj.interfaces;

/** interfejs do obsługi przesunięć
 *
 */
@Deprecated
public interface JobAlertItemTouchListener {
    /** Ykonane na usuniecu elementu
     * @param pos pozycja elementu do usuniecia
     */
    void onItemRemove(int pos);

    /**
     * Wykonane na zmiane stanu elementu
     * @param pos pozycja elementu do zmiany
     */
    void onItemChangeState(int pos);

}
