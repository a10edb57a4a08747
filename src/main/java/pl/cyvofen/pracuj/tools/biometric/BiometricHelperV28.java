package pl.cyvofen.pracuj.tools.biometric;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import javax.crypto.Cipher;

/**
 * Biometric prompt for Android P and later, shown by the system. context must be the activity.
 */
public class BiometricHelperV28 extends BiometricHelper {

    public BiometricHelperV28(Context context, Callbacks callbacks) {
        super(context, callbacks);
    }

    /**
     * Errors include the cancel button and dismissing the prompt. A finger that does not match
     * only makes the prompt ask again.
     */
    @Override
    protected void authenticate(Cipher cipher, String title, String cancel) {
        BiometricPrompt prompt = new BiometricPrompt((FragmentActivity) mContext, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                onAuthenticated(result.getCryptoObject().getCipher());
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                onCancelled();
            }
        });
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(title)
                        .setNegativeButtonText(cancel)
                        .build(),
                new BiometricPrompt.CryptoObject(cipher));
    }
}
