/*
 * Keeps a second input layout next to the first one and the error message, which go to the parent
 * rule. Showing the error is left to the parent.
 */
package pl.cyvofen.pracuj.tools.validation;

import com.google.android.material.textfield.TextInputLayout;

@Deprecated
public class TwoFieldsCustomValidationRule extends CustomValidationRule {
    TextInputLayout secondTextInputLayout;

    public TwoFieldsCustomValidationRule(String errorMessage, TextInputLayout firstTextInputLayout, TextInputLayout secondTextInputLayout ) {
        super(errorMessage, firstTextInputLayout);
        this.secondTextInputLayout = secondTextInputLayout;
    }

    @Override
    public void showErrorMessage() {
        super.showErrorMessage();

    }
}
