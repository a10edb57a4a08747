/*
 * Connects the controller to its inflated layout: each view is looked up by id and stored in the
 * matching controller field, and clickable views get listeners that forward to the controller's
 * handler methods. Each lookup goes through Utils.findRequiredView or its typed form, whose
 * description string names the field or method the id is bound to. Listeners are
 * DebouncingOnClickListener instances, which hold back a click that follows another too closely.
 * unbind undoes everything, and it can run only once.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;

public class OnboardingContactDetailsController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the bindings as cleared.
   */
  private OnboardingContactDetailsController target;

  /**
   * Views that carry listeners are kept here so unbind can remove those listeners.
   */
  private View progressView;

  private View cvFirstTextView;

  private View cvSecondTextContainerView;

  private View backView;

  private View nextView;

  private View closeView;

  @UiThread
  public OnboardingContactDetailsController_ViewBinding(OnboardingContactDetailsController target,
      View source) {
    this.target = target;

    View view;
    // The overlay is both a field and a click target, which gives it an empty click handler.
    view = Utils.findRequiredView(source, R.id.fl_progress_container, "field 'mProgress' and method 'onProgressClicked'");
    target.mProgress = view;
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProgressClicked();
      }
    });
    target.mFirstNameContainer = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'mFirstNameContainer'", TextInputLayout.class);
    target.mLastNameContainer = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'mLastNameContainer'", TextInputLayout.class);
    target.mPhoneContainer = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'mPhoneContainer'", TextInputLayout.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.tiet_first_name, "field 'mFirstName'", TextInputEditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.tiet_last_name, "field 'mLastName'", TextInputEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'mPhone'", TextInputEditText.class);
    target.mAgreementContainer = Utils.findRequiredViewAsType(source, R.id.ll_agreement_container, "field 'mAgreementContainer'", LinearLayout.class);
    // Looked up untyped first so the same view can be cast into the field and also receive the
    // download listener.
    view = Utils.findRequiredView(source, R.id.tv_cv_first_text, "field 'mCVFirstText' and method 'downloadFile'");
    target.mCVFirstText = Utils.castView(view, R.id.tv_cv_first_text, "field 'mCVFirstText'", TextView.class);
    cvFirstTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadFile();
      }
    });
    target.mCVSecondText = Utils.findRequiredViewAsType(source, R.id.tv_cv_second_text, "field 'mCVSecondText'", TextView.class);
    // Tapping anywhere in the second-row container, not only its text, starts adding a file.
    view = Utils.findRequiredView(source, R.id.ll_cv_second_text_container, "field 'mCVSecondTextContainer' and method 'addFile'");
    target.mCVSecondTextContainer = Utils.castView(view, R.id.ll_cv_second_text_container, "field 'mCVSecondTextContainer'", LinearLayout.class);
    cvSecondTextContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFile();
      }
    });
    target.mFileInfo = Utils.findRequiredViewAsType(source, R.id.tv_files, "field 'mFileInfo'", TextView.class);
    // Back, next and close are listener-only bindings with no controller field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'openOnboardingResult'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOnboardingResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingContactDetailsController target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // The fields are nulled so the controller doesn't keep references to the released layout.
    target.mProgress = null;
    target.mFirstNameContainer = null;
    target.mLastNameContainer = null;
    target.mPhoneContainer = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mPhone = null;
    target.mAgreementContainer = null;
    target.mCVFirstText = null;
    target.mCVSecondText = null;
    target.mCVSecondTextContainer = null;
    target.mFileInfo = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the controller.
    progressView.setOnClickListener(null);
    progressView = null;
    cvFirstTextView.setOnClickListener(null);
    cvFirstTextView = null;
    cvSecondTextContainerView.setOnClickListener(null);
    cvSecondTextContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
