/*
 * Holds typed references to a single settings row rooted in a LinearLayout, with an arrow icon, a
 * SwitchCompat and two text views. inflate loads the row layout and passes its root to bind. bind
 * resolves all four children by id before constructing the holder, so a built instance has every
 * field non-null.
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

public final class SettingsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SwitchCompat scSwitch;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLabel;

  private SettingsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull SwitchCompat scSwitch, @NonNull TextView tvInformation, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.scSwitch = scSwitch;
    this.tvInformation = tvInformation;
    this.tvLabel = tvLabel;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in the order iv_arrow, sc_switch, tv_information, tv_label. The first null
   * breaks out of the labeled block with id still set to that child's id. So a row lacking only
   * sc_switch fails with that name, and tv_label is never looked up. The root must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static SettingsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.sc_switch;
      SwitchCompat scSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scSwitch == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new SettingsItemLayoutBinding((LinearLayout) rootView, ivArrow, scSwitch, tvInformation, tvLabel);
    }
    // getResourceName converts the stored id into its full resource name for the
    // NullPointerException message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  @NonNull
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // adding it; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
