/*
 * Runs the offer search screen, with native calls on mModule.pointer() answering every count,
 * item, click and text. createView inflates and binds the layout and builds two horizontal lists:
 * recent searches and suggestions. It then registers with the module and draws the first state
 * through callbackRefresh. callbackRefresh re-reads everything and redraws the screen, while the
 * narrower callback methods each patch one part (tags, recent searches, radius) or replace the
 * screen with a controller built from a given ObjectNative. Every callback touches views bound in
 * createView, so createView must run first.
 */
package pl.cyvofen.pracuj.controller;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.search.HorizontalIconWithLabelListAdapter;
import pl.cyvofen.pracuj.adapters.search.HorizontalTagListAdapter;
import pl.cyvofen.pracuj.fragments.FilterFragment;
import pl.cyvofen.pracuj.tools.utils.AdapterItemCallback;
import pl.cyvofen.pracuj.widget.TextTagsView;

/**
 * mActivity, mModule, mMainView and mTopSectionTags are not declared here and come from
 * BaseOfferSearchController.
 */
public class OfferSearchController extends BaseOfferSearchController {

  @BindView(R.id.tv_message_for_user) protected TextView mMessageForUser;
  @BindView(R.id.tv_radius) protected TextView mRadius;

  @BindView(R.id.tv_last_search_title) protected TextView mLastSearchTitle;
  @BindView(R.id.rv_last_search) protected RecyclerView mLastSearch;
  /**
   * Null until createView builds it; detach and the refresh callbacks dereference it without a
   * check.
   */
  protected HorizontalTagListAdapter mLastSearchAdapter;

  @BindView(R.id.tv_suggestions_title) protected TextView mSuggestionsTitle;
  @BindView(R.id.tv_suggestions_location) protected TextView mSuggestionsLocation;
  @BindView(R.id.rv_suggestions) protected RecyclerView mSuggestions;
  protected HorizontalIconWithLabelListAdapter mSuggestionsAdapter;

  @BindView(R.id.tv_advanced_search_container) protected View mAdvancedSearch;

  public OfferSearchController(final MainActivity activity, final ObjectNative module) {
    super(activity, module);
  }

