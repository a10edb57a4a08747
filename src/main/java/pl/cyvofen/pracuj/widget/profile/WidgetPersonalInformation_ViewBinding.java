/*
 * Copies the child views of a source view into the view fields of WidgetPersonalInformation by
 * resource id, and clears those fields again on unbind. Each lookup goes through ButterKnife's
 * required-view helpers, which fail when a view is missing or has the wrong type. The string
 * passed with each lookup names the field in that failure message.
 */
package pl.cyvofen.pracuj.widget.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class WidgetPersonalInformation_ViewBinding implements Unbinder {
  private WidgetPersonalInformation target;

  @UiThread
  public WidgetPersonalInformation_ViewBinding(WidgetPersonalInformation target) {
    // With no separate source, the widget itself is searched, so the ids must belong to its own
    // inflated children.
    this(target, target);
  }

  @UiThread
  public WidgetPersonalInformation_ViewBinding(WidgetPersonalInformation target, View source) {
    this.target = target;

    target.innerLayout = Utils.findRequiredView(source, R.id.ll_inner_layout, "field 'innerLayout'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The job title view is found by the tv_firstname id, so the layout must keep a TextView under
    // that id.
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_firstname, "field 'tvJobTitle'", TextView.class);
    target.tvUserHomeLocation = Utils.findRequiredViewAsType(source, R.id.tv_user_home_location, "field 'tvUserHomeLocation'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetPersonalInformation target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerLayout = null;
    target.tvUserName = null;
    target.tvJobTitle = null;
    target.tvUserHomeLocation = null;
    target.tvUserEmail = null;
    target.tvUserPhone = null;
    target.tvUserBirthday = null;
  }
}
