/*
 * Holds typed references to the settings screen rooted in a LinearLayout: a container for settings
 * rows plus two text views. inflate loads the layout and passes its root to bind. bind finds the
 * three children by id and builds the holder, or throws naming the first missing one.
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

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child looked up by id, not the root itself; rootView is kept separately and is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llSettingsContainer;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  private SettingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSettingsContainer,
      @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llSettingsContainer = llSettingsContainer;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run ll_settings_container, tv_logout, then tv_version, and a null result breaks from
   * the labeled block. The exception therefore names only the first absent id, for example
   * tv_logout when both it and tv_version are gone.
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_settings_container;
      LinearLayout llSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsContainer == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new SettingsLayoutBinding((LinearLayout) rootView, llSettingsContainer, tvLogout, tvVersion);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets parent-based layout params but is added to parent only when attachToParent is
    // true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
