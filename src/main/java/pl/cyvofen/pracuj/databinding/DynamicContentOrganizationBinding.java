/*
 * Binds one organization entry, a LinearLayout root with an ImageView and three TextViews. Views
 * come from inflating R.layout.dynamic_content_organization or from a root the caller supplies.
 * Both routes end in bind, the only caller of the private constructor. bind resolves the four ids
 * in order and stops at the first absent one with a NullPointerException naming it.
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

public final class DynamicContentOrganizationBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcoEdit;

  @NonNull
  public final TextView tvOrganizationDescription;

  @NonNull
  public final TextView tvOrganizationFromToDate;

  @NonNull
  public final TextView tvOrganizationName;

  private DynamicContentOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcoEdit, @NonNull TextView tvOrganizationDescription,
      @NonNull TextView tvOrganizationFromToDate, @NonNull TextView tvOrganizationName) {
    this.rootView = rootView;
    this.ivIcoEdit = ivIcoEdit;
    this.tvOrganizationDescription = tvOrganizationDescription;
    this.tvOrganizationFromToDate = tvOrganizationFromToDate;
    this.tvOrganizationName = tvOrganizationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root. When attachToParent is true,
    // the parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.dynamic_content_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentOrganizationBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    // With both tv_organization_from_to_date and tv_organization_name missing, the message names
    // tv_organization_from_to_date, since lookups stop at the first failure.
    missingId: {
      // The same id is also looked up by the job-experience and user-link bindings. That causes no
      // clash, because each lookup only searches below the root it is given.
      id = R.id.iv_ico_edit;
      ImageView ivIcoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoEdit == null) {
        break missingId;
      }

      id = R.id.tv_organization_description;
      TextView tvOrganizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationDescription == null) {
        break missingId;
      }

      id = R.id.tv_organization_from_to_date;
      TextView tvOrganizationFromToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationFromToDate == null) {
        break missingId;
      }

      id = R.id.tv_organization_name;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      // Assumes the bound root is a LinearLayout; any other type throws ClassCastException at this
      // cast.
      return new DynamicContentOrganizationBinding((LinearLayout) rootView, ivIcoEdit,
          tvOrganizationDescription, tvOrganizationFromToDate, tvOrganizationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
