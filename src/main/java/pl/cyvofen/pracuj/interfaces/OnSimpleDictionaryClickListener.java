/*
 * Callback that receives the SimpleDictionary element that was clicked.
 */
package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.data.SimpleDictionary;

@Deprecated
public interface OnSimpleDictionaryClickListener {
    void onSimpleDictionaryClicked(SimpleDictionary.Element element);
}
