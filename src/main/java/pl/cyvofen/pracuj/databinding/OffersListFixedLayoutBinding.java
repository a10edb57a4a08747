/*
 * Wraps the views of the offers_list_fixed_layout resource. The static inflate methods build the
 * view tree and pass its root to bind, which finds the app bar, back icon, offers list and header
 * title beneath that root and keeps them in final fields alongside the root. The constructor is
 * private, so every instance comes from bind, and each field is non-null once construction
 * finishes; getRoot hands back the same CoordinatorLayout that bind received.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class OffersListFixedLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TextView tvHeaderTitle;

  private OffersListFixedLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull ImageView ivBack,
      @NonNull PostponeScrollRecyclerView rvOffers, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.ivBack = ivBack;
    this.rvOffers = rvOffers;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersListFixedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListFixedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and it
    // returns the layout's own root rather than parent, which is what bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.offers_list_fixed_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersListFixedLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.abl_bar;
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type fails
      // with ClassCastException.
      return new OffersListFixedLayoutBinding((CoordinatorLayout) rootView, ablBar, ivBack,
          rvOffers, tvHeaderTitle);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
