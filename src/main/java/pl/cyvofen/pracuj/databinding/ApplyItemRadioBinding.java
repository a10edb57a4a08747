/*
 * Binds the apply_item_radio layout, a LinearLayout root holding a RadioGroup and two TextViews.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up the three
 * children in the order group, error, title, and returns the binding only when all are found;
 * otherwise it throws with the resource name of the first missing id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyItemRadioBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming view to LinearLayout, so the layout's root must
   * have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgApplyItemRadioGroup;

  @NonNull
  public final TextView tvApplyItemRadioError;

  @NonNull
  public final TextView tvApplyItemRadioTitle;

  /**
   * Private, so only bind creates instances, after each view has passed its null check.
   */
  private ApplyItemRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgApplyItemRadioGroup, @NonNull TextView tvApplyItemRadioError,
      @NonNull TextView tvApplyItemRadioTitle) {
    this.rootView = rootView;
    this.rgApplyItemRadioGroup = rgApplyItemRadioGroup;
    this.tvApplyItemRadioError = tvApplyItemRadioError;
    this.tvApplyItemRadioTitle = tvApplyItemRadioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
    // container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs; adding the root
    // to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemRadioBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This order decides which id the error reports: if both the group and the title are
      // missing, the message names rg_apply_item_radio_group.
      id = R.id.rg_apply_item_radio_group;
      RadioGroup rgApplyItemRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgApplyItemRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_radio_error;
      TextView tvApplyItemRadioError = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemRadioError == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_radio_title;
      TextView tvApplyItemRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemRadioTitle == null) {
        break missingId;
      }

      return new ApplyItemRadioBinding((LinearLayout) rootView, rgApplyItemRadioGroup,
          tvApplyItemRadioError, tvApplyItemRadioTitle);
    }
    // Only reached through a break, with id still set to the failed lookup, for example
    // R.id.tv_apply_item_radio_error when the error text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
