/*
 * Wraps the location_item_layout resource, whose root is a single TextView; no child views are
 * looked up, so the binding exposes only that root.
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

public final class LocationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LocationItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and give a binding whose getRoot returns
    // null. A non-null root of another type throws ClassCastException on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LocationItemLayoutBinding((TextView) rootView);
  }
}
