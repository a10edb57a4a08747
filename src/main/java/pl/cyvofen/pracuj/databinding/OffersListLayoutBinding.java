/*
 * Holds direct references to the views of the offers_list_layout resource, whose root is a
 * CoordinatorLayout. Control always ends in bind: the no-parent inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind. bind resolves
 * twenty-two child IDs in a fixed order and either builds the binding with all of them or throws
 * naming the first ID that was not found. Because the constructor is private and only bind calls
 * it after every check, a constructed binding never holds a null view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;
import pl.cyvofen.pracuj.widget.RecommendationBar;

public final class OffersListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final CollapsingToolbarLayout ctlToolbar;

  @NonNull
  public final FrameLayout flProgressContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRemoteRecruitmentIcon;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as the project's ImageViewWithLabel, so the view found under ivwl_filters_counter must
   * be that class or a subclass.
   */
  @NonNull
  public final ImageViewWithLabel ivwlFiltersCounter;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llRemoteRecruitmentContainer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecommendationBar rbRecommendations;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TabLayout tlOffersListPricingSourceTabs;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaps;

  @NonNull
  public final TextView tvRemoteRecruitmentLabel;

  /**
   * Declared as plain View, so any widget type under v_location_divider satisfies this field.
   */
  @NonNull
  public final View vLocationDivider;

  /**
   * Private, so bind is the only way in; its argument order matches the field order and the order
   * of lookups in bind.
   */
  private OffersListLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull CollapsingToolbarLayout ctlToolbar,
      @NonNull FrameLayout flProgressContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull ImageView ivRemoteRecruitmentIcon,
      @NonNull ImageView ivShare, @NonNull ImageViewWithLabel ivwlFiltersCounter,
      @NonNull LinearLayout llFilters, @NonNull LinearLayout llLocation, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llRemoteRecruitmentContainer, @NonNull LinearLayout llTab,
      @NonNull ProgressBar pbProgress, @NonNull RecommendationBar rbRecommendations,
      @NonNull PostponeScrollRecyclerView rvOffers,
      @NonNull TabLayout tlOffersListPricingSourceTabs, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvMaps,
      @NonNull TextView tvRemoteRecruitmentLabel, @NonNull View vLocationDivider) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.ctlToolbar = ctlToolbar;
    this.flProgressContainer = flProgressContainer;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivRemoteRecruitmentIcon = ivRemoteRecruitmentIcon;
    this.ivShare = ivShare;
    this.ivwlFiltersCounter = ivwlFiltersCounter;
    this.llFilters = llFilters;
    this.llLocation = llLocation;
    this.llMap = llMap;
    this.llRemoteRecruitmentContainer = llRemoteRecruitmentContainer;
    this.llTab = llTab;
    this.pbProgress = pbProgress;
    this.rbRecommendations = rbRecommendations;
    this.rvOffers = rvOffers;
    this.tlOffersListPricingSourceTabs = tlOffersListPricingSourceTabs;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLocation = tvLocation;
    this.tvMaps = tvMaps;
    this.tvRemoteRecruitmentLabel = tvRemoteRecruitmentLabel;
    this.vLocationDivider = vLocationDivider;
  }

  /**
   * Returns the same object on every call; the CoordinatorLayout return type narrows ViewBinding's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent there are no parent layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: inflate with attach set to true returns parent rather
    // than the layout root, so bind would receive the wrong view.
    View root = inflater.inflate(R.layout.offers_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added at the end
      // of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides the error: if ctl_toolbar and tv_maps are both missing, the break at
      // the ctl_toolbar check fires first and only that ID appears in the message.
      id = R.id.abl_bar;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this ID throws ClassCastException instead of
      // reaching the null check.
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar;
      CollapsingToolbarLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbar == null) {
        break missingId;
      }

      id = R.id.fl_progress_container;
      FrameLayout flProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_remote_recruitment_icon;
      ImageView ivRemoteRecruitmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteRecruitmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivwl_filters_counter;
      ImageViewWithLabel ivwlFiltersCounter = ViewBindings.findChildViewById(rootView, id);
      if (ivwlFiltersCounter == null) {
        break missingId;
      }

      id = R.id.ll_filters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_remote_recruitment_container;
      LinearLayout llRemoteRecruitmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteRecruitmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rb_recommendations;
      RecommendationBar rbRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommendations == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tl_offers_list_pricing_source_tabs;
      TabLayout tlOffersListPricingSourceTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlOffersListPricingSourceTabs == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_maps;
      TextView tvMaps = ViewBindings.findChildViewById(rootView, id);
      if (tvMaps == null) {
        break missingId;
      }

      id = R.id.tv_remote_recruitment_label;
      TextView tvRemoteRecruitmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteRecruitmentLabel == null) {
        break missingId;
      }

      // The last lookup; a missing divider is reported only when every earlier ID was found.
      id = R.id.v_location_divider;
      View vLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLocationDivider == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded here; the cast additionally requires the root itself to
      // be a CoordinatorLayout.
      return new OffersListLayoutBinding((CoordinatorLayout) rootView, ablBar, ctlToolbar,
          flProgressContainer, ivBack, ivLocation, ivRemoteRecruitmentIcon, ivShare, ivwlFiltersCounter,
          llFilters, llLocation, llMap, llRemoteRecruitmentContainer, llTab, pbProgress,
          rbRecommendations, rvOffers, tlOffersListPricingSourceTabs, tvHeaderTitle, tvLocation,
          tvMaps, tvRemoteRecruitmentLabel, vLocationDivider);
    }
    // Only a break reaches this line, so id holds the failing ID; getResourceName turns it into a
    // package:type/entry string for the message, and throws Resources.NotFoundException instead if
    // the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, keeping the @NonNull contract
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
