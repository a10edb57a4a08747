/*
 * Wraps the file row layout, a lone TextView root, and returns it from getRoot with its exact
 * type. The inflate overloads feed the inflated root into bind, which rejects null and casts.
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

public final class ApplicationFileRowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ApplicationFileRowLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationFileRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationFileRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Inflating detached keeps the returned view as
    // the row itself, and addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.application_file_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationFileRowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ApplicationFileRowLayoutBinding((TextView) rootView);
  }
}
