/*
 * Drives an offer search results screen on top of the shared listing controller: a filter counter,
 * a sort-by-location toggle, map and filter entry points, a remote-recruitment criteria chip, a
 * pricing-source tab strip and a horizontal recommendations bar. Nearly every read and user action
 * goes through a native method keyed by mModule.pointer(). The private callback methods have no
 * Java caller in this class and push native state back into the views. The location flow runs from
 * sortByLocation through the permission check, or permissionResult, to toggleSortByLocation;
 * LocationHelper then hands a fix to mLocationCallback, which forwards it to native code.
 */
package pl.cyvofen.pracuj.controller;

import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.Analytics;
import pl.cyvofen.pracuj.MobileServices;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.interfaces.ToolbarInterface;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.LocationHelper;
import pl.cyvofen.pracuj.tools.ResourcesTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;
import pl.cyvofen.pracuj.widget.RecommendationBar;

public class ListingSearchResultsController extends ListingController implements ToolbarInterface {

  /**
   * Progress slide animation currently running, or null once it has ended; setProgressVisibility
   * uses it to cancel a running slide before starting another.
   */
  private Animation mAnimation;

  /**
   * Kept so that setupPricingSource registers the tab listener only once, however often the
   * pricing availability callback calls it again.
   */
  private TabLayout.OnTabSelectedListener mPricingSourceListener;

  @BindView(R.id.ivwl_filters_counter) protected ImageViewWithLabel mFilterCounter;
  @BindView(R.id.ll_filters) protected View mFiltersContainer;
  @BindView(R.id.tv_location) protected TextView mLocationButton;
  @BindView(R.id.ll_location) protected View mLocationContainer;
  @BindView(R.id.v_location_divider) protected View mLocationDivider;
  @BindView(R.id.iv_location) protected ImageView mLocationIcon;
  @BindView(R.id.ll_map) protected View mMapContainer;
  @BindView(R.id.tl_offers_list_pricing_source_tabs) protected TabLayout mPricingSourceTabs;
  @BindView(R.id.fl_progress_container) protected View mProgress;
  @BindView(R.id.rb_recommendations) protected RecommendationBar mRecommendations;
  @BindView(R.id.ll_remote_recruitment_container) protected View mSearchCriteriaContainer;
  @BindView(R.id.iv_remote_recruitment_icon) protected ImageView mSearchCriteriaIcon;
  @BindView(R.id.tv_remote_recruitment_label) protected TextView mSearchCriteriaLabel;
  @BindView(R.id.ctl_toolbar) protected CollapsingToolbarLayout mToolbar;

  public ListingSearchResultsController(MainActivity activity, ObjectNative module) {
    super(activity, module, null, 0);
    // Created here rather than in initialize, so detach and the location callbacks always find a
    // helper.
    mLocationHelper = new LocationHelper(mActivity);
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public int getToolbarHeight() {
    // This is the collapsing toolbar's laid-out height, so it is 0 until the view has been
    // measured and laid out.
    return mToolbar.getHeight();
  }

  @Override
  protected void initialize() {
    super.initialize();

    // Location sorting is offered only when both mobile services and the location helper are
    // available; otherwise the button and its divider are removed from the layout and a matching
    // analytics event is logged.
    updateFilterCount();

    if (MobileServices.available(mActivity) && mLocationHelper.isAvalible()) {
      setupLocationButton(false);
      Analytics.event(mActivity, "search_results_location_visible", null);
    } else {
      mLocationContainer.setVisibility(View.GONE);
      mLocationDivider.setVisibility(View.GONE);
      Analytics.event(mActivity, "search_results_location_invisible", null);
    }

    // The blue style is applied only while native code reports that recommendations have not been
    // shown yet.
    if (!nativeGetRecommendationShowed()) {
      mRecommendations.setBlueStyle();
    }

    mRecommendations.labelUpdate(nativeRecommendationLabel(mModule.pointer()));
    // Only switching the bar on is reported to native code; switching it off sends nothing.
    mRecommendations.setOnToggleListener(enabled -> {
      if (enabled) {
        nativeRecommendationShow(mModule.pointer());
      }
    });

    setupPricingSource();

    // The pair carries a localisable label key in first and a drawable resource name in second.
    // The initial state is then applied through the same method that native updates use.
    Pair<String, String> searchCriteriaExposedInfo = nativeSearchCriteriaExposedInfo(mModule.pointer());
    mSearchCriteriaIcon.setImageResource(ResourcesTool.getDrawableResourceId(mActivity, searchCriteriaExposedInfo.second()));
    mSearchCriteriaLabel.setText(StringTool.getLocalText(mActivity, searchCriteriaExposedInfo.first()));
    callbackSearchCriteriaExposedStateUpdate(nativeSearchCriteriaExposedState(mModule.pointer()));
  }

  @Override
  @OnClick(R.id.ll_filters)
  public void openFilters() {
    nativeAdvancedOfferSearchOpen(mModule.pointer());
  }

  @OnClick(R.id.ll_map)
  public void openMap() {
    nativeListingSearchLocationOpen(mModule.pointer());
  }

  @Override
  public void permissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Any single denied result aborts: an error dialog is shown and the progress is hidden. If
    // every result is granted, or grantResults is empty, location sorting is toggled as if the
    // button had been pressed with permission already held.
    if (requestCode == LocationHelper.LOCATION_PERMISSION_REQUEST) {
      for (int grantResult : grantResults) {
        if (grantResult == PackageManager.PERMISSION_DENIED) {
          CommonTools.showErrorDialog(mActivity, getString(R.string.listing_search_results_gps_permissions_denied));
          setProgressVisibility(View.GONE);
          return;
        }
      }
      toggleSortByLocation();
    }
  }

