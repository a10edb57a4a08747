/*
 * Wraps the separator_line_horizontal layout, whose root is a plain View and has no children
 * looked up. inflate loads the layout and passes its root to bind, which only rejects null before
 * storing it for getRoot.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class SeparatorLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorLineHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorLineHorizontalBinding bind(@NonNull View rootView) {
    // Null is caught here at runtime despite the annotation, producing a NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeparatorLineHorizontalBinding(rootView);
  }

  @NonNull
  public static SeparatorLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; adding it to parent is done below on
    // request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.separator_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
