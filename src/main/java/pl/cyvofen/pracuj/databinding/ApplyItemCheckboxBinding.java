/*
 * Binds the apply item checkbox layout: a LinearLayout root containing an inner LinearLayout
 * container and two TextViews for an error and a title. Both inflate overloads lead to bind, which
 * requires all three children and otherwise throws NullPointerException naming the first missing
 * id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyItemCheckboxContainer;

  @NonNull
  public final TextView tvApplyItemCheckboxError;

  @NonNull
  public final TextView tvApplyItemCheckboxTitle;

  private ApplyItemCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyItemCheckboxContainer,
      @NonNull TextView tvApplyItemCheckboxError, @NonNull TextView tvApplyItemCheckboxTitle) {
    this.rootView = rootView;
    this.llApplyItemCheckboxContainer = llApplyItemCheckboxContainer;
    this.tvApplyItemCheckboxError = tvApplyItemCheckboxError;
    this.tvApplyItemCheckboxTitle = tvApplyItemCheckboxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned as the LinearLayout itself because attaching is deferred to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.apply_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookups run container, error, title. If the container is missing, neither text view is
    // searched and the message names ll_apply_item_checkbox_container.
    missingId: {
      id = R.id.ll_apply_item_checkbox_container;
      LinearLayout llApplyItemCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_checkbox_error;
      TextView tvApplyItemCheckboxError = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemCheckboxError == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_checkbox_title;
      TextView tvApplyItemCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemCheckboxTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found, so none of the public fields is ever
      // null.
      return new ApplyItemCheckboxBinding((LinearLayout) rootView, llApplyItemCheckboxContainer,
          tvApplyItemCheckboxError, tvApplyItemCheckboxTitle);
    }
    // The resource name replaces the raw integer id in the message, so the failure points at the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
