/*
 * Connects ApplyItemHeaderView's title, company and logo fields to the inflated layout by id,
 * checking each view's type. unbind clears those fields once, and a second call throws
 * IllegalStateException.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.pracuj.R;

public class ApplyItemHeaderView_ViewBinding implements Unbinder {
  private ApplyItemHeaderView target;

  @UiThread
  public ApplyItemHeaderView_ViewBinding(ApplyItemHeaderView target) {
    // The header view is the root of its own layout, so it is passed as the lookup source too.
    this(target, target);
  }

  @UiThread
  public ApplyItemHeaderView_ViewBinding(ApplyItemHeaderView target, View source) {
    this.target = target;

    // A missing view or a wrong view type fails at this point, with the field name in the message.
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_header_job_title, "field 'mJobTitle'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_header_company, "field 'mCompany'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.siv_apply_item_header_logo, "field 'mLogo'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemHeaderView target = this.target;
    // Guards against a second unbind, since target is set to null immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobTitle = null;
    target.mCompany = null;
    target.mLogo = null;
  }
}
