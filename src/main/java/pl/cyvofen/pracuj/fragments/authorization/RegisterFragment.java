/*
 * Runs the registration screen: it inflates and binds its layout once, then fills an agreements
 * container with expandable checkbox rows built from agreement data fetched through native calls,
 * plus two fixed information rows. User actions such as back, the login link, register and
 * Facebook register are passed to native methods keyed by mModule.pointer(). The register and
 * Facebook paths show the mProgress overlay, and the callbacks hide it again. Callbacks receive
 * validation results, failures and the next module to open, and update field errors, the mInfo
 * message view or load another fragment. From onResume until onDestroy the fragment is the
 * activity's Facebook login listener.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.errors.EErrorDomain;
import pl.cyvofen.pracuj.data.silverstar;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.interfaces.LoginByFBListener;
import pl.cyvofen.pracuj.network.responses.ErrorResponse;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.ExecuteTimer;
import pl.cyvofen.pracuj.tools.Logger;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.ResourcesTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.ErrorableItem;
import pl.cyvofen.pracuj.widget.ExpandableCheckBoxView;
import pl.cyvofen.pracuj.widget.URLCustomClickSpan;
import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;

public class RegisterFragment extends TitanFragment implements LoginByFBListener {

    //region Values
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class EInput {
        // Private and throwing, so the holder is never instantiated through this constructor.
        private EInput() {
            throw new IllegalStateException("Enum class"); //Enum class
        }

        //Real values are filled in by the native code
        static {
            // Java requires each blank static final to be assigned before the initializer ends, so
            // these zeros are what makes it compile. Because the fields are not compile-time
            // constants, reads in callbackValidation are not inlined and see whatever values the
            // fields hold at run time.
            Mail = 0;
            Password = 0;
            RequiredAgreement = 0;
            nativeFill();
        }

        public static final int Mail;
        public static final int Password;

        public static final int RequiredAgreement;

        private static native void nativeFill();

    }

    /**
     * Delay handed to mDelayTimer before the connection-problem message is cleared.
     */
    private static final int MESSAGE_TIMEOUT = 5000;

    @BindView(R.id.ll_agreements_container) protected                        LinearLayout               mAgreementsContainer;
    @BindView(R.id.v_information) protected                        CommunicationView          mInfo;
    @BindView(R.id.et_login) protected                        TextInputEditText          mLogin;
    @BindView(R.id.til_login) protected                        TextInputLayout            mLoginLayout;
    @BindView(R.id.et_password) protected                        TextInputEditText          mPassword;
    @BindView(R.id.til_password) protected                        TextInputLayout            mPasswordLayout;
    @BindView(R.id.fl_progress) protected                        View                       mProgress;
    @BindView(R.id.pb_small_progress) protected                        View                       mSmallProgress;
    /**
     * One timer shared by every connection error. callbackErrorDeprecated cancels the active task
     * before scheduling a new one, so at most one pending clear exists.
     */
    private                                    ExecuteTimer               mDelayTimer       = new ExecuteTimer(MESSAGE_TIMEOUT);
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once; null until the
     * first call.
     */
    protected                       @Nullable  View                       mRootView;

    @Override
    public String getTitle() {
        return null; //None title
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    //region Constructor and lifecycle
    public RegisterFragment(MainActivity activity, ObjectNative module) {
        super(activity, module);

        // Runs at construction, before onCreateView binds any view, so the bound fields are still
        // null at this point.
        nativeSetCallbacks(mModule.pointer());

        // With SOFT_INPUT_ADJUST_PAN the window pans to keep the focused field visible instead of
        // resizing.
        mSoftInputMode = LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates, binds and adds rows. Later calls return the same view, so
        // the agreement rows are never duplicated in the container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.register_new_layout, container, false);

            ButterKnife.bind(this, mRootView);

            // Main agreements go first with their own indexes, then the two fixed info rows.
            // callbackGetRodo later appends the non-main agreements and the data administrator
            // text below these.
            buildAgreementsViews(true);
            addRodoInfo();

        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // mActivity must be an OldMainActivity here, or the cast throws ClassCastException.
        // Registration repeats on every resume.
        if (mActivity != null) {
            ((OldMainActivity) mActivity).setLoginByFBListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the activity stops reporting Facebook results to a
        // destroyed fragment.
        if (mActivity != null) {
            ((OldMainActivity) mActivity).setLoginByFBListener(null);
        }

        super.onDestroy();
    }

    //endregion

    //region Native methods
    private native void nativeSetCallbacks(long module);

    private native void nativeClose(long module);

    private native void nativeLoginOpen(long module);

    private native boolean nativeRegisterFacebookUser(long module, String token, String email, String userId);

    private native void nativeRegisterPressed(long module, String login, String password);

    private native silverstar.agreement.Item nativeGetAgreement(long module, long index, boolean isMain);

    private native long nativeGetCount(long module, boolean isMain);

    private native void nativeSetAgreementChecked(long module, long index, boolean isMain, boolean isChecked);
    //endregion

    //region Interface

    //REGION Logic
    @OnClick(R.id.iv_back)
    void onBack() {
        nativeClose(mModule.pointer());
    }

    @OnClick(R.id.tv_login)
    void onLoginClick() {
        nativeLoginOpen(mModule.pointer());
    }

    @OnTouch(R.id.et_password)
    boolean onShowPasswordClick(MotionEvent motionEvent) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, the eye icon that
        // hidePassword places there.
        final Drawable drawable = mPassword.getCompoundDrawables()[2];

        // The hot zone starts 1.5 icon widths from the right edge, measured in view coordinates.
        // Example: a view 600 wide with a 48-wide icon gives 600 - 72 = 528, so touches at x 528
        // and beyond count.
        if (drawable != null && motionEvent.getX() >= (mPassword.getRight() - mPassword.getLeft() - (drawable.getBounds().width() * 1.5f))) {
            // Only ACTION_UP toggles. Down and move events in the zone still return true, so they
            // are consumed and the field does not react to them as an edit touch.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                hidePassword(isPasswordVisible());
            }
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.tv_register)
    void onRegisterClick() {
        // Clears any earlier message before a new attempt; mProgress stays visible until one of
        // the callbacks hides it.
        mInfo.reset(true);

        ((OldMainActivity) mActivity).hideKeyboard();
        mProgress.setVisibility(View.VISIBLE);

        // The login is trimmed, but the password is sent exactly as typed, so leading or trailing
        // spaces in it are kept.
        nativeRegisterPressed(mModule.pointer(), mLogin.getText().toString().trim(), mPassword.getText().toString());
    }

    @OnTextChanged(R.id.et_login)
    void onLoginChanged(CharSequence sequence) {
        // Any edit clears the field's error, so a validation message lasts only until the user
        // changes the text.
        mLoginLayout.setError(null);
    }

    @OnTextChanged(R.id.et_password)
    void onPasswordChanged(CharSequence sequence) {
        mPasswordLayout.setError(null);
    }

    @OnClick(R.id.iv_fb_register)
    void onFbRegisterClick() {
        if (mActivity != null) {
            // The overlay is hidden by onLoginByFBCanceled or onLoginByFBFailed, by
            // onLoginByFBSuccess when native registration returns false or the JSON is incomplete,
            // and otherwise stays up for the next native callback.
            mProgress.setVisibility(View.VISIBLE);
            ((OldMainActivity) mActivity).loginUser();
        }
    }

    private void hidePassword(boolean isVisible) {
        // isPasswordVisible tests the variation, and the two types chosen here differ in that
        // variation, so each call flips what the next check reports.
        mPassword.setInputType(isVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The icon is kept at the right-hand position, where onShowPasswordClick looks for it.
        mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, isVisible ? R.drawable.ico_eye : R.drawable.ico_eye_off, 0);
        // Moves the cursor after the last character so typing continues at the end after the input
        // type switch.
        mPassword.setSelection(mPassword.getText().length());
    }
    //ENDREGION

    //REGION Callbacks
    private void callbackValidation(Pair<Integer, String>[] result, long[] changedIndexes) {
        // Same body as callbackValidation32bit, which takes int indexes instead of long, so a
        // change to one usually belongs in the other.
        mProgress.setVisibility(View.GONE);
        mInfo.reset(true);

        // Clears the error on every row whose index was reported as changed. The cost is changed
        // indexes times child count, and rows without a matching ErrorableItem index are left
        // untouched.
        for (long changedIndex : changedIndexes) {
            int count = mAgreementsContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = mAgreementsContainer.getChildAt(i);

                // The fixed info rows and the non-main agreements are built with index -1, so only
                // a changed index of -1 could match them.
                if (view instanceof ErrorableItem && ((ErrorableItem) view).getIndex() == changedIndex) {
                    ((ErrorableItem) view).setError("", true);
                }
            }
        }

        // Pairs are applied in order. A later RequiredAgreement entry replaces the message of an
        // earlier one, because the text is cleared first. Codes matching no constant are ignored.
        for (Pair<Integer, String> item : result) {

            final String errorMessage = getLocalText(item.second());
            // item.first() is an Integer, so == against the int constant unboxes it and compares
            // values; a null code would throw NullPointerException.
            if (item.first() == EInput.RequiredAgreement) {
                mInfo.clearText();
                mInfo.addText(errorMessage);
                mInfo.show(CommunicationView.ECommunicationType.RED, false);
            } else if (item.first() == EInput.Mail) {
                mLoginLayout.setError(errorMessage);
            } else if (item.first() == EInput.Password) {
                mPasswordLayout.setError(errorMessage);
            }
        }
    }

    /**
     * Mirrors callbackValidation; the int indexes widen to compare with getIndex.
     */
    private void callbackValidation32bit(Pair<Integer, String>[] result, int[] changedIndexes) {
        mProgress.setVisibility(View.GONE);
        mInfo.reset(true);

        for (int changedIndex : changedIndexes) {
            int count = mAgreementsContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = mAgreementsContainer.getChildAt(i);

                if (view instanceof ErrorableItem && ((ErrorableItem) view).getIndex() == changedIndex) {
                    ((ErrorableItem) view).setError("", true);
                }
            }
        }

        for (Pair<Integer, String> item : result) {

            final String errorMessage = getLocalText(item.second());
            if (item.first() == EInput.RequiredAgreement) {
                mInfo.clearText();
                mInfo.addText(errorMessage);
                mInfo.show(CommunicationView.ECommunicationType.RED, false);
            } else if (item.first() == EInput.Mail) {
                mLoginLayout.setError(errorMessage);
            } else if (item.first() == EInput.Password) {
                mPasswordLayout.setError(errorMessage);
            }
        }
    }

    /**
     * Global-domain failures go through callbackErrorDeprecated with no data. Any other domain
     * shows the fixed register_login_error text and ignores error and message.
     */
    private void callbackLoginFail(int error, int domain, String message) {
        mProgress.setVisibility(View.GONE);

        if (domain == EErrorDomain.Global) {
            callbackErrorDeprecated(error, domain, message, null);
        }
        else {
            mInfo.reset(true);
            mInfo.clearText();
            mInfo.addText(getString(R.string.register_login_error));
            mInfo.show(CommunicationView.ECommunicationType.RED, false);
        }
    }

    private void callbackLoginOpen(ObjectNative module) {
        // The new fragment gets the module passed in, not this fragment's mModule.
        loadController(new LoginFragment(mActivity, module));
    }

    private void callbackMailConfirmationOpen(ObjectNative module) {
        // Same pattern as callbackLoginOpen, with the supplied module.
        loadController(new MailConfirmationFragment(mActivity, module));
    }

    /**
     * Hides the small progress and appends the non-main agreements, all with index -1 so
     * validation never marks them, followed by the data administrator row.
     */
    private void callbackGetRodo() {
        mSmallProgress.setVisibility(View.GONE);

        buildAgreementsViews(false);
        addDataAdministratorInfo();
    }
    //ENDREGION

    //endregion

    //region Helpers

    @Override
    public void callbackErrorDeprecated(int error, int domain, String message, ObjectNative data) {
        // message must be non-null, as contentEquals is called on it. It is compared against the
        // raw key before any localization.
        mProgress.setVisibility(View.GONE);
        mInfo.reset(true);

        if (message.contentEquals("error_global_connection_problem")) {
            mInfo.clearText();
            mInfo.addText(getString(R.string.error_internet_connection));
            mInfo.show(CommunicationView.ECommunicationType.BLACK, false);

            // Cancelling first means repeated connection errors restart the delay instead of
            // letting an older task clear a newer message early.
            mDelayTimer.cancelActiveTask();
            mDelayTimer.startDelayTask(() -> {
                // isAdded is checked first because getString needs an attached fragment. The text
                // check keeps a different message shown in the meantime from being wiped.
                if (isAdded() && mInfo.getText().contains(getString(R.string.error_internet_connection))) {
                    mInfo.reset(true);
                }
            });
        } else {
            // Other messages are treated as text keys. If the lookup yields empty or null, nothing
            // is shown, but the reset above has already cleared the old message.
            message = getLocalText(message);

            if (!TextUtils.isEmpty(message)) {
                mInfo.clearText();
                mInfo.addText(message);
                mInfo.show(CommunicationView.ECommunicationType.RED, false);
            }
        }

        // The caller hands data over and it is destroyed here; callbackLoginFail always passes
        // null.
        if (data != null) {
            data.destroy();
        }
    }

    @Override
    public String getMessageForBody(List<ErrorResponse> list) {
        return NetworkTool.getMessageForBody(getContext(), list);
    }

    @Override
    public void onLoginByFBSuccess(String token, JSONObject result) {
        try {
            // getString throws JSONException when either key is missing, which lands in the catch
            // below.
            final String email = result.getString("email");
            final String userId = result.getString("id");

            // A false result ends the attempt at once. On true the overlay stays until a later
            // callback hides it.
            if (!nativeRegisterFacebookUser(mModule.pointer(), token, email, userId)) {
                mProgress.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            Logger.e(mTag, "onLoginByFBSuccess deserialize exception");

            mInfo.clearText();
            mInfo.addText(getString(R.string.error_unknown_unknown));
            mInfo.show(CommunicationView.ECommunicationType.RED, true);

            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginByFBCanceled() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoginByFBFailed(String message) {
        mProgress.setVisibility(View.GONE);
        // mActivity serves as the Toast context.
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
    }

    private void createLinksFromAgreement(silverstar.agreement.Item agreement, Spannable textToChages) {
        // With no agreement or no links, the method returns before URLCustomClickSpan.init is
        // reached.
        if (agreement == null || agreement.getLinks() == null) return;

        for (silverstar.agreement.Link link : agreement.getLinks()) {
            // The link text is a key; links whose key yields null are skipped.
            final String text = getLocalText(link.getText());

            if (text != null) {
                final String url = link.getHref();
                // The localized link text is matched literally, so characters such as '.' or '('
                // in it are plain text. Every match gets the link's href, because the
                // transform filter ignores the matched text and the scheme prefix is empty.
                Linkify.addLinks(textToChages, Pattern.compile(Pattern.quote(text)), "", null, (match, url1) -> url);
            }
        }

        // Runs once after all links are added, passing showWeb as the handler.
        URLCustomClickSpan.init(textToChages, this::showWeb);
    }

    String getLocalText(String key) {
        return StringTool.getLocalText(getContext(), key);
    }

    private boolean isPasswordVisible() {
        // Visible means the masked password variation is set; see hidePassword.
        return (mPassword.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    /**
     * Requires mActivity to be an OldMainActivity, like the other casts here.
     */
    private void showWeb(String url) {
        ((OldMainActivity) mActivity).showWebViewDialog(url, WebViewDialog.WebViewForm.NONE);
    }

    private void addClickableTextView(Spannable spannableString, String text) {
        mAgreementsContainer.addView(getClickableTextView(getContext(), spannableString, text));
    }

    /**
     * Two fixed rows with index -1, no checkbox text and no listener. The title is plain text and
     * the details are parsed from HTML.
     */
    private void addRodoInfo() {
        {
            final CharSequence titleText = getString(R.string.register_rodo_first_info);
            final Spannable rodoSpannableText = new SpannableString(titleText);
            final Spannable rodoSpannableExtendedText = new SpannableString(Html.fromHtml(getString(R.string.register_rodo_first_info_details)));

            addExpandableCheckBoxView(-1, null, rodoSpannableText, rodoSpannableExtendedText, null);
        }

        {
            final CharSequence titleText = getString(R.string.register_rodo_second_info);
            final Spannable rodoSpannableText = new SpannableString(titleText);
            final Spannable rodoSpannableExtendedText = new SpannableString(Html.fromHtml(getString(R.string.register_rodo_second_info_details)));

            addExpandableCheckBoxView(-1, null, rodoSpannableText, rodoSpannableExtendedText, null);
        }
    }

    private void addDataAdministratorInfo() {
        // The whole row opens data_admin_url, while its spans stay individually clickable.
        final Spannable spannableText = StringTool.getDataAdministratorText(getContext());
        addClickableTextView(spannableText, getString(R.string.data_admin_url));
    }

    public TextView getClickableTextView(Context context, Spannable spannableString, String text) {
        final TextView textView = new TextView(context);

        ResourcesTool.setTextAppearance(textView, R.style.Font_GrayRegisterText);

        if (!TextUtils.isEmpty(text)) {
            //Lets both the links and the whole item be clickable
            textView.setOnClickListener(v -> {
                // LinkMovementMethod selects a link span when one is tapped and removes the
                // selection otherwise. So -1 for both ends means the tap hit no link, and the row
                // opens text as a URL.
                if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                    showWeb(text);
                }
            });

            // The mask takes effect when setText runs, so it must be set before the text below; it
            // is set only for rows with a URL.
            textView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
        }
        textView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.padding_12dp));
        textView.setLinksClickable(true);
        textView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_gl_blue));
        // Without LinkMovementMethod the spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        return textView;
    }

    /**
     * Index -1 marks rows not tied to a main agreement; the listener may be null for rows with
     * nothing to report.
     */
    private void addExpandableCheckBoxView(long index, String checkText, Spannable spannableText, Spannable spannableExtendedText, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        final ExpandableCheckBoxView checkBoxView = new ExpandableCheckBoxView(getContext());
        checkBoxView.setCheckBoxButtonDrawable(R.drawable.selector_checkbox_blue);
        checkBoxView.setIndex(index);
        checkBoxView.setCheckBoxText(checkText);
        checkBoxView.setSpannableText(spannableText);
        checkBoxView.setSpannableExtendedText(spannableExtendedText);
        checkBoxView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_12dp));
        checkBoxView.setOnCheckedChangeListener(onCheckedChangeListener);
        mAgreementsContainer.addView(checkBoxView);
    }

    private void buildAgreementsViews(boolean isMain) {
        // The count comes from native code for the chosen set; zero leaves the container
        // unchanged.
        long count = nativeGetCount(mModule.pointer(), isMain);

        for (long i = 0; i < count; i++) {
            // Holds a per-iteration copy for the lambda, because the loop variable changes and is
            // not effectively final.
            final long currentIndex = i;
            final silverstar.agreement.Item agreement = nativeGetAgreement(mModule.pointer(), i, isMain);
            // A null agreement is skipped, but i still advances, so later rows keep the same index
            // the native side uses.
            if (agreement == null) {
                continue;
            }

            String title = agreement.getTitle();
            String text = agreement.getText();

            // For key-based agreements, title and text are keys to localize; a missing text
            // becomes an empty span.
            if (agreement.getKeyBased()) {
                title = getLocalText(title);
                text = getLocalText(text);
            }

            if (text == null) {
                text = "";
            }

            final Spannable textToChanges = new SpannableString(text);
            createLinksFromAgreement(agreement, textToChanges);

            // Only main rows carry their index for validation errors. Every row's listener still
            // reports its own index and set to native code when checked or unchecked.
            addExpandableCheckBoxView(
                    isMain ? currentIndex : -1,
                    title,
                    textToChanges,
                    StringTool.createExtendedTextWithLinksFromSilverstarData((OldMainActivity) mActivity, agreement, !isMain),
                    (buttonView, isChecked) -> nativeSetAgreementChecked(mModule.pointer(), currentIndex, isMain, isChecked)
            );
        }
        // Asks for a new layout pass after all the rows have been added.
        mAgreementsContainer.requestLayout();
    }

    //endregion
}
