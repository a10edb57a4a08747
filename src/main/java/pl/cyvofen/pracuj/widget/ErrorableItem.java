/*
 * Lets a form item carry an index and show an error text, optionally in error colors.
 */
package pl.cyvofen.pracuj.widget;

public interface ErrorableItem {
    long IGNORE_INDEX = -1;
    long getIndex();
    void setIndex(long index);
    void setError(String error, boolean isRed);
}