  @Override
  public void setCallbacks() {
    super.setCallbacks();
    nativeCallbacksListingSearchResults(mModule.pointer());
  }

  @Override
  public void callbackErrorDeprecated(int type, int code, String name, ObjectNative object) {
    // On a connection error the app bar is expanded at once, with no animation, and its scroll
    // flags are removed, so the toolbar stays pinned while the error is shown.
    if (name.contentEquals("error_global_connection_problem")) {
      mAppBarLayout.setExpanded(true, false);
      setScrollFlags(false);
    }
    super.callbackErrorDeprecated(type, code, name, object);
  }

  @Override
  protected void setScreenTitle() {
    // Example: a count of 12 gives "(12)", which is inserted into the headline and coloured grey;
    // a count of 0 inserts an empty string, so no brackets appear.
    int nativeOfferCount = nativeTotalOfferCount(mModule.pointer());
    String offers = nativeOfferCount == 0 ? "" : "(" + nativeOfferCount + ")";
    String text = getString(R.string.offers_list_headline, offers);
    mScreenTitle.setText(StringTool.getPartStringColored(mActivity, text, offers, R.color.color_gl_9b9b9b));
  }

  @Override
  public void callbackRefresh() {
    super.callbackRefresh();
    setScreenTitle();
    updateFilterCount();
    setScrollFlags(true);

    // Re-enables or disables the location button from the refreshed native state; see
    // locationButtonSet.
    locationButtonSet(nativeLocationAccessible(mModule.pointer()));
  }

  @Override
  public void attach() {
    // Hides the progress overlay before the base attach runs, so it is not left showing from a
    // previous session.
    mProgress.setVisibility(View.GONE);
    super.attach();
  }

  @Override
  public void detach() {
    // A pending location request is cancelled and the button is reset to "off", so the screen
    // shows sorting as off when it comes back.
    if (mLocationHelper.isSearchingForLocation()) {
      mLocationHelper.cancelRequest();
      mProgress.setVisibility(View.GONE);
      setupLocationButton(false);
    }

    mRecommendations.stopScroll();

    super.detach();
  }

  @Override
  protected int containerOrientation(int swipingItemPosition) {
    // Only the recommendations listing, index 2, scrolls horizontally; every other listing is
    // vertical.
    return (swipingItemPosition == INDEX_RECOMMENDATIONS_LISTING)
        ? LinearLayoutManager.HORIZONTAL :
        LinearLayoutManager.VERTICAL;
  }

  @Override
  protected void callbackListingClear(int index) {
    super.callbackListingClear(index);
    setScreenTitle();
  }

