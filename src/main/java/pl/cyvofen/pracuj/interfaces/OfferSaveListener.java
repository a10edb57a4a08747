package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.network.models.OfferSummary;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;
import pl.cyvofen.pracuj.tools.utils.function.FunctionUni;

/** Sluchacz do dzialan z zapisanymi ofertami
 * 
 */
@Deprecated
public interface OfferSaveListener {
    /** Sluchacz zmiany w ofercie
     * @param offer oferta
     * @param isSaved czy zapisana
     * @param isSwipe czy z przesunaica
     * @param offerId id oferty
     * @param makeAction operacja do wykonania
     * @param onSuccess operacja przy pozytywniej drodze.
     */
    void onOfferStateChangeListener(OfferSummary offer, boolean isSaved, boolean isSwipe, String offerId, FunctionUni<Boolean> makeAction, Consumer onSuccess);
}
