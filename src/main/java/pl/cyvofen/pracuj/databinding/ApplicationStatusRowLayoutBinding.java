/*
 * Wraps the status row layout, whose root is one TextView exposed through getRoot. Creation runs
 * through inflate, which inflates detached, optionally adds the view to the parent, and ends in
 * bind.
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

public final class ApplicationStatusRowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ApplicationStatusRowLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationStatusRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationStatusRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.application_status_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationStatusRowLayoutBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time, so this check fails fast
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast rejects any root that is not a TextView.
    return new ApplicationStatusRowLayoutBinding((TextView) rootView);
  }
}
