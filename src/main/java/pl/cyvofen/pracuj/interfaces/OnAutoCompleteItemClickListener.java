/*
 * Callback that receives the string key of the autocomplete item that was clicked.
 */
package pl.cyvofen.pracuj.interfaces;

@Deprecated
public interface OnAutoCompleteItemClickListener {
    void onItemClicked(String key);
}
