/*
 * Gives typed access to twenty-one child views of the offer data item layout, whose root is a
 * LinearLayout. bind looks each one up below the root in alphabetical id order, stops at the first
 * absent id and throws a NullPointerException naming it. Only when all are found does it call the
 * private constructor. Both inflate overloads produce the view detached and then run bind, so a
 * returned binding never holds a null field.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.FavouriteStarWidget;
import pl.cyvofen.pracuj.widget.TagLayout;
import pl.cyvofen.pracuj.widget.buttons.IconTextView;

public final class OfferItemOfferDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvIgnore;

  @NonNull
  public final IconTextView itvLeftButton;

  @NonNull
  public final IconTextView itvLocation;

  @NonNull
  public final IconTextView itvOneClickApply;

  @NonNull
  public final IconTextView itvOptionalCv;

  @NonNull
  public final IconTextView itvSalary;

  @NonNull
  public final IconTextView itvSave;

  @NonNull
  public final IconTextView itvWorkRemote;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivLocationExpandArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSuperOfferLabel;

  @NonNull
  public final ImageView ivUkrainianFriendlyLabel;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TagLayout tlTagContainer;

  @NonNull
  public final TextView tvApplicationStatus;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted, and no subclass methods are
   * available through this field.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final FavouriteStarWidget vWidgetSaveOffer;

  /**
   * Takes the root plus twenty-one children in the same order that bind finds them; it is private,
   * so every argument has already passed bind's null checks.
   */
  private OfferItemOfferDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvIgnore, @NonNull IconTextView itvLeftButton,
      @NonNull IconTextView itvLocation, @NonNull IconTextView itvOneClickApply,
      @NonNull IconTextView itvOptionalCv, @NonNull IconTextView itvSalary,
      @NonNull IconTextView itvSave, @NonNull IconTextView itvWorkRemote, @NonNull ImageView ivBanner,
      @NonNull ImageView ivLocationExpandArrow, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSuperOfferLabel, @NonNull ImageView ivUkrainianFriendlyLabel,
      @NonNull LinearLayout llLocationContainer, @NonNull RelativeLayout rlCard,
      @NonNull TagLayout tlTagContainer, @NonNull TextView tvApplicationStatus,
      @NonNull TextView tvCompany, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull FavouriteStarWidget vWidgetSaveOffer) {
    this.rootView = rootView;
    this.itvIgnore = itvIgnore;
    this.itvLeftButton = itvLeftButton;
    this.itvLocation = itvLocation;
    this.itvOneClickApply = itvOneClickApply;
    this.itvOptionalCv = itvOptionalCv;
    this.itvSalary = itvSalary;
    this.itvSave = itvSave;
    this.itvWorkRemote = itvWorkRemote;
    this.ivBanner = ivBanner;
    this.ivLocationExpandArrow = ivLocationExpandArrow;
    this.ivLogo = ivLogo;
    this.ivSuperOfferLabel = ivSuperOfferLabel;
    this.ivUkrainianFriendlyLabel = ivUkrainianFriendlyLabel;
    this.llLocationContainer = llLocationContainer;
    this.rlCard = rlCard;
    this.tlTagContainer = tlTagContainer;
    this.tvApplicationStatus = tvApplicationStatus;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vWidgetSaveOffer = vWidgetSaveOffer;
  }

  /**
   * Returns the root as a LinearLayout rather than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root gets no parent-derived layout
   * params and is left for the caller to add.
   */
  @NonNull
  public static OfferItemOfferDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemOfferDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the view is attached by addView
    // below instead, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.offer_item_offer_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemOfferDataLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The order fixes which id is reported: if both tv_title and iv_banner are missing, the ninth
    // lookup, iv_banner, fails first and the message names it. If the root is not a ViewGroup,
    // every lookup returns null, so the first id is the one reported.
    missingId: {
      id = R.id.itv_ignore;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException instead of reaching the missing-id error.
      IconTextView itvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (itvIgnore == null) {
        break missingId;
      }

      id = R.id.itv_left_button;
      IconTextView itvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (itvLeftButton == null) {
        break missingId;
      }

      id = R.id.itv_location;
      IconTextView itvLocation = ViewBindings.findChildViewById(rootView, id);
      if (itvLocation == null) {
        break missingId;
      }

      id = R.id.itv_one_click_apply;
      IconTextView itvOneClickApply = ViewBindings.findChildViewById(rootView, id);
      if (itvOneClickApply == null) {
        break missingId;
      }

      id = R.id.itv_optional_cv;
      IconTextView itvOptionalCv = ViewBindings.findChildViewById(rootView, id);
      if (itvOptionalCv == null) {
        break missingId;
      }

      id = R.id.itv_salary;
      IconTextView itvSalary = ViewBindings.findChildViewById(rootView, id);
      if (itvSalary == null) {
        break missingId;
      }

      id = R.id.itv_save;
      IconTextView itvSave = ViewBindings.findChildViewById(rootView, id);
      if (itvSave == null) {
        break missingId;
      }

      id = R.id.itv_work_remote;
      IconTextView itvWorkRemote = ViewBindings.findChildViewById(rootView, id);
      if (itvWorkRemote == null) {
        break missingId;
      }

      // Image lookups start here, after all eight IconTextView children have been found.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_location_expand_arrow;
      ImageView ivLocationExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationExpandArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      // The search walks the root's children in order and calls findViewById on each, so if this
      // id occurs more than once, the match under the earliest child is taken.
      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      // Here rl_card is looked up as a child, so the card is a view separate from the LinearLayout
      // root.
      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      // The assignment requires the found view to be a TagLayout or a subclass of it; otherwise
      // the cast fails before the null check.
      id = R.id.tl_tag_container;
      TagLayout tlTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlTagContainer == null) {
        break missingId;
      }

      id = R.id.tv_application_status;
      TextView tvApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationStatus == null) {
        break missingId;
      }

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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.v_widget_save_offer;
      FavouriteStarWidget vWidgetSaveOffer = ViewBindings.findChildViewById(rootView, id);
      if (vWidgetSaveOffer == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is some other ViewGroup passes all
      // the child checks and only then throws ClassCastException.
      return new OfferItemOfferDataLayoutBinding((LinearLayout) rootView, itvIgnore, itvLeftButton,
          itvLocation, itvOneClickApply, itvOptionalCv, itvSalary, itvSave, itvWorkRemote, ivBanner,
          ivLocationExpandArrow, ivLogo, ivSuperOfferLabel, ivUkrainianFriendlyLabel,
          llLocationContainer, rlCard, tlTagContainer, tvApplicationStatus, tvCompany, tvTitle,
          vLine, vWidgetSaveOffer);
    }
    // The message names the id, e.g. "pl.cyvofen.pracuj:id/itv_ignore" if the first lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
