package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.network.models.OfferSummary;

/** Do obsulgi przesuniec
 *
 */
@Deprecated
public interface ItemTouchListener {
    /**
     * Zapisanie oferty z poziomu jobAlert
     * @param offerSummary obiekt oferty
     */
    void onItemSave(OfferSummary offerSummary);
}
