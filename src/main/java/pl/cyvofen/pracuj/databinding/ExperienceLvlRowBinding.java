/*
 * Ties R.layout.experience_lvl_row, whose root is a LinearLayout, to a holder exposing its single
 * RadioButton rItem; both inflate methods produce a detached or attached root and hand it to bind,
 * the only place an instance is built.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ExperienceLvlRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rItem;

  private ExperienceLvlRowBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rItem) {
    this.rootView = rootView;
    this.rItem = rItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceLvlRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceLvlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself when asked, so bind gets the row
    // root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.experience_lvl_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceLvlRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Only one lookup, so if it fails id is necessarily R.id.r_item and the exception names it.
      id = R.id.r_item;
      RadioButton rItem = ViewBindings.findChildViewById(rootView, id);
      if (rItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed root is not a LinearLayout.
      return new ExperienceLvlRowBinding((LinearLayout) rootView, rItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
