/*
 * Gives typed access to the offer data views of the map item layout, whose RelativeLayout root is
 * also the card. bind searches below the root for five children in a fixed order and stops at the
 * first absent one, turning it into a NullPointerException; otherwise it passes them with the root
 * to the private constructor. Both inflate overloads inflate the layout detached and then run
 * bind, so they fail on the same incomplete layouts.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;

public final class OfferItemMapOfferDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvLocation;

  @NonNull
  public final ImageView ivSuperOfferLabel;

  @NonNull
  public final ImageView ivUkrainianFriendlyLabel;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which makes sure every argument is non-null.
   */
  private OfferItemMapOfferDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvLocation, @NonNull ImageView ivSuperOfferLabel,
      @NonNull ImageView ivUkrainianFriendlyLabel, @NonNull RelativeLayout rlCard,
      @NonNull TextView tvCompany, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvLocation = itvLocation;
    this.ivSuperOfferLabel = ivSuperOfferLabel;
    this.ivUkrainianFriendlyLabel = ivUkrainianFriendlyLabel;
    this.rlCard = rlCard;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemMapOfferDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemMapOfferDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it;
    // when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.offer_item_map_offer_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemMapOfferDataLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itv_location;
      IconTextView itvLocation = ViewBindings.findChildViewById(rootView, id);
      if (itvLocation == null) {
        break missingId;
      }

      id = R.id.iv_super_offer_label;
      ImageView ivSuperOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperOfferLabel == null) {
        break missingId;
      }

      id = R.id.iv_ukrainian_friendly_label;
      ImageView ivUkrainianFriendlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivUkrainianFriendlyLabel == null) {
        break missingId;
      }

      // The card is the root itself, so it gets no lookup and no missing-id check, and rlCard and
      // getRoot() return the same object. This cast runs before tv_company is searched, so a root
      // of another type throws ClassCastException even if that child is also absent.
      RelativeLayout rlCard = (RelativeLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point the root is known to be a RelativeLayout, because the card line has already
      // cast it.
      return new OfferItemMapOfferDataLayoutBinding((RelativeLayout) rootView, itvLocation,
          ivSuperOfferLabel, ivUkrainianFriendlyLabel, rlCard, tvCompany, tvTitle);
    }
    // Only the first missing id is reported, e.g. "pl.cyvofen.pracuj:id/tv_company" when the
    // lookup after the card fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
