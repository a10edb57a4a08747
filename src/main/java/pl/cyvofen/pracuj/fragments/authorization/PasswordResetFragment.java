/*
 * Drives a three-step password reset screen in which mScreenState decides what the one action
 * button does: send a reset link for the typed login, open a chooser of mail apps, or submit a new
 * password. Requests go to native methods keyed by the module pointer. Results come back through
 * the callback methods, which fade in new screen content via animateSetView, set field errors, or
 * show the mInfo banner. Banners for messages and connection errors are hidden again by
 * mDelayTimer after HIDE_DELAY, while other errors stay on screen. The view hierarchy is inflated,
 * bound and initialised once and then reused.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.data.errors.EErrorDomain;
import pl.cyvofen.pracuj.data.errors.EErrorVeles;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.ExecuteTimer;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.dialogs.AppChooser;

public class PasswordResetFragment extends TitanFragment {

    /**
     * Milliseconds a timed banner stays up before mDelayTimer resets it; 5000 is five seconds.
     */
    private static final int HIDE_DELAY = 5000;
    /**
     * Half of the fade: the animator runs from -300 to 300, and dividing by this gives alpha
     * |value| / 300, which is 1 at both ends and 0 in the middle. The 600 ms duration set in
     * initViews is twice this value and must change with it.
     */
    private static final float ANIMATION_HALFTIME = 300f;

    @BindView(R.id.iv_icon)
    ImageView mIcon;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_message)
    TextView mMessage;
    @BindView(R.id.til_login)
    TextInputLayout mLoginContainer;
    @BindView(R.id.til_password)
    TextInputLayout mPasswordContainer;
    @BindView(R.id.et_login)
    TextInputEditText mLogin;
    @BindView(R.id.et_password)
    TextInputEditText mPassword;
    @BindView(R.id.v_expander)
    View mExpander;
    @BindView(R.id.tv_action)
    TextView mAction;
    @BindView(R.id.v_divider)
    View mDivider;
    @BindView(R.id.tv_send_again_part_one)
    TextView mSendAgainPartOne;
    @BindView(R.id.tv_send_again_part_two)
    TextView mSendAgainPartTwo;
    /**
     * Its alpha is what the fade animates, so everything swapped by setView should sit inside it.
     */
    @BindView(R.id.ll_view_container)
    View mViewContainer;
    /**
     * Banner shared by callbackMessage and callbackErrorDeprecated; each call resets it before
     * showing new text.
     */
    @BindView(R.id.v_information)
    CommunicationView mInfo;
    @BindView(R.id.fl_progress)
    View mProgress;

    private View mRootView;
    private ExecuteTimer mDelayTimer = new ExecuteTimer(HIDE_DELAY);
    /**
     * Created in initViews, so it is null until the first onCreateView; animateSetView and onPause
     * depend on that having run.
     */
    private ValueAnimator mValueAnimator;

    /**
     * Chooses what onActionClicked sends and which text a LinkFailure error shows. Each setView*
     * method sets it at once, before any fade, so during a fade it is ahead of the visible
     * content.
     */
    private PasswordResetState mScreenState = PasswordResetState.INPUT_EMAIL;

    public PasswordResetFragment(MainActivity pActivity, ObjectNative pNative) {
        super(pActivity, pNative);

        // Passes the module pointer to native code at construction, before onCreateView has bound
        // any view.
        nativeCallbacksSet(mModule.pointer());
        // Stored in the superclass field; pan mode shifts the window instead of resizing it when
        // the keyboard opens.
        mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    /**
     * Swaps the screen content halfway through a fade-out/fade-in. A call made while an
     * animation is running cancels it and restarts the fade with the new content, so the view
     * always follows mScreenState.
     */
    private void animateSetView(@DrawableRes final int pIcon, final String pTitle, @NonNull final Pair<String, Integer> pMessage, @NonNull final Pair<Integer, Integer> pInput, @NonNull final Pair<String, Integer> pAction, final int pResendVisibility) {
        // cancel() stops a running fade, so isRunning() below is false and a new fade starts from
        // alpha 1.
        mValueAnimator.cancel();
        if (!mValueAnimator.isRunning()) {
            // Drops the previous call's listener, so an interrupted fade can no longer apply its
            // old content.
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                // Per-listener flag so setView runs once, on the first frame past the midpoint,
                // not on every frame.
                boolean wasChanged = false;

                @Override
                public void onAnimationUpdate(ValueAnimator pValueAnimator) {
                    float animatedValue = (float) pValueAnimator.getAnimatedValue();
                    if (!wasChanged) {
                        // Values run negative first; the first positive value is near alpha 0, so
                        // the swap is hidden. For example, a value of 15 gives alpha 0.05.
                        if (animatedValue > 0) {
                            wasChanged = true;
                            setView(pIcon, pTitle, pMessage, pInput, pAction, pResendVisibility);
                        }
                    }
                    // abs maps -300..0..300 to alpha 1..0..1, so the container fades out and back
                    // in.
                    mViewContainer.setAlpha(Math.abs(animatedValue / ANIMATION_HALFTIME));
                }
            });
            mValueAnimator.start();
        }
    }

    /**
     * Reads the mail address from native code and puts it into the check-email message.
     */
    private void callbackLinkSent() {
        final String mail = nativeMail(mModule.pointer());
        setViewCheckEmail(mail);
    }

    private void callbackPasswordInput() {
        setViewInputPassword();
    }

    /**
     * pLogin picks which field shows the error; setView clears both errors again on every screen
     * change.
     */
    private void callbackValidation(final boolean pLogin, final String pMessage) {
        if (pLogin) {
            mLoginContainer.setError(StringTool.getLocalText(getContext(), pMessage));
        } else {
            mPasswordContainer.setError(StringTool.getLocalText(getContext(), pMessage));
        }
    }

    private void initViews() {
        mValueAnimator = ValueAnimator.ofFloat(-ANIMATION_HALFTIME, ANIMATION_HALFTIME);
        mValueAnimator.setDuration(600);
        mValueAnimator.removeAllListeners();
        // Start and end both force full opacity, so the container is opaque at rest.
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mViewContainer.setAlpha(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mViewContainer.setAlpha(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Adds a 35dp top padding to both input containers and keeps their other paddings.
        mPasswordContainer.setPaddingRelative(mPasswordContainer.getPaddingStart(), getResources().getDimensionPixelSize(R.dimen.padding_35dp), mPasswordContainer.getPaddingEnd(), mPasswordContainer.getPaddingBottom());
        mLoginContainer.setPaddingRelative(mLoginContainer.getPaddingStart(), getResources().getDimensionPixelSize(R.dimen.padding_35dp), mLoginContainer.getPaddingEnd(), mLoginContainer.getPaddingBottom());

        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Next or Done on either keyboard hides the keyboard and acts like tapping the
                // action button; returning true consumes the event.
                if (action == EditorInfo.IME_ACTION_NEXT || action == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    onActionClicked();
                    return true;
                }

                return false;
            }
        };

        mPassword.setOnEditorActionListener(editorActionListener);
        mLogin.setOnEditorActionListener(editorActionListener);

        // The first screen is set directly with setView, without a fade.
        setViewInputEmail();
    }

    private void setImageView(@DrawableRes int pImageRes, ImageView pImageView) {
        // A resource id of 0 hides the image; setViewCheckEmail passes 0 for no icon.
        if (pImageRes != 0) {
            pImageView.setImageResource(pImageRes);
            pImageView.setVisibility(View.VISIBLE);
        } else {
            pImageView.setVisibility(View.GONE);
        }
    }

    private void setTextView(String pText, TextView pTextView) {
        // Null or empty text hides the view instead of leaving a blank line.
        if (!TextUtils.isEmpty(pText)) {
            pTextView.setText(pText);
            pTextView.setVisibility(View.VISIBLE);
        } else {
            pTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Each pair carries two settings: pMessage is text and gravity, pInput the login and password
     * container visibilities, pAction the button text and the expander visibility.
     * pResendVisibility applies to the divider and both send-again views.
     */
    private void setView(@DrawableRes final int pIcon, final String pTitle, @NonNull final Pair<String, Integer> pMessage, @NonNull final Pair<Integer, Integer> pInput, @NonNull final Pair<String, Integer> pAction, final int pResendVisibility) {
        setImageView(pIcon, mIcon);
        setTextView(pTitle, mTitle);
        setTextView(pMessage.first(), mMessage);
        mMessage.setGravity(pMessage.second());
        setTextView(pAction.first(), mAction);

        mExpander.setVisibility(pAction.second());
        mLoginContainer.setError(null);
        mPasswordContainer.setError(null);
        mLoginContainer.setVisibility(pInput.first());
        mPasswordContainer.setVisibility(pInput.second());
        mDivider.setVisibility(pResendVisibility);
        mSendAgainPartOne.setVisibility(pResendVisibility);
        mSendAgainPartTwo.setVisibility(pResendVisibility);
    }

    /**
     * The only screen that shows the resend row and no input field; pMail fills the format
     * argument of the message.
     */
    private void setViewCheckEmail(final String pMail) {
        mScreenState = PasswordResetState.CHECK_EMAIL;
        animateSetView(0,
                getString(R.string.reset_password_label_title_check_email),
                new Pair<>(getString(R.string.reset_password_label_message_check_email, pMail), Gravity.START),
                new Pair<>(View.GONE, View.GONE),
                new Pair<>(getString(R.string.reset_password_label_action_check_email), View.GONE),
                View.VISIBLE
        );
    }

    private void setViewInputEmail() {
        mScreenState = PasswordResetState.INPUT_EMAIL;
        setView(R.drawable.ico_reset_password,
                getString(R.string.reset_password_label_title_input_email),
                new Pair<>(getString(R.string.reset_password_label_message_input_email), Gravity.CENTER),
                new Pair<>(View.VISIBLE, View.GONE),
                new Pair<>(getString(R.string.send), View.VISIBLE),
                View.GONE
        );
    }

    private void setViewInputPassword() {
        mScreenState = PasswordResetState.INPUT_PASSWORD;
        animateSetView(R.drawable.ico_newpass,
                getString(R.string.reset_password_label_title_input_password),
                new Pair<>(getString(R.string.reset_password_label_message_input_password), Gravity.START),
                new Pair<>(View.GONE, View.VISIBLE),
                new Pair<>(getString(R.string.reset_password_label_action_input_password), View.VISIBLE),
                View.GONE
        );
    }

    /**
     * Goes back to the INPUT_EMAIL state, so the action button sends a new link for the login
     * field, but with its own icon and text.
     */
    private void setViewUrlExpired() {
        mScreenState = PasswordResetState.INPUT_EMAIL;
        animateSetView(R.drawable.ico_linkoff,
                getString(R.string.reset_password_label_title_url_expired),
                new Pair<>(getString(R.string.reset_password_label_message_url_expired), Gravity.CENTER),
                new Pair<>(View.VISIBLE, View.GONE),
                new Pair<>(getString(R.string.send), View.VISIBLE),
                View.GONE
        );
    }

    @Override
    public void callbackErrorDeprecated(final int pErrorCode, final int pErrorDomain, final String pErrorMessage, final ObjectNative pObject) {
        // Any error first clears the banner and hides the progress overlay.
        mInfo.reset(true);
        mProgress.setVisibility(View.GONE);

        // Connection errors show a black banner that is hidden after HIDE_DELAY, but only if the
        // fragment is still added and the banner still holds that text, so a message shown
        // meanwhile stays.
        if (pErrorMessage.contentEquals("error_global_connection_problem")) {

            mInfo.clearText();
            mInfo.addText(getString(R.string.error_internet_connection));
            mInfo.show(CommunicationView.ECommunicationType.BLACK, false);
            mDelayTimer.cancelActiveTask();
            mDelayTimer.startDelayTask(() -> {
                if (isAdded() && mInfo.getText().contains(getString(R.string.error_internet_connection))) {
                    mInfo.reset(true);
                }
            });
        } else if (pErrorDomain == EErrorDomain.Veles && pErrorCode == EErrorVeles.TokenInvalid) {
            // Veles TokenInvalid switches to the expired-link screen instead of showing a banner.
            setViewUrlExpired();

        } else {
            // All other errors show a red banner with no timer, so it stays until the next reset.
            mInfo.clearText();
            String text = null;
            Context context = getContext();
            if (context != null) {
                // LinkFailure text depends on the screen: the password variant while
                // INPUT_PASSWORD, the login variant otherwise.
                if (pErrorDomain == EErrorDomain.Veles && pErrorCode == EErrorVeles.LinkFailure)
                    text = context.getString(PasswordResetState.INPUT_PASSWORD.equals(mScreenState) ? R.string.error_veles_token_invalid_password : R.string.error_veles_token_invalid_login);
            }
            // Falls back to the local text for pErrorMessage when no special case matched or there
            // was no context.
            text = text != null ? text : StringTool.getLocalText(getContext(), pErrorMessage);
            mInfo.addText(text);
            mInfo.show(CommunicationView.ECommunicationType.RED, false);
        }
    }

    @Override
    public void callbackMessage(final String pText, final int pTypeResource) {
        // Each message replaces the banner and is hidden after HIDE_DELAY if the fragment is still
        // added; the pending task is cancelled first so an older timer cannot hide this message
        // early.
        mInfo.reset(true);
        mInfo.clearText();
        mInfo.addText(StringTool.getLocalText(getContext(), pText));
        mInfo.show(getECommunicationTypeByEModuleMessage(pTypeResource), false);
        mDelayTimer.cancelActiveTask();
        mDelayTimer.startDelayTask(() -> {
            if (isAdded()) {
                mInfo.reset(true);
            }
        });
    }

    @Override
    protected void callbackProcessingStateChanged(final boolean pProcessing) {
        mProgress.setVisibility(pProcessing ? View.VISIBLE : View.GONE);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        // No menu and no bar back button; the layout has its own back view bound to
        // onClosePressed.
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @OnClick(R.id.tv_action)
    void onActionClicked() {
        // Also reached from the keyboard action listener, so it returns early when the fragment is
        // not attached.
        if (!isAdded()) {
            return;
        }
        // Each try starts with no error of the one before.
        mInfo.reset(true);
        mLoginContainer.setError(null);
        mPasswordContainer.setError(null);

        switch (mScreenState) {
            case INPUT_EMAIL:
                // The login is trimmed before sending; the password below is sent as typed, spaces
                // included.
                nativeLinkSendMail(mModule.pointer(), mLogin.getText().toString().trim());
                break;
            case CHECK_EMAIL:
                // Notifies native code, then opens a chooser of email apps.
                nativeMailCheck(mModule.pointer());
                new AppChooser(getContext()).show(AppChooser.CHOOSER_TYPE.EMAIL);
                break;
            case INPUT_PASSWORD:
                nativePasswordChange(mModule.pointer(), mPassword.getText().toString());
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClosePressed() {
        // Closing is left to native code; the fragment does not remove itself here.
        nativeClose(mModule.pointer());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pContainer, @Nullable Bundle pSavedInstanceState) {
        // Later calls return the same, already bound view, so ButterKnife.bind and initViews run
        // once per fragment instance and the screen state survives view recreation.
        if (mRootView == null) {
            mRootView = pInflater.inflate(R.layout.password_reset_layout, pContainer, false);
            ButterKnife.bind(this, mRootView);
            initViews();
        }

        return mRootView;
    }

    @Override
    public void onPause() {
        // Stops a fade when the screen pauses and restores full opacity, so the screen does not
        // come back half faded.
        if (mValueAnimator.isRunning() || mValueAnimator.isStarted()) {
            mValueAnimator.cancel();
            mViewContainer.setAlpha(1.0f);
        }
        super.onPause();
    }

    @OnClick(R.id.tv_send_again_part_two)
    public void onResendClicked() {
        // Asks native code to send the link again; no login text is passed.
        nativeLinkSend(mModule.pointer());
    }

    @OnTouch(R.id.et_password)
    public boolean onShowPasswordClick(MotionEvent event) {
        //Get the right drawable
        Drawable drawable = mPassword.getCompoundDrawables()[2];

        //The user has clicked the right drawable
        if (drawable != null && event.getX() >= mPassword.getRight() - mPassword.getLeft() - drawable.getBounds().width() * 1.5f) {

            //Check if the event is ACTION_UP
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // Only ACTION_UP toggles, but every event in the zone is consumed so the field
                // does not react to it. With the masked password variation set, the type becomes
                // the visible password variation with the eye icon; otherwise the masked one is
                // set with the crossed-eye icon.
                int type = mPassword.getInputType();

                // Only the variation bits are compared, so the text class bits do not affect the
                // test.
                boolean isShowAction = (type & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
                mPassword.setInputType((isShowAction ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, isShowAction ? R.drawable.ico_eye : R.drawable.ico_eye_off, 0);
                // Puts the cursor back at the end of the text after the type change.
                mPassword.setSelection(mPassword.getText().length());
            }
            return true;
        }

        return false; //return false if not consumed
    }

    /**
     * Passes the link unchanged to native code.
     */
    public void resetLinkHandle(String pResetLink) {
        nativeLinkHandle(mModule.pointer(), pResetLink);
    }

    /**
     * Every native method takes the module pointer as its first argument.
     */
    private native void nativeCallbacksSet(long pointer);

    private native void nativeClose(long pointer);

    private native void nativeLinkHandle(long pointer, String pResetLink);

    private native void nativeLinkSend(long pointer);

    private native void nativeLinkSendMail(long pointer, String pLogin);

    private native String nativeMail(long pointer);

    private native void nativeMailCheck(long pointer);

    private native void nativePasswordChange(long pointer, String pPassword);

    /**
     * INPUT_EMAIL is also the state of the expired-link screen.
     */
    private enum PasswordResetState {INPUT_EMAIL, CHECK_EMAIL, INPUT_PASSWORD}
}
