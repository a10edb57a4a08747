/*
 * Connects WebViewController to its layout. The constructor fills mContainer, mWebView and
 * mProgressBar from required views and routes back-icon clicks to back() through a debouncing
 * listener. unbind nulls those fields and the listener, and it throws if called again after the
 * target is cleared.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class WebViewController_ViewBinding implements Unbinder {

    private WebViewController target;

    private View backView;

    @UiThread
    public WebViewController_ViewBinding(WebViewController target, View source) {
        this.target = target;

        View view;
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
        // The progress bar is kept as a plain View because the controller only toggles its
        // visibility.
        target.mProgressBar = Utils.findRequiredView(source, R.id.pb_progress, "field 'mProgressBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewController target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mWebView = null;
        target.mProgressBar = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
