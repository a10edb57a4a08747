/*
 * Runs the contact-details onboarding screen, where the form state, validation rules and file
 * handling live in a native module reached through mModule.pointer(). The constructor registers
 * the callback* methods with the native side, and createView inflates and binds the layout, sets
 * per-field length limits from native, then calls nativeFetch; callbackFetch fills the inputs,
 * agreement checkbox, file slot and file hint from native getters. Tapping next pushes each field
 * to native and shows the returned statuses, and only asks native to open the result screen when
 * all three succeed. A picked file goes from activityResult through uploadFile to
 * nativeFileUpload, and callbackFileUpload redraws the file slot.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.data.silverstar;
import pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.ExpandableCheckBoxView;

public class OnboardingContactDetailsController extends Controller {

    // Native; values are filled in by nativeFill()
    public static class EOnboardingContactDetailsInput {
        /**
         * Each constant is first set to 0 and only gets its real value from nativeFill, so before
         * that all three are equal and callbackValidation would map any input to the first-name
         * field.
         */
        public static final int FirstName;
        public static final int LastName;
        public static final int Phone;

        private static native void nativeFill();

        static {
            FirstName = 0;
            LastName = 0;
            Phone = 0;
            // The zero assignments satisfy Java's definite-assignment rule for static finals;
            // nativeFill must come after them so its values are the ones that stay.
            nativeFill();
        }
    }

    /**
     * Status codes returned by nativeInputSet; as with the input ids, all four stay 0 until
     * nativeFill runs.
     */
    public static class EOnboardingContactDetailsStatus {
        public static final int Empty;
        public static final int FormatWrong;
        public static final int LimitExceed;
        public static final int Success;

        private static native void nativeFill();

        static {
            Empty = 0;
            FormatWrong = 0;
            LimitExceed = 0;
            Success = 0;
            nativeFill();
        }
    }

    /**
     * Progress overlay shown while native reports processing; it has its own empty click handler,
     * so taps on it are consumed and don't reach the form underneath.
     */
    @BindView(R.id.fl_progress_container) View mProgress;
    @BindView(R.id.til_first_name) TextInputLayout mFirstNameContainer;
    @BindView(R.id.til_last_name) TextInputLayout mLastNameContainer;
    @BindView(R.id.til_phone) TextInputLayout mPhoneContainer;
    @BindView(R.id.tiet_first_name) TextInputEditText mFirstName;
    @BindView(R.id.tiet_last_name) TextInputEditText mLastName;
    @BindView(R.id.tiet_phone) TextInputEditText mPhone;
    /**
     * Emptied and rebuilt on every callbackFetch.
     */
    @BindView(R.id.ll_agreement_container) LinearLayout mAgreementContainer;
    /**
     * Doubles as the download button: setupFile enables it only when a file is present, and
     * downloadFile checks that flag.
     */
    @BindView(R.id.tv_cv_first_text) TextView mCVFirstText;
    @BindView(R.id.tv_cv_second_text) TextView mCVSecondText;
    @BindView(R.id.ll_cv_second_text_container) LinearLayout mCVSecondTextContainer;
    @BindView(R.id.tv_files) TextView mFileInfo;

    public OnboardingContactDetailsController(MainActivity activity, ObjectNative module) {
        super(activity, module);

        // Registers callbacks before any other native call, so later fetch, validation and
        // navigation results can reach this instance.
        nativeSetCallbacks(mModule.pointer());
    }

    // Callbacks
    private void callbackFetch() {
        // Overwrites whatever is in the fields with the native values each time a fetch completes.
        mFirstName.setText(nativeInputText(mModule.pointer(), EOnboardingContactDetailsInput.FirstName));
        mLastName.setText(nativeInputText(mModule.pointer(), EOnboardingContactDetailsInput.LastName));
        mPhone.setText(nativeInputText(mModule.pointer(), EOnboardingContactDetailsInput.Phone));
        // A null or empty name puts the file slot into its "add file" state.
        setupFile(nativeFile(mModule.pointer()));

        // first is the current checked state; second holds the agreement text and link data.
        Pair<Boolean, silverstar.agreement.Item> agreement = nativeAgreement(mModule.pointer());
        ExpandableCheckBoxView agreementView = new ExpandableCheckBoxView(mActivity);
        agreementView.setCheckBoxButtonDrawable(R.drawable.selector_checkbox_blue);
        agreementView.setCheckBoxText(agreement.second().getText());
        // setChecked runs before the listener is attached, so restoring the saved state doesn't
        // send a toggle back to native.
        agreementView.setChecked(agreement.first());
        agreementView.setSpannableExtendedText(StringTool.createExtendedTextWithLinksFromSilverstarData(mActivity, agreement.second(), true));
        agreementView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_12dp));
        // Only a toggle is sent, not isChecked, so the native flag stays correct only while it
        // starts equal to the box's state.
        agreementView.setOnCheckedChangeListener((buttonView, isChecked) -> nativeAgreementToggle(mModule.pointer()));
        // Removing old children stops repeated fetches from stacking several checkboxes.
        mAgreementContainer.removeAllViews();
        mAgreementContainer.addView(agreementView);

        Pair<Integer, String[]> fileReq = nativeFileRequirments(mModule.pointer());
        // The second entries are joined with ", " (for example {"pdf", "doc"} becomes "pdf, doc"),
        // and first is passed as the string's second format argument.
        mFileInfo.setText(getString(R.string.onboarding_contact_details_files, TextUtils.join(", ", fileReq.second()), fileReq.first()));
    }

    private void callbackFileDownload(String path) {
        File file = new File(path);

        // A missing, unreadable or zero-length file is skipped without any message.
        if (file.exists() && file.canRead() && file.length() != 0)
            mActivity.launchApp(file);
    }

    /**
     * Opens the documents screen with the module handed over by native.
     */
    private void callbackFileRemoveOpen(ObjectNative module) {
        mActivity.loadController(new UserDocumentsFragment(mActivity, module));
    }

    private void callbackFileUpload(String file) {
        setupFile(file);
    }

    private void callbackOnboardingResultOpen(ObjectNative module) {
        mActivity.loadController(new OnboardingResultController(mActivity, module));
    }

    /**
     * Turns an input id and a status into an error on that field's layout; an unknown input
     * returns early, and an unknown status leaves the current error as it is.
     */
    private void callbackValidation(int input, int status) {
        TextInputLayout container;
        if (input == EOnboardingContactDetailsInput.FirstName)
            container = mFirstNameContainer;
        else if (input == EOnboardingContactDetailsInput.LastName)
            container = mLastNameContainer;
        else if (input == EOnboardingContactDetailsInput.Phone)
            container = mPhoneContainer;
        else container = null;

        if (container == null)
            return;

        if (status == EOnboardingContactDetailsStatus.Success)
            container.setError(null);
        else if (status == EOnboardingContactDetailsStatus.Empty)
            container.setError(getString(R.string.onboarding_contact_details_error_empty));
        else if (status == EOnboardingContactDetailsStatus.FormatWrong)
            container.setError(getString(R.string.onboarding_contact_details_error_wrong_format));
        else if (status == EOnboardingContactDetailsStatus.LimitExceed)
            container.setError(getString(R.string.onboarding_contact_details_error_limit));
    }

    // Private

    private void setupFile(String file) {
        // TextUtils.isEmpty treats both null and "" as no file.
        if (!TextUtils.isEmpty(file)) {
            // Filled state: the name is shown and clickable for download, and the second row
            // becomes "change file" with no icon.
            mCVFirstText.setEnabled(true);
            mCVFirstText.setText(file);
            mCVFirstText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_gl_0060ee));
            mCVFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_onboarding_file_added, 0, R.drawable.ico_onboarding_check, 0);
            mCVFirstText.setBackgroundResource(R.drawable.frame_gray_drawable);

            mCVSecondText.setText(R.string.onboarding_contact_details_change_file);
            mCVSecondText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mCVSecondTextContainer.setBackgroundResource(R.color.color_transparent);
        } else {
            // Empty state: disabled so a tap doesn't start a download, with an info text and an
            // "add file" row.
            mCVFirstText.setEnabled(false);
            mCVFirstText.setText(R.string.onboarding_contact_details_file_info);
            mCVFirstText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_gl_black));
            mCVFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_onboarding_info, 0, 0, 0);
            mCVFirstText.setBackgroundResource(R.drawable.frame_gray_with_blue_stripe_drawable);

            mCVSecondText.setText(R.string.onboarding_contact_details_add_file);
            mCVSecondText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_onboarding_file_add, 0, 0, 0);
            mCVSecondTextContainer.setBackgroundResource(R.drawable.frame_gray_drawable);
        }
    }

    private void uploadFile(ExternalFileData externalFileData) {
        // Streams the whole file into memory in 1 KB chunks and passes the bytes to native; a null
        // stream or a size above Integer.MAX_VALUE uploads nothing and shows nothing.
        try(InputStream is = mActivity.getContentResolver().openInputStream(externalFileData.getUri());) {
            if (externalFileData.getSize() <= Integer.MAX_VALUE && is != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                // The callback repeats this upload with the same file data; native decides when,
                // if ever, to run it.
                nativeFileUpload(mModule.pointer(), outputStream.toByteArray(), externalFileData.getName(),
                        () -> uploadFile(externalFileData));
            }
        } catch (IOException e) {
            // Failure to open or read the stream shows a long toast, posted to the main view's
            // queue.
            mMainView.post(() -> Toast.makeText(mActivity, getString(R.string.warning_file_not_available), Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful file-pick result carrying data is handled here; every other result
        // goes to the base controller.
        if (requestCode == MainActivity.FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Reading the intent and uploading are deferred to a later pass of the main view's
            // message queue.
            mMainView.post(() -> {
                ExternalFileData externalFileData = FileTool.getFileDataFromIntent(mActivity, data);
                if (externalFileData != null) {
                    uploadFile(externalFileData);
                }
            });
        } else {
            super.activityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.ll_cv_second_text_container) protected void addFile() {
        // The allowed-file list from native is passed to the picker, whose result comes back
        // through activityResult.
        Pair<Integer, String[]> fileReq = nativeFileRequirments(mModule.pointer());
        mActivity.uploadFile(fileReq.second());
    }

    @OnClick(R.id.iv_back) protected void back() {
        mActivity.onBackPressed();
    }

    @Override
    protected void callbackProcessingStateChanged(boolean processing) {
        super.callbackProcessingStateChanged(processing);
        // The overlay is shown for exactly as long as native reports processing.
        mProgress.setVisibility(processing ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_close) public void close() {
        nativeClose(mModule.pointer());
    }

    @Override
    protected void createView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated without attaching; ButterKnife then fills every @BindView field from this view.
        mMainView = inflater.inflate(R.layout.onboarding_contact_details_layout, container, false);
        ButterKnife.bind(this, mMainView);

        // Limits come from native per input id; LengthFilter stops typing or pasting past that
        // many characters.
        mFirstName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(nativeInputLimit(mModule.pointer(), EOnboardingContactDetailsInput.FirstName))});
        mLastName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(nativeInputLimit(mModule.pointer(), EOnboardingContactDetailsInput.LastName))});
        mPhone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(nativeInputLimit(mModule.pointer(), EOnboardingContactDetailsInput.Phone))});

        // Fetch runs last, so every bound view and filter exists before native data is written
        // into them.
        nativeFetch(mModule.pointer());
    }

    @OnClick(R.id.tv_cv_first_text) protected void downloadFile() {
        // Does nothing in the empty state; the method passes itself as the callback, so native can
        // run the download again.
        if (mCVFirstText.isEnabled())
            nativeFileDownload(mModule.pointer(), this::downloadFile);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_transparent;
    }

    @Override
    protected int getSystemUiVisibility() {
        // Lets the layout draw behind the transparent status bar while keeping a stable layout
        // size.
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    /**
     * Intentionally empty; only the click consumption matters.
     */
    @OnClick(R.id.fl_progress_container) protected void onProgressClicked() {

    }

    @OnClick(R.id.tv_next) protected void openOnboardingResult() {
        // All three fields are sent even after a failure, so each gets its own error; for example,
        // an empty first name and a bad phone show two errors and stay on this screen.
        boolean isValid = true;
        int resultStatus = nativeInputSet(mModule.pointer(), EOnboardingContactDetailsInput.FirstName, mFirstName.getText().toString());
        // A Success status doesn't clear an earlier error here; only a non-success status is
        // shown.
        if (resultStatus != EOnboardingContactDetailsStatus.Success) {
            callbackValidation(EOnboardingContactDetailsInput.FirstName, resultStatus);
            isValid = false;
        }

        resultStatus = nativeInputSet(mModule.pointer(), EOnboardingContactDetailsInput.LastName, mLastName.getText().toString());
        if (resultStatus != EOnboardingContactDetailsStatus.Success) {
            callbackValidation(EOnboardingContactDetailsInput.LastName, resultStatus);
            isValid = false;
        }

        resultStatus = nativeInputSet(mModule.pointer(), EOnboardingContactDetailsInput.Phone, mPhone.getText().toString());
        if (resultStatus != EOnboardingContactDetailsStatus.Success) {
            callbackValidation(EOnboardingContactDetailsInput.Phone, resultStatus);
            isValid = false;
        }

        if (isValid)
            nativeOnboardingResultOpen(mModule.pointer());
    }

    // Native private

    private native Pair<Boolean, silverstar.agreement.Item> nativeAgreement(long address);

    private native void nativeAgreementToggle(long address);

    private native void nativeClose(long address);

    private native void nativeFetch(long address);

    private native String nativeFile(long address);

    private native void nativeFileDownload(long address, Runnable callback);

    /**
     * Returns a count and a list of strings; used for the hint text and for the picker.
     */
    private native Pair<Integer, String[]> nativeFileRequirments(long address);

    /**
     * Takes the complete file contents plus the display name and a callback that repeats the
     * upload.
     */
    private native void nativeFileUpload(long address, byte[] data, String name, Runnable callback);

    /**
     * Maximum characters for the given input id, used as a LengthFilter length.
     */
    private native int nativeInputLimit(long address, int input);

    /**
     * Stores the text on the native side and returns one of the EOnboardingContactDetailsStatus
     * codes.
     */
    private native int nativeInputSet(long address, int input, String text);

    private native String nativeInputText(long address, int input);

    private native void nativeOnboardingResultOpen(long address);

    private native void nativeSetCallbacks(long address);
}
