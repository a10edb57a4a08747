/*
 * Holds the root of the empty comparison layout and binds no child views, only the LinearLayout
 * root. Both inflate overloads end in bind, which does only a null check and a cast.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class EmptyComparisonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyComparisonLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyComparisonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyComparisonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent to get layout params but is not attached here.
    // Attachment happens in the next step only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.empty_comparison_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyComparisonLayoutBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is caught here and gets an exception that names it,
    // instead of passing on as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyComparisonLayoutBinding((LinearLayout) rootView);
  }
}
