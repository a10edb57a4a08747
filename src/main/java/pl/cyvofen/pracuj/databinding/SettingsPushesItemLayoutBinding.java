/*
 * Holds typed references to one row rooted in a LinearLayout, holding a switch plus label and
 * information text views. inflate loads the row layout and hands its root to bind. bind resolves
 * each child by id and returns the holder, or throws with the resource name of the first
 * unresolved id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class SettingsPushesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat scSwitch;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLabel;

  private SettingsPushesItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat scSwitch,
      @NonNull TextView tvInformation, @NonNull TextView tvLabel) {
    this.rootView = rootView;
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
   * Looks up sc_switch, tv_information, then tv_label, assigning each to id before the search so a
   * break leaves the failing id behind. If all three exist, the root must still be a LinearLayout,
   * or the cast throws ClassCastException.
   */
  @NonNull
  public static SettingsPushesItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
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

      return new SettingsPushesItemLayoutBinding((LinearLayout) rootView, scSwitch, tvInformation, tvLabel);
    }
    // Reached only after a break; the message is built from the resource name of the id that
    // failed.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  @NonNull
  public static SettingsPushesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPushesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, since addView is invoked on
    // it.
    View root = inflater.inflate(R.layout.settings_pushes_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
