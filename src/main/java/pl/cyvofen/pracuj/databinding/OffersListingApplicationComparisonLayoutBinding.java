/*
 * Binds the views of offers_listing_application_comparison_layout, whose root is a LinearLayout
 * rather than a CoordinatorLayout. The inflate methods produce the layout root and hand it to
 * bind, which looks up the info icon, offers list and applications-count text in that order and
 * constructs the binding only when all three are found.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class OffersListingApplicationComparisonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TextView tvApplicationsCount;

  private OffersListingApplicationComparisonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfo, @NonNull PostponeScrollRecyclerView rvOffers,
      @NonNull TextView tvApplicationsCount) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rvOffers = rvOffers;
    this.tvApplicationsCount = tvApplicationsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersListingApplicationComparisonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListingApplicationComparisonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root, which bind requires;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.offers_listing_application_comparison_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersListingApplicationComparisonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Reached only if iv_info was found; with iv_info and rv_offers both missing, iv_info is the
      // one reported.
      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tv_applications_count;
      TextView tvApplicationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so passing a view from another layout
      // type throws ClassCastException.
      return new OffersListingApplicationComparisonLayoutBinding((LinearLayout) rootView, ivInfo,
          rvOffers, tvApplicationsCount);
    }
    // id still holds the ID whose lookup failed, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
