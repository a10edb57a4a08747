/*
 * Wraps the header layout: a LinearLayout root holding a shapeable logo image and two text views,
 * all exposed as final fields. Inflating and binding share one path through bind, which looks up
 * the three children by ID in order. It either builds the binding or throws a NullPointerException
 * naming the first missing ID.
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

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.pracuj.R;

public final class ApplyItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivApplyItemHeaderLogo;

  @NonNull
  public final TextView tvApplyItemHeaderCompany;

  @NonNull
  public final TextView tvApplyItemHeaderJobTitle;

  private ApplyItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivApplyItemHeaderLogo,
      @NonNull TextView tvApplyItemHeaderCompany, @NonNull TextView tvApplyItemHeaderJobTitle) {
    this.rootView = rootView;
    this.sivApplyItemHeaderLogo = sivApplyItemHeaderLogo;
    this.tvApplyItemHeaderCompany = tvApplyItemHeaderCompany;
    this.tvApplyItemHeaderJobTitle = tvApplyItemHeaderJobTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the parent only supplies layout params. The
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the failure path below report exactly which child was
      // absent.
      id = R.id.siv_apply_item_header_logo;
      ShapeableImageView sivApplyItemHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (sivApplyItemHeaderLogo == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_header_company;
      TextView tvApplyItemHeaderCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemHeaderCompany == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_header_job_title;
      TextView tvApplyItemHeaderJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemHeaderJobTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException.
      return new ApplyItemHeaderBinding((LinearLayout) rootView, sivApplyItemHeaderLogo,
          tvApplyItemHeaderCompany, tvApplyItemHeaderJobTitle);
    }
    // Only reached by a break, where id is still the failing ID; it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
