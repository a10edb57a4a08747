/*
 * Binds offer_search_hint_layout, whose whole layout is a single TextView, so bind only validates
 * and casts the root. The binding holds that one view and has no child lookups or missing-id path.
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

public final class OfferSearchHintLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OfferSearchHintLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferSearchHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferSearchHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_search_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferSearchHintLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly despite the @NonNull annotation. The message names the parameter
    // instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView or its subclasses fails this cast with a
    // ClassCastException.
    return new OfferSearchHintLayoutBinding((TextView) rootView);
  }
}
