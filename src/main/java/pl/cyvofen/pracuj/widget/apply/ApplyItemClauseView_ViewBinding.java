/*
 * Binds the clause container and error view of ApplyItemClauseView by id from a source view. It
 * throws if either view is missing or of the wrong type. unbind sets both fields back to null.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyItemClauseView_ViewBinding implements Unbinder {
  private ApplyItemClauseView target;

  @UiThread
  public ApplyItemClauseView_ViewBinding(ApplyItemClauseView target) {
    // The view is its own source for the lookups.
    this(target, target);
  }

  @UiThread
  public ApplyItemClauseView_ViewBinding(ApplyItemClauseView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_item_clause_container, "field 'mContainer'", LinearLayout.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_clause_error, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemClauseView target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mErrorText = null;
  }
}