  @Override
  protected int getSwipeDirection(int position) {
    // Only the item at position 0 can be swiped, and only to the right.
    return (position == 0) ? ItemTouchHelper.RIGHT : 0;
  }

  @Override
  protected void callbackListingPoll(int index) {
    // The recommendations listing feeds the separate bar. Any other index that differs from the
    // active one becomes active and gets a fresh adapter; polling the already active index keeps
    // its adapter.
    boolean holdsRecommendations = index == INDEX_RECOMMENDATIONS_LISTING;
    if (holdsRecommendations) {
      mRecommendations.initAdapter(getAdapter(index));
    } else if (index != activeListingIndex()) {
      activeListingIndex(index);
      initAdapter(index);
    }

    setProgressVisibility(View.GONE);

    super.callbackListingPoll(index);

    setScrollFlags(true);

    setScreenTitle();

    // With a non-empty recommendations listing the bar is shown and the main list gets 70dp of
    // bottom padding, presumably room for the bar; an empty listing hides the bar and leaves 10dp.
    if (holdsRecommendations) {
      boolean isListingNotEmpty = nativeItemCount(mModule.pointer(), index) > 0;
      mRecommendations.setVisibility(isListingNotEmpty ? View.VISIBLE : View.GONE);
      mOffersViews[0].setPadding(0, 0, 0,
          getResources().getDimensionPixelSize(isListingNotEmpty ? R.dimen.padding_70dp : R.dimen.padding_10dp));
    }
  }

  @OnClick(R.id.ll_remote_recruitment_container)
  public void filterByRemoteRecruitment() {
    // Only asks native code to toggle; the chip's look changes when the state update callback
    // arrives.
    nativeSearchCriteriaExposedToggle(mModule.pointer());
  }

  @OnClick(R.id.ll_location)
  public void sortByLocation() {
    // Nothing happens, not even the analytics event, when GPS is unavailable. If permission is not
    // yet held, checkPermissions is expected to request it, and the toggle runs later from
    // permissionResult.
    if (MobileServices.availableGPS(mActivity)) {

      Analytics.event(mActivity, "search_results_location_clicked", null);

      if (mLocationHelper.checkPermissions(this)) {
        toggleSortByLocation();
      }

    }
  }

  /**
   * Each open callback replaces the current screen with a new controller built on the module that
   * native code passed in.
   */
  private void callbackAdvancedOfferSearchOpen(ObjectNative module) {
    mActivity.loadController(new AdvancedOfferSearchController(mActivity, module));
  }

  private void callbackListingSearchLocationOpen(ObjectNative module) {
    mActivity.loadController(new ListingSearchLocationController(mActivity, module));
  }

  private void callbackLocationInaccessible() {
    locationButtonSet(false);
  }

  private void callbackPricingAvailabilityUpdate(boolean visibility) {
    // The visibility argument is not read; setupPricingSource asks native code for the current
    // pair instead.
    setupPricingSource();
  }

  private void callbackRecommendationLabelUpdate(String value) {
    mRecommendations.labelUpdate(value);
  }

  private void callbackSearchCriteriaExposedStateUpdate(int state) {
    // Inactive tints the chip background and icon grey through SRC_IN, which keeps each shape but
    // swaps its colour, and greys the label. Any other state clears both filters, uses a black
    // label and then replaces the background: the frame for Enabled, transparent for any other
    // value such as Disabled.
    if (state == EListingSearchResultsState.Inactive) {
      int inactiveColor = ContextCompat.getColor(mActivity, R.color.color_gl_b9b9b9);

      PorterDuffColorFilter filter = new PorterDuffColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
      mSearchCriteriaContainer.getBackground().setColorFilter(filter);
      mSearchCriteriaIcon.setColorFilter(filter);

      mSearchCriteriaLabel.setTextColor(inactiveColor);
    } else {
      mSearchCriteriaContainer.getBackground().clearColorFilter();
      mSearchCriteriaIcon.clearColorFilter();

      mSearchCriteriaLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_gl_black));

