/*
 * Binds the toggle row layout: a LinearLayout root holding an image label, a SwitchCompat and two
 * text views, exposed as final fields. The one-argument inflate passes a null parent and no
 * attaching to the three-argument one, which inflates, optionally attaches, and hands the root to
 * bind. bind resolves every child by id before constructing, so a returned binding holds all four
 * views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class AdvancedOfferSearchToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdvancedOfferSearchUaFriendlyLabel;

  @NonNull
  public final SwitchCompat swToggle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToggleStatus;

  private AdvancedOfferSearchToggleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdvancedOfferSearchUaFriendlyLabel, @NonNull SwitchCompat swToggle,
      @NonNull TextView tvName, @NonNull TextView tvToggleStatus) {
    this.rootView = rootView;
    this.ivAdvancedOfferSearchUaFriendlyLabel = ivAdvancedOfferSearchUaFriendlyLabel;
    this.swToggle = swToggle;
    this.tvName = tvName;
    this.tvToggleStatus = tvToggleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedOfferSearchToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedOfferSearchToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps attaching under this method's control. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.advanced_offer_search_toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedOfferSearchToggleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Children are searched in the written order. For example, if sw_toggle is absent, tv_name and
    // tv_toggle_status are never looked up and the message names sw_toggle.
    missingId: {
      id = R.id.iv_advanced_offer_search_ua_friendly_label;
      ImageView ivAdvancedOfferSearchUaFriendlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvancedOfferSearchUaFriendlyLabel == null) {
        break missingId;
      }

      id = R.id.sw_toggle;
      SwitchCompat swToggle = ViewBindings.findChildViewById(rootView, id);
      if (swToggle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_toggle_status;
      TextView tvToggleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new AdvancedOfferSearchToggleLayoutBinding((LinearLayout) rootView,
          ivAdvancedOfferSearchUaFriendlyLabel, swToggle, tvName, tvToggleStatus);
    }
    // Turns the integer id into its resource name so the exception text names the child rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
