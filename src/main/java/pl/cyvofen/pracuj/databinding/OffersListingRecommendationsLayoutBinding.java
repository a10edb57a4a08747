/*
 * Binds offers_listing_recommendations_layout, whose only required child is the offers list under
 * a LinearLayout root: inflate produces the layout root and bind resolves rv_offers, throwing if
 * it is absent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class OffersListingRecommendationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  private OffersListingRecommendationsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PostponeScrollRecyclerView rvOffers) {
    this.rootView = rootView;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersListingRecommendationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListingRecommendationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so bind receives the layout root; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.offers_listing_recommendations_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersListingRecommendationsLayoutBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed; a view of another class under this
    // ID throws ClassCastException at the assignment.
    int id = R.id.rv_offers;
    PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
    if (rvOffers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new OffersListingRecommendationsLayoutBinding((LinearLayout) rootView, rvOffers);
  }
}
