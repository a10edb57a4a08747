/*
 * Binds and releases the description TextView of OfferDetailsRecruitmentRemote, looking it up by
 * R.id.tv_description inside a source view.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsRecruitmentRemote_ViewBinding implements Unbinder {
  private OfferDetailsRecruitmentRemote target;

  @UiThread
  public OfferDetailsRecruitmentRemote_ViewBinding(OfferDetailsRecruitmentRemote target) {
    // The single-argument form uses the target itself as the view to search.
    this(target, target);
  }

  @UiThread
  public OfferDetailsRecruitmentRemote_ViewBinding(OfferDetailsRecruitmentRemote target,
      View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDetailsRecruitmentRemote target = this.target;
    // A second unbind throws, since the first one clears target; the field is nulled only after
    // that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
  }
}
