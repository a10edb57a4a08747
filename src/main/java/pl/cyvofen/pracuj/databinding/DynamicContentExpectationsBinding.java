/*
 * Binds the expectations section, a LinearLayout root with twelve required child views, to typed
 * public fields. The view comes either from inflating R.layout.dynamic_content_expectations
 * through an inflate overload or from a caller-supplied root passed to bind. Both routes end in
 * bind, the only caller of the private constructor, so every instance has all fields set. bind
 * looks the ids up in a fixed order and throws at the first one it cannot find. One child is not
 * kept as a view but wrapped in an ItemWorkplaceInExpectationsBinding.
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

public final class DynamicContentExpectationsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers add or remove the whole section as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGreenCheckProfileVisibility;

  @NonNull
  public final ImageView ivRemoteWorkGreenCheck;

  @NonNull
  public final LinearLayout llVisibilityContainer;

  @NonNull
  public final LinearLayout llWorkplacesContainer;

  @NonNull
  public final LinearLayout llWorkplacesList;

  @NonNull
  public final TextView tvLabelProfileVisibility;

  @NonNull
  public final TextView tvLabelRemoteWork;

  @NonNull
  public final TextView tvLabelSalary;

  @NonNull
  public final TextView tvLabelWorkplace;

  @NonNull
  public final TextView tvProfileVisibility;

  @NonNull
  public final TextView tvSalary;

  /**
   * Holds a nested binding rather than a View; it is built in bind from the view found under
   * R.id.tv_user_workplace.
   */
  @NonNull
  public final ItemWorkplaceInExpectationsBinding tvUserWorkplace;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DynamicContentExpectationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGreenCheckProfileVisibility, @NonNull ImageView ivRemoteWorkGreenCheck,
      @NonNull LinearLayout llVisibilityContainer, @NonNull LinearLayout llWorkplacesContainer,
      @NonNull LinearLayout llWorkplacesList, @NonNull TextView tvLabelProfileVisibility,
      @NonNull TextView tvLabelRemoteWork, @NonNull TextView tvLabelSalary,
      @NonNull TextView tvLabelWorkplace, @NonNull TextView tvProfileVisibility,
      @NonNull TextView tvSalary, @NonNull ItemWorkplaceInExpectationsBinding tvUserWorkplace) {
    this.rootView = rootView;
    this.ivGreenCheckProfileVisibility = ivGreenCheckProfileVisibility;
    this.ivRemoteWorkGreenCheck = ivRemoteWorkGreenCheck;
    this.llVisibilityContainer = llVisibilityContainer;
    this.llWorkplacesContainer = llWorkplacesContainer;
    this.llWorkplacesList = llWorkplacesList;
    this.tvLabelProfileVisibility = tvLabelProfileVisibility;
    this.tvLabelRemoteWork = tvLabelRemoteWork;
    this.tvLabelSalary = tvLabelSalary;
    this.tvLabelWorkplace = tvLabelWorkplace;
    this.tvProfileVisibility = tvProfileVisibility;
    this.tvSalary = tvSalary;
    this.tvUserWorkplace = tvUserWorkplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentExpectationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentExpectationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's own root instead of
    // the parent. The parent, if given, still supplies the layout params, and attaching is done on
    // the next lines.
    View root = inflater.inflate(R.layout.dynamic_content_expectations, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentExpectationsBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    // Because of this order, the message names only the earliest missing id. For example, if
    // tv_label_salary and tv_salary are both absent, the exception names tv_label_salary and
    // tv_salary is never searched for.
    missingId: {
      id = R.id.iv_green_check_profile_visibility;
      ImageView ivGreenCheckProfileVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenCheckProfileVisibility == null) {
        break missingId;
      }

      id = R.id.iv_remote_work_green_check;
      ImageView ivRemoteWorkGreenCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteWorkGreenCheck == null) {
        break missingId;
      }

      id = R.id.ll_visibility_container;
      LinearLayout llVisibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVisibilityContainer == null) {
        break missingId;
      }

      id = R.id.ll_workplaces_container;
      LinearLayout llWorkplacesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWorkplacesContainer == null) {
        break missingId;
      }

      id = R.id.ll_workplaces_list;
      LinearLayout llWorkplacesList = ViewBindings.findChildViewById(rootView, id);
      if (llWorkplacesList == null) {
        break missingId;
      }

      id = R.id.tv_label_profile_visibility;
      TextView tvLabelProfileVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProfileVisibility == null) {
        break missingId;
      }

      id = R.id.tv_label_remote_work;
      TextView tvLabelRemoteWork = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRemoteWork == null) {
        break missingId;
      }

      id = R.id.tv_label_salary;
      TextView tvLabelSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSalary == null) {
        break missingId;
      }

      id = R.id.tv_label_workplace;
      TextView tvLabelWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWorkplace == null) {
        break missingId;
      }

      id = R.id.tv_profile_visibility;
      TextView tvProfileVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileVisibility == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_user_workplace;
      // Typed as a plain View because it is handed to another binding class instead of being
      // stored directly.
      View tvUserWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWorkplace == null) {
        break missingId;
      }
      // Whatever that bind returns is stored in the tvUserWorkplace field.
      ItemWorkplaceInExpectationsBinding binding_tvUserWorkplace = ItemWorkplaceInExpectationsBinding.bind(tvUserWorkplace);

      // The cast assumes the root handed to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new DynamicContentExpectationsBinding((LinearLayout) rootView,
          ivGreenCheckProfileVisibility, ivRemoteWorkGreenCheck, llVisibilityContainer,
          llWorkplacesContainer, llWorkplacesList, tvLabelProfileVisibility, tvLabelRemoteWork,
          tvLabelSalary, tvLabelWorkplace, tvProfileVisibility, tvSalary, binding_tvUserWorkplace);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    // getResourceName turns that number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
