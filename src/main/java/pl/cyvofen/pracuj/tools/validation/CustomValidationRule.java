/*
 * Holds one field's validation outcome: an error flag and a message tied to a TextInputLayout,
 * which it can show on that layout or clear. The flag starts false and changes only through
 * setParameters, so a fresh rule counts as passing.
 */
package pl.cyvofen.pracuj.tools.validation;

import com.google.android.material.textfield.TextInputLayout;

@Deprecated
public class CustomValidationRule {

    boolean isErrorEnabled;
    String errorMessage;
    TextInputLayout textInputLayout;

    public CustomValidationRule(String errorMessage, TextInputLayout textInputLayout) {
        this.errorMessage = errorMessage;
        this.textInputLayout = textInputLayout;
    }

    public void clearErrorMessage() {
        textInputLayout.setError(null);
    }

    public void setParameters(final String errorMessage, final boolean isErrorEnabled) {
        this.errorMessage = errorMessage;
        this.isErrorEnabled = isErrorEnabled;
    }

    public void showErrorMessage() {
        textInputLayout.setError(errorMessage);
    }
}
