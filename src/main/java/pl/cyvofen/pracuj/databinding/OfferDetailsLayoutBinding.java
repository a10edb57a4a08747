/*
 * Exposes the main offer screen's views, rooted at a FrameLayout, as public final fields: images,
 * linear containers, a scrolling-dependent container, navigation, a scroll view nested in
 * OfferDetailsController, progress indicators, two click buttons, labels and a divider. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the new root to bind.
 * bind resolves all twenty-one children by id in a fixed order, stops at the first one missing,
 * and only then casts the root. The binding therefore either holds every view or is never created.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.widget.EdgeAnimationView;
import pl.cyvofen.pracuj.widget.ScrollingDependLayout;
import pl.cyvofen.pracuj.widget.buttons.SafeClickLayoutButton;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsNavigation;

public final class OfferDetailsLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view. getRoot returns it typed as FrameLayout, so callers can use
   * FrameLayout methods without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EdgeAnimationView eavSwipeIndicator;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ImageView ivCallShort;

  @NonNull
  public final ImageView ivCvEditIco;

  @NonNull
  public final ImageView ivCvIco;

  @NonNull
  public final ImageView ivSwipeDrawable;

  @NonNull
  public final LinearLayout llApplyContainer;

  @NonNull
  public final ScrollingDependLayout llApplyFastContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final OfferDetailsNavigation odcNavigation;

  /**
   * Typed as the ScrollView nested in OfferDetailsController. The view found under odc_scroll must
   * be an instance of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OfferDetailsController.ScrollView odcScroll;

  @NonNull
  public final ProgressBar pbCvProgress;

  /**
   * Typed FrameLayout even though it shares the pb prefix with pbCvProgress, which is a
   * ProgressBar. ProgressBar methods are not available on this field.
   */
  @NonNull
  public final FrameLayout pbProgress;

  @NonNull
  public final SafeClickLayoutButton scbAction;

  @NonNull
  public final SafeClickLayoutButton scbCall;

  @NonNull
  public final TextView tvActionLabel;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvCvEditLabel;

  @NonNull
  public final TextView tvCvLabel;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null. Arguments are positional, so they must match the order used in the call at the end
   * of bind.
   */
  private OfferDetailsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EdgeAnimationView eavSwipeIndicator, @NonNull ImageView ivActionIcon,
      @NonNull ImageView ivCallShort, @NonNull ImageView ivCvEditIco, @NonNull ImageView ivCvIco,
      @NonNull ImageView ivSwipeDrawable, @NonNull LinearLayout llApplyContainer,
      @NonNull ScrollingDependLayout llApplyFastContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMain, @NonNull OfferDetailsNavigation odcNavigation,
      @NonNull OfferDetailsController.ScrollView odcScroll, @NonNull ProgressBar pbCvProgress,
      @NonNull FrameLayout pbProgress, @NonNull SafeClickLayoutButton scbAction,
      @NonNull SafeClickLayoutButton scbCall, @NonNull TextView tvActionLabel,
      @NonNull TextView tvApplyInfo, @NonNull TextView tvCvEditLabel, @NonNull TextView tvCvLabel,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.eavSwipeIndicator = eavSwipeIndicator;
    this.ivActionIcon = ivActionIcon;
    this.ivCallShort = ivCallShort;
    this.ivCvEditIco = ivCvEditIco;
    this.ivCvIco = ivCvIco;
    this.ivSwipeDrawable = ivSwipeDrawable;
    this.llApplyContainer = llApplyContainer;
    this.llApplyFastContainer = llApplyFastContainer;
    this.llContainer = llContainer;
    this.llMain = llMain;
    this.odcNavigation = odcNavigation;
    this.odcScroll = odcScroll;
    this.pbCvProgress = pbCvProgress;
    this.pbProgress = pbProgress;
    this.scbAction = scbAction;
    this.scbCall = scbCall;
    this.tvActionLabel = tvActionLabel;
    this.tvApplyInfo = tvApplyInfo;
    this.tvCvEditLabel = tvCvEditLabel;
    this.tvCvLabel = tvCvLabel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied against a container and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for that
    // parent, while attachment is done separately below. Passing attachToParent as true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.offer_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and then searches under rootView, so any break leaves id naming the
    // first absent view. For example, if ll_main is the only one missing, nine lookups succeed,
    // the tenth breaks, and the message names ll_main.
    missingId: {
      id = R.id.eav_swipe_indicator;
      EdgeAnimationView eavSwipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eavSwipeIndicator == null) {
        break missingId;
      }

      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_call_short;
      ImageView ivCallShort = ViewBindings.findChildViewById(rootView, id);
      if (ivCallShort == null) {
        break missingId;
      }

      id = R.id.iv_cv_edit_ico;
      ImageView ivCvEditIco = ViewBindings.findChildViewById(rootView, id);
      if (ivCvEditIco == null) {
        break missingId;
      }

      id = R.id.iv_cv_ico;
      ImageView ivCvIco = ViewBindings.findChildViewById(rootView, id);
      if (ivCvIco == null) {
        break missingId;
      }

      id = R.id.iv_swipe_drawable;
      ImageView ivSwipeDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeDrawable == null) {
        break missingId;
      }

      id = R.id.ll_apply_container;
      LinearLayout llApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyContainer == null) {
        break missingId;
      }

      id = R.id.ll_apply_fast_container;
      // The generic lookup result is cast to each local's declared type. A view with this id but
      // another class throws ClassCastException instead of reaching the missing-view path.
      ScrollingDependLayout llApplyFastContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyFastContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.odc_navigation;
      OfferDetailsNavigation odcNavigation = ViewBindings.findChildViewById(rootView, id);
      if (odcNavigation == null) {
        break missingId;
      }

      id = R.id.odc_scroll;
      OfferDetailsController.ScrollView odcScroll = ViewBindings.findChildViewById(rootView, id);
      if (odcScroll == null) {
        break missingId;
      }

      id = R.id.pb_cv_progress;
      ProgressBar pbCvProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCvProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      FrameLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.scb_action;
      SafeClickLayoutButton scbAction = ViewBindings.findChildViewById(rootView, id);
      if (scbAction == null) {
        break missingId;
      }

      id = R.id.scb_call;
      SafeClickLayoutButton scbCall = ViewBindings.findChildViewById(rootView, id);
      if (scbCall == null) {
        break missingId;
      }

      id = R.id.tv_action_label;
      TextView tvActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLabel == null) {
        break missingId;
      }

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_cv_edit_label;
      TextView tvCvEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCvEditLabel == null) {
        break missingId;
      }

      id = R.id.tv_cv_label;
      TextView tvCvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCvLabel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new OfferDetailsLayoutBinding((FrameLayout) rootView, eavSwipeIndicator, ivActionIcon,
          ivCallShort, ivCvEditIco, ivCvIco, ivSwipeDrawable, llApplyContainer, llApplyFastContainer,
          llContainer, llMain, odcNavigation, odcScroll, pbCvProgress, pbProgress, scbAction, scbCall,
          tvActionLabel, tvApplyInfo, tvCvEditLabel, tvCvLabel, vDivider);
    }
    // getResourceName turns the saved id into a full name of the form package:id/entry, which is
    // what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
