/*
 * Drives the employment step of onboarding: the user enters a job title and a company with
 * autocomplete and picks start and end months, or ticks a box that disables and clears all of
 * those inputs. Each edit is forwarded to a native module through the pointer of mModule. The
 * module answers through the private callback methods, which handle suggestions, validation errors
 * keyed by EValidationError, and the module for the next, location, step. createView must run
 * before any handler, since it binds the views, registers callbacks and calls init; Next sends the
 * current values and then asks the module to open the location step.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.OnboardingAutocompleteAdapter;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.tools.DateTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.dialogs.CalendarDialog;

public class OnboardingEmploymentController extends Controller {
    /*region native enums*/
    public static class EInput {
        /**
         * Both start at 0 and nativeFill runs right after; this controller compares against
         * whatever values remain, so if the two stayed equal callbackAutocompleteFinish could not
         * tell the fields apart.
         */
        public static final int CompanyName, JobTitle;

        static {
            CompanyName = 0;
            JobTitle = 0;
            nativeFill();
        }

        private EInput() {
            throw new IllegalStateException("Enum class");
        }

        private static native void nativeFill();
    }

    /**
     * Error codes that callbackValidation uses to pick the layout that shows a message; a code
     * matching none of them is ignored there.
     */
    public static class EValidationError {
        public static final int EndDate, JobTitle, StartDate;

        static {
            EndDate = 0;
            JobTitle = 0;
            StartDate = 0;
            nativeFill();
        }

        private EValidationError() {
            throw new IllegalStateException("Enum class");
        }

        private static native void nativeFill();
    }
    /*endregion*/

    private CalendarDialog mCalendarDialog;
    private OnboardingAutocompleteAdapter mAutocompleteAdapter;
    @BindView(R.id.actv_company)
    protected AutoCompleteTextView mCompany;
    @BindView(R.id.til_company)
    protected TextInputLayout mCompanyLayout;
    @BindView(R.id.til_end_date)
    protected TextInputLayout mEndDateLayout;
    @BindView(R.id.et_end_date)
    protected TextInputEditText mInputEndDate;
    @BindView(R.id.et_start_date)
    protected TextInputEditText mInputStartDate;
    @BindView(R.id.actv_job_title)
    protected AutoCompleteTextView mJobTitle;
    @BindView(R.id.til_job_title)
    protected TextInputLayout mJobTitleLayout;
    @BindView(R.id.til_start_date)
    protected TextInputLayout mStartDateLayout;
    @BindView(R.id.cb_still_employed)
    protected AppCompatCheckBox mStillEmployed;
    /**
     * Each holds the picked month, or is cleared so that MONTH and YEAR are unset and
     * onNextClicked skips sending it.
     */
    private Calendar mEndDate;
    private Calendar mStartDate;

    public OnboardingEmploymentController(MainActivity activity, ObjectNative module) {
        super(activity, module);

        // These today-at-midnight values are cleared again in init, so both dates start unset once
        // the view exists.
        mStartDate = DateTool.resetHour(Calendar.getInstance());
        mEndDate = DateTool.resetHour(Calendar.getInstance());
        mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    /**
     * Attaches the shared adapter only to the field the suggestions belong to and detaches it from
     * the other, so only one dropdown can show. The dropdown is one row tall per suggestion: 3
     * suggestions with a 48 px row give 144 px, and an empty array gives 0.
     */
    private void callbackAutocompleteFinish(int input, String[] suggestions) {
        mCompany.setAdapter(input == EInput.JobTitle ? null : mAutocompleteAdapter);
        mJobTitle.setAdapter(input == EInput.JobTitle ? mAutocompleteAdapter : null);
        (input == EInput.JobTitle ? mJobTitle : mCompany).setDropDownHeight(getResources().getDimensionPixelSize(R.dimen.autocomplete_row_height) * suggestions.length);

        mAutocompleteAdapter.setItems(suggestions);
    }

    /**
     * Replaces this screen with the location step and hands on the module it received.
     */
    private void callbackOnboardingLocationOpen(ObjectNative module) {
        mActivity.loadController(new OnboardingLocationController(mActivity, module));
    }

    /**
     * Shows each error's text, localized through StringTool, under the matching layout; there is
     * no company-name code here, so a company error is never shown.
     */
    private void callbackValidation(Pair<Integer, String>[] errors) {
        for (Pair<Integer, String> e : errors) {
            int error = e.first();

            if (error == EValidationError.JobTitle)
                mJobTitleLayout.setError(StringTool.getLocalText(mJobTitle.getContext(), e.second()));
            else if (error == EValidationError.StartDate)
                mStartDateLayout.setError(StringTool.getLocalText(mCompany.getContext(), e.second()));
            else if (error == EValidationError.EndDate)
                mEndDateLayout.setError(StringTool.getLocalText(mCompany.getContext(), e.second()));
        }
    }

    /**
     * With false, it wipes both date fields, sends month 0 and year 0 for each date to the native
     * module, and unchecks still-employed. With true, it only re-enables the inputs, so earlier
     * values are not restored. Either way, every layout's error is cleared.
     */
    private void setInputs(boolean enabled) {
        mStillEmployed.setEnabled(enabled);

        if (!enabled) {
            mInputStartDate.setText("");
            mInputEndDate.setText("");
            // If the box was checked, unchecking fires onStillWorkingChanged, which re-enables the
            // end-date layout; the loop below runs afterwards and disables it again.
            mStillEmployed.setChecked(false);
            mStartDate.clear();
            mEndDate.clear();
            nativeStartDate(mModule.pointer(), 0, 0);
            nativeEndDate(mModule.pointer(), 0, 0);
        }

        for (TextInputLayout layout : new TextInputLayout[]{mJobTitleLayout, mCompanyLayout, mStartDateLayout, mEndDateLayout}) {
            layout.setEnabled(enabled);
            layout.setError(null);
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        nativeClose(mModule.pointer());
    }

    @Override
    protected void createView(ViewGroup parent) {
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.onboarding_employment_layout, parent, false);

        // Binding must come before init, because init reads the bound fields.
        ButterKnife.bind(this, mMainView);
        nativeSetCallbacks(mModule.pointer());
        init();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_transparent;
    }

    @Override
    protected int getSystemUiVisibility() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    void init() {
        mCalendarDialog = new CalendarDialog(mActivity, false, false);

        // The maximum length of each field comes from the native module, looked up by its EInput
        // id.
        mJobTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nativeInputLimit(mModule.pointer(), EInput.JobTitle))});
        mCompany.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nativeInputLimit(mModule.pointer(), EInput.CompanyName))});

        // Picking a suggestion hides the keyboard.
        mJobTitle.setOnItemClickListener((parent, view, position, id) -> mActivity.hideKeyboard());
        mCompany.setOnItemClickListener((parent, view, position, id) -> mActivity.hideKeyboard());

        // One adapter serves both fields; callbackAutocompleteFinish moves it to whichever field
        // the suggestions were for.
        mAutocompleteAdapter = new OnboardingAutocompleteAdapter(null, mActivity);

        mStartDate.clear();
        mEndDate.clear();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @OnTextChanged(R.id.actv_company)
    void onCompanyChanged(CharSequence c) {
        // Every text change asks for up to 5 suggestions for the full current text and drops the
        // field's error.
        nativeAutocomplete(mModule.pointer(), EInput.CompanyName, c.toString(), 5);

        mCompanyLayout.setError(null);
    }

    @OnClick(R.id.et_end_date)
    protected void onEndDateClicked() {
        // Opens the month picker with mStartDate and today's date. The chosen Calendar replaces
        // mEndDate, fills the field with a readable month and clears its error.
        mCalendarDialog.updateCalendar(mStartDate, DateTool.resetHour(Calendar.getInstance()), month -> {
            mEndDate = month;

            mInputEndDate.setText(DateTool.getReadablePartDate(mActivity, month));
            mEndDateLayout.setError(null);
        });
        mCalendarDialog.show();
    }

    /**
     * Checking this box sends false and disables and wipes the inputs; unchecking it sends true
     * and re-enables them.
     */
    @OnCheckedChanged(R.id.cb_experience)
    protected void onExperienceChanged(boolean b) {
        nativeExperience(mModule.pointer(), !b);
        setInputs(!b);
    }

    @OnTextChanged(R.id.actv_job_title)
    void onJobTitleChanged(CharSequence c) {
        nativeAutocomplete(mModule.pointer(), EInput.JobTitle, c.toString(), 5);

        mJobTitleLayout.setError(null);
    }

    /**
     * Errors are cleared first, so only what the next validation reports is shown.
     */
    @OnClick(R.id.tv_yes)
    public void onNextClicked() {
        for (TextInputLayout layout : new TextInputLayout[]{mJobTitleLayout, mCompanyLayout, mStartDateLayout, mEndDateLayout})
            layout.setError(null);

        // The text values are always sent, even when empty; each date is sent only when both its
        // month and year are set.
        nativeJobTitle(mModule.pointer(), mJobTitle.getText().toString());
        nativeCompanyName(mModule.pointer(), mCompany.getText().toString());

        // Calendar.MONTH is zero-based, so the native side gets 1 to 12: March is MONTH 2 and goes
        // out as 3.
        if (mStartDate.isSet(Calendar.MONTH) && mStartDate.isSet(Calendar.YEAR))
            nativeStartDate(mModule.pointer(), mStartDate.get(Calendar.MONTH) + 1, mStartDate.get(Calendar.YEAR));
        if (mEndDate.isSet(Calendar.MONTH) && mEndDate.isSet(Calendar.YEAR))
            nativeEndDate(mModule.pointer(), mEndDate.get(Calendar.MONTH) + 1, mEndDate.get(Calendar.YEAR));

        // Requested last, so the module already holds every value sent above.
        nativeOnboardingLocationOpen(mModule.pointer());
    }

    @OnClick(R.id.et_start_date)
    protected void onStartDateClicked() {
        // Works like onEndDateClicked, except that the chosen month replaces mStartDate.
        mCalendarDialog.updateCalendar(mStartDate, DateTool.resetHour(Calendar.getInstance()), month -> {
            mStartDate = month;

            mInputStartDate.setText(DateTool.getReadablePartDate(mActivity, month));
            mStartDateLayout.setError(null);
        });
        mCalendarDialog.show();
    }

    @OnCheckedChanged(R.id.cb_still_employed)
    protected void onStillWorkingChanged(boolean b) {
        // While checked, the end-date field is emptied and its layout disabled, and mEndDate is
        // cleared so onNextClicked does not send it.
        nativeStillEmployed(mModule.pointer(), b);

        mInputEndDate.setText("");
        mEndDateLayout.setError(null);
        mEndDateLayout.setEnabled(!b);
        mEndDate.clear();
    }

    /*region native handlers*/
    private native void nativeAutocomplete(long pointer, int input, String query, int resultCount);

    private native void nativeClose(long pointer);

    private native void nativeCompanyName(long pointer, String companyName);

    private native void nativeEndDate(long pointer, int month, int year);

    private native void nativeExperience(long pointer, boolean b);

    private native int nativeInputLimit(long pointer, int input);

    private native void nativeJobTitle(long pointer, String jobTitle);

    private native void nativeOnboardingLocationOpen(long pointer);

    private native void nativeSetCallbacks(long pointer);

    private native void nativeStartDate(long pointer, int month, int year);

    private native void nativeStillEmployed(long pointer, boolean b);
    /*endregion*/
}
