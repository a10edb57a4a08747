/*
 * Wraps one file-list row: a LinearLayout root with delete and view icons and date, name and tag
 * texts, each exposed as a final field. Rows are built either by inflating the row layout,
 * optionally into a parent, or by binding an existing view; both paths end in bind. bind resolves
 * the five children by ID in a fixed order and returns the binding only if all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyItemFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApplyItemFileItemDelete;

  @NonNull
  public final ImageView ivApplyItemFileItemView;

  @NonNull
  public final TextView tvApplyItemFileItemDate;

  @NonNull
  public final TextView tvApplyItemFileItemName;

  @NonNull
  public final TextView tvApplyItemFileItemTag;

  private ApplyItemFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApplyItemFileItemDelete, @NonNull ImageView ivApplyItemFileItemView,
      @NonNull TextView tvApplyItemFileItemDate, @NonNull TextView tvApplyItemFileItemName,
      @NonNull TextView tvApplyItemFileItemTag) {
    this.rootView = rootView;
    this.ivApplyItemFileItemDelete = ivApplyItemFileItemDelete;
    this.ivApplyItemFileItemView = ivApplyItemFileItemView;
    this.tvApplyItemFileItemDate = tvApplyItemFileItemDate;
    this.tvApplyItemFileItemName = tvApplyItemFileItemName;
    this.tvApplyItemFileItemTag = tvApplyItemFileItemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the parent only shapes the root's layout params.
    // With attachToParent true the root is added here, so parent must not be null.
    View root = inflater.inflate(R.layout.apply_item_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemFileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it identifies the child that was not
      // found. For example, a row lacking its delete icon throws naming that ID.
      id = R.id.iv_apply_item_file_item_delete;
      ImageView ivApplyItemFileItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyItemFileItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_apply_item_file_item_view;
      ImageView ivApplyItemFileItemView = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyItemFileItemView == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_file_item_date;
      TextView tvApplyItemFileItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemFileItemDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_file_item_name;
      TextView tvApplyItemFileItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemFileItemName == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_file_item_tag;
      TextView tvApplyItemFileItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemFileItemTag == null) {
        break missingId;
      }

      // The root cast is reached only after all five lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ApplyItemFileItemBinding((LinearLayout) rootView, ivApplyItemFileItemDelete,
          ivApplyItemFileItemView, tvApplyItemFileItemDate, tvApplyItemFileItemName,
          tvApplyItemFileItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
