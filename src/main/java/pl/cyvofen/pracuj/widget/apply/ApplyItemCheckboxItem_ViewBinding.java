/*
 * Wires ApplyItemCheckboxItem to its layout. It finds the show-more text view and the checkbox
 * inside a source view, stores them in the item's fields, and routes their click and check events
 * to the item's handler methods. Each view is also kept here so unbind can detach its listener and
 * clear the fields, letting the item and its views be released separately.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyItemCheckboxItem_ViewBinding implements Unbinder {
  private ApplyItemCheckboxItem target;

  private View view7f090433;

  private View view7f090095;

  @UiThread
  public ApplyItemCheckboxItem_ViewBinding(ApplyItemCheckboxItem target) {
    // The item is its own root, so its children are looked up inside it.
    this(target, target);
  }

  @UiThread
  public ApplyItemCheckboxItem_ViewBinding(final ApplyItemCheckboxItem target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_apply_item_checkbox_item_show_more, "field 'mExpandButton' and method 'onShowMoreClick'");
    target.mExpandButton = Utils.castView(view, R.id.tv_apply_item_checkbox_item_show_more, "field 'mExpandButton'", TextView.class);
    view7f090433 = view;
    // The debouncing listener filters out rapid repeated taps before calling onShowMoreClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_apply_item_checkbox_item_box, "field 'mCheckBox' and method 'onCheckboxCheckedChanged'");
    target.mCheckBox = Utils.castView(view, R.id.cb_apply_item_checkbox_item_box, "field 'mCheckBox'", CheckBox.class);
    view7f090095 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckboxCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemCheckboxItem target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandButton = null;
    target.mCheckBox = null;

    view7f090433.setOnClickListener(null);
    view7f090433 = null;
    ((CompoundButton) view7f090095).setOnCheckedChangeListener(null);
    view7f090095 = null;
  }
}
