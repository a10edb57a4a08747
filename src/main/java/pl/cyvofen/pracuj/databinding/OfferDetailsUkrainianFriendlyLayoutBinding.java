/*
 * Binds offer_details_ukrainian_friendly_layout, a ConstraintLayout root with one required
 * Guideline child. bind looks the guideline up by id and either returns a binding holding both
 * views or throws with the guideline's resource name. The inflate overloads reach bind after
 * creating the view tree.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferDetailsUkrainianFriendlyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that anchors sibling constraints and is not drawn;
   * this field lets code read or move its position.
   */
  @NonNull
  public final Guideline glOfferDetailsUkrainianFriendlyGuideline;

  private OfferDetailsUkrainianFriendlyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glOfferDetailsUkrainianFriendlyGuideline) {
    this.rootView = rootView;
    this.glOfferDetailsUkrainianFriendlyGuideline = glOfferDetailsUkrainianFriendlyGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsUkrainianFriendlyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsUkrainianFriendlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_details_ukrainian_friendly_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsUkrainianFriendlyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only required child, so id can hold only this value when the block is left,
      // and the exception always names this guideline.
      id = R.id.gl_offer_details_ukrainian_friendly_guideline;
      Guideline glOfferDetailsUkrainianFriendlyGuideline = ViewBindings.findChildViewById(rootView, id);
      if (glOfferDetailsUkrainianFriendlyGuideline == null) {
        break missingId;
      }

      return new OfferDetailsUkrainianFriendlyLayoutBinding((ConstraintLayout) rootView,
          glOfferDetailsUkrainianFriendlyGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
