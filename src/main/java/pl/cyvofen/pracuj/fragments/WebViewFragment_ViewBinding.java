/*
 * Binds a WebViewFragment's container layout, web view and progress view into its fields and nulls
 * them in unbind, which throws if called a second time. Only the constructor with an explicit
 * source view exists, and the progress view is found without a type check.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.pb_progress, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the check above.
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
    target.progressBar = null;
  }
}
