/*
 * Binds a SurveyApplyDeprecatedController to its inflated layout. The constructor finds six
 * required views by resource ID and stores them in the controller's fields. It then attaches
 * debounced click listeners to three views, which forward taps to the controller's positive,
 * negative and back handlers. unbind reverses all of this, and a binding can be unbound only once.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public class SurveyApplyDeprecatedController_ViewBinding implements Unbinder {
  private SurveyApplyDeprecatedController target;

  /**
   * These three views are kept here only so unbind can detach their click listeners; tv_skip and
   * iv_back are not stored on the controller at all.
   */
  private View view7f090455;

  private View view7f090495;

  private View view7f090187;

  @UiThread
  public SurveyApplyDeprecatedController_ViewBinding(final SurveyApplyDeprecatedController target,
      View source) {
    this.target = target;

    View view;
    target.mMessageBold = Utils.findRequiredViewAsType(source, R.id.tv_message_bold, "field 'mMessageBold'", TextView.class);
    target.mMessageLight = Utils.findRequiredViewAsType(source, R.id.tv_message_light, "field 'mMessageLight'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
    target.mIcon = Utils.findRequiredView(source, R.id.iv_bg_ico, "field 'mIcon'");
    target.mValidationView = Utils.findRequiredViewAsType(source, R.id.v_validation, "field 'mValidationView'", CommunicationView.class);
    // tv_next is looked up once and used both as the mNextView field and as a click target, so the
    // description names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextView' and method 'onPositiveClicked'");
    target.mNextView = Utils.castView(view, R.id.tv_next, "field 'mNextView'", TextView.class);
    view7f090455 = view;
    // The debouncing listener stops rapid repeated taps from calling the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onNegativeClicked'");
    view7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackedClicked'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackedClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyApplyDeprecatedController target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBold = null;
    target.mMessageLight = null;
    target.mContent = null;
    target.mIcon = null;
    target.mValidationView = null;
    target.mNextView = null;

    // Listeners are detached so the views no longer reference the anonymous listeners, which hold
    // the old controller.
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
