/*
 * Binds a list row for a filter subcategory: a RelativeLayout root with a checkbox, a label and a
 * separator view. inflate builds the row from its layout and hands it to bind, which finds the
 * three children and throws if any one is absent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class FilterSubcategoryItemOnListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chbSelectedItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vSeparator;

  private FilterSubcategoryItemOnListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chbSelectedItem, @NonNull TextView tvLabel,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.chbSelectedItem = chbSelectedItem;
    this.tvLabel = tvLabel;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSubcategoryItemOnListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSubcategoryItemOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_subcategory_item_on_list, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSubcategoryItemOnListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chb_selected_item;
      AppCompatCheckBox chbSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (chbSelectedItem == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FilterSubcategoryItemOnListBinding((RelativeLayout) rootView, chbSelectedItem,
          tvLabel, vSeparator);
    }
    // Lookups run checkbox, label, then separator, so if both the label and the separator are
    // missing, the message names only tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