      mSearchCriteriaContainer.setBackgroundResource(state == EListingSearchResultsState.Enabled ? R.drawable.frame_remote_recruitment_drawable : R.drawable.transparent);
    }
  }

  /**
   * A false argument also resets the label to "off". The container's clickability follows the
   * button so that setProgressVisibility can restore it from mLocationButton.isEnabled().
   */
  private void locationButtonSet(boolean left) {
    if (!left) {
      setupLocationButton(false);
    }
    mLocationButton.setEnabled(left);
    mLocationContainer.setClickable(left);
  }

  private void setProgressVisibility(final int visibility) {
    // Clearing first stops a slide that is still running. If the view is already at the target
    // visibility, nothing more is done.
    if (mAnimation != null)
      mProgress.clearAnimation();
    if (mProgress.getVisibility() == visibility)
      return;
    mAnimation = AnimationUtils.loadAnimation(mActivity,
        (visibility == View.VISIBLE) ? R.anim.enter_from_down : R.anim.exit_to_down);
    mAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation arg0) {
        // Showing becomes visible at the start of the slide-in, and hiding becomes GONE only at
        // the end of the slide-out, so both slides can be seen. The location container cannot be
        // clicked while a slide runs.
        if (visibility == View.VISIBLE) {
          mProgress.setVisibility(visibility);
        }
        mLocationContainer.setClickable(false);
      }

      @Override
      public void onAnimationRepeat(Animation arg0) {
      }

      @Override
      public void onAnimationEnd(Animation arg0) {
        if (visibility == View.GONE) {
          mProgress.setVisibility(visibility);
        }
        mLocationContainer.setClickable(mLocationButton.isEnabled());
        mAnimation = null;
      }
    });
    mProgress.startAnimation(mAnimation);
  }

  private void setScrollFlags(boolean value) {
    // Posted to the main view so that it runs on the UI thread after pending layout. It changes
    // only on a switch between no flags and the scrolling set, so calling it again with the same
    // value does nothing.
    mMainView.post(() -> {
      final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
      final CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
      int flags = params.getScrollFlags();
      if (value && flags == 0) {
        // Snap, scroll and enter-always let the toolbar scroll away and come back. It also gets a
        // fresh AppBarLayout.Behavior, and the params are re-applied so the coordinator picks up
        // the change; turning the flags off removes the behavior.
        flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;
        params.setScrollFlags(flags);
        params2.setBehavior(new AppBarLayout.Behavior());
        mAppBarLayout.setLayoutParams(params2);
      } else if (!value && flags != 0) {
        flags = 0;
        params.setScrollFlags(flags);
        params2.setBehavior(null);
        mAppBarLayout.setLayoutParams(params2);
      }
    });
  }

  private void setupLocationButton(boolean value) {
    // Builds "<label> <on|off>" and colours only the trailing flag, from span.length() -
    // flag.length() to the end. The icon's enabled state doubles as the stored on/off flag that
    // toggleSortByLocation reads.
    String flag = mActivity.getString(value ? R.string.offers_list_location_on : R.string.offers_list_location_off);
    String text = mActivity.getString(R.string.offers_list_location) + " " + flag;
    SpannableString span = new SpannableString(text);
    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_gl_9a9a9a)),
        span.length() - flag.length(), span.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    mLocationButton.setText(span);
    mLocationIcon.setEnabled(value);
  }

  private void setupPricingSource() {
    // first decides whether the tab strip is shown at all; second selects tab 0 when true and tab
    // 1 when false.
    Pair<Boolean, Boolean> data = nativePricingSource(mModule.pointer());
    if (data.first()) {
      mPricingSourceTabs.setVisibility(View.VISIBLE);
      TabLayout.Tab tab;
      if (data.second()) {
        tab = mPricingSourceTabs.getTabAt(0);
        mPricingSourceTabs.selectTab(tab);
      } else {
        tab = mPricingSourceTabs.getTabAt(1);
        mPricingSourceTabs.selectTab(tab);
      }

      // On the first call the tab is selected before the listener exists, so that selection is not
      // sent back to native code. On later calls, selecting a different tab does notify the
      // listener.
      if (mPricingSourceListener == null) {
        mPricingSourceListener = new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 maps to true and tab 1 to false, matching how setupPricingSource reads the
            // native pair.
            nativePricingSourceWHPL(mModule.pointer(), tab.getPosition() == 0);
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
          }
        };
        mPricingSourceTabs.addOnTabSelectedListener(mPricingSourceListener);
      }
    } else {
      mPricingSourceTabs.setVisibility(View.GONE);
    }
  }

  private void toggleSortByLocation() {
    // The new state is the inverse of the icon's enabled state, which setupLocationButton keeps as
    // the current on/off flag.
    boolean locationEnabled = !mLocationIcon.isEnabled();

    setupLocationButton(locationEnabled);
    setProgressVisibility(locationEnabled ? View.VISIBLE : View.GONE);

    if (locationEnabled) {
      // Turning on shows the progress and waits for a single fix in mLocationCallback. Turning off
      // cancels any pending request and refreshes listing 0.
      mLocationHelper.requestSingleUpdate(mLocationCallback);
      Analytics.event(mActivity, "search_results_location_request_send", null);
    } else {
      mLocationHelper.cancelRequest();
      if (mModule != null) {
        // out-of-range coordinates clear the location used for sorting
        nativeLocation(mModule.pointer(), 181.0, 91.0);
        getAdapter(0).notifyDataSetChanged();
      }
    }
  }

  private void updateFilterCount() {
    // A count of 0 gives an empty label; a count of 3 gives "3".
    long count = nativeFilterCount(mModule.pointer());
    mFilterCounter.setLabel(count == 0 ? "" : String.valueOf(count));
  }

  private LocationHelper.LocationCallback mLocationCallback = new LocationHelper.LocationCallback() {

    @Override
    public void onLocationChanged(Location location) {
      if (mModule != null) {
        // A null location is sent as latitude 0 and longitude 0. Unlike turning sorting off, this
        // reaches native code as an in-range coordinate.
        nativeLocation(mModule.pointer(),
            (location != null) ? location.getLatitude() : 0,
            (location != null) ? location.getLongitude() : 0);
      }
      Analytics.event(mActivity, "search_results_location_request_recived", null);
    }

    @Override
    public void onProviderDisabled(String provider) {
      // Acts only when the helper reports that no provider is enabled any more: it ends the
      // search, resets the button to "off" and tells the user that GPS is off.
      if (!mLocationHelper.isProviderEnabled()) {
        setProgressVisibility(View.GONE);
        setupLocationButton(false);
        mLocationHelper.cancelRequest();

        CommonTools.showErrorDialog(mActivity, getString(R.string.listing_search_results_gps_off));
      }
    }
  };

  /**
   * Listing index reserved for recommendations, shared by containerOrientation and
   * callbackListingPoll.
   */
  private static int INDEX_RECOMMENDATIONS_LISTING = 2;

  private native void nativeAdvancedOfferSearchOpen(long pointer);

  private native void nativeCallbacksListingSearchResults(long pointer);

  private native int nativeFilterCount(long pointer);

  private native boolean nativeGetRecommendationShowed();

  private native void nativeListingSearchLocationOpen(long pointer);

  private native void nativeLocation(long pointer, double latitude, double lngtitude);

  private native boolean nativeLocationAccessible(long pointer);

  private native Pair<Boolean, Boolean> nativePricingSource(long pointer);

  private native void nativePricingSourceWHPL(long pointer, boolean whpl);

  private native String nativeRecommendationLabel(long pointer);

  private native void nativeRecommendationShow(long pointer);

  private native Pair<String, String> nativeSearchCriteriaExposedInfo(long pointer);

  private native int nativeSearchCriteriaExposedState(long pointer);

  private native void nativeSearchCriteriaExposedToggle(long pointer);

  private native int nativeTotalOfferCount(long pointer);

  private LocationHelper mLocationHelper;

  /**
   * Disabled is a compile-time constant and is copied into the code that uses it. Enabled and
   * Inactive are ordinary static finals that are read at run time, so the first read runs this
   * initializer, and the native fill, before the value is used.
   */
  public static class EListingSearchResultsState {
    public static final int Disabled = 0;
    public static final int Enabled;
    public static final int Inactive;

    // the actual values are filled in by native code
    static {
      Enabled = 0;
      Inactive = 0;
      nativeFill();
    }

    public static native void nativeFill();

  }

  @Override
  protected int getLayoutResId() {
    return R.layout.offers_list_layout;
  }
}
