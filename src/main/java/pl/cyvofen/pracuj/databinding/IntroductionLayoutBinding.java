/*
 * Collects the views of introduction_layout: a RelativeLayout root with nine children. These are a
 * logo ImageView, an IntroductionElement widget, a LinearLayout, a divider View, and five
 * TextViews, three of them the b_intro_ login, register and step-in entries. inflate builds the
 * tree and hands it to bind. bind looks up the nine children in declaration order and constructs
 * the binding only once all nine are found, so callers can use any field without null checks.
 * getRoot returns the RelativeLayout.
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
import pl.cyvofen.pracuj.widget.IntroductionElement;

public final class IntroductionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The b prefix does not mean a Button type; these three fields are TextView. The generic lookup
   * in bind is cast on assignment, so a view under this id that is not a TextView fails there with
   * ClassCastException.
   */
  @NonNull
  public final TextView bIntroLogin;

  @NonNull
  public final TextView bIntroRegister;

  @NonNull
  public final TextView bIntroStepIn;

  /**
   * The app's IntroductionElement is looked up by id like the platform views. A layout that
   * declares a different class under ie_introduction_element fails at its assignment in bind.
   */
  @NonNull
  public final IntroductionElement ieIntroductionElement;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvEmployerRedirect;

  @NonNull
  public final TextView tvEmployerRedirectLabel;

  /**
   * Typed as plain View, so its lookup in bind cannot fail on type, only on absence.
   */
  @NonNull
  public final View vDivider;

  private IntroductionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView bIntroLogin,
      @NonNull TextView bIntroRegister, @NonNull TextView bIntroStepIn,
      @NonNull IntroductionElement ieIntroductionElement, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llButtons, @NonNull TextView tvEmployerRedirect,
      @NonNull TextView tvEmployerRedirectLabel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bIntroLogin = bIntroLogin;
    this.bIntroRegister = bIntroRegister;
    this.bIntroStepIn = bIntroStepIn;
    this.ieIntroductionElement = ieIntroductionElement;
    this.ivLogo = ivLogo;
    this.llButtons = llButtons;
    this.tvEmployerRedirect = tvEmployerRedirect;
    this.tvEmployerRedirectLabel = tvEmployerRedirectLabel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent only lends layout parameters, and addView attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.introduction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of the nine lookups fixes which id a failure reports. For example, with
      // b_intro_login present and both b_intro_register and iv_logo missing, the message names
      // b_intro_register and iv_logo is never searched.
      id = R.id.b_intro_login;
      TextView bIntroLogin = ViewBindings.findChildViewById(rootView, id);
      if (bIntroLogin == null) {
        break missingId;
      }

      id = R.id.b_intro_register;
      TextView bIntroRegister = ViewBindings.findChildViewById(rootView, id);
      if (bIntroRegister == null) {
        break missingId;
      }

      id = R.id.b_intro_step_in;
      TextView bIntroStepIn = ViewBindings.findChildViewById(rootView, id);
      if (bIntroStepIn == null) {
        break missingId;
      }

      id = R.id.ie_introduction_element;
      IntroductionElement ieIntroductionElement = ViewBindings.findChildViewById(rootView, id);
      if (ieIntroductionElement == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_employer_redirect;
      TextView tvEmployerRedirect = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployerRedirect == null) {
        break missingId;
      }

      id = R.id.tv_employer_redirect_label;
      TextView tvEmployerRedirectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployerRedirectLabel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Passing another root type to bind
      // throws ClassCastException here.
      return new IntroductionLayoutBinding((RelativeLayout) rootView, bIntroLogin, bIntroRegister,
          bIntroStepIn, ieIntroductionElement, ivLogo, llButtons, tvEmployerRedirect,
          tvEmployerRedirectLabel, vDivider);
    }
    // Only reached by a break, with id holding the first unresolved view. Its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
