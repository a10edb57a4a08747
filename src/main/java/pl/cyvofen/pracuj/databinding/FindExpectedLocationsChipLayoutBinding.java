/*
 * Binds the expected-locations search layout: a RelativeLayout root with a search field and clear
 * icon, a scrolling tag container, a count container with its count text, a not-found message and
 * a select button. inflate builds the tree from its layout resource and passes it to bind. bind
 * resolves eight child views by ID in a fixed order and throws on the first one that is missing.
 * The root is also exposed as vMainLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagContainer;

public final class FindExpectedLocationsChipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchWorkLocation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llLocationsCountContainer;

  @NonNull
  public final ScrollView svChipsContainer;

  @NonNull
  public final TagContainer tagContainer;

  @NonNull
  public final TextView tvChosenWorkplaceCount;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvSelectLocationsButton;

  /**
   * Refers to the same view as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout vMainLayout;

  private FindExpectedLocationsChipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchWorkLocation, @NonNull ImageView ivClear,
      @NonNull LinearLayout llLocationsCountContainer, @NonNull ScrollView svChipsContainer,
      @NonNull TagContainer tagContainer, @NonNull TextView tvChosenWorkplaceCount,
      @NonNull TextView tvNotFound, @NonNull TextView tvSelectLocationsButton,
      @NonNull RelativeLayout vMainLayout) {
    this.rootView = rootView;
    this.etSearchWorkLocation = etSearchWorkLocation;
    this.ivClear = ivClear;
    this.llLocationsCountContainer = llLocationsCountContainer;
    this.svChipsContainer = svChipsContainer;
    this.tagContainer = tagContainer;
    this.tvChosenWorkplaceCount = tvChosenWorkplaceCount;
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
  public static FindExpectedLocationsChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindExpectedLocationsChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false, so the returned view is the layout root itself rather
    // than the parent; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.find_expected_locations_chip_layout, parent, false);
    // Passing true for attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindExpectedLocationsChipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Any break leaves this block with id set to the failed lookup and reaches the throw below
    // without constructing a binding.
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

      // The root doubles as the main layout, so the layout's root must be a RelativeLayout;
      // otherwise this cast throws ClassCastException before any binding is made.
      RelativeLayout vMainLayout = (RelativeLayout) rootView;

      return new FindExpectedLocationsChipLayoutBinding((RelativeLayout) rootView,
          etSearchWorkLocation, ivClear, llLocationsCountContainer, svChipsContainer, tagContainer,
          tvChosenWorkplaceCount, tvNotFound, tvSelectLocationsButton, vMainLayout);
    }
    // Example: if tag_container is missing but the four views before it exist, id is
    // R.id.tag_container here, and the remaining three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
