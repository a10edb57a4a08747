/*
 * Binds the salary view's icon and text fields by id from a source view, and clears them again on
 * unbind, which may run only once.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsSalaryEmployer_ViewBinding implements Unbinder {
  private OfferDetailsSalaryEmployer target;

  @UiThread
  public OfferDetailsSalaryEmployer_ViewBinding(OfferDetailsSalaryEmployer target) {
    // The view inflates its layout into itself, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public OfferDetailsSalaryEmployer_ViewBinding(OfferDetailsSalaryEmployer target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mData'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OfferDetailsSalaryEmployer target = this.target;
    // target becomes null on the first call, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mData = null;
  }
}
