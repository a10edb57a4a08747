/*
 * Wraps the separator_dash_vertcal layout, whose root is a single View with no child lookups.
 * inflate loads the resource and hands the root to bind, which rejects null and otherwise stores
 * it unchanged for getRoot.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class SeparatorDashVertcalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorDashVertcalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorDashVertcalBinding bind(@NonNull View rootView) {
    // Explicit runtime check, since the annotation alone does not stop a null; the exception
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeparatorDashVertcalBinding(rootView);
  }

  @NonNull
  public static SeparatorDashVertcalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorDashVertcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does that only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.separator_dash_vertcal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
