/*
 * Replaces every URLSpan in a Spannable with a span that hands the clicked URL to a callback
 * instead of the default link handling.
 */
package pl.cyvofen.pracuj.widget;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

@Deprecated
public class URLCustomClickSpan extends URLSpan {
    OnLinkCallback onLinkCallback;

    public URLCustomClickSpan(String url, OnLinkCallback onLinkCallback) {
        super(url);
        this.onLinkCallback = onLinkCallback;
    }

    public static void init(Spannable spannable, OnLinkCallback onLinkCallback) {
        int start = 0;
        int end = spannable.length();

        // The array is taken before the loop, so spans added inside the loop are not visited.
        URLSpan[] urls = spannable.getSpans(start, end, URLSpan.class);

        for (URLSpan element : urls) {
            int s = spannable.getSpanStart(element);
            int e = spannable.getSpanEnd(element);
            spannable.setSpan(new URLCustomClickSpan(element.getURL(), onLinkCallback), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.removeSpan(element);
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback a click does nothing, because the inherited handler is never called.
        if (onLinkCallback != null) {
            onLinkCallback.onClick(getURL());
        }
    }

    public interface OnLinkCallback {
        void onClick(String url);
    }
}
