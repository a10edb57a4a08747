/*
 * Wraps distance_label_layout, whose root is itself a TextView, so bind does no child lookups: it
 * only rejects a null root and casts it. Both getRoot and tvDistanceLabel return that same
 * TextView.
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

public final class DistanceLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; the label view is the layout's root.
   */
  @NonNull
  public final TextView tvDistanceLabel;

  private DistanceLabelLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvDistanceLabel) {
    this.rootView = rootView;
    this.tvDistanceLabel = tvDistanceLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout parameters only; attaching happens through addView so bind receives the
    // TextView, not the parent.
    View root = inflater.inflate(R.layout.distance_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceLabelLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null to TextView succeeds in Java. Without this check, a null root
    // would yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView tvDistanceLabel = (TextView) rootView;

    return new DistanceLabelLayoutBinding((TextView) rootView, tvDistanceLabel);
  }
}
