/*
 * Drives the onboarding step where the user picks a work location and can mark remote work,
 * keeping the state in the native module behind mModule.pointer(). Each edit asks the native side
 * for matching locations, which come back as an array through callbackGetLocations and are pushed
 * into the adapter; picking a row sends the chosen index back. The remote-work switch is read from
 * and written straight to the native module. Validation results toggle a hint and an error on the
 * input container, and a native callback opens the job-title step.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.OnboardingAutocompleteAdapter;
import pl.cyvofen.pracuj.controller.Controller;

public class OnboardingLocationController extends Controller {
    /**
     * Caps the drop-down height at five rows; any further locations scroll inside it.
     */
    private static final int AUTOCOMPLETE_MAX_ROWS = 5;
    private OnboardingAutocompleteAdapter mAutocompleteAdapter;

    @BindView(R.id.actv_input)
    protected AutoCompleteTextView mInputView;
    @BindView(R.id.til_input_container)
    protected TextInputLayout mInputContainer;
    @BindView(R.id.tv_next)
    protected View mOpenResultView;
    @BindView(R.id.iv_clear)
    protected View mClearView;
    @BindView(R.id.tv_hint)
    protected View mHintView;
    @BindView(R.id.sc_remote)
    protected SwitchCompat mRemoteWorkView;

    /**
     * Lets the adapter, and with it the last location list, survive layout re-creation.
     */
    private boolean wasViewCreated = false;

    public OnboardingLocationController(MainActivity mainActivity, ObjectNative objectNative) {
        super(mainActivity, objectNative);
        nativeSetCallbacks(mModule.pointer());
        mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    protected void createView(ViewGroup parent) {
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.onboarding_location_layout, parent, false);
        ButterKnife.bind(this, mMainView);

        if (!wasViewCreated) {
            // Created without a callback; unlike on the job-title screen, rows here are handed
            // over as an array by callbackGetLocations.
            mAutocompleteAdapter = new OnboardingAutocompleteAdapter(null, mActivity);
            wasViewCreated = true;
        }

        mInputView.setAdapter(mAutocompleteAdapter);
        mInputView.setOnItemClickListener((parent1, view, position, id) -> {
            mActivity.hideKeyboard();
            // position is the row index within the array last given to setItems.
            nativeSetActiveLocation(mModule.pointer(), position);
        });
        // The switch is set before its listener is attached, so restoring the stored value on
        // re-creation does not write it back to the native module.
        mRemoteWorkView.setChecked(nativeWorkRemoteGet(mModule.pointer()));
        mRemoteWorkView.setOnCheckedChangeListener((button, isChecked) -> nativeWorkRemoteSet(mModule.pointer(), isChecked));
    }

    @Override
    public void attach() {
        super.attach();
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void detach() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.detach();
    }

    @Override
    protected int getSystemUiVisibility() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_transparent;
    }

    @OnClick(R.id.iv_close)
    public void close() {
        nativeClose(mModule.pointer());
    }

    @OnClick(R.id.tv_next)
    public void next() {
        // No text is passed; the native side has only what earlier nativeGetLocations and
        // nativeSetActiveLocation calls gave it.
        nativeNext(mModule.pointer());
    }

    @Override
    public void callbackErrorDeprecated(int page, int error, String title, ObjectNative objectNative) {
        // Destroys the attached object, then forwards every error, including the connection errors
        // that the job-title screen drops.
        if (objectNative != null) {
            objectNative.destroy();
        }
        super.callbackErrorDeprecated(page, error, title, objectNative);
    }

    @Override
    public boolean onBackPressed() {
        // Reports every back press as handled while doing nothing; this screen also binds no back
        // icon.
        return true;
    }

    @OnClick(R.id.iv_clear)
    public void onClearInput() {
        mInputView.setText("");
    }

    @OnTextChanged(R.id.actv_input)
    public void onTextChanged(CharSequence text) {
        // Skipped while a picked row is written into the field, so a selection does not trigger a
        // fresh lookup for its own text.
        if (!mInputView.isPerformingCompletion()) {
            nativeGetLocations(mModule.pointer(), text.toString());
        }
        // Here the clear icon follows the text itself, shown for any non-empty text and hidden
        // when empty, instead of waiting for validation.
        mClearView.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnEditorAction(R.id.actv_input)
    public boolean onTextSelected(int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event.getAction() == KeyEvent.ACTION_UP &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            mActivity.hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Reached from native code; fills the field without opening the drop-down, though the watcher
     * still sends the text to nativeGetLocations.
     */
    private void callbackFetchRecommendedLocation(String location) {
        mActivity.hideMessageContainer();
        mInputView.setText(location, false);
    }

    private void callbackGetLocations(String[] locations) {
        // Height is row height times min(length, 5): 2 locations give 2 rows, 7 give 5, and an
        // empty array gives zero height.
        mInputView.setDropDownHeight(getResources().getDimensionPixelSize(R.dimen.autocomplete_row_height) * (locations.length >= AUTOCOMPLETE_MAX_ROWS ?
                AUTOCOMPLETE_MAX_ROWS :
                locations.length));
        mAutocompleteAdapter.setItems(locations);
    }

    private void callbackValidation(boolean isValid) {
        // Valid shows the hint and clears the error; invalid hides the hint and shows the
        // onboarding_location_error text on the container.
        mHintView.setVisibility(isValid ? View.VISIBLE : View.GONE);
        mInputContainer.setErrorEnabled(!isValid);
        mInputContainer.setError(isValid ? null : getString(R.string.onboarding_location_error));
    }

    private void callbackOpenOnboardingJobTitle(ObjectNative objectNative) {
        mActivity.loadController(new OnboardingJobTitleController(mActivity, objectNative));
    }

    private native void nativeSetCallbacks(long pointer);

    private native void nativeGetLocations(long pointer, String locationPartial);

    private native void nativeSetActiveLocation(long pointer, int position);

    private native void nativeClose(long pointer);

    private native void nativeNext(long pointer);

    private native void nativeWorkRemoteSet(long pointer, boolean isSet);

    private native boolean nativeWorkRemoteGet(long pointer);
}
