/*
 * Holds typed references to the views of the offers_multiple_links_layout resource: a LinearLayout
 * root with two images, three nested LinearLayout containers and five text views. A caller either
 * uses inflate, which inflates the resource and passes the new root to bind, or calls bind
 * directly on a view tree that is already inflated. bind resolves each child id in a fixed order
 * and then either builds the holder with all ten children or throws. Because of that, a returned
 * instance never has a null field, and its references never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OffersMultipleLinksLayoutBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSingleLinkImage;

  @NonNull
  public final LinearLayout llAtsInformationContainer;

  @NonNull
  public final LinearLayout llLocationsContainer;

  @NonNull
  public final LinearLayout llLocationsInfoContainer;

  @NonNull
  public final TextView tvAtsInformationLabel;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument.
   */
  private OffersMultipleLinksLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSingleLinkImage, @NonNull LinearLayout llAtsInformationContainer,
      @NonNull LinearLayout llLocationsContainer, @NonNull LinearLayout llLocationsInfoContainer,
      @NonNull TextView tvAtsInformationLabel, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvNext, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSingleLinkImage = ivSingleLinkImage;
    this.llAtsInformationContainer = llAtsInformationContainer;
    this.llLocationsContainer = llLocationsContainer;
    this.llLocationsInfoContainer = llLocationsInfoContainer;
    this.tvAtsInformationLabel = tvAtsInformationLabel;
    this.tvInfoTitle = tvInfoTitle;
    this.tvNext = tvNext;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static OffersMultipleLinksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersMultipleLinksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing parent still lets the inflater build
    // layout params for the root, while attaching by hand below means bind always receives the
    // inflated root rather than the parent. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.offers_multiple_links_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the most recent lookup, so a break leaves the block with the failing
   * id still set. For example, if iv_back and iv_single_link_image resolve but
   * ll_ats_information_container does not, the message names ll_ats_information_container and the
   * seven later lookups never run.
   */
  @NonNull
  public static OffersMultipleLinksLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_single_link_image;
      ImageView ivSingleLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleLinkImage == null) {
        break missingId;
      }

      id = R.id.ll_ats_information_container;
      LinearLayout llAtsInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAtsInformationContainer == null) {
        break missingId;
      }

      id = R.id.ll_locations_container;
      LinearLayout llLocationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationsContainer == null) {
        break missingId;
      }

      id = R.id.ll_locations_info_container;
      LinearLayout llLocationsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationsInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_ats_information_label;
      TextView tvAtsInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAtsInformationLabel == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new OffersMultipleLinksLayoutBinding((LinearLayout) rootView, ivBack,
          ivSingleLinkImage, llAtsInformationContainer, llLocationsContainer,
          llLocationsInfoContainer, tvAtsInformationLabel, tvInfoTitle, tvNext, tvSubtitle,
          tvTitle);
    }
    // getResourceName turns the integer id into a readable package:id/name string, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
