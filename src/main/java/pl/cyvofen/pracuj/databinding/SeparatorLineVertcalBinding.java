/*
 * Wraps the separator_line_vertcal layout, whose root is a single View with no child lookups.
 * inflate loads the resource and passes the root to bind, which checks for null and stores the
 * view returned by getRoot.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class SeparatorLineVertcalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorLineVertcalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorLineVertcalBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, because the annotation gives no runtime
    // protection.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeparatorLineVertcalBinding(rootView);
  }

  @NonNull
  public static SeparatorLineVertcalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorLineVertcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; the addView below runs just when attachToParent is
    // true and needs parent non-null then.
    View root = inflater.inflate(R.layout.separator_line_vertcal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
