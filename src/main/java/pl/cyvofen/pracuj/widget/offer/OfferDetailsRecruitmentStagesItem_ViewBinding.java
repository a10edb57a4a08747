/*
 * Wires a stage row to its child views: the label, the number and both line views are looked up by
 * id in the source view and assigned to the row's fields. unbind clears these fields and may run
 * only once.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsRecruitmentStagesItem_ViewBinding implements Unbinder {
  private OfferDetailsRecruitmentStagesItem target;

  @UiThread
  public OfferDetailsRecruitmentStagesItem_ViewBinding(OfferDetailsRecruitmentStagesItem target) {
    // The row inflates its layout into itself, so the row is also the view to search.
    this(target, target);
  }

  @UiThread
  public OfferDetailsRecruitmentStagesItem_ViewBinding(OfferDetailsRecruitmentStagesItem target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is not found.
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'mTopLine'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    OfferDetailsRecruitmentStagesItem target = this.target;
    // target becomes null on the first call, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mNumber = null;
    target.mTopLine = null;
    target.mBottomLine = null;
  }
}
