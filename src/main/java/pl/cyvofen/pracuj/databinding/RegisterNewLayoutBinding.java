/*
 * Binds register_new_layout, a FrameLayout-rooted screen with ten required child views of several
 * widget types. The one-argument inflate delegates with no parent; the three-argument form
 * inflates the layout, attaches it if asked and then calls bind. bind resolves every child by id
 * in a fixed order and builds the binding only once all ten are present; otherwise it throws,
 * naming the first missing id. The root is cast to FrameLayout only after all lookups succeed.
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
import pl.cyvofen.pracuj.tools.CommunicationView;

public final class RegisterNewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFbRegister;

  @NonNull
  public final LinearLayout llAgreementsContainer;

  @NonNull
  public final ProgressBar pbSmallProgress;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Located through v_information, the last of the ten lookups in bind.
   */
  @NonNull
  public final CommunicationView vInformation;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private RegisterNewLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivBack, @NonNull ImageView ivFbRegister,
      @NonNull LinearLayout llAgreementsContainer, @NonNull ProgressBar pbSmallProgress,
      @NonNull TextView tvLogin, @NonNull TextView tvRegister, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull CommunicationView vInformation) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivFbRegister = ivFbRegister;
    this.llAgreementsContainer = llAgreementsContainer;
    this.pbSmallProgress = pbSmallProgress;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vInformation = vInformation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; false defers attaching to the addView call,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.register_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching so the error path below can report it; a break from
    // any step skips the constructor call.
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

      id = R.id.iv_fb_register;
      ImageView ivFbRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivFbRegister == null) {
        break missingId;
      }

      id = R.id.ll_agreements_container;
      LinearLayout llAgreementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementsContainer == null) {
        break missingId;
      }

      id = R.id.pb_small_progress;
      ProgressBar pbSmallProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSmallProgress == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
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

      // The root cast comes after all ten lookups, so a missing child is reported before a
      // non-FrameLayout root could raise ClassCastException.
      return new RegisterNewLayoutBinding((FrameLayout) rootView, flProgress, ivBack, ivFbRegister,
          llAgreementsContainer, pbSmallProgress, tvLogin, tvRegister, tvSubtitle, tvTitle,
          vInformation);
    }
    // For example, if tv_login and every earlier id are found but tv_register is not, id is
    // R.id.tv_register here, and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
