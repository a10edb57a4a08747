/*
 * Connects an OneClickApplyDialog to its layout. It looks up the progress bar and the cancel,
 * close and send views under a root view. It stores the bar in the dialog's field and routes taps
 * to dismiss or send through debouncing listeners. unbind undoes this once; a second call throws.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OneClickApplyDialog_ViewBinding implements Unbinder {
  private OneClickApplyDialog target;

  private View cancelView;

  private View closeView;

  private View sendView;

  @UiThread
  public OneClickApplyDialog_ViewBinding(OneClickApplyDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClickApplyDialog_ViewBinding(final OneClickApplyDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'dismiss'");
    cancelView = view;
    // Cancel and close both lead to dismiss; the debouncing listener filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'dismiss'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'send'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneClickApplyDialog target = this.target;
    // Nulling target is what lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, calling dismiss or show on the dialog would throw on the missing bar.
    target.mProgressBar = null;

    // Clearing the listeners stops the views from keeping the dialog reachable through the click
    // handlers.
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
