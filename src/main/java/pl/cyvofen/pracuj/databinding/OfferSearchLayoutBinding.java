/*
 * Wraps the views of the offer_search_layout resource in one object, so callers reach each
 * required child through a typed final field instead of searching by id. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up fourteen children in a fixed order and
 * calls the private constructor only if every lookup returns a view, with the root cast to
 * NestedScrollView. If any child is absent, construction ends with a NullPointerException that
 * names the first absent id, so a returned binding never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TextTagsView;

public final class OfferSearchLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; its
   * NestedScrollView type comes from the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final RecyclerView rvLastSearch;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final TextTagsView tlKeywords;

  @NonNull
  public final LinearLayout tlKeywordsC;

  @NonNull
  public final TextTagsView tlLocations;

  @NonNull
  public final LinearLayout tlLocationsC;

  @NonNull
  public final LinearLayout tvAdvancedSearchContainer;

  @NonNull
  public final TextView tvLastSearchTitle;

  @NonNull
  public final TextView tvMessageForUser;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSuggestionsLocation;

  @NonNull
  public final TextView tvSuggestionsTitle;

  /**
   * Private, so bind is the only path that creates an instance, and bind passes each argument only
   * after checking it for null.
   */
  private OfferSearchLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBgImage, @NonNull RecyclerView rvLastSearch,
      @NonNull RecyclerView rvSuggestions, @NonNull TextTagsView tlKeywords,
      @NonNull LinearLayout tlKeywordsC, @NonNull TextTagsView tlLocations,
      @NonNull LinearLayout tlLocationsC, @NonNull LinearLayout tvAdvancedSearchContainer,
      @NonNull TextView tvLastSearchTitle, @NonNull TextView tvMessageForUser,
      @NonNull TextView tvRadius, @NonNull TextView tvSearch, @NonNull TextView tvSuggestionsLocation,
      @NonNull TextView tvSuggestionsTitle) {
    this.rootView = rootView;
    this.ivBgImage = ivBgImage;
    this.rvLastSearch = rvLastSearch;
    this.rvSuggestions = rvSuggestions;
    this.tlKeywords = tlKeywords;
    this.tlKeywordsC = tlKeywordsC;
    this.tlLocations = tlLocations;
    this.tlLocationsC = tlLocationsC;
    this.tvAdvancedSearchContainer = tvAdvancedSearchContainer;
    this.tvLastSearchTitle = tvLastSearchTitle;
    this.tvMessageForUser = tvMessageForUser;
    this.tvRadius = tvRadius;
    this.tvSearch = tvSearch;
    this.tvSuggestionsLocation = tvSuggestionsLocation;
    this.tvSuggestionsTitle = tvSuggestionsTitle;
  }

  /**
   * Returns the top view of the inflated tree, the one a caller places in a window or parent;
   * every call returns the same reference.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static OfferSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent. parent is still passed so that the root's layout attributes become LayoutParams of
    // parent's type.
    View root = inflater.inflate(R.layout.offer_search_layout, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths go through the same
    // checks.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, but rootView must be a NestedScrollView, or the cast
   * in the return statement throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static OfferSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several views are absent only the first is reported.
      // For example, with both tv_radius and tv_search absent, the message names tv_radius, and
      // tv_search is never looked up.
      id = R.id.iv_bg_image;
      // findChildViewById returns a type inferred from the assignment, so a view with the right id
      // but a different class fails here with ClassCastException rather than the
      // NullPointerException below.
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.rv_last_search;
      RecyclerView rvLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLastSearch == null) {
        break missingId;
      }

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tl_keywords;
      TextTagsView tlKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tlKeywords == null) {
        break missingId;
      }

      id = R.id.tl_keywords_c;
      LinearLayout tlKeywordsC = ViewBindings.findChildViewById(rootView, id);
      if (tlKeywordsC == null) {
        break missingId;
      }

      id = R.id.tl_locations;
      TextTagsView tlLocations = ViewBindings.findChildViewById(rootView, id);
      if (tlLocations == null) {
        break missingId;
      }

      id = R.id.tl_locations_c;
      LinearLayout tlLocationsC = ViewBindings.findChildViewById(rootView, id);
      if (tlLocationsC == null) {
        break missingId;
      }

      id = R.id.tv_advanced_search_container;
      LinearLayout tvAdvancedSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSearchContainer == null) {
        break missingId;
      }

      id = R.id.tv_last_search_title;
      TextView tvLastSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_for_user;
      TextView tvMessageForUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageForUser == null) {
        break missingId;
      }

      id = R.id.tv_radius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_suggestions_location;
      TextView tvSuggestionsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionsLocation == null) {
        break missingId;
      }

      id = R.id.tv_suggestions_title;
      TextView tvSuggestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionsTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, which is what lets every field
      // carry @NonNull.
      return new OfferSearchLayoutBinding((NestedScrollView) rootView, ivBgImage, rvLastSearch,
          rvSuggestions, tlKeywords, tlKeywordsC, tlLocations, tlLocationsC,
          tvAdvancedSearchContainer, tvLastSearchTitle, tvMessageForUser, tvRadius, tvSearch,
          tvSuggestionsLocation, tvSuggestionsTitle);
    }
    // Reached only through a break. id still holds the lookup that returned null, so the message
    // reads like "pl.cyvofen.pracuj:id/tv_radius".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
