/*
 * Ties R.layout.filter_expandable_category_group_on_list, a RelativeLayout root with an arrow
 * ImageView and a label TextView, to typed fields. Both inflate overloads build the root,
 * optionally attach it to a parent, and pass it to bind, which finds iv_ico_arrow and then
 * tv_label and builds the holder only when both are present.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

/**
 * The root type is RelativeLayout and getRoot returns that type, so callers get RelativeLayout
 * methods without casting.
 */
public final class FilterExpandableCategoryGroupOnListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcoArrow;

  @NonNull
  public final TextView tvLabel;

  private FilterExpandableCategoryGroupOnListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcoArrow, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcoArrow = ivIcoArrow;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterExpandableCategoryGroupOnListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and its XML layout attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterExpandableCategoryGroupOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in the inflater call and done by addView afterwards; passing
    // attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.filter_expandable_category_group_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterExpandableCategoryGroupOnListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If iv_ico_arrow is missing the block breaks before tv_label is checked, so the exception
    // names only R.id.iv_ico_arrow even if both are absent.
    missingId: {
      id = R.id.iv_ico_arrow;
      ImageView ivIcoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoArrow == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException for any other root class, after both
      // lookups have already succeeded.
      return new FilterExpandableCategoryGroupOnListBinding((RelativeLayout) rootView, ivIcoArrow,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
