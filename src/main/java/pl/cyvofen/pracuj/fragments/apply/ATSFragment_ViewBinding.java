/*
 * Binds ATSFragment's container, WebView, progress bar and two text views from its layout. It
 * wires the back icon to onBackIcoPressed and the redirect text to onMorePressed through debounced
 * click listeners. unbind clears those fields and listeners and can run only once, with a null
 * target marking a binding that is already cleared.
 */
package pl.cyvofen.pracuj.fragments.apply;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ATSFragment_ViewBinding implements Unbinder {
  private ATSFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View view7f090187;

  private View view7f090470;

  @UiThread
  public ATSFragment_ViewBinding(final ATSFragment target, View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched view type fails here, so the layout must contain all five views
    // and both clickable views.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'jobTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackIcoPressed'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackIcoPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redirect, "method 'onMorePressed'");
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMorePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ATSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
    target.progressBar = null;
    target.jobTitle = null;
    target.companyName = null;

    // Clearing the listeners drops each view's reference to the fragment held by its anonymous
    // listener.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
