/*
 * Gives typed, non-null handles to the twenty child views of the onboarding_result_layout
 * resource, whose root must be a FrameLayout. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by ID in a fixed order before the private constructor stores them. A
 * binding therefore exists only when all views were found. A single missing view aborts with a
 * NullPointerException instead of leaving any field null.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OnboardingResultLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final LinearLayout llCard;

  /**
   * Typed as FrameLayout, so the view with ID pb_progress must be a FrameLayout or a subclass, or
   * the generic lookup in bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout pbProgress;

  @NonNull
  public final RelativeLayout rlInternetConnection;

  @NonNull
  public final TextView tvCompanyNameLocation;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFirstMessage;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvPrimaryMessage;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSecondMessage;

  @NonNull
  public final TextView tvSecondaryMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a view of any type with ID v_center satisfies bind.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View vDivider;

  private OnboardingResultLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView ivMessageIcon,
      @NonNull ImageView ivNegative, @NonNull ImageView ivPositive, @NonNull LinearLayout llCard,
      @NonNull FrameLayout pbProgress, @NonNull RelativeLayout rlInternetConnection,
      @NonNull TextView tvCompanyNameLocation, @NonNull TextView tvFinish,
      @NonNull TextView tvFirstMessage, @NonNull TextView tvJobTitle,
      @NonNull TextView tvPrimaryMessage, @NonNull TextView tvRefresh,
      @NonNull TextView tvSecondMessage, @NonNull TextView tvSecondaryMessage,
      @NonNull TextView tvTitle, @NonNull View vCenter, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivMessageIcon = ivMessageIcon;
    this.ivNegative = ivNegative;
    this.ivPositive = ivPositive;
    this.llCard = llCard;
    this.pbProgress = pbProgress;
    this.rlInternetConnection = rlInternetConnection;
    this.tvCompanyNameLocation = tvCompanyNameLocation;
    this.tvFinish = tvFinish;
    this.tvFirstMessage = tvFirstMessage;
    this.tvJobTitle = tvJobTitle;
    this.tvPrimaryMessage = tvPrimaryMessage;
    this.tvRefresh = tvRefresh;
    this.tvSecondMessage = tvSecondMessage;
    this.tvSecondaryMessage = tvSecondaryMessage;
    this.tvTitle = tvTitle;
    this.vCenter = vCenter;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_ attributes on
   * the XML root are not applied and the root is not attached anywhere.
   */
  @NonNull
  public static OnboardingResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater build layout params from the
   * parent's type without adding the view. A true flag with a null parent throws
   * NullPointerException from the addView call.
   */
  @NonNull
  public static OnboardingResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because attaching here would make the inflater return parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.onboarding_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout, not only one produced by inflate. rootView
   * itself must be a FrameLayout for the cast at the end.
   */
  @NonNull
  public static OnboardingResultLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block past the return, so reaching the code after it
    // always means a view was missing, and id still holds the ID that was tried last.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the ID.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.iv_negative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.iv_positive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      FrameLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_internet_connection;
      RelativeLayout rlInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlInternetConnection == null) {
        break missingId;
      }

      id = R.id.tv_company_name_location;
      TextView tvCompanyNameLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameLocation == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_first_message;
      TextView tvFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMessage == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_primary_message;
      TextView tvPrimaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryMessage == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_second_message;
      TextView tvSecondMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondMessage == null) {
        break missingId;
      }

      id = R.id.tv_secondary_message;
      TextView tvSecondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast runs only after all twenty children were found, so a root of the wrong type
      // surfaces as a ClassCastException rather than the missing-view error.
      return new OnboardingResultLayoutBinding((FrameLayout) rootView, ivBack, ivClose, ivLogo,
          ivMessageIcon, ivNegative, ivPositive, llCard, pbProgress, rlInternetConnection,
          tvCompanyNameLocation, tvFinish, tvFirstMessage, tvJobTitle, tvPrimaryMessage, tvRefresh,
          tvSecondMessage, tvSecondaryMessage, tvTitle, vCenter, vDivider);
    }
    // Example: if iv_back and iv_close are found but iv_logo is not, id equals R.id.iv_logo here,
    // and the message ends with the full resource name in the form package:id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so callers guarding
    // against an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
