/*
 * Gives typed access to the views of the map offer item layout, whose root is a FrameLayout. Both
 * inflate overloads end in bind, which searches below the root for eight children in alphabetical
 * id order and hands them, with the root, to the private constructor. Every field is therefore set
 * once, before the object exists, and is never null. A layout that lacks any of those ids makes
 * bind throw rather than return a partial binding.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;

public final class OfferItemMapLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextView itvLocation;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSuperOffer;

  @NonNull
  public final ImageView ivUkrainianFriendlyLabel;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvJobTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null; the constructor just stores them.
   */
  private OfferItemMapLayoutBinding(@NonNull FrameLayout rootView, @NonNull IconTextView itvLocation,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSuperOffer,
      @NonNull ImageView ivUkrainianFriendlyLabel, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlCard, @NonNull TextView tvCompany, @NonNull TextView tvJobTitle) {
    this.rootView = rootView;
    this.itvLocation = itvLocation;
    this.ivLogo = ivLogo;
    this.ivSuperOffer = ivSuperOffer;
    this.ivUkrainianFriendlyLabel = ivUkrainianFriendlyLabel;
    this.pbProgress = pbProgress;
    this.rlCard = rlCard;
    this.tvCompany = tvCompany;
    this.tvJobTitle = tvJobTitle;
  }

  /**
   * Narrows the View type that ViewBinding declares to FrameLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, and the view is returned
   * detached.
   */
  @NonNull
  public static OfferItemMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root; attaching is
    // left off here and done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.offer_item_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemMapLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss; if rl_card, the sixth, is absent, tv_company and
    // tv_job_title are never searched.
    missingId: {
      id = R.id.itv_location;
      IconTextView itvLocation = ViewBindings.findChildViewById(rootView, id);
      if (itvLocation == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_super_offer;
      ImageView ivSuperOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperOffer == null) {
        break missingId;
      }

      id = R.id.iv_ukrainian_friendly_label;
      ImageView ivUkrainianFriendlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivUkrainianFriendlyLabel == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even after all
      // eight children were found.
      return new OfferItemMapLayoutBinding((FrameLayout) rootView, itvLocation, ivLogo, ivSuperOffer,
          ivUkrainianFriendlyLabel, pbProgress, rlCard, tvCompany, tvJobTitle);
    }
    // Only the first missing id in lookup order is reported; the name reads like
    // "pl.cyvofen.pracuj:id/iv_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
