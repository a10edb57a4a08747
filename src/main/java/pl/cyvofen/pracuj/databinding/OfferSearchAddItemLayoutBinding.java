/*
 * Binds offer_search_add_item_layout, whose whole layout is one ImageView, so there are no
 * children to look up. bind checks the root for null and casts it. The binding holds only that
 * view, returned by getRoot.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class OfferSearchAddItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private OfferSearchAddItemLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferSearchAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferSearchAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_search_add_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferSearchAddItemLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, despite the @NonNull annotation. The exception message
    // names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with a ClassCastException.
    return new OfferSearchAddItemLayoutBinding((ImageView) rootView);
  }
}