  @Override
  public void createView(@NonNull final ViewGroup parentContainer) {
    // attachToRoot is false, so parentContainer only supplies layout parameters and the view is
    // not added to it here.
    mMainView =
      LayoutInflater.from(mActivity).inflate(R.layout.offer_search_layout, parentContainer, false);
    // Measuring now gives getMeasuredWidth a value before any layout pass, and the recent-search
    // adapter takes 80% of it: a measured width of 1000 px gives 800.
    mMainView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    // Fills the @BindView fields and click handlers, so it must follow the inflate and come before
    // any use of those fields.
    ButterKnife.bind(this, mMainView);

    mLastSearchAdapter =
      new HorizontalTagListAdapter(new AdapterItemCallback<Pair<String, String>>() {
        @Override
        public int getItemCount() {
          // The native count is a long, and the cast to int truncates values beyond the int range.
          return (int) nativeSearchCount(mModule.pointer());
        }

        @Override
        public void onItemClicked(final int position) {
          nativeSearchSelect(mModule.pointer(), position);
        }

        @Override
        public Pair<String, String> getItem(final int position) {
          final Pair<String, String> value = nativeSearchValue(mModule.pointer(), position);
          // A null from native becomes a pair of empty strings, so the adapter never receives null
          // here.
          return (value != null) ? (value) : (new Pair<>("", ""));
        }
      }, mActivity, (int) (mMainView.getMeasuredWidth() * 0.8f));

    mLastSearch.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    mLastSearch.setAdapter(mLastSearchAdapter);

    // Made once per createView, after the recent-search list has its adapter.
    nativeCallbacksOfferSearch(mModule.pointer());

    // A count of zero or less hides both the list and its title.
    if (nativeSearchCount(mModule.pointer()) <= 0) {
      mLastSearch.setVisibility(View.GONE);
      mLastSearchTitle.setVisibility(View.GONE);
    }

    mSuggestionsAdapter =
      new HorizontalIconWithLabelListAdapter(
        mActivity,
        new AdapterItemCallback<Triple<String, Integer, Boolean>>() {
          @Override
          public int getItemCount() {
            return (int) nativeSuggestionCount(mModule.pointer());
          }

          @Override
          public void onItemClicked(final int position) {
            nativeSuggestionSelect(mModule.pointer(), position);
          }

          @Override
          public Triple<String, Integer, Boolean> getItem(final int position) {
            // Unlike the recent-search getItem, a null from native is passed to the adapter
            // unchanged.
            return nativeSuggestionValue(mModule.pointer(), position);
          }
        });

    mSuggestions.setLayoutManager(
      new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    mSuggestions.setAdapter(mSuggestionsAdapter);

    // Slots are indexed by EValue constants and looked up with findViewById, not ButterKnife, so
    // the callbacks can address them by value type.
    mTopSectionTags[EValue.Keyword] = (TextTagsView) mMainView.findViewById(R.id.tl_keywords);
    mTopSectionTags[EValue.Location] = (TextTagsView) mMainView.findViewById(R.id.tl_locations);
    mTopSectionTags[EValue.Keyword].setTagInterface(new TopSectionTagInterface(EValue.Keyword));
    mTopSectionTags[EValue.Location].setTagInterface(new TopSectionTagInterface(EValue.Location));
    // Sets the first visibility and texts for every section from the current native state.
    callbackRefresh();
  }

  @Override
  public void detach() {
    // Halts any running fling before the list's data is re-announced and the base class detaches.
    mLastSearch.stopScroll();
    mLastSearchAdapter.notifyDataSetChanged();
    super.detach();
  }

  @Override
  public MainActivity.MenuState getMenuState() {
    return MainActivity.MenuState.MENU_VISIBLE_BACK_GONE;
  }

  @Override
  public String getTitle() {
    return null;
  }

  @OnClick(R.id.tv_advanced_search_container) protected void onAdvancedSearchClicked() {
    nativeSearchAdvancedOpen(mModule.pointer());
  }

  @OnClick(R.id.tv_radius) protected void onRadiusClicked() {
    nativeRadiusOpen(mModule.pointer());
  }

  @OnClick(R.id.tv_search) protected void onSearchClicked() {
    nativeSearch(mModule.pointer());
  }

  @Override
  public void callbackRefresh() {
    // A section is shown only while its native count is positive; the suggestions list, title and
    // location label share one visibility.
    final int suggestionsVisibility = nativeSuggestionCount(mModule.pointer()) > 0 ? (View.VISIBLE) : (View.GONE);
    mSuggestions.setVisibility(suggestionsVisibility);
    mSuggestionsTitle.setVisibility(suggestionsVisibility);
    mSuggestionsLocation.setVisibility(suggestionsVisibility);
    final int lastSearchVisibility = nativeSearchCount(mModule.pointer()) > 0 ? (View.VISIBLE) : (View.GONE);
    mLastSearch.setVisibility(lastSearchVisibility);
    mLastSearchTitle.setVisibility(lastSearchVisibility);

    mTopSectionTags[EValue.Keyword].refreshView();
    mTopSectionTags[EValue.Location].refreshView();
    callbackRadiusRefresh();
    mLastSearchAdapter.notifyDataSetChanged();
    final String name = nativeNameGet(mModule.pointer());
    // A null or empty name gives the generic message, and otherwise the name is formatted into the
    // logged-user message.
    mMessageForUser.setText(
      ((TextUtils.isEmpty(name)) ? getString(R.string.offer_search_message_for_user) : getString(R.string.offer_search_message_for_logged_user, name)));
    mSuggestionsLocation.setText(nativeSuggestionLocation(mModule.pointer()));
  }

  /**
   * Each entry must be a valid index into mTopSectionTags. Only a Location entry also refreshes
   * the suggestion location text, for example {Keyword, Location} redraws both tag views and
   * updates that label once.
   */
  private void callbackValueRefresh(final int[] valueTypes) {
    for (int type : valueTypes) {
      mTopSectionTags[type].refreshView();
      if (type == EValue.Location) {
        mSuggestionsLocation.setText(nativeSuggestionLocation(mModule.pointer()));
      }
    }
  }

  /**
   * hashCode identifies which tag to drop from the tag view for valueType.
   */
  private void callbackValueRemoved(final int valueType, final long hashCode) {
    mTopSectionTags[valueType].removeTag(hashCode);
    if (valueType == EValue.Location) {
      mSuggestionsLocation.setText(nativeSuggestionLocation(mModule.pointer()));
    }
  }

  /**
   * Adds one tag keyed by hashCode; a location change also refreshes the suggestion location
   * label.
   */
  private void callbackValueAdded(
    final int valueType, final long hashCode, final String valueText) {
    mTopSectionTags[valueType].addTag(hashCode, valueText);
    if (valueType == EValue.Location) {
      mSuggestionsLocation.setText(nativeSuggestionLocation(mModule.pointer()));
    }
  }

  /**
   * Only ever shows the list; it does not hide it when the count drops back to zero.
   */
  private void callbackSearchRefresh() {
    mLastSearchAdapter.notifyDataSetChanged();
    if (mLastSearch.getVisibility() == View.GONE) {
      mLastSearch.setVisibility(View.VISIBLE);
      mLastSearchTitle.setVisibility(View.VISIBLE);
    }
  }

  private void callbackSearchAdded(
    final long id, final String title, final String description) {
    // id is cast to int and used as the insert position in the adapter.
    mLastSearchAdapter.notifyItemInserted((int) id);
    if (mLastSearch.getVisibility() == View.GONE) {
      mLastSearch.setVisibility(View.VISIBLE);
      mLastSearchTitle.setVisibility(View.VISIBLE);
    }
  }

  private void callbackRadiusVisiblityChanged(final boolean visible) {
    mRadius.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void callbackRadiusRefresh() {
    // The text is formatted with the native radius value, and visibility follows a separate native
    // flag.
    mRadius.setText(getString(R.string.offer_search_radius_with_plus, (nativeRadiusValue(mModule.pointer()))));
    mRadius.setVisibility((nativeRadiusVisible(mModule.pointer())) ? (View.VISIBLE) : (View.GONE));
    // A radius above zero gets the dark color, and zero or less gets the light one.
    mRadius.setTextColor(getResources().getColor((nativeRadiusValue(mModule.pointer()) > 0) ? (R.color.color_gl_262626) : (R.color.color_gl_b9b9b9)));
  }

  /**
   * Each open callback replaces this screen through loadController with a new controller built on
   * the passed ObjectNative.
   */
  private void callbackOffersListingOpen(final ObjectNative webObject) {
    mActivity.loadController(new ListingSearchResultsController(mActivity, webObject));
  }

  private void callbackKeywordOpen(final ObjectNative webObject) {
    mActivity.loadController(new FilterFragment(mActivity, webObject, FilterFragment.EFilterType.KEYWORD));
  }

  private void callbackLocationOpen(final ObjectNative webObject) {
    mActivity.loadController(new FilterFragment(mActivity, webObject, FilterFragment.EFilterType.LOCATION));
  }

  private void callbackRadiusOpen(final ObjectNative webObject) {
    mActivity.loadController(new FilterFragment(mActivity, webObject, FilterFragment.EFilterType.RADIUS));
  }

  private void callbackSearchAdvancedOpen(final ObjectNative webObject) {
    mActivity.loadController(new AdvancedOfferSearchController(mActivity, webObject));
  }

  private String callbackDaysText(final int days) {
    // days selects the plural form and is also the format argument, so 1 and 5 can map to
    // different quantity strings.
    return getResources().getQuantityString(R.plurals.offer_search_days, days, days);
  }

  public String callbackSalaryText(final long salary) {
    return getString(R.string.offer_search_salary, salary);
  }

  /* Life-cycle part */
  private native void nativeCallbacksOfferSearch(final long moduleObject);

  /* Suggestions part */
  private native long nativeSuggestionCount(final long moduleObject);

  private native String nativeSuggestionLocation(final long moduleObject);

  /**
   * The adapter's int position is widened to long for itemNumber.
   */
  private native Triple<String, Integer, Boolean> nativeSuggestionValue(final long moduleObject, final long itemNumber);

  private native void nativeSuggestionSelect(final long moduleObject, final long itemNumber);

  /* Search part */
  private native void nativeSearch(final long moduleObject);

  private native void nativeSearchAdvancedOpen(final long moduleObject);

  /* Last search part */
  private native Pair<String, String> nativeSearchValue(final long moduleObject, final long itemNumber);

  /**
   * Callers either cast the result to int or compare it with zero.
   */
  private native long nativeSearchCount(final long moduleObject);

  private native void nativeSearchSelect(final long moduleObject, final long itemNumber);
}
