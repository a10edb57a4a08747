package pl.cyvofen.pracuj.tools.biometric;

/**
 * Login data kept behind biometrics: lData is the mail, pData the password.
 */
public class BiometricData {

    private final String mLogin;
    private final String mPassword;

    public BiometricData(String login, String password) {
        mLogin = login;
        mPassword = password;
    }

    public String lData() {
        return mLogin;
    }

    public String pData() {
        return mPassword;
    }
}
