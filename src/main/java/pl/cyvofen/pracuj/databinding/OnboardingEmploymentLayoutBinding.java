/*
 * Gives typed field access to the views of the employment onboarding layout, so callers avoid
 * repeated id lookups and casts. Either inflate overload inflates
 * R.layout.onboarding_employment_layout and passes the root to bind. bind looks up fifteen
 * required views by id, in a fixed order, and passes them to the private constructor together with
 * the root cast to FrameLayout. If any view is absent, binding stops with a NullPointerException
 * that names it. As a result, a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TextInputAutoCompleteTextView;

public final class OnboardingEmploymentLayoutBinding implements ViewBinding {
  /**
   * The layout root. bind casts whatever root it receives to FrameLayout, so a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both autocomplete fields use the app's own TextInputAutoCompleteTextView class. The generic
   * lookup in bind is assigned to that type, so the layout must declare that class or a subclass
   * under these ids.
   */
  @NonNull
  public final TextInputAutoCompleteTextView actvCompany;

  @NonNull
  public final TextInputAutoCompleteTextView actvJobTitle;

  @NonNull
  public final AppCompatCheckBox cbExperience;

  @NonNull
  public final AppCompatCheckBox cbStillEmployed;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilJobTitle;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private OnboardingEmploymentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputAutoCompleteTextView actvCompany,
      @NonNull TextInputAutoCompleteTextView actvJobTitle,
      @NonNull AppCompatCheckBox cbExperience, @NonNull AppCompatCheckBox cbStillEmployed,
      @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etStartDate,
      @NonNull ImageView ivBgImage, @NonNull ImageView ivClose, @NonNull LinearLayout llDates,
      @NonNull TextInputLayout tilCompany, @NonNull TextInputLayout tilEndDate,
      @NonNull TextInputLayout tilJobTitle, @NonNull TextInputLayout tilStartDate,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.actvCompany = actvCompany;
    this.actvJobTitle = actvJobTitle;
    this.cbExperience = cbExperience;
    this.cbStillEmployed = cbStillEmployed;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.ivBgImage = ivBgImage;
    this.ivClose = ivClose;
    this.llDates = llDates;
    this.tilCompany = tilCompany;
    this.tilEndDate = tilEndDate;
    this.tilJobTitle = tilJobTitle;
    this.tilStartDate = tilStartDate;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the root's layout_ attributes
   * have nothing to build LayoutParams from.
   */
  @NonNull
  public static OnboardingEmploymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingEmploymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout's own root
    // rather than the parent, while the parent still supplies LayoutParams. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_employment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so when a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds these ids, not only one produced by inflate here.
   * ViewBindings.findChildViewById searches below the root, so the root's own id is not matched.
   */
  @NonNull
  public static OnboardingEmploymentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break carries exactly the id that failed. For
      // example, if both cb_experience and tv_yes are absent, cb_experience is checked first and
      // is the one reported.
      id = R.id.actv_company;
      TextInputAutoCompleteTextView actvCompany = ViewBindings.findChildViewById(rootView, id);
      if (actvCompany == null) {
        break missingId;
      }

      id = R.id.actv_job_title;
      TextInputAutoCompleteTextView actvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvJobTitle == null) {
        break missingId;
      }

      id = R.id.cb_experience;
      AppCompatCheckBox cbExperience = ViewBindings.findChildViewById(rootView, id);
      if (cbExperience == null) {
        break missingId;
      }

      id = R.id.cb_still_employed;
      AppCompatCheckBox cbStillEmployed = ViewBindings.findChildViewById(rootView, id);
      if (cbStillEmployed == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dates;
      LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.til_company;
      TextInputLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      id = R.id.til_end_date;
      TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.til_job_title;
      TextInputLayout tilJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilJobTitle == null) {
        break missingId;
      }

      id = R.id.til_start_date;
      TextInputLayout tilStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A root of the wrong class
      // therefore produces a ClassCastException, not the missing-view message.
      return new OnboardingEmploymentLayoutBinding((FrameLayout) rootView, actvCompany, actvJobTitle,
          cbExperience, cbStillEmployed, etEndDate, etStartDate, ivBgImage, ivClose, llDates,
          tilCompany, tilEndDate, tilJobTitle, tilStartDate, tvTitle, tvYes);
    }
    // Reached only through a break. It turns the numeric id into its resource name; for example, a
    // missing tv_title gives a message ending with the full resource name of tv_title, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
