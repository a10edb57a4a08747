/*
 * Wires the employment controller to its inflated layout in ButterKnife style. The constructor
 * looks up each view by id, stores nine of them in the controller's fields, and attaches listeners
 * that forward text changes, checkbox toggles and clicks to the controller's handler methods. The
 * views that carry listeners are kept in private fields so that unbind can detach exactly those
 * listeners and null every reference. unbind may run only once; a second call throws.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;

public class OnboardingEmploymentController_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private OnboardingEmploymentController target;

    private View closeView;
    private View companyView;
    /**
     * Kept so that unbind can remove this exact watcher instance, since removeTextChangedListener
     * needs the same object that was added.
     */
    private TextWatcher companyTextWatcher;
    private View endDateView;
    private View experienceView;
    private View jobTitleView;
    private TextWatcher jobTitleTextWatcher;
    private View nextView;
    private View stillEmployedView;
    private View startDateView;

    @UiThread
    public OnboardingEmploymentController_ViewBinding(OnboardingEmploymentController target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout that drops one of these ids fails at bind time.
        target.mJobTitleLayout = Utils.findRequiredViewAsType(source, R.id.til_job_title, "field 'mJobTitleLayout'", TextInputLayout.class);
        target.mCompanyLayout = Utils.findRequiredViewAsType(source, R.id.til_company, "field 'mCompanyLayout'", TextInputLayout.class);
        target.mStartDateLayout = Utils.findRequiredViewAsType(source, R.id.til_start_date, "field 'mStartDateLayout'", TextInputLayout.class);
        target.mEndDateLayout = Utils.findRequiredViewAsType(source, R.id.til_end_date, "field 'mEndDateLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.actv_job_title, "field 'mJobTitle' and method 'onJobTitleChanged'");
        target.mJobTitle = Utils.castView(view, R.id.actv_job_title, "field 'mJobTitle'", AutoCompleteTextView.class);
        jobTitleView = view;
        // Only onTextChanged is forwarded, carrying the whole new text, so the controller queries
        // autocomplete on every change.
        jobTitleTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onJobTitleChanged(p0);
            }

            public void beforeTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
                // unused
            }

            public void afterTextChanged(Editable p0) {
                // unused
            }
        };
        ((TextView) view).addTextChangedListener(jobTitleTextWatcher);
        view = Utils.findRequiredView(source, R.id.actv_company, "field 'mCompany' and method 'onCompanyChanged'");
        target.mCompany = Utils.castView(view, R.id.actv_company, "field 'mCompany'", AutoCompleteTextView.class);
        companyView = view;
        companyTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onCompanyChanged(p0);
            }

            public void beforeTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
                // unused
            }

            public void afterTextChanged(Editable p0) {
                // unused
            }
        };
        ((TextView) view).addTextChangedListener(companyTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_start_date, "field 'mInputStartDate' and method 'onStartDateClicked'");
        target.mInputStartDate = Utils.castView(view, R.id.et_start_date, "field 'mInputStartDate'", TextInputEditText.class);
        startDateView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onStartDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_date, "field 'mInputEndDate' and method 'onEndDateClicked'");
        target.mInputEndDate = Utils.castView(view, R.id.et_end_date, "field 'mInputEndDate'", TextInputEditText.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onEndDateClicked();
            }
        });
        // This listener fires on any change of checked state, including setChecked(false) from the
        // controller's setInputs.
        view = Utils.findRequiredView(source, R.id.cb_still_employed, "field 'mStillEmployed' and method 'onStillWorkingChanged'");
        target.mStillEmployed = Utils.castView(view, R.id.cb_still_employed, "field 'mStillEmployed'", AppCompatCheckBox.class);
        stillEmployedView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean flag) {
                target.onStillWorkingChanged(flag);
            }
        });
        // The experience box and the next and close buttons have no controller field; only their
        // listeners are bound.
        view = Utils.findRequiredView(source, R.id.cb_experience, "method 'onExperienceChanged'");
        experienceView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean flag) {
                target.onExperienceChanged(flag);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onNextClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    /**
     * Nulls the target before anything else, so a second call finds it null and throws.
     */
    @CallSuper
    public void unbind() {
        OnboardingEmploymentController target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the controller's fields drops its references to the view tree.
        target.mJobTitleLayout = null;
        target.mCompanyLayout = null;
        target.mStartDateLayout = null;
        target.mEndDateLayout = null;
        target.mJobTitle = null;
        target.mCompany = null;
        target.mInputStartDate = null;
        target.mInputEndDate = null;
        target.mStillEmployed = null;

        ((TextView) jobTitleView).removeTextChangedListener(jobTitleTextWatcher);
        jobTitleTextWatcher = null;
        jobTitleView = null;
        ((TextView) companyView).removeTextChangedListener(companyTextWatcher);
        companyTextWatcher = null;
        companyView = null;
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        ((CompoundButton) stillEmployedView).setOnCheckedChangeListener(null);
        stillEmployedView = null;
        ((CompoundButton) experienceView).setOnCheckedChangeListener(null);
        experienceView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
