/*
 * Runs the login screen over a native module. The constructor registers native callbacks;
 * onCreateView inflates and binds the layout once, fills it from native code and may open the
 * biometric prompt straight away. User actions such as login, register, password reset and back go
 * to native code through mModule's pointer. The callback methods update the progress overlay, the
 * message view and the field errors, and load the next screen. Facebook login goes through the
 * hosting activity, which reports back through the LoginByFBListener methods, and fingerprint
 * storage is driven by an ObjectNative callback that must be finished and destroyed once the
 * dialog or prompt ends.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.errors.EErrorDomain;
import pl.cyvofen.pracuj.data.errors.EErrorHeimdallr;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.interfaces.LoginByFBListener;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.ExecuteTimer;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.tools.biometric.BiometricData;
import pl.cyvofen.pracuj.tools.biometric.BiometricHelper;
import pl.cyvofen.pracuj.tools.biometric.BiometricHelperV23;
import pl.cyvofen.pracuj.tools.biometric.BiometricHelperV28;
import pl.cyvofen.pracuj.widget.dialogs.InfoDialog;
import pl.cyvofen.pracuj.widget.dialogs.InfoDialogWithSwitch;

public class LoginFragment extends TitanFragment implements LoginByFBListener
{
    /**
     * Delay handed to mDelayTimer; after it, the message view resets itself.
     */
    private static final int MESSAGE_TIMEOUT = 5_000;

    @BindView(R.id.iv_biometrics) protected View                mBiometrics;
    @BindView(R.id.v_information) protected CommunicationView   mInfo;
    @BindView(R.id.et_login) protected TextInputEditText   mLogin;
    @BindView(R.id.til_login) protected TextInputLayout     mLoginLayout;
    @BindView(R.id.et_password) protected TextInputEditText   mPassword;
    @BindView(R.id.til_password) protected TextInputLayout     mPasswordLayout;
    @BindView(R.id.fl_progress) protected View                mProgress;
    /**
     * Cached so the layout is inflated and bound only on the first onCreateView.
     */
    protected View mRootView;
    @BindView(R.id.tv_subtitle) protected TextView            mSubtitle;

    /**
     * Shared by callbackMessage and callbackErrorDeprecated; each cancels the pending task before
     * starting its own, so only the newest message's reset can run.
     */
    private ExecuteTimer mDelayTimer = new ExecuteTimer(MESSAGE_TIMEOUT);

    /**
     * Holds the field codes that callbackValidation compares with the first element of each error
     * pair.
     */
    public static class EInputType
    {
        public static final int Mail;
        public static final int Password;

        private EInputType() { throw new IllegalStateException("Enum class"); }
        private static native void nativeFill();

        // Actual values are filled in by native code
        static { Mail = 0; Password = 0; nativeFill(); }
    }

    public LoginFragment(@NonNull MainActivity mainActivity, @NonNull ObjectNative module)
    {
        super(mainActivity, module);
        // Registered in the constructor, so callbacks can arrive before any view exists; most
        // callbacks touch bound views and need onCreateView to have run first.
        nativeSetCallbacks(mModule.pointer());
        // Pans the window instead of resizing it when the keyboard opens, and is applied through
        // the base fragment.
        mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    public String getTitle() {return null;}

    @Override
    public MainActivity.MenuState getMenuState() {return MainActivity.MenuState.MENU_GONE_BACK_GONE;}

    private void biometricsSaveData(@NonNull final String mail, @NonNull final String password, @NonNull final ObjectNative callback)
    {
        // We use Biometrics from Android M
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        // setSucceed and cancel both finish and destroy the native callback, so the native task
        // ends whether encryption succeeds or the user backs out; only cancel also clears the
        // message view and hides the progress.
        final BiometricHelper.Callbacks biometricHelperCallbacks = new BiometricHelper.Callbacks()
        {
            @Override
            public BiometricData getData()
            {
                // Put biometric Data for encryption
                return new BiometricData(mail, password);
            }

            @Override
            public void setSucceed()
            {
                // Finish Execute
                if (callback != null && callback.valid())
                {
                    nativeExecuteFinish(callback.pointer());
                    callback.destroy();
                }
            }

            @Override
            public void cancel()
            {
                // Reset comm element and hide progress
                mInfo.reset(true);
                mProgress.setVisibility(View.GONE);
                // Finish Execute
                if (callback != null && callback.valid())
                {
                    nativeExecuteFinish(callback.pointer());
                    callback.destroy();
                }
            }
        };
        // Picks the helper by platform level: below P it uses BiometricHelperV23, from P on
        // BiometricHelperV28.
        final BiometricHelper biometricHelper = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? new BiometricHelperV23(getContext(), biometricHelperCallbacks) : new BiometricHelperV28(getContext(), biometricHelperCallbacks);
        // ENCRYPT_MODE makes the prompt encrypt the mail and password from getData, while
        // showBiometrics uses DECRYPT_MODE to read them back.
        biometricHelper.showPrompt(getString(R.string.fingerprint_title_save), getString(R.string.cancel), Cipher.ENCRYPT_MODE);
    }

    /**
     * A non-zero time shows the lock warning with the time formatted into it; zero clears the
     * message view instead.
     */
    private void callbackAccountLock(long time)
    {
        mProgress.setVisibility(View.GONE);
        if (time != 0)
        {
            mInfo.clearText();
            mInfo.addText(getString(R.string.login_account_lock_warning, time));
            // show is called only when the view is hidden, so repeated lock updates just replace
            // the text of the warning already on screen.
            if (mInfo.getVisibility() != View.VISIBLE) mInfo.show(CommunicationView.ECommunicationType.RED, false);
        }
        else mInfo.reset(true);
    }

    /**
     * Every path through this dialog ends the native task, either at once or through the biometric
     * prompt: yes stores the credentials with a fingerprint, no saves the switch as the
     * preference, and a cancel only finishes the task.
     */
    private void callbackBiometricsSave(@Nullable final ObjectNative callback)
    {
        final InfoDialogWithSwitch builder = new InfoDialogWithSwitch(getActivity(), R.layout.info_dialog_with_switch_layout);
        builder.setTitle(getString(R.string.label_information));
        builder.setMessage(getString(R.string.fingerprint_dialog_question));
        builder.setPositiveButton(getString(R.string.label_yes), (dialog, which) ->
        {
            // Dismiss dialog
            if (builder.isShowing()) builder.dismiss();
            // The mail is trimmed but the password is passed as typed, the same way loginUser
            // reads them, so the stored pair matches what was sent to log in.
            biometricsSaveData(mLogin.getText().toString().trim(), mPassword.getText().toString(), callback);
        });
        builder.setSwitch(getString(R.string.fingerprint_dialog_checkbox), null);
        builder.setNegativeButton(getString(R.string.label_no), (dialog, which) ->
        {
            // Dismiss dialog
            if (builder.isShowing()) builder.dismiss();
            // Call for native set preference
            if (callback != null)
            {
                // The switch is stored only on the no branch and only when a callback exists; yes
                // and cancel leave the preference alone.
                nativeSetUseBiometrics(builder.isSwitchChecked());
                nativeExecuteFinish(callback.pointer());
                callback.destroy();
            }
        });
        builder.setOnCancelListener((dialog) ->
        {
            // Call for native just finish task
            if (callback != null)
            {
                nativeExecuteFinish(callback.pointer());
                callback.destroy();
            }
        });
        builder.show();
    }

    private void callbackMailChanged(@NonNull String mail)
    {
        // Set mail here
        if (mActivity != null) mLogin.setText(mail);
    }

    private void callbackMailConfirmationOpen(@NonNull ObjectNative module)
    {
        loadController(new MailConfirmationFragment(mActivity, module));
    }

    private void callbackPasswordResetOpen(@NonNull ObjectNative module)
    {
        loadController(new PasswordResetFragment(mActivity, module));
    }

    private void callbackRegisterOpen(@NonNull ObjectNative module)
    {
        loadController(new RegisterFragment(mActivity, module));
    }

    private void callbackUserLoggedIn()
    {
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Each pair holds a field code and a message key; a pair whose code matches neither field is
     * skipped, and if Mail and Password held the same value the Mail branch would win because it
     * is tested first.
     */
    private void callbackValidation(@NonNull Pair<Integer, String>[] errorMessages)
    {
        mProgress.setVisibility(View.GONE);
        mInfo.reset(true);
        for (Pair<Integer, String> errorMessage : errorMessages)
        {
            String localMessage = StringTool.getLocalText(getContext(), errorMessage.second());
            if (errorMessage.first() == EInputType.Mail) mLoginLayout.setError(localMessage);
            else if (errorMessage.first() == EInputType.Password) mPasswordLayout.setError(localMessage);
        }
    }

    /**
     * Example: while the field is masked, isPasswordVisible returns true, so hidePassword(true)
     * switches to plain text with the open-eye icon; the next tap passes false and masks it again.
     */
    private void hidePassword(boolean visible)
    {
        // The state lives in the variation: true sets the visible password variation and false
        // sets the masked one. isPasswordVisible reads the variation back, so passing its result
        // flips the state.
        mPassword.setInputType(visible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, visible ? R.drawable.ico_eye : R.drawable.ico_eye_off, 0);
        // Moves the cursor back to the end of the text after the input type change.
        mPassword.setSelection(mPassword.getText().length());
    }

    private boolean isPasswordVisible()
    {
        return (mPassword.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private void showBiometrics()
    {
        // On a successful decrypt the stored pair is put into the fields and loginUser(false)
        // runs, so this login does not offer to save the fingerprint again.
        final BiometricHelper.Callbacks biometricHelperCallbacks = new BiometricHelper.Callbacks()
        {
            @Override
            public void getSucceed(BiometricData data)
            {
                // Just get data from biometric Data
                mLogin.setText(data.lData());
                mPassword.setText(data.pData());
                loginUser(false);
            }
        };
        final BiometricHelper biometricHelper = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? new BiometricHelperV23(getContext(), biometricHelperCallbacks) : new BiometricHelperV28(getContext(), biometricHelperCallbacks);
        biometricHelper.showPrompt(getString(R.string.fingerprint_title_load), getString(R.string.cancel), Cipher.DECRYPT_MODE);
    }

    /**
     * Replaces any earlier text; with autoHide the view clears itself, otherwise it stays until
     * the next reset.
     */
    private void showInfo(@Nullable String message, @Nullable CommunicationView.ECommunicationType type, boolean autoHide)
    {
        mInfo.clearText();
        mInfo.addText(message);
        mInfo.show(type, autoHide);
    }

    @Override
    public void callbackErrorDeprecated(int errorType, int domain, @NonNull String errorMessage, @Nullable ObjectNative module)
    {
        // Set message and hide progress
        mInfo.reset(true);
        mProgress.setVisibility(View.GONE);
        // Check error status
        if (errorMessage.contentEquals("error_global_connection_problem"))
        {
            // Show connection problem for a while
            showInfo(getString(R.string.error_internet_connection), CommunicationView.ECommunicationType.BLACK, false);
            // Cancel old task
            mDelayTimer.cancelActiveTask();
            // Start new delayed task
            mDelayTimer.startDelayTask(() ->
            {
                // Reset comm element
                if (isAdded() && mInfo.getText().contains(getString(R.string.error_internet_connection))) mInfo.reset(true);
            });
        }
        else if (domain == EErrorDomain.Heimdallr && errorType == EErrorHeimdallr.ExternalNotConnected)
        {
            // For this Heimdallr error the user is asked to go to registration; OK forwards to
            // native code, which decides what opens next.
            final InfoDialog builder = new InfoDialog(getActivity(), R.layout.info_dialog_layout);
            builder.setTitle(getString(R.string.label_information));
            builder.setMessage(getString(R.string.login_register_redirect));
            builder.setPositiveButton(getString(R.string.ok), (dialog, witch) ->
            {
                // Dismiss dialog
                if (builder.isShowing()) builder.dismiss();
                nativeRegisterOpen(mModule.pointer());
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, witch) ->
            {
                if (builder.isShowing()) builder.dismiss();
            });
            builder.show();
        }
        else showInfo(StringTool.getLocalText(getContext(), errorMessage), CommunicationView.ECommunicationType.RED, false);
        // Destroy callback
        if (module != null) module.destroy();
    }

    @Override
    public void callbackMessage(@NonNull String message, int moduleMessage)
    {
        // Show error in communication view
        mInfo.reset(true);
        mInfo.clearText();
        mInfo.addText(StringTool.getLocalText(getContext(), message));
        // The module message code picks the colour through the base fragment's mapping; the view
        // then resets after MESSAGE_TIMEOUT unless a newer message restarts the timer.
        mInfo.show(getECommunicationTypeByEModuleMessage(moduleMessage), false);
        // Cancel old task
        mDelayTimer.cancelActiveTask();
        // Start new delayed task
        mDelayTimer.startDelayTask(() ->
        {
            // Reset comm element
            if (isAdded()) mInfo.reset(true);
        });
    }

    void initViews()
    {
        // Set description text
        mSubtitle.setText(StringTool.getLocalText(getContext(), nativeDescription(mModule.pointer())));
        // Set mail from native
        mLogin.setText(nativeMail(mModule.pointer()));
        // Login on ok keyboard button
        mPassword.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                onLoginClick();
                return true;
            }
            else return false;
        });
        // Show Biometrics Button only from Android M
        mBiometrics.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintManagerCompat.from(getContext()).isHardwareDetected() ? View.VISIBLE : View.GONE);
    }

    void loginUser(boolean saveBiometrics)
    {
        // Check if module still exist
        if (mModule == null || !mModule.valid()) return;
        // Clear info state
        mInfo.reset(true);
        // Clear error message in login layout
        mLoginLayout.setError(null);
        // Clear error message in password layout
        mPasswordLayout.setError(null);
        // Show progress bar
        mProgress.setVisibility(View.VISIBLE);
        // Set biometrics
        nativeBiometricsAvailable(mModule.pointer(), nativeCanUseBiometrics() && saveBiometrics && BiometricHelper.canShowBiometrics(getContext()));
        // Login user
        nativeLoginPressed(mModule.pointer(), mLogin.getText().toString().trim(), mPassword.getText().toString());
    }

    @OnClick(R.id.iv_back)
    void onBack()
    {
        nativeClose(mModule.pointer());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (mRootView == null)
        {
            ButterKnife.bind(this, mRootView = inflater.inflate(R.layout.login_new_layout, container, false));
            initViews();
            // Opens the prompt by itself only when every check in onTouchIdClick would pass, so a
            // user with stored credentials is offered fingerprint login at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && nativeCanUseBiometrics() && BiometricHelper.canShowBiometrics(getContext()) && BiometricHelper.deviceHasUserData(getContext())) showBiometrics();
        }
        return mRootView;
    }

    @Override
    public void onDestroy()
    {
        // Remove callback
        if (mActivity != null) ((OldMainActivity)mActivity).setLoginByFBListener(null);

        super.onDestroy();
    }

    @OnClick(R.id.tv_fb_login)
    void onFacebookLoginClick()
    {
        if (mActivity != null)
        {
            // Show progress bar
            mProgress.setVisibility(View.VISIBLE);
            // Show Facebook login dialog
            ((OldMainActivity)mActivity).loginUser();
        }
    }

    @Override
    public void onLoginByFBCanceled()
    {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoginByFBFailed(String error)
    {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoginByFBSuccess(@NonNull String token, JSONObject user)
    {
        try
        {
            // getString throws if the user object lacks email or id, which lands in the catch and
            // shows a generic error that hides itself.
            String email = user.getString("email");
            String id = user.getString("id");
            // A false result from native code means no request was started, so the progress is
            // hidden here; on true it stays on for a later callback.
            if (!nativeLoginFacebookUser(mModule.pointer(), token, email, id)) mProgress.setVisibility(View.GONE);
        }
        catch (JSONException exception)
        {
            showInfo(getString(R.string.error_unknown_unknown), CommunicationView.ECommunicationType.RED, true);
            mProgress.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_login)
    void onLoginClick()
    {
        loginUser(true);
    }

    @OnClick(R.id.tv_register)
    void onRegisterClick()
    {
        nativeRegisterOpen(mModule.pointer());
    }

    @OnClick(R.id.tv_remind_password)
    void onRemindPasswordClick()
    {
        nativePasswordResetOpen(mModule.pointer());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Set callback
        if (mActivity != null) ((OldMainActivity)mActivity).setLoginByFBListener(this);
    }

    @OnTouch(R.id.et_password)
    public boolean onShowPasswordClick(MotionEvent event)
    {
        // Right compound drawable
        Drawable drawable = mPassword.getCompoundDrawables()[2];

        // The hit zone is the right edge, one and a half icon widths wide; for a 600 px wide field
        // with a 48 px icon, touches at x 528 or more count.
        if (drawable != null && event.getX() >= (mPassword.getRight() - mPassword.getLeft()) - drawable.getBounds().width() * 1.5f)
        {
            // Every touch in the zone is consumed so the field does not react, but only the
            // release toggles the visibility.
            if (event.getAction() == MotionEvent.ACTION_UP) hidePassword(isPasswordVisible());
            return true;
        }

        return false;
    }

    @OnClick(R.id.iv_biometrics)
    void onTouchIdClick()
    {
        // We use Biometrics from Android M
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        // Reset comm element
        mInfo.reset(true);
        // The checks run in order and the first failing one shows its blue message, so the prompt
        // opens only when all three pass.
        if (!nativeCanUseBiometrics()) showInfo(getString(R.string.fingerprint_message_cant_use_biometrics_settings), CommunicationView.ECommunicationType.BLUE, false);
        else if (!BiometricHelper.canShowBiometrics(getContext())) showInfo(getString(R.string.fingerprint_message_missing_fingerprint), CommunicationView.ECommunicationType.BLUE, false);
        else if (!BiometricHelper.deviceHasUserData(getContext())) showInfo(getString(R.string.fingerprint_message_missing_stored_data), CommunicationView.ECommunicationType.BLUE, false);
        else showBiometrics();
    }

    private native void nativeBiometricsAvailable(long modulePointer, boolean available);
    private native boolean nativeCanUseBiometrics();
    private native void nativeClose(long modulePointer);
    private native String nativeDescription(long modulePointer);
    private native void nativeExecuteFinish(long callbackPointer);
    private native boolean nativeLoginFacebookUser(long modulePointer, @NonNull String token, @NonNull String email, @NonNull String facebookId);
    private native void nativeLoginPressed(long modulePointer, @NonNull String mail, @NonNull String password);
    private native String nativeMail(long modulePointer);
    private native void nativePasswordResetOpen(long modulePointer);
    private native void nativeRegisterOpen(long modulePointer);
    private native void nativeSetCallbacks(long modulePointer);
    private native void nativeSetUseBiometrics(boolean value);
}
