/*
 * Gives callers a typed handle on the user name row layout, whose root is an EditTextWithClear
 * widget. Both inflate overloads pass their view to bind, which checks for null and casts. The
 * one-argument form inflates without a parent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.apply.EditTextWithClear;

public final class UserNameRowBinding implements ViewBinding {
  @NonNull
  private final EditTextWithClear rootView;

  private UserNameRowBinding(@NonNull EditTextWithClear rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditTextWithClear getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNameRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_name_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNameRowBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The layout root must be an EditTextWithClear, or this cast throws ClassCastException.
    return new UserNameRowBinding((EditTextWithClear) rootView);
  }
}
