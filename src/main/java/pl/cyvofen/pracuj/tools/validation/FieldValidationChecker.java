/*
 * Builds per-field validation results for form inputs and applies them to the screen. Each check
 * method reads the trimmed text of a TextInputLayout, creates a CustomValidationRule with no
 * message, and flags it with a string resource only when the text is empty or, for links, badly
 * shaped. Callers collect these rules in a list and pass it to checkIfAllIsValid, which shows or
 * clears each field's error and reports whether every rule passed. A null context, or a layout
 * without an EditText, gives a rule with no error.
 */
package pl.cyvofen.pracuj.tools.validation;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import pl.cyvofen.pracuj.R;

@Deprecated
public class FieldValidationChecker {

    /**
     * Fails only for a name that is empty or only whitespace, since the text is trimmed first.
     */
    public static CustomValidationRule checkCourseNameIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textOfNameCourseTextInputLayout = getTrimmedTextFromTextInputLayout(textInputLayout);
        // Both are needed: the context to load the message and the text to test. When either is
        // null the check is skipped and the rule passes.
        if (context != null && textOfNameCourseTextInputLayout != null) {
            if (TextUtils.isEmpty(textOfNameCourseTextInputLayout)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_name), true);
            }
        }

        return customValidationRule;
    }

    /**
     * The same empty-text check, reporting the "from date" message.
     */
    public static CustomValidationRule checkDateBeginingIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textOfNameCourseTextInputLayout = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textOfNameCourseTextInputLayout != null) {
            if (TextUtils.isEmpty(textOfNameCourseTextInputLayout)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_from_date), true);
            }
        }

        return customValidationRule;
    }

    /**
     * With ignoreCheckingIfEmpty true, it returns a passing rule without reading the field.
     * Otherwise the result comes from the two-argument overload.
     */
    public static CustomValidationRule checkDateEndingIsValid(final TextInputLayout textInputLayuot,
                                                               final boolean ignoreCheckingIfEmpty,
                                                               Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayuot);
        if (ignoreCheckingIfEmpty) {
            return customValidationRule;
        }

        return checkDateEndingIsValid(textInputLayuot, context);
    }

    /**
     * The same empty-text check, reporting the "to date" message.
     */
    public static CustomValidationRule checkDateEndingIsValid(final TextInputLayout textInputLayuot, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayuot);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayuot);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_to_date), true);
            }
        }

        return customValidationRule;
    }

    /**
     * The same empty-text check, reporting the education level message.
     */
    public static CustomValidationRule checkEducationLevelIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textOfNameCourseTextInputLayout = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textOfNameCourseTextInputLayout != null) {
            if (TextUtils.isEmpty(textOfNameCourseTextInputLayout)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_education_lvl), true);
            }
        }

        return customValidationRule;
    }

    public static CustomValidationRule checkFieldOfStudiesIsValid(final TextInputLayout textInputLayout, final boolean ignoreCheckIfEmpty, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textInputLayoutText != null) {
            // An error is set only when the flag is false and the text is empty. With the flag
            // true, this check never fails.
            if (!ignoreCheckIfEmpty && TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_field_of_studies), true);
            }
        }

        return customValidationRule;
    }

    /**
     * Visits every rule, even after a failure, so each field's error is shown or cleared in one
     * pass. It returns true only if no rule is flagged, and an empty list returns true. Example:
     * flags [false, true, false] clear two errors, show one, and return false.
     */
    public static boolean checkIfAllIsValid(List<CustomValidationRule> validatedRules) {
        boolean isValid = true;
        for (CustomValidationRule validatedRule : validatedRules) {
            // Reads the package-visible flag directly; a rule that setParameters never touched
            // stays false here.
            boolean isErrorEnabled = validatedRule.isErrorEnabled;
            if (isErrorEnabled) {
                validatedRule.showErrorMessage();
            } else {
                validatedRule.clearErrorMessage();
            }
            // This is a running AND of the negated flags: once isValid is false, the first branch
            // can never be taken again.
            if (isValid && !isErrorEnabled) {
                isValid = true;
            } else {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * The same empty-text check, reporting the first-name message.
     */
    public static CustomValidationRule checkIfFirstNameIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_first_name), true);
            }
        }

        return customValidationRule;
    }

    /**
     * The same empty-text check, reporting the last-name message.
     */
    public static CustomValidationRule checkIfLastNameIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_last_name), true);
            }
        }

        return customValidationRule;
    }

    /**
     * The same empty-text check, reporting the location message.
     */
    public static CustomValidationRule checkIfLocationIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_user_location), true);
            }
        }

        return customValidationRule;
    }

    /**
     * The same empty-text check, reporting the job title message.
     */
    public static CustomValidationRule checkJobTitleIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_job_title), true);
            }
        }

        return customValidationRule;
    }

    /**
     * The same empty-text check, reporting a message that asks the user to choose a link type.
     */
    public static CustomValidationRule checkLinkTypeIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_chose_link_type), true);
            }
        }

        return customValidationRule;
    }

    /**
     * Rejects text that is empty, has no dot, or whose first dot is at the start or the end. Only
     * the first dot is tested: "a.b" passes, ".ab" and "ab." fail, and "a.b." passes because its
     * first dot is at index 1, not at the last index 3.
     */
    public static CustomValidationRule checkLinkUrlIsValid(final TextInputLayout linkUrlTextInputLayout, Context context){
        CustomValidationRule customValidationRule = new CustomValidationRule(null, linkUrlTextInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(linkUrlTextInputLayout);
        if (context != null && textInputLayoutText != null) {

            if (TextUtils.isEmpty(textInputLayoutText) ||
                    !textInputLayoutText.contains(".") ||
                    textInputLayoutText.indexOf(".") == 0 ||
                    textInputLayoutText.indexOf(".") == textInputLayoutText.length() - 1) {
                customValidationRule.setParameters(context.getString(R.string.error_invalid_link), true);
            }
        }

        return customValidationRule;
    }

    /**
     * Reuses the same empty-name message as the course name check.
     */
    public static CustomValidationRule checkOrganizationNameIsValid(final TextInputLayout textInputLayout, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayout);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayout);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_name), true);
            }
        }

        return customValidationRule;
    }

    /**
     * The same empty-text check, reporting the school message.
     */
    public static CustomValidationRule checkSchoolNameIsValid(final TextInputLayout textInputLayuot, Context context) {
        CustomValidationRule customValidationRule = new CustomValidationRule(null, textInputLayuot);

        String textInputLayoutText = getTrimmedTextFromTextInputLayout(textInputLayuot);
        if (context != null && textInputLayoutText != null) {
            if (TextUtils.isEmpty(textInputLayoutText)) {
                customValidationRule.setParameters(context.getString(R.string.error_empty_school), true);
            }
        }

        return customValidationRule;
    }

    /**
     * Returns null when the layout or its EditText is missing, and each check treats that as a
     * skip. Otherwise it returns the text with outer whitespace removed, so "   " becomes "" and
     * counts as empty.
     */
    private static String getTrimmedTextFromTextInputLayout(final TextInputLayout textInputLayout) {
        String text = null;
        if (textInputLayout != null && textInputLayout.getEditText() != null) {
            text = textInputLayout.getEditText().getText().toString().trim();
        }
        return text;
    }

}
