/*
 * Binds the radio group, title and error views of an ApplyItemRadioView by id from a source view,
 * failing on a missing or mistyped view. unbind nulls those fields and the stored target, and a
 * second call throws. Nothing else is detached.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyItemRadioView_ViewBinding implements Unbinder {
  private ApplyItemRadioView target;

  @UiThread
  public ApplyItemRadioView_ViewBinding(ApplyItemRadioView target) {
    // Uses the target as its own source, so lookups run inside the target's own inflated children.
    this(target, target);
  }

  @UiThread
  public ApplyItemRadioView_ViewBinding(ApplyItemRadioView target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_apply_item_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_radio_title, "field 'mTitleView'", TextView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_radio_error, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemRadioView target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mTitleView = null;
    target.mErrorText = null;
  }
}
