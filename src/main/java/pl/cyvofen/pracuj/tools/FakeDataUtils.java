/*
 * Sets the login and password fields to empty text.
 */
package pl.cyvofen.pracuj.tools;

import android.widget.EditText;

@Deprecated
public class FakeDataUtils {

	public static void setFakeLoginData(EditText login, EditText password) {
		login.setText("");
		password.setText("");
	}
}
