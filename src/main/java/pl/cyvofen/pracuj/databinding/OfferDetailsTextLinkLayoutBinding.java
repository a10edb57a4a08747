/*
 * Binds the offer_details_text_link_layout resource, whose root is itself a TextView, so there are
 * no children to look up and bind only wraps the view it is given.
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

public final class OfferDetailsTextLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OfferDetailsTextLinkLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsTextLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsTextLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_details_text_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsTextLinkLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named after the parameter before the cast. A
    // non-null view that is not a TextView fails the cast on the next step with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OfferDetailsTextLinkLayoutBinding((TextView) rootView);
  }
}
