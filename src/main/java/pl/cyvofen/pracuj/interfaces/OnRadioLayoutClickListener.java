/*
 * Callback for a clicked radio layout position, with a flag that allows scrolling.
 */
package pl.cyvofen.pracuj.interfaces;

@Deprecated
public interface OnRadioLayoutClickListener {
    void onRadioLayoutClicked(int position, boolean scrollWhenNeeded);
}
