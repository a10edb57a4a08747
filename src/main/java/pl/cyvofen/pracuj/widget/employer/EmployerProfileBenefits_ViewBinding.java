/*
 * Binds the benefits title and container views onto an EmployerProfileBenefits object by id, and
 * clears them on unbind. The single-argument constructor searches the target's own hierarchy.
 * unbind throws if run a second time, since it nulls the stored target.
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

public class EmployerProfileBenefits_ViewBinding implements Unbinder {
  private EmployerProfileBenefits target;

  @UiThread
  public EmployerProfileBenefits_ViewBinding(EmployerProfileBenefits target) {
    this(target, target);
  }

  @UiThread
  public EmployerProfileBenefits_ViewBinding(EmployerProfileBenefits target, View source) {
    this.target = target;

    // Required lookup: a missing id or a wrong view class throws rather than leaving the field
    // null.
    target.mBenefitsContainer = Utils.findRequiredViewAsType(source, R.id.ll_employer_profile_benefits_container, "field 'mBenefitsContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_benefits_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileBenefits target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBenefitsContainer = null;
    target.mTitle = null;
  }
}
