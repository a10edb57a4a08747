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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OfferCardLayoutBinding implements ViewBinding {
  /**
   * The top-level FrameLayout. bind casts to this type only after all eighteen lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id accb_save must be an AppCompatCheckBox or a subclass, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox accbSave;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSuperOffer;

  @NonNull
  public final ImageView ivUkrainianFriendlyLabel;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Typed RelativeLayout here, while the notification item binding in this package binds the same
   * id rl_card as a LinearLayout. Each binding class therefore only fits its own layout.
   */
  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvApplicationStatus;

  @NonNull
  public final TextView tvArchival;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCvInfo;

  /**
   * The placeholders are required children in their own right, alongside tvCvInfo, tvJobTitle and
   * tvSalary. Removing one from the layout makes bind throw even if its partner is present.
   */
  @NonNull
  public final TextView tvCvInfoPlaceholder;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobTitlePlaceholder;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSalaryPlaceholder;

  @NonNull
  public final View vDivider;

  /**
   * Argument order must match what bind passes in. Many parameters share the type TextView, so a
   * swap would still compile.
   */
  private OfferCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox accbSave, @NonNull ImageView ivLogo, @NonNull ImageView ivRemove,
      @NonNull ImageView ivSuperOffer, @NonNull ImageView ivUkrainianFriendlyLabel,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlCard,
      @NonNull TextView tvApplicationStatus, @NonNull TextView tvArchival,
      @NonNull TextView tvCompany, @NonNull TextView tvCvInfo,
      @NonNull TextView tvCvInfoPlaceholder, @NonNull TextView tvJobTitle,
      @NonNull TextView tvJobTitlePlaceholder, @NonNull TextView tvLocation,
      @NonNull TextView tvSalary, @NonNull TextView tvSalaryPlaceholder, @NonNull View vDivider) {
    this.rootView = rootView;
    this.accbSave = accbSave;
    this.ivLogo = ivLogo;
    this.ivRemove = ivRemove;
    this.ivSuperOffer = ivSuperOffer;
    this.ivUkrainianFriendlyLabel = ivUkrainianFriendlyLabel;
    this.pbProgress = pbProgress;
    this.rlCard = rlCard;
    this.tvApplicationStatus = tvApplicationStatus;
    this.tvArchival = tvArchival;
    this.tvCompany = tvCompany;
    this.tvCvInfo = tvCvInfo;
    this.tvCvInfoPlaceholder = tvCvInfoPlaceholder;
    this.tvJobTitle = tvJobTitle;
    this.tvJobTitlePlaceholder = tvJobTitlePlaceholder;
    this.tvLocation = tvLocation;
    this.tvSalary = tvSalary;
    this.tvSalaryPlaceholder = tvSalaryPlaceholder;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the card root gets no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the card root itself, not the parent.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so when the block is left early, id names that
      // step's child. A layout missing only v_divider runs all seventeen earlier lookups before
      // failing on the last one.
      id = R.id.accb_save;
      AppCompatCheckBox accbSave = ViewBindings.findChildViewById(rootView, id);
      if (accbSave == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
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

      id = R.id.tv_application_status;
      TextView tvApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationStatus == null) {
        break missingId;
      }

      id = R.id.tv_archival;
      TextView tvArchival = ViewBindings.findChildViewById(rootView, id);
      if (tvArchival == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_cv_info;
      TextView tvCvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCvInfo == null) {
        break missingId;
      }

      id = R.id.tv_cv_info_placeholder;
      TextView tvCvInfoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvCvInfoPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_title_placeholder;
      TextView tvJobTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_salary_placeholder;
      TextView tvSalaryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Construction happens only when every lookup returned non-null, which keeps the @NonNull
      // fields true.
      return new OfferCardLayoutBinding((FrameLayout) rootView, accbSave, ivLogo, ivRemove,
          ivSuperOffer, ivUkrainianFriendlyLabel, pbProgress, rlCard, tvApplicationStatus,
          tvArchival, tvCompany, tvCvInfo, tvCvInfoPlaceholder, tvJobTitle, tvJobTitlePlaceholder,
          tvLocation, tvSalary, tvSalaryPlaceholder, vDivider);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. This
    // path runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
