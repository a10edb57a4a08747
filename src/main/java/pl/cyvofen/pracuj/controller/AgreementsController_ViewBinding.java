/*
 * Connects an AgreementsController to its layout. It assigns the title and agreements text views
 * and sends back icon taps through a debounced listener to back(). unbind clears both fields and
 * detaches the listener, and throws IllegalStateException if it is called again.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class AgreementsController_ViewBinding implements Unbinder {
  private AgreementsController target;

  private View backView;

  @UiThread
  public AgreementsController_ViewBinding(final AgreementsController target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mAgreements = Utils.findRequiredViewAsType(source, R.id.tv_agreements, "field 'mAgreements'", TextView.class);
    // The back icon is only a click target, so it is kept here for unbind and not stored on the
    // controller.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @CallSuper
  public void unbind() {
    AgreementsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAgreements = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
