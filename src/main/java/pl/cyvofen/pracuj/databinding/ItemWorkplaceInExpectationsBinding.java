/*
 * Binds item_workplace_in_expectations, a layout whose root is a single TextView with no children
 * to look up. inflate builds the tree and bind only checks it for null and casts it. The binding
 * is just a typed holder for that TextView, returned by getRoot.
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

public final class ItemWorkplaceInExpectationsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemWorkplaceInExpectationsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceInExpectationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceInExpectationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters to the TextView. The view is attached by addView only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_workplace_in_expectations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceInExpectationsBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding with a null root. This check is what
    // stops that, since no child lookup runs here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView view = (TextView) rootView;

    return new ItemWorkplaceInExpectationsBinding(view);
  }
}
