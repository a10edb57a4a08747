package pl.cyvofen.pracuj.tools.biometric;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import javax.crypto.Cipher;

import pl.cyvofen.pracuj.R;

/**
 * Fingerprint prompt for Android M to O: the fingerprint manager has no UI of its own, so a dialog
 * with the title and a cancel button stays up while the sensor listens.
 */
public class BiometricHelperV23 extends BiometricHelper {

    public BiometricHelperV23(Context context, Callbacks callbacks) {
        super(context, callbacks);
    }

    @Override
    protected void authenticate(Cipher cipher, String title, String cancel) {
        final CancellationSignal signal = new CancellationSignal();
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.PracujAlertDialog)
                .setTitle(title)
                .setNegativeButton(cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    signal.cancel();
                    onCancelled();
                })
                .show();

        FingerprintManagerCompat.from(mContext).authenticate(new FingerprintManagerCompat.CryptoObject(cipher), 0, signal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        dialog.dismiss();
                        onAuthenticated(result.getCryptoObject().getCipher());
                    }

                    /**
                     * An error after the dialog was cancelled comes from that cancel, which is
                     * already reported.
                     */
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        if (signal.isCanceled()) return;
                        dialog.dismiss();
                        onCancelled();
                    }
                }, null);
    }
}
