/*
 * Binds an ApplyItemLiteralView's description and error views by id from a source view, failing if
 * either is missing or of the wrong type. No listeners are attached, so unbind only clears the two
 * fields and the stored target. A second unbind call throws.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyItemLiteralView_ViewBinding implements Unbinder {
  private ApplyItemLiteralView target;

  @UiThread
  public ApplyItemLiteralView_ViewBinding(ApplyItemLiteralView target) {
    // Uses the target as its own source, so the ids are searched among its children.
    this(target, target);
  }

  @UiThread
  public ApplyItemLiteralView_ViewBinding(ApplyItemLiteralView target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_apply_literal_text, "field 'mDescription'", TextView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_literal_error, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemLiteralView target = this.target;
    // target is cleared right after this check, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mErrorText = null;
  }
}
