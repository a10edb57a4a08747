/*
 * Wraps the separator_dash_horizontal layout, whose root is a plain View with no children looked
 * up. inflate loads the layout and passes its root to bind, which only checks for null and stores
 * it; getRoot returns that same view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class SeparatorDashHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorDashHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorDashHorizontalBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeparatorDashHorizontalBinding(rootView);
  }

  @NonNull
  public static SeparatorDashHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorDashHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.separator_dash_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
