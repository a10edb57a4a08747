/*
 * Callback with no arguments, called once a data load has completed.
 */
package pl.cyvofen.pracuj.interfaces;

@Deprecated
public interface DataLoaderInterface {
    void onDataLoaded();
}
