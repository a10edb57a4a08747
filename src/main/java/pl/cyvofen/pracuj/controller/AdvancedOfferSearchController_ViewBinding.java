/*
 * Connects an AdvancedOfferSearchController to its inflated layout. The constructor looks up each
 * required view by id, stores it in the controller's fields, and attaches debounced click
 * listeners for radius, clear filters, back and the main action. It keeps references to those four
 * clickable views so that unbind can detach their listeners. unbind then clears the controller
 * fields and can run only once.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class AdvancedOfferSearchController_ViewBinding implements Unbinder {
  private AdvancedOfferSearchController target;

  private View radiusView;
  private View clearFiltersView;
  private View backView;
  private View mainActionView;

  /**
   * Utils.findRequiredView fails with an error when a view is missing, and each description string
   * names the field or method in that error.
   */
  @UiThread
  public AdvancedOfferSearchController_ViewBinding(final AdvancedOfferSearchController target, View source) {
    this.target = target;

    target.mMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mMain'", LinearLayout.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTop'", LinearLayout.class);
    // tv_radius is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    View view = Utils.findRequiredView(source, R.id.tv_radius, "field 'mRadius' and method 'onRadiusClicked'");
    target.mRadius = Utils.castView(view, R.id.tv_radius, "field 'mRadius'", TextView.class);
    radiusView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, which keeps a double
    // tap from sending two native calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onRadiusClicked();
      }
    });
    target.mRadiusSeparator = Utils.findRequiredView(source, R.id.v_radius_separator, "field 'mRadiusSeparator'");
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", EditText.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mClear'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mToolAction = Utils.findRequiredViewAsType(source, R.id.tv_tool_action, "field 'mToolAction'", TextView.class);
    target.mOfferCount = Utils.findRequiredViewAsType(source, R.id.tv_offer_count, "field 'mOfferCount'", TextView.class);
    // These three views are only click targets, so nothing is assigned to the controller for them.
    view = Utils.findRequiredView(source, R.id.tv_clear_filters, "method 'onClearFilters'");
    clearFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClearFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_container, "method 'onMainAction'");
    mainActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onMainAction();
      }
    });
  }

  @CallSuper
  public void unbind() {
    AdvancedOfferSearchController target = this.target;
    // Setting target to null first makes a second call fail with IllegalStateException instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMain = null;
    target.mTop = null;
    target.mRadius = null;
    target.mRadiusSeparator = null;
    target.mInput = null;
    target.mClear = null;
    target.mTitle = null;
    target.mToolAction = null;
    target.mOfferCount = null;

    // Removing the listeners stops the views from holding the controller through their anonymous
    // handlers.
    radiusView.setOnClickListener(null);
    radiusView = null;
    clearFiltersView.setOnClickListener(null);
    clearFiltersView = null;
    backView.setOnClickListener(null);
    backView = null;
    mainActionView.setOnClickListener(null);
    mainActionView = null;
  }
}
