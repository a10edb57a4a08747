/*
 * Binds the views of offers_list_notification_layout: inflate builds the tree from the layout
 * resource and passes its root to bind, which resolves the app bar, refresh icon, offers list, tab
 * layout and header title in that order. bind either returns a binding whose five view fields are
 * all non-null or throws naming the first missing ID; the root is kept privately and returned by
 * getRoot.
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
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class OffersListNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TabLayout tlContainer;

  @NonNull
  public final TextView tvHeaderTitle;

  private OffersListNotificationLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull ImageView ivRefresh,
      @NonNull PostponeScrollRecyclerView rvOffers, @NonNull TabLayout tlContainer,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.ivRefresh = ivRefresh;
    this.rvOffers = rvOffers;
    this.tlContainer = tlContainer;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersListNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with no parent and no attaching, so the
    // result has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, when requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.offers_list_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersListNotificationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.abl_bar;
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      // Each lookup's result is cast to its declared type, so a view under tl_container that is
      // not a TabLayout throws ClassCastException rather than being reported as missing.
      id = R.id.tl_container;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout, otherwise the cast throws ClassCastException.
      return new OffersListNotificationLayoutBinding((CoordinatorLayout) rootView, ablBar, ivRefresh,
          rvOffers, tlContainer, tvHeaderTitle);
    }
    // Reached only after a break; id holds the ID that was not found, e.g. tv_header_title when
    // the first four lookups succeeded and the fifth returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
