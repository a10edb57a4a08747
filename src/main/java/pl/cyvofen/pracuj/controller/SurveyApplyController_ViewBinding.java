/*
 * Wires a SurveyApplyController to its inflated survey layout. The constructor assigns the content
 * container, validation view and background image to the controller's fields. It also attaches
 * debounced click listeners to the next, skip and toolbar back views, which call
 * onPositiveClicked, onNegativeClicked and onBackedClicked. unbind reverses both steps and may run
 * only once.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public class SurveyApplyController_ViewBinding implements Unbinder {
  private SurveyApplyController target;

  @UiThread
  public SurveyApplyController_ViewBinding(final SurveyApplyController target, View source) {
    this.target = target;

    // These three are looked up by type without listeners, so unbind only has to null them on the
    // controller.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_survey_apply_content_container, "field 'mContent'", LinearLayout.class);
    target.mValidationView = Utils.findRequiredViewAsType(source, R.id.v_survey_apply_content_validation, "field 'mValidationView'", CommunicationView.class);
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.iv_survey_apply_background_image, "field 'mBackgroundImage'", ImageView.class);
    View view;
    // Next, skip and back are bound only to methods, so the controller has no fields for them and
    // only this binding keeps the views.
    view = Utils.findRequiredView(source, R.id.tv_survey_apply_next, "method 'onPositiveClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_survey_apply_skip, "method 'onNegativeClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_toolbar_back, "method 'onBackedClicked'");
    backView = view;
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
    SurveyApplyController target = this.target;
    // A cleared target means unbind already ran, and a repeated call throws rather than acting on
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mValidationView = null;
    target.mBackgroundImage = null;

    // Listeners capture the controller, so they are removed before the views are dropped.
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  /**
   * These are assigned in the constructor, so they are non-null whenever unbind gets past its
   * target check.
   */
  private View nextView;
  private View skipView;
  private View backView;
}
