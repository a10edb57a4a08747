/*
 * Binds an ErecruiterFragment's views from its inflated layout and clears them with unbind. The
 * constructor looks up five required views by id, checking each one's type, and attaches a
 * debounced click listener that calls onBackIcoPressed. unbind nulls all five fields, including
 * the WebView reference, and removes the listener. It throws if it is called a second time.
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

public class ErecruiterFragment_ViewBinding implements Unbinder {
  private ErecruiterFragment target;

  /**
   * Kept so unbind can remove the click listener from the same back view.
   */
  private View view7f0900fa;

  @UiThread
  public ErecruiterFragment_ViewBinding(final ErecruiterFragment target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'jobTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
    // A missing back view makes this lookup fail, so the fragment cannot bind without it.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onBackIcoPressed'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIcoPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErecruiterFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
    target.progressBar = null;
    target.jobTitle = null;
    target.companyName = null;

    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
  }
}
