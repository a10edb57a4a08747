/*
 * Wraps the inflated separator layout. Its root is a plain View with no child references, so
 * callers get a binding from either inflate overload or from bind on an existing view, and then
 * reach the view only through getRoot.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class AdvancedOfferSearchSeparatorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AdvancedOfferSearchSeparatorLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedOfferSearchSeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedOfferSearchSeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here, so the parent only supplies layout parameters. The call below
    // attaches explicitly, which means a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.advanced_offer_search_separator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedOfferSearchSeparatorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdvancedOfferSearchSeparatorLayoutBinding(rootView);
  }
}
