/*
 * Binds the onboarding_contact_details_layout resource: a FrameLayout root with a progress
 * overlay, back and close images, agreement and CV text containers, three name/phone input fields
 * each with its TextInputLayout wrapper, and several text views. Callers go through inflate, which
 * inflates the resource and passes the root to bind, or call bind on an existing tree. bind checks
 * all sixteen children in field order and builds the holder only when every one is present. A
 * returned instance therefore has no null fields, and its references stay fixed.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;

public final class OnboardingContactDetailsLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgressContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgreementContainer;

  @NonNull
  public final LinearLayout llCvSecondTextContainer;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Each TextInputEditText is found by its own id, independently of the TextInputLayout fields
   * below. Binding does not check that an edit text sits inside its matching layout, only that
   * both ids exist.
   */
  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCvFirstText;

  @NonNull
  public final TextView tvCvSecondText;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so that construction goes through bind, whose checks guarantee that every argument is
   * non-null.
   */
  private OnboardingContactDetailsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgressContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAgreementContainer,
      @NonNull LinearLayout llCvSecondTextContainer, @NonNull ProgressBar pbProgress,
      @NonNull TextInputEditText tietFirstName, @NonNull TextInputEditText tietLastName,
      @NonNull TextInputEditText tietPhone, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvCvFirstText, @NonNull TextView tvCvSecondText,
      @NonNull TextView tvFiles, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.flProgressContainer = flProgressContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llAgreementContainer = llAgreementContainer;
    this.llCvSecondTextContainer = llCvSecondTextContainer;
    this.pbProgress = pbProgress;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietPhone = tietPhone;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhone = tilPhone;
    this.tvCvFirstText = tvCvFirstText;
    this.tvCvSecondText = tvCvSecondText;
    this.tvFiles = tvFiles;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingContactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingContactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens below
    // so that bind gets the inflated root instead of parent. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.onboarding_contact_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before every lookup, so when a lookup returns null the break exits with id
   * naming that child. Example: if the first five children resolve and pb_progress does not, the
   * exception names pb_progress and the ten remaining lookups, tiet_first_name through tv_next,
   * are skipped.
   */
  @NonNull
  public static OnboardingContactDetailsLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_progress_container;
      FrameLayout flProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressContainer == null) {
        break missingId;
      }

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

      id = R.id.ll_agreement_container;
      LinearLayout llAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementContainer == null) {
        break missingId;
      }

      id = R.id.ll_cv_second_text_container;
      LinearLayout llCvSecondTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCvSecondTextContainer == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tiet_first_name;
      TextInputEditText tietFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tietFirstName == null) {
        break missingId;
      }

      id = R.id.tiet_last_name;
      TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tiet_phone;
      TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_cv_first_text;
      TextView tvCvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvCvFirstText == null) {
        break missingId;
      }

      id = R.id.tv_cv_second_text;
      TextView tvCvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvCvSecondText == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new OnboardingContactDetailsLayoutBinding((FrameLayout) rootView, flProgressContainer,
          ivBack, ivClose, llAgreementContainer, llCvSecondTextContainer, pbProgress, tietFirstName,
          tietLastName, tietPhone, tilFirstName, tilLastName, tilPhone, tvCvFirstText,
          tvCvSecondText, tvFiles, tvNext);
    }
    // Runs only via a break. getResourceName yields a package:id/name string for the message, or
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
