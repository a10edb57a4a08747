/*
 * Binds the views of mail_confirmation_layout to typed final fields whose root is a
 * RelativeLayout. Inflating leads to bind, which looks up fourteen children by id in a fixed order
 * and passes them to the private constructor. A binding is therefore fully populated or never
 * created at all. bind works on any already-inflated tree that has the same ids, not only on one
 * made by inflate.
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
import pl.cyvofen.pracuj.tools.CommunicationView;

public final class MailConfirmationLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; unlike the other fields, it is not found through a child lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final LinearLayout llResend;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpiredLinkResend;

  @NonNull
  public final TextView tvLinkExpired;

  @NonNull
  public final TextView tvLinkResend;

  @NonNull
  public final TextView tvMailCheck;

  @NonNull
  public final TextView tvRegistrationThanks;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own CommunicationView, so the view carrying v_information must be that
   * class for the lookup's result to fit the field.
   */
  @NonNull
  public final CommunicationView vInformation;

  private MailConfirmationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivClose, @NonNull LinearLayout llExpired,
      @NonNull LinearLayout llResend, @NonNull LinearLayout llSuccess,
      @NonNull TextView tvDescription, @NonNull TextView tvExpiredLinkResend,
      @NonNull TextView tvLinkExpired, @NonNull TextView tvLinkResend,
      @NonNull TextView tvMailCheck, @NonNull TextView tvRegistrationThanks,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull CommunicationView vInformation) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivClose = ivClose;
    this.llExpired = llExpired;
    this.llResend = llResend;
    this.llSuccess = llSuccess;
    this.tvDescription = tvDescription;
    this.tvExpiredLinkResend = tvExpiredLinkResend;
    this.tvLinkExpired = tvLinkExpired;
    this.tvLinkResend = tvLinkResend;
    this.tvMailCheck = tvMailCheck;
    this.tvRegistrationThanks = tvRegistrationThanks;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vInformation = vInformation;
  }

  /**
   * Returns RelativeLayout rather than View, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, no attachment, and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static MailConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build the root's layout params, because attachToRoot is
    // false; the real attach is the addView below. Passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.mail_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup happens after attaching, so a bind failure leaves an already attached root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MailConfirmationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup, so a break out of this labeled block leaves it holding
    // the id that was not found. For example, if tv_mail_check is absent, the ten earlier lookups
    // succeed and id ends as R.id.tv_mail_check.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_expired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.ll_resend;
      LinearLayout llResend = ViewBindings.findChildViewById(rootView, id);
      if (llResend == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expired_link_resend;
      TextView tvExpiredLinkResend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredLinkResend == null) {
        break missingId;
      }

      id = R.id.tv_link_expired;
      TextView tvLinkExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkExpired == null) {
        break missingId;
      }

      id = R.id.tv_link_resend;
      TextView tvLinkResend = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkResend == null) {
        break missingId;
      }

      id = R.id.tv_mail_check;
      TextView tvMailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMailCheck == null) {
        break missingId;
      }

      id = R.id.tv_registration_thanks;
      TextView tvRegistrationThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationThanks == null) {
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

      id = R.id.v_information;
      CommunicationView vInformation = ViewBindings.findChildViewById(rootView, id);
      if (vInformation == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view exception.
      return new MailConfirmationLayoutBinding((RelativeLayout) rootView, flProgress, ivClose,
          llExpired, llResend, llSuccess, tvDescription, tvExpiredLinkResend, tvLinkExpired,
          tvLinkResend, tvMailCheck, tvRegistrationThanks, tvSubtitle, tvTitle, vInformation);
    }
    // Resolves the failing id to its package:type/entry name for the message; the local variable
    // shares the label's name, which is legal because labels form a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
