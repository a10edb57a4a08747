/*
 * Butter Knife binding for JobAlertEditController. The base binding runs first, then the main
 * action text and scroll view are looked up as required views, failing with the field name if
 * missing, and the tool action click is routed to onToolAction through a debouncing listener.
 * unbind undoes this in reverse and ends with the base unbind.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class JobAlertEditController_ViewBinding extends AdvancedOfferSearchController_ViewBinding {

  private JobAlertEditController target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewToolAction;

  @UiThread
  public JobAlertEditController_ViewBinding(final JobAlertEditController target, View source) {
    super(target, source);

    this.target = target;

    target.mMainAction = Utils.findRequiredViewAsType(source, R.id.tv_main_action, "field 'mMainAction'", TextView.class);

    target.mScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'mScroll'", NestedScrollView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tool_action, "method 'onToolAction'");
    viewToolAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolAction();
      }
    });
  }

  @Override
  public void unbind() {
    JobAlertEditController target = this.target;
    if( target == null ){
      // A second unbind fails here because the first cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mMainAction = null;
    target.mScroll = null;

    viewToolAction.setOnClickListener(null);
    viewToolAction = null;

    this.target = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
