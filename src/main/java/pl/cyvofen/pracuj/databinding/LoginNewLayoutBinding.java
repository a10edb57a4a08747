/*
 * Gives callers direct, typed handles to the views of login_new_layout, so they need no id lookups
 * of their own. Both inflate overloads build the view tree and pass its root to bind. bind can
 * also be called on a tree inflated elsewhere: it finds each required child by id and hands them
 * all to the private constructor. All fields are final and set once, so one binding belongs to
 * exactly one inflated tree. If any required child is absent, bind throws instead of returning a
 * partly filled binding.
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

public final class LoginNewLayoutBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind stores the same object in frameLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Filled without an id lookup: bind casts the root itself to ConstraintLayout, so this field can
   * never be the one reported as missing.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBiometrics;

  @NonNull
  public final LinearLayout llLoginFields;

  @NonNull
  public final TextView tvFbLogin;

  @NonNull
  public final TextView tvLabelRegisterEncourage;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRemindPassword;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommunicationView vInformation;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id.
   */
  @NonNull
  public final View view;

  private LoginNewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivBiometrics, @NonNull LinearLayout llLoginFields,
      @NonNull TextView tvFbLogin, @NonNull TextView tvLabelRegisterEncourage,
      @NonNull TextView tvLogin, @NonNull TextView tvOr, @NonNull TextView tvRegister,
      @NonNull TextView tvRemindPassword, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull CommunicationView vInformation, @NonNull View view) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivBiometrics = ivBiometrics;
    this.llLoginFields = llLoginFields;
    this.tvFbLogin = tvFbLogin;
    this.tvLabelRegisterEncourage = tvLabelRegisterEncourage;
    this.tvLogin = tvLogin;
    this.tvOr = tvOr;
    this.tvRegister = tvRegister;
    this.tvRemindPassword = tvRemindPassword;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vInformation = vInformation;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left unattached, and LayoutInflater has no parent from which to
   * build layout params for it.
   */
  @NonNull
  public static LoginNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root; the
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.login_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LoginNewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Before each lookup its id is stored in id. A failed lookup breaks out of this labeled block,
    // so afterwards id still names the child that failed. Only the final return leaves the block
    // normally; reaching the code after the block therefore always means a required view was
    // absent.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, ClassCastException is thrown here, before any of
      // the later lookups run.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_biometrics;
      ImageView ivBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometrics == null) {
        break missingId;
      }

      id = R.id.ll_login_fields;
      LinearLayout llLoginFields = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFields == null) {
        break missingId;
      }

      id = R.id.tv_fb_login;
      TextView tvFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFbLogin == null) {
        break missingId;
      }

      id = R.id.tv_label_register_encourage;
      TextView tvLabelRegisterEncourage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRegisterEncourage == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_remind_password;
      TextView tvRemindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindPassword == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The same root object is passed as both the root and frameLayout, so the two fields are one
      // view.
      return new LoginNewLayoutBinding((ConstraintLayout) rootView, flProgress, frameLayout, ivBack,
          ivBiometrics, llLoginFields, tvFbLogin, tvLabelRegisterEncourage, tvLogin, tvOr,
          tvRegister, tvRemindPassword, tvSubtitle, tvTitle, vInformation, view);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing tv_login
    // gives a message ending in id/tv_login. This local reuses the label's name, which Java allows
    // because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
