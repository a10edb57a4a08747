/*
 * Binds the container, title and error views of ApplyItemCheckboxesView by id from a source view
 * into its fields. unbind sets those fields back to null. A missing view, or one of the wrong
 * type, throws during binding with the field named in the message.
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

public class ApplyItemCheckboxesView_ViewBinding implements Unbinder {
  private ApplyItemCheckboxesView target;

  @UiThread
  public ApplyItemCheckboxesView_ViewBinding(ApplyItemCheckboxesView target) {
    // With no separate source, the view searches its own children.
    this(target, target);
  }

  @UiThread
  public ApplyItemCheckboxesView_ViewBinding(ApplyItemCheckboxesView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_item_checkbox_container, "field 'mContainer'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_checkbox_title, "field 'mTitleView'", TextView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_checkbox_error, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemCheckboxesView target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitleView = null;
    target.mErrorText = null;
  }
}
