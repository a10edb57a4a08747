/*
 * Binds distance_progress_layout, whose only bound view is its MinSeekBar root, so the binding
 * exposes nothing beyond getRoot. bind rejects null and casts the root without resolving any child
 * views.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.MinSeekBar;

public final class DistanceProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final MinSeekBar rootView;

  /**
   * Holds only the root; no child view is resolved or stored.
   */
  private DistanceProgressLayoutBinding(@NonNull MinSeekBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MinSeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the MinSeekBar itself. With attach, inflate would hand
    // back the parent.
    View root = inflater.inflate(R.layout.distance_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceProgressLayoutBinding bind(@NonNull View rootView) {
    // Casting null to MinSeekBar would succeed, giving a binding whose getRoot returns null, so
    // null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when rootView is some other view type.
    return new DistanceProgressLayoutBinding((MinSeekBar) rootView);
  }
}
