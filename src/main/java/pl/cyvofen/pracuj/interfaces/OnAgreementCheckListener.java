package pl.cyvofen.pracuj.interfaces;

/**
 * Sluchacz akceptacji na chackboxie
 */
@Deprecated
public interface OnAgreementCheckListener {
    /** Sluchacz na chechboxa
     * @param isChecked czy jest zaznaczony czy nie.
     */
    void onAgreementChecked(boolean isChecked);
}
