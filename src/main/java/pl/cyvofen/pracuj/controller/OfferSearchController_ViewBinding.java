/*
 * Does the binding work behind ButterKnife.bind for OfferSearchController. It looks up each
 * required view by id, casts it to the field's type, stores it in the controller and attaches
 * debouncing click listeners that call onRadiusClicked, onAdvancedSearchClicked and
 * onSearchClicked. The click views are kept so unbind can detach their listeners and null the
 * bound fields. unbind may run only once.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferSearchController_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the flag that bindings are already cleared.
   */
  private OfferSearchController target;

  /**
   * Held only so unbind can remove the listeners; searchClickView has no matching controller
   * field.
   */
  private View radiusClickView;
  private View advancedSearchClickView;
  private View searchClickView;

  @UiThread
  public OfferSearchController_ViewBinding(
    final OfferSearchController target, final View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mMessageForUser =
      Utils.findRequiredViewAsType(source, R.id.tv_message_for_user, "field 'mMessageForUser'", TextView.class);
    // One lookup serves both the mRadius field and the radius click listener.
    final View radiusView =
      Utils.findRequiredView(source, R.id.tv_radius, "field 'mRadius' and method 'onRadiusClicked'");
    target.mRadius =
      Utils.castView(
        radiusView,
        R.id.tv_radius,
        "field 'mRadius'",
        TextView.class);

    radiusClickView = radiusView;
    radiusClickView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.onRadiusClicked();
        }
      });

    target.mLastSearchTitle =
      Utils.findRequiredViewAsType(source, R.id.tv_last_search_title, "field 'mLastSearchTitle'", TextView.class);
    target.mLastSearch =
      Utils.findRequiredViewAsType(source, R.id.rv_last_search, "field 'mLastSearch'", RecyclerView.class);

    target.mSuggestionsTitle =
      Utils.findRequiredViewAsType(source, R.id.tv_suggestions_title, "field 'mSuggestionsTitle'", TextView.class);
    target.mSuggestionsLocation =
      Utils.findRequiredViewAsType(
        source, R.id.tv_suggestions_location, "field 'mSuggestionsLocation'", TextView.class);
    target.mSuggestions =
      Utils.findRequiredViewAsType(source, R.id.rv_suggestions, "field 'mSuggestions'", RecyclerView.class);

    target.mAdvancedSearch =
      Utils.findRequiredView(source, R.id.tv_advanced_search_container, "field 'mAdvancedSearch' and method 'onAdvancedSearchClicked'");

    advancedSearchClickView = target.mAdvancedSearch;

    advancedSearchClickView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.onAdvancedSearchClicked();
        }
      });

    // Only a click target; the controller keeps no field for this view.
    searchClickView = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClicked'");
    searchClickView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.onSearchClicked();
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    final OfferSearchController offerSearchController = target;
    // A second unbind throws instead of clearing the fields twice.
    if (offerSearchController == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Only view fields are nulled; adapters and mTopSectionTags set up in createView stay as they
    // are.
    offerSearchController.mMessageForUser = null;
    offerSearchController.mRadius = null;
    offerSearchController.mLastSearchTitle = null;
    offerSearchController.mLastSearch = null;
    offerSearchController.mSuggestionsTitle = null;
    offerSearchController.mSuggestionsLocation = null;
    offerSearchController.mSuggestions = null;
    offerSearchController.mAdvancedSearch = null;

    // Removing the listeners stops the views from keeping references to the controller after
    // unbind.
    radiusClickView.setOnClickListener(null);
    radiusClickView = null;
    advancedSearchClickView.setOnClickListener(null);
    advancedSearchClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
