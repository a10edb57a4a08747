/*
 * Host contract that reports the toolbar height and opens a titled WebViewDialog for a given form.
 */
package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;

@Deprecated
public interface MainActivityInterface {
    int getToolbarHeight();
    void showWebViewDialog(String title, WebViewDialog.WebViewForm webViewForm);
}
