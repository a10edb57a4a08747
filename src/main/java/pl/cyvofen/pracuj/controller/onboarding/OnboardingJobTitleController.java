/*
 * Drives the onboarding step where the user enters a job title, with the state kept in a native
 * module reached through mModule.pointer(). The constructor registers this object with the native
 * side, and the private callback methods, which no Java code calls, are how that side pushes
 * results back: a recommended title, validation, search completion and opening the contact-details
 * step. Every typed change goes to nativeSearch, and after callbackSearch the adapter pulls each
 * row through nativeGetAutocompleteCount and nativeGetAutocomplete. The layout can be inflated
 * more than once, but the adapter and the recommended-title request are set up only on the first
 * pass.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.OnboardingAutocompleteAdapter;
import pl.cyvofen.pracuj.controller.Controller;

public class OnboardingJobTitleController extends Controller {
    /**
     * Caps the drop-down height at five rows; any further suggestions scroll inside it.
     */
    private static final int AUTOCOMPLETE_MAX_ROWS = 5;
    private OnboardingAutocompleteAdapter mAutocompleteAdapter;

    @BindView(R.id.actv_input)
    protected AutoCompleteTextView mInputView;
    @BindView(R.id.tv_next)
    protected View mOpenResultView;
    @BindView(R.id.iv_clear)
    protected View mClearView;

    /**
     * Persists across view re-creation, so the adapter is reused and the recommended title is
     * requested only once.
     */
    private boolean wasViewCreated = false;

    public OnboardingJobTitleController(MainActivity mainActivity, ObjectNative objectNative) {
        super(mainActivity, objectNative);
        nativeSetCallbacks(mModule.pointer());
        // This screen pans rather than resizes for the keyboard; attach and detach apply and undo
        // the same mode on the window.
        mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    protected void createView(ViewGroup parent) {
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.onboarding_jobtitle_layout, parent, false);
        ButterKnife.bind(this, mMainView);
        if (!wasViewCreated) {
            // The adapter keeps no list of its own: each count and row is read from the native
            // module when the list asks, so it shows whatever the last search left there.
            mAutocompleteAdapter = new OnboardingAutocompleteAdapter(new OnboardingAutocompleteAdapter.AutocompleteCallback() {
                @Override
                public int getCount() {
                    return nativeGetAutocompleteCount(mModule.pointer());
                }

                @Override
                public String getItem(int position) {
                    return nativeGetAutocomplete(mModule.pointer(), position);
                }
            }, mActivity);
            nativeFetchRecommendedTitle(mModule.pointer());
            wasViewCreated = true;
        }
        mInputView.setAdapter(mAutocompleteAdapter);
        // Picking a suggestion only hides the keyboard; the chosen text reaches the native module
        // later, through next.
        mInputView.setOnItemClickListener((parent1, view, position, id) -> mActivity.hideKeyboard());
    }

    @Override
    public void attach() {
        super.attach();
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void detach() {
        // Resize mode is restored before the base detach, because the pan mode set in attach is
        // applied to the whole window, not just this screen.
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

    @Override
    public void callbackErrorDeprecated(int page, int error, String title, ObjectNative objectNative) {
        // The object passed with the error is destroyed in every case, whether or not the error is
        // forwarded.
        if (objectNative != null) {
            objectNative.destroy();
        }
        // A global connection error is dropped on this screen; any other title goes to the base
        // handler.
        if (!title.contentEquals("error_global_connection_problem")) {
            super.callbackErrorDeprecated(page, error, title, objectNative);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackIcoPressed() {
        mActivity.onBackPressed();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        nativeClose(mModule.pointer());
    }

    @OnClick(R.id.tv_next)
    public void next() {
        // Sends whatever text the field holds, typed or picked, and leaves it to the native side
        // to judge it.
        nativeNext(mModule.pointer(), mInputView.getText().toString());
    }

    @OnClick(R.id.iv_clear)
    public void onClearInput() {
        mInputView.setText("");
    }

    @OnTextChanged(R.id.actv_input)
    public void onTextChanged(CharSequence text) {
        // isPerformingCompletion is true while a picked suggestion is written into the field, so
        // choosing a row does not start a new search for its own text.
        if (!mInputView.isPerformingCompletion()) {
            nativeSearch(mModule.pointer(), text.toString());
        }
    }

    @OnEditorAction(R.id.actv_input)
    public boolean onTextSelected(int actionId, KeyEvent event) {
        // Done, search, or a released Enter key closes the keyboard and consumes the action; any
        // other action falls through to default handling.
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
     * Reached from native code. setText with filtering off fills the field without opening the
     * drop-down, but the text watcher still fires, so the title is also sent to nativeSearch.
     */
    private void callbackFetchRecommendedTitle(String title) {
        mActivity.hideMessageContainer();
        mInputView.setText(title, false);
    }

    private void callbackValidation(boolean isValid) {
        // Next is enabled and the clear icon shown only while the native side reports the current
        // text as valid.
        mOpenResultView.setEnabled(isValid);
        mClearView.setVisibility(isValid ? View.VISIBLE : View.GONE);
    }

    private void callbackOnboardingContactDetailsOpen(ObjectNative objectNative) {
        mActivity.loadController(new OnboardingContactDetailsController(mActivity, objectNative));
    }

    private void callbackSearch() {
        int autocompleteCount = nativeGetAutocompleteCount(mModule.pointer());
        // Height is row height times min(count, 5): 3 results give 3 rows, 8 give 5, and 0
        // collapses the list to zero height.
        mInputView.setDropDownHeight(getResources().getDimensionPixelSize(R.dimen.autocomplete_row_height) * (autocompleteCount >= AUTOCOMPLETE_MAX_ROWS ?
                AUTOCOMPLETE_MAX_ROWS :
                autocompleteCount));
        // Notifying after the resize makes the adapter re-read the count and the rows from the
        // native module.
        mAutocompleteAdapter.notifyDataSetChanged();
    }

    private native void nativeSetCallbacks(long pointer);

    private native void nativeFetchRecommendedTitle(long pointer);

    private native int nativeGetAutocompleteCount(long pointer);

    private native String nativeGetAutocomplete(long pointer, int position);

    private native void nativeClose(long pointer);

    private native void nativeNext(long pointer, String title);

    private native void nativeSearch(long pointer, String text);
}
