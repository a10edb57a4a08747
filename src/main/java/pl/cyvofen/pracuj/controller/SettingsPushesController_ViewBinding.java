/*
 * Binds a SettingsPushesController to its inflated layout. The constructor looks up each required
 * view by id, stores it in the controller's fields and attaches debounced click listeners that
 * call the controller's methods. Each clickable view is also kept in a field of this binding so
 * that unbind can detach its listener later. unbind may run only once after construction; a second
 * call throws.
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

public class SettingsPushesController_ViewBinding implements Unbinder {
  private SettingsPushesController target;

  private View footerView;

  private View headerView;

  private View progressView;

  private View backView;

  @UiThread
  public SettingsPushesController_ViewBinding(final SettingsPushesController target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception raised when the id is absent, so a
    // layout missing this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_header_text, "field 'mHeader' and method 'headerRedirect'");
    target.mHeader = Utils.castView(view, R.id.tv_header_text, "field 'mHeader'", TextView.class);
    headerView = view;
    // The debouncing listener drops rapid repeated clicks, so headerRedirect is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerRedirect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footer_text, "field 'mFooter' and method 'footerRedirect'");
    target.mFooter = Utils.castView(view, R.id.tv_footer_text, "field 'mFooter'", TextView.class);
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.footerRedirect();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_progress, "field 'mProgress' and method 'progress'");
    // No cast is applied, because mProgress is held as a plain View.
    target.mProgress = view;
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.progress();
      }
    });
    // The container gets a field but no listener, so it has no entry among the views cleared in
    // unbind.
    target.mSettingsContainer = Utils.findRequiredViewAsType(source, R.id.ll_pushes_container, "field 'mSettingsContainer'", LinearLayout.class);
    // The back view is bound only to a method, so the controller has no field for it and only
    // backView keeps it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsPushesController target = this.target;
    // A null target marks an earlier unbind; failing loudly keeps views from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mFooter = null;
    target.mProgress = null;
    target.mSettingsContainer = null;

    // The anonymous listeners capture the controller, so removing them lets the controller be
    // released while the views live on.
    headerView.setOnClickListener(null);
    headerView = null;
    footerView.setOnClickListener(null);
    footerView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
