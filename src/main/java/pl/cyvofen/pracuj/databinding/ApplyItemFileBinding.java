/*
 * Wraps the file-section layout: a LinearLayout root with a buttons row, an items area, three text
 * buttons and an error text, all exposed as final fields. The inflate overloads funnel into bind,
 * which resolves the children by ID one at a time. It builds the binding only when every one is
 * found. The first lookup that comes back null ends the block, and a NullPointerException names
 * that ID. The container field is not looked up at all; it is the root itself.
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

public final class ApplyItemFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyItemFileButtons;

  /**
   * Same object as rootView, set by cast in bind.
   */
  @NonNull
  public final LinearLayout llApplyItemFileContainer;

  @NonNull
  public final LinearLayout llApplyItemFileItemsContent;

  @NonNull
  public final TextView tvApplyItemFileAccountButton;

  @NonNull
  public final TextView tvApplyItemFileDeviceButton;

  @NonNull
  public final TextView tvApplyItemFileError;

  @NonNull
  public final TextView tvApplyItemFileProfileButton;

  private ApplyItemFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyItemFileButtons,
      @NonNull LinearLayout llApplyItemFileContainer,
      @NonNull LinearLayout llApplyItemFileItemsContent,
      @NonNull TextView tvApplyItemFileAccountButton,
      @NonNull TextView tvApplyItemFileDeviceButton, @NonNull TextView tvApplyItemFileError,
      @NonNull TextView tvApplyItemFileProfileButton) {
    this.rootView = rootView;
    this.llApplyItemFileButtons = llApplyItemFileButtons;
    this.llApplyItemFileContainer = llApplyItemFileContainer;
    this.llApplyItemFileItemsContent = llApplyItemFileItemsContent;
    this.tvApplyItemFileAccountButton = tvApplyItemFileAccountButton;
    this.tvApplyItemFileDeviceButton = tvApplyItemFileDeviceButton;
    this.tvApplyItemFileError = tvApplyItemFileError;
    this.tvApplyItemFileProfileButton = tvApplyItemFileProfileButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout params. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id pointing at the view that was
      // missing.
      id = R.id.ll_apply_item_file_buttons;
      LinearLayout llApplyItemFileButtons = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemFileButtons == null) {
        break missingId;
      }

      // The container is the root view, so it is cast rather than searched for and cannot be
      // missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llApplyItemFileContainer = (LinearLayout) rootView;

      id = R.id.ll_apply_item_file_items_content;
      LinearLayout llApplyItemFileItemsContent = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemFileItemsContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_file_account_button;
      TextView tvApplyItemFileAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemFileAccountButton == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_file_device_button;
      TextView tvApplyItemFileDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemFileDeviceButton == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_file_error;
      TextView tvApplyItemFileError = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemFileError == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_file_profile_button;
      TextView tvApplyItemFileProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemFileProfileButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the container.
      return new ApplyItemFileBinding((LinearLayout) rootView, llApplyItemFileButtons,
          llApplyItemFileContainer, llApplyItemFileItemsContent, tvApplyItemFileAccountButton,
          tvApplyItemFileDeviceButton, tvApplyItemFileError, tvApplyItemFileProfileButton);
    }
    // Converts the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
