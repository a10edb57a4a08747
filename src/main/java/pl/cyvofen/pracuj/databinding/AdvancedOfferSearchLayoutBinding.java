/*
 * Binds the advanced offer search layout: a FrameLayout root holding a NestedScrollView, two
 * TextTagsView lists each with a LinearLayout counterpart, and several text and divider views.
 * inflate builds the tree detached, optionally attaches it, and calls bind. bind fetches ten
 * required children in a fixed order, each time recording the ID it is about to look up, and
 * throws on the first one missing with that ID's resource name. The binding is constructed only
 * once all ten are present, so its public fields are never null.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TextTagsView;

public final class AdvancedOfferSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final TextTagsView tlKeywords;

  /**
   * This field is separate from tlKeywords: it is bound by the distinct ID tl_keywords_c and typed
   * as LinearLayout, so swapping the two IDs in the layout would make bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tlKeywordsC;

  @NonNull
  public final TextTagsView tlLocations;

  @NonNull
  public final LinearLayout tlLocationsC;

  @NonNull
  public final TextView tvClearFilters;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final View vRadiusSeparator;

  private AdvancedOfferSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llTop, @NonNull NestedScrollView svScroll,
      @NonNull TextTagsView tlKeywords, @NonNull LinearLayout tlKeywordsC,
      @NonNull TextTagsView tlLocations, @NonNull LinearLayout tlLocationsC,
      @NonNull TextView tvClearFilters, @NonNull TextView tvRadius, @NonNull View vRadiusSeparator) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llTop = llTop;
    this.svScroll = svScroll;
    this.tlKeywords = tlKeywords;
    this.tlKeywordsC = tlKeywordsC;
    this.tlLocations = tlLocations;
    this.tlLocationsC = tlLocationsC;
    this.tvClearFilters = tvClearFilters;
    this.tvRadius = tvRadius;
    this.vRadiusSeparator = vRadiusSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedOfferSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout parameters;
    // the three-argument form with a parent applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedOfferSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with attachToParent true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.advanced_offer_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedOfferSearchLayoutBinding bind(@NonNull View rootView) {
    // Example: if sv_scroll is absent, the ll_main and ll_top lookups succeed, id is set to
    // R.id.sv_scroll, the lookup returns null, and the break leads to an exception naming
    // sv_scroll without checking the later seven IDs.
    int id;
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sv_scroll;
      NestedScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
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

      id = R.id.tv_clear_filters;
      TextView tvClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilters == null) {
        break missingId;
      }

      id = R.id.tv_radius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.v_radius_separator;
      View vRadiusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vRadiusSeparator == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after every child has been
      // found.
      return new AdvancedOfferSearchLayoutBinding((FrameLayout) rootView, llMain, llTop, svScroll,
          tlKeywords, tlKeywordsC, tlLocations, tlLocationsC, tvClearFilters, tvRadius,
          vRadiusSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
