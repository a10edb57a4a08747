/*
 * Binds the location search layout that also carries a distance setting: a RelativeLayout root
 * with a search field and clear icon, a seek bar with its distance label, a most-popular-locations
 * label, a scrolling tag container, a count container with its count text, a not-found message and
 * a select button. inflate builds the tree from its layout resource and delegates to bind. bind
 * resolves eleven child views by ID in a fixed order and throws on the first one that is missing.
 * After construction every field is final and set, so callers read views directly; vMainLayout is
 * the root itself.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagContainer;

public final class FindLocationsChipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchWorkLocation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llLocationsCountContainer;

  /**
   * Found by the sb_distance_bar ID; this class sets no range or listener on it.
   */
  @NonNull
  public final SeekBar sbDistanceBar;

  @NonNull
  public final ScrollView svChipsContainer;

  @NonNull
  public final TagContainer tagContainer;

  @NonNull
  public final TextView tvChosenWorkplaceCount;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvMostPopularLocationsLabel;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvSelectLocationsButton;

  /**
   * The same view as rootView, set from the root in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout vMainLayout;

  private FindLocationsChipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchWorkLocation, @NonNull ImageView ivClear,
      @NonNull LinearLayout llLocationsCountContainer, @NonNull SeekBar sbDistanceBar,
      @NonNull ScrollView svChipsContainer, @NonNull TagContainer tagContainer,
      @NonNull TextView tvChosenWorkplaceCount, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvMostPopularLocationsLabel, @NonNull TextView tvNotFound,
      @NonNull TextView tvSelectLocationsButton, @NonNull RelativeLayout vMainLayout) {
    this.rootView = rootView;
    this.etSearchWorkLocation = etSearchWorkLocation;
    this.ivClear = ivClear;
    this.llLocationsCountContainer = llLocationsCountContainer;
    this.sbDistanceBar = sbDistanceBar;
    this.svChipsContainer = svChipsContainer;
    this.tagContainer = tagContainer;
    this.tvChosenWorkplaceCount = tvChosenWorkplaceCount;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvMostPopularLocationsLabel = tvMostPopularLocationsLabel;
    this.tvNotFound = tvNotFound;
    this.tvSelectLocationsButton = tvSelectLocationsButton;
    this.vMainLayout = vMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindLocationsChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindLocationsChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_locations_chip_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindLocationsChipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Each break skips the constructor call and falls to the throw, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.et_search_work_location;
      EditText etSearchWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchWorkLocation == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_locations_count_container;
      LinearLayout llLocationsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationsCountContainer == null) {
        break missingId;
      }

      // The seek bar is checked fourth; a layout without it fails here, before the chips container
      // and the labels are looked up.
      id = R.id.sb_distance_bar;
      SeekBar sbDistanceBar = ViewBindings.findChildViewById(rootView, id);
      if (sbDistanceBar == null) {
        break missingId;
      }

      id = R.id.sv_chips_container;
      ScrollView svChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (svChipsContainer == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_chosen_workplace_count;
      TextView tvChosenWorkplaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenWorkplaceCount == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_most_popular_locations_label;
      TextView tvMostPopularLocationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopularLocationsLabel == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tv_select_locations_button;
      TextView tvSelectLocationsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocationsButton == null) {
        break missingId;
      }

      // The root fills the main layout field directly, so the layout's root must be a
      // RelativeLayout; any other type makes this cast throw ClassCastException instead of the
      // missing-view exception.
      RelativeLayout vMainLayout = (RelativeLayout) rootView;

      return new FindLocationsChipLayoutBinding((RelativeLayout) rootView, etSearchWorkLocation,
          ivClear, llLocationsCountContainer, sbDistanceBar, svChipsContainer, tagContainer,
          tvChosenWorkplaceCount, tvDistanceLabel, tvMostPopularLocationsLabel, tvNotFound,
          tvSelectLocationsButton, vMainLayout);
    }
    // Example: if tv_distance_label were missing, the seven lookups before it pass, id is
    // R.id.tv_distance_label, and the message ends with that ID's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
