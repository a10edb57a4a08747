/*
 * Binds the employee-review title and container views onto an EmployerProfileEmployees object by
 * id, and clears them on unbind. The single-argument constructor searches the target's own
 * hierarchy. unbind throws on a second call, since it nulls the stored target first.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmployerProfileEmployees_ViewBinding implements Unbinder {
  private EmployerProfileEmployees target;

  @UiThread
  public EmployerProfileEmployees_ViewBinding(EmployerProfileEmployees target) {
    this(target, target);
  }

  @UiThread
  public EmployerProfileEmployees_ViewBinding(EmployerProfileEmployees target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view class throws rather than leaving the field
    // null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_employee_review_title, "field 'mTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_employer_profile_employee_review_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileEmployees target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContainer = null;
  }
}
