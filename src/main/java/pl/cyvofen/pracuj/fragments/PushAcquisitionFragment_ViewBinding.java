/*
 * Binds a PushAcquisitionFragment's PushAcquisitionView field and routes taps on the background
 * view to onBackgroundClick, undoing both in unbind. Lookups throw IllegalStateException naming
 * the field or method when a view is missing or has the wrong type.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PushAcquisitionView;

public class PushAcquisitionFragment_ViewBinding implements Unbinder {
  private PushAcquisitionFragment target;

  /**
   * Kept only so unbind can remove the background's listener.
   */
  private View viewBackground;

  @UiThread
  public PushAcquisitionFragment_ViewBinding(PushAcquisitionFragment target) {
    // Uses the window's decor view as the search root, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushAcquisitionFragment_ViewBinding(final PushAcquisitionFragment target, View source) {
    this.target = target;

    View view;
    target.acquisitionView = Utils.findRequiredViewAsType(source, R.id.v_acquistion, "field 'acquisitionView'", PushAcquisitionView.class);
    view = Utils.findRequiredView(source, R.id.fl_background, "method 'onBackgroundClick'");
    viewBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackgroundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushAcquisitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing so a repeat unbind throws at the check.
    this.target = null;

    target.acquisitionView = null;

    viewBackground.setOnClickListener(null);
    viewBackground = null;
  }
}
