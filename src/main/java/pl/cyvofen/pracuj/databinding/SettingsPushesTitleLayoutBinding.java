/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up and getRoot
 * returns the text view directly. inflate loads the layout and passes the root to bind.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class SettingsPushesTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SettingsPushesTitleLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPushesTitleLayoutBinding bind(@NonNull View rootView) {
    // The runtime null check throws a NullPointerException with the message rootView. A non-null
    // root that is not a TextView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SettingsPushesTitleLayoutBinding((TextView) rootView);
  }

  @NonNull
  public static SettingsPushesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPushesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.settings_pushes_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
