/*
 * Robolectric tests of FieldValidationChecker. Each check takes a TextInputLayout that holds an
 * edit text and returns a CustomValidationRule, whose isErrorEnabled and errorMessage tell whether
 * the field failed and why. checkIfAllIsValid takes a list of such rules and reports whether none
 * of them failed. It also sets each failing field's message on its layout and clears the error of
 * each field that passes.
 */
package pl.cyvofen.pracuj.tools.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import pl.cyvofen.pracuj.R;

@RunWith(RobolectricTestRunner.class)
public class FieldValidationCheckerTest {

    /**
     * Material text fields need an AppCompat or Material theme, so the application context is
     * wrapped in the app's theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Builds a TextInputLayout with a single TextInputEditText child holding the text, the shape
     * the checks read the value from.
     */
    private TextInputLayout field(String text) {
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText input = new TextInputEditText(context);
        input.setText(text);
        layout.addView(input);
        return layout;
    }

    @Test
    public void linkNeedsAnInnerDot() {
        // A dot with text on both sides is enough, so "a.b." passes even though it also ends with
        // a dot.
        assertFalse(FieldValidationChecker.checkLinkUrlIsValid(field("example.com"), context).isErrorEnabled);
        assertFalse(FieldValidationChecker.checkLinkUrlIsValid(field("a.b."), context).isErrorEnabled);
        // Empty text, text with no dot, and a dot only at the start or only at the end all fail
        // with the invalid-link message.
        for (String bad : Arrays.asList("", "example", ".com", "example.")) {
            CustomValidationRule rule = FieldValidationChecker.checkLinkUrlIsValid(field(bad), context);
            assertTrue(bad, rule.isErrorEnabled);
            assertEquals(context.getString(R.string.error_invalid_link), rule.errorMessage);
        }
    }

    @Test
    public void blankRequiredFieldsFailAndEndDateMayBeSkipped() {
        // Text made only of spaces counts as blank for a required name.
        assertTrue(FieldValidationChecker.checkSchoolNameIsValid(field("   "), context).isErrorEnabled);
        assertFalse(FieldValidationChecker.checkSchoolNameIsValid(field("School"), context).isErrorEnabled);
        // The boolean lets the end date be skipped: an empty end date fails when it is false and
        // passes when it is true.
        assertTrue(FieldValidationChecker.checkDateEndingIsValid(field(""), false, context).isErrorEnabled);
        assertFalse(FieldValidationChecker.checkDateEndingIsValid(field(""), true, context).isErrorEnabled);
    }

    @Test
    public void allRulesShowTheirOwnMessageAndOneFailureFailsTheForm() {
        TextInputLayout name = field("");
        TextInputLayout link = field("example.com");
        // A field that now passes but still shows an old error must have that error cleared by
        // checkIfAllIsValid.
        link.setError("old");
        boolean valid = FieldValidationChecker.checkIfAllIsValid(Arrays.asList(
                FieldValidationChecker.checkOrganizationNameIsValid(name, context),
                FieldValidationChecker.checkLinkUrlIsValid(link, context)));

        assertFalse(valid);
        assertEquals(context.getString(R.string.error_empty_name), String.valueOf(name.getError()));
        assertNull(link.getError());
        // An empty list of rules counts as valid.
        assertTrue(FieldValidationChecker.checkIfAllIsValid(Collections.emptyList()));
    }
}
