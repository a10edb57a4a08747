/*
 * Binds SurveyApplyDeprecatedPickerController's RecyclerView and question text from the inflated
 * view, and sends taps on the back icon to onBackClicked through a debounced listener. unbind
 * clears both fields and the listener, and throws if it is called a second time.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class SurveyApplyDeprecatedPickerController_ViewBinding implements Unbinder {
  private SurveyApplyDeprecatedPickerController target;

  /**
   * Kept only so unbind can remove the back icon's click listener, which holds the controller.
   */
  private View view7f090187;

  @UiThread
  public SurveyApplyDeprecatedPickerController_ViewBinding(
      final SurveyApplyDeprecatedPickerController target, View source) {
    this.target = target;

    View view;
    target.mItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mItems'", RecyclerView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyApplyDeprecatedPickerController target = this.target;
    // Fails on a repeated call, because the first unbind has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItems = null;
    target.mQuestion = null;

    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
