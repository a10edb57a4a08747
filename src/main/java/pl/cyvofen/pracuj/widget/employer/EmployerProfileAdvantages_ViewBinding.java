/*
 * Binds four views of an employer-profile advantages layout onto fields of an
 * EmployerProfileAdvantages object, and clears them again. The constructor looks up each id under
 * a source view and assigns it to the matching field. unbind drops the stored target and nulls
 * those fields, so it can run only once per binding.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmployerProfileAdvantages_ViewBinding implements Unbinder {
  private EmployerProfileAdvantages target;

  @UiThread
  public EmployerProfileAdvantages_ViewBinding(EmployerProfileAdvantages target) {
    // Uses the target itself as the view root, so its own hierarchy must already contain all four
    // ids.
    this(target, target);
  }

  @UiThread
  public EmployerProfileAdvantages_ViewBinding(EmployerProfileAdvantages target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw
    // instead of leaving the field null.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.ll_employer_profile_advantages_background, "field 'mBackground'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_advantages_title, "field 'mTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_employer_profile_advantages_items_container, "field 'mContainer'", LinearLayout.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_employer_profile_advantages_image_container, "field 'mImageContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileAdvantages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mTitle = null;
    target.mContainer = null;
    target.mImageContainer = null;
  }
}
