/*
 * Binds the views of the listing_search_loction_layout resource to typed fields, several of them
 * custom widget types. inflate builds the tree and defers to bind, which resolves eleven required
 * child views by ID in a fixed order and then constructs the instance. The ll_toolbar view is
 * handled differently: it is not stored as a view but wrapped by ToolbarWhiteLayoutBinding.bind,
 * so its children are reached through that nested binding. A missing ID or a root of another type
 * makes bind throw.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.widget.CarouselRecyclerView;
import pl.cyvofen.pracuj.widget.IntroView;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

public final class ListingSearchLoctionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimArrowButton aabOffers;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final FrameLayout flStreetViewContainer;

  @NonNull
  public final ImageView ivGpsIndicator;

  @NonNull
  public final ImageView ivStreetView;

  /**
   * Holds the nested binding created for the view under ll_toolbar, not the view itself; callers
   * go through that binding's fields.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding llToolbar;

  @NonNull
  public final LinearLayout llValidationContainer;

  @NonNull
  public final CarouselRecyclerView rvOffers;

  /**
   * vInformation and vValidation share the CommunicationView type but come from separate lookups
   * under different IDs.
   */
  @NonNull
  public final CommunicationView vInformation;

  @NonNull
  public final IntroView vIntro;

  @NonNull
  public final CommunicationView vValidation;

  /**
   * Private; only bind calls it, after every lookup and the nested toolbar bind have completed.
   */
  private ListingSearchLoctionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimArrowButton aabOffers, @NonNull FrameLayout flMapContainer,
      @NonNull FrameLayout flStreetViewContainer, @NonNull ImageView ivGpsIndicator,
      @NonNull ImageView ivStreetView, @NonNull ToolbarWhiteLayoutBinding llToolbar,
      @NonNull LinearLayout llValidationContainer, @NonNull CarouselRecyclerView rvOffers,
      @NonNull CommunicationView vInformation, @NonNull IntroView vIntro,
      @NonNull CommunicationView vValidation) {
    this.rootView = rootView;
    this.aabOffers = aabOffers;
    this.flMapContainer = flMapContainer;
    this.flStreetViewContainer = flStreetViewContainer;
    this.ivGpsIndicator = ivGpsIndicator;
    this.ivStreetView = ivStreetView;
    this.llToolbar = llToolbar;
    this.llValidationContainer = llValidationContainer;
    this.rvOffers = rvOffers;
    this.vInformation = vInformation;
    this.vIntro = vIntro;
    this.vValidation = vValidation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingSearchLoctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment, so the caller
    // must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSearchLoctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It is done by hand below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listing_search_loction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingSearchLoctionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so after a break id identifies exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.aab_offers;
      AnimArrowButton aabOffers = ViewBindings.findChildViewById(rootView, id);
      if (aabOffers == null) {
        break missingId;
      }

      id = R.id.fl_map_container;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.fl_street_view_container;
      FrameLayout flStreetViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStreetViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_gps_indicator;
      ImageView ivGpsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_street_view;
      ImageView ivStreetView = ViewBindings.findChildViewById(rootView, id);
      if (ivStreetView == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Kept as a plain View because only its presence is checked here; the typed lookup of its
      // contents is left to ToolbarWhiteLayoutBinding.bind.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a view missing later in this order.
      ToolbarWhiteLayoutBinding binding_llToolbar = ToolbarWhiteLayoutBinding.bind(llToolbar);

      id = R.id.ll_validation_container;
      LinearLayout llValidationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llValidationContainer == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      CarouselRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.v_information;
      CommunicationView vInformation = ViewBindings.findChildViewById(rootView, id);
      if (vInformation == null) {
        break missingId;
      }

      id = R.id.v_intro;
      IntroView vIntro = ViewBindings.findChildViewById(rootView, id);
      if (vIntro == null) {
        break missingId;
      }

      id = R.id.v_validation;
      CommunicationView vValidation = ViewBindings.findChildViewById(rootView, id);
      if (vValidation == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // once all lookups have passed.
      return new ListingSearchLoctionLayoutBinding((RelativeLayout) rootView, aabOffers,
          flMapContainer, flStreetViewContainer, ivGpsIndicator, ivStreetView,
          binding_llToolbar, llValidationContainer, rvOffers, vInformation, vIntro, vValidation);
    }
    // Reached only through a break. For example, "pl.cyvofen.pracuj:id/v_intro" is produced
    // when vIntro is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
