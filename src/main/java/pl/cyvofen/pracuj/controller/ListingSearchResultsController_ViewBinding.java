/*
 * Binds the search results controller's views by id into its fields and wires four containers to
 * controller methods through debounced click listeners. The base binding runs first for the
 * inherited views. The wired containers are kept in fields so that unbind can detach their
 * listeners. unbind nulls every field it set, then calls the base unbind; a second call throws.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;
import pl.cyvofen.pracuj.widget.RecommendationBar;

public class ListingSearchResultsController_ViewBinding extends ListingController_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a null here marks the bindings as already
   * cleared.
   */
  private ListingSearchResultsController target;

  /**
   * The four container fields keep the views that received click listeners so unbind can remove
   * those listeners.
   */
  private View locationContainerView;

  private View mapContainerView;

  private View filtersContainerView;

  private View searchCriteriaContainerView;

  @UiThread
  public ListingSearchResultsController_ViewBinding(final ListingSearchResultsController target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view, so a layout without
    // any of these views fails at bind time rather than later.
    target.mFilterCounter = Utils.findRequiredViewAsType(source, R.id.ivwl_filters_counter, "field 'mFilterCounter'", ImageViewWithLabel.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ctl_toolbar, "field 'mToolbar'", CollapsingToolbarLayout.class);
    target.mLocationButton = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLocationContainer' and method 'sortByLocation'");
    target.mLocationContainer = view;
    locationContainerView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
    // start the location toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByLocation();
      }
    });
    target.mLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mLocationIcon'", ImageView.class);
    target.mLocationDivider = Utils.findRequiredView(source, R.id.v_location_divider, "field 'mLocationDivider'");
    target.mProgress = Utils.findRequiredView(source, R.id.fl_progress_container, "field 'mProgress'");
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'mMapContainer' and method 'openMap'");
    target.mMapContainer = view;
    mapContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMap();
      }
    });
    // Filter and map clicks open new controllers through native calls, so the debounce also guards
    // against opening a screen twice.
    view = Utils.findRequiredView(source, R.id.ll_filters, "field 'mFiltersContainer' and method 'openFilters'");
    target.mFiltersContainer = view;
    filtersContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remote_recruitment_container, "field 'mSearchCriteriaContainer' and method 'filterByRemoteRecruitment'");
    target.mSearchCriteriaContainer = view;
    searchCriteriaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterByRemoteRecruitment();
      }
    });
    target.mSearchCriteriaIcon = Utils.findRequiredViewAsType(source, R.id.iv_remote_recruitment_icon, "field 'mSearchCriteriaIcon'", ImageView.class);
    target.mSearchCriteriaLabel = Utils.findRequiredViewAsType(source, R.id.tv_remote_recruitment_label, "field 'mSearchCriteriaLabel'", TextView.class);
    target.mRecommendations = Utils.findRequiredViewAsType(source, R.id.rb_recommendations, "field 'mRecommendations'", RecommendationBar.class);
    target.mPricingSourceTabs = Utils.findRequiredViewAsType(source, R.id.tl_offers_list_pricing_source_tabs, "field 'mPricingSourceTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ListingSearchResultsController target = this.target;
    // The target is read and cleared before any field is touched, so a repeated unbind fails at
    // once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterCounter = null;
    target.mToolbar = null;
    target.mLocationButton = null;
    target.mLocationContainer = null;
    target.mLocationIcon = null;
    target.mLocationDivider = null;
    target.mProgress = null;
    target.mMapContainer = null;
    target.mFiltersContainer = null;
    target.mSearchCriteriaContainer = null;
    target.mSearchCriteriaIcon = null;
    target.mSearchCriteriaLabel = null;
    target.mRecommendations = null;
    target.mPricingSourceTabs = null;

    // The click listeners hold the target, so removing them breaks those references along with the
    // field references.
    locationContainerView.setOnClickListener(null);
    locationContainerView = null;
    mapContainerView.setOnClickListener(null);
    mapContainerView = null;
    filtersContainerView.setOnClickListener(null);
    filtersContainerView = null;
    searchCriteriaContainerView.setOnClickListener(null);
    searchCriteriaContainerView = null;

    // The base unbind runs last so that the inherited bindings are cleared after this class's own.
    super.unbind();
  }
}
