/*
 * Wraps the inflated offer_details_text_date_layout resource in an object that keeps its
 * FrameLayout root and one TextView found inside it. Both inflate overloads end in bind, which
 * looks the child up by id once, so callers read the public field instead of searching the tree
 * again; the instance holds no other state.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsTextDateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView offerDetailsTextDateText;

  private OfferDetailsTextDateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView offerDetailsTextDateText) {
    this.rootView = rootView;
    this.offerDetailsTextDateText = offerDetailsTextDateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsTextDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsTextDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so a given parent only supplies layout params.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.offer_details_text_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsTextDateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.offer_details_text_date_text;
      TextView offerDetailsTextDateText = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsTextDateText == null) {
        break missingId;
      }

      return new OfferDetailsTextDateLayoutBinding((FrameLayout) rootView,
          offerDetailsTextDateText);
    }
    // Turns the failed id into its full resource name, for example
    // pl.cyvofen.pracuj:id/offer_details_text_date_text, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
