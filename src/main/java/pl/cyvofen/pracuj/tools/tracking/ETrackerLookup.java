/*
 * Gives eight list kinds fixed ints 0 to 7 through toInt. The values are written out here instead
 * of coming from ordinal() declaration order.
 */
package pl.cyvofen.pracuj.tools.tracking;

public enum ETrackerLookup {

    GAAppliedOfferList(0),
    GARecommendedOfferList(1),
    GASaveOfferList(2),
    GASearchOfferList(3),
    GASimilarOfferList(4),
    GAEmployerOfferList(5),
    GAJobAlertOfferList(6),
    GANotificationsOfferList(7);

    private final int mValue;

    ETrackerLookup(int mValue) {
        this.mValue = mValue;
    }

    public int toInt() {
        return mValue;
    }
}
