/*
 * Callbacks to add a new expandable item or edit one by position.
 */
package pl.cyvofen.pracuj.interfaces;

@Deprecated
public interface ExpandableDynamicWidgetListener {
    void onAddExpandableItem();
    void onEditExpandableItem(int position);
}
