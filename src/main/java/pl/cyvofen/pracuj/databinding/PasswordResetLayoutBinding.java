/*
 * Maps the thirteen child views of password_reset_layout, rooted in a ConstraintLayout, onto typed
 * public final fields. Both inflate methods funnel the new root into bind, which finds each child
 * by ID in a fixed order. Only when every lookup succeeds does bind call the private constructor.
 * The first missing view ends the process with a NullPointerException whose message carries that
 * view's resource name.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public final class PasswordResetLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llViewContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendAgainPartOne;

  @NonNull
  public final TextView tvSendAgainPartTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vExpander;

  /**
   * Typed as the project's CommunicationView, so the view with ID v_information must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CommunicationView vInformation;

  @NonNull
  public final View vShadow;

  /**
   * Called solely by bind with arguments already checked against null.
   */
  private PasswordResetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llViewContainer, @NonNull TextView tvAction, @NonNull TextView tvMessage,
      @NonNull TextView tvSendAgainPartOne, @NonNull TextView tvSendAgainPartTwo,
      @NonNull TextView tvTitle, @NonNull View vDivider, @NonNull View vExpander,
      @NonNull CommunicationView vInformation, @NonNull View vShadow) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llViewContainer = llViewContainer;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
    this.tvSendAgainPartOne = tvSendAgainPartOne;
    this.tvSendAgainPartTwo = tvSendAgainPartTwo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vExpander = vExpander;
    this.vInformation = vInformation;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into layout params and the view
   * stays unattached.
   */
  @NonNull
  public static PasswordResetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params type even when attachToParent is false. Attachment, when
   * requested, happens through addView, so a null parent with true throws NullPointerException.
   */
  @NonNull
  public static PasswordResetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value equal to the layout's root; attaching here would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.password_reset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any existing tree containing all thirteen IDs, with a ConstraintLayout as its root.
   */
  @NonNull
  public static PasswordResetLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this labeled block bypasses the return, so the lines after it run only for a
    // missing view, with id naming it.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_view_container;
      LinearLayout llViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_again_part_one;
      TextView tvSendAgainPartOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgainPartOne == null) {
        break missingId;
      }

      id = R.id.tv_send_again_part_two;
      TextView tvSendAgainPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgainPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_expander;
      View vExpander = ViewBindings.findChildViewById(rootView, id);
      if (vExpander == null) {
        break missingId;
      }

      // A view with this ID that is not a CommunicationView makes the generic lookup throw
      // ClassCastException here, not the missing-view exception.
      id = R.id.v_information;
      CommunicationView vInformation = ViewBindings.findChildViewById(rootView, id);
      if (vInformation == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root cast is checked last, so a root of another type fails only after all thirteen
      // children were found.
      return new PasswordResetLayoutBinding((ConstraintLayout) rootView, flProgress, ivBack, ivIcon,
          llViewContainer, tvAction, tvMessage, tvSendAgainPartOne, tvSendAgainPartTwo, tvTitle,
          vDivider, vExpander, vInformation, vShadow);
    }
    // Example: with fl_progress, iv_back and iv_icon present but ll_view_container absent, id is
    // R.id.ll_view_container and the resource name has the form package:id/ll_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
