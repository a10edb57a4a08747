/*
 * Lets an adapter read items by position, count them and report clicks.
 */
package pl.cyvofen.pracuj.tools.utils;

public interface AdapterItemCallback<T> {
    T getItem(int position);

    int getItemCount();

    void onItemClicked(int position);
}
