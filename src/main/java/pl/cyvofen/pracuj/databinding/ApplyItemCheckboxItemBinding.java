/*
 * Wraps the checkbox-row layout, whose root is a LinearLayout, and exposes its checkbox and text
 * view as final fields. Both inflate overloads end in bind, and bind can also be called on an
 * existing view. bind looks up each child by ID and builds the binding only when both are found;
 * otherwise it throws, naming the missing ID.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyItemCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbApplyItemCheckboxItemBox;

  @NonNull
  public final TextView tvApplyItemCheckboxItemShowMore;

  private ApplyItemCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbApplyItemCheckboxItemBox,
      @NonNull TextView tvApplyItemCheckboxItemShowMore) {
    this.rootView = rootView;
    this.cbApplyItemCheckboxItemBox = cbApplyItemCheckboxItemBox;
    this.tvApplyItemCheckboxItemShowMore = tvApplyItemCheckboxItemShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params for the root.
    // Attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.apply_item_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemCheckboxItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.cb_apply_item_checkbox_item_box;
      AppCompatCheckBox cbApplyItemCheckboxItemBox = ViewBindings.findChildViewById(rootView, id);
      if (cbApplyItemCheckboxItemBox == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_checkbox_item_show_more;
      TextView tvApplyItemCheckboxItemShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemCheckboxItemShowMore == null) {
        break missingId;
      }

      return new ApplyItemCheckboxItemBinding((LinearLayout) rootView, cbApplyItemCheckboxItemBox,
          tvApplyItemCheckboxItemShowMore);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
