/*
 * Watches an EditText and undoes edits that a supplied Validate rejects. The platform calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit. The first
 * stores the old text. The second stores the new text, cuts out the inserted part, flags edits
 * that shorten the text and asks the validator. The third writes either the new or the old text
 * back and places the cursor. The disabled flag stops all three callbacks.
 */
package pl.cyvofen.pracuj.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InputValidator implements TextWatcher {

    /**
     * Returns whether an edit is accepted; onTextChanged passes the inserted text first, the text
     * before the edit second, then the edit start and the number of replaced characters.
     */
    public interface Validate
    {
        boolean validate(String before, String after, long start, long count);
    }



    EditText Input;

    Validate validator;

    boolean mIsDisabled;
    /**
     * Text last written back by afterTextChanged; an edit that produces this same text is skipped.
     */
    String mLastInput = "";

    TextInputLayout mInputLayout;
    boolean mIsOk, mIsRemove;
    String mBefore, mAfter, mDiff;

    /**
     * Klasa dziedzicząca interfejs TextWatcher odpowiedzialna za sprawdzanie danych wejściowych dla TextInputEditText.
     * @param input kontrolka zawierająca dane wejściowe
     * @param textInputLayout kontrolka nadrzędna dla input
     * @param validator implemnetacja interfejsu Validate abstrakcyjną  metodę - validate
     */
    public InputValidator(@NonNull EditText input, TextInputLayout textInputLayout, @NonNull Validate validator)
    {
        Input = input;
        mInputLayout = textInputLayout;
        this.validator = validator;

        mIsDisabled = false;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if(mIsDisabled)
        {
            return;
        }

        // Deletions are never reverted, because mIsRemove makes them return here before the
        // write-back.
        if(TextUtils.isEmpty(mAfter) || mLastInput.contentEquals(mAfter) || mIsRemove)
        {
            return;
        }


        mLastInput = mIsOk ? mAfter : mBefore;

        // Example: typing a rejected "c" at the end of "ab" leaves the cursor at 3, so it moves
        // back to 2 and the field returns to "ab".
        int position = Input.getSelectionStart() - (mIsOk ? 0 : 1);

        if(position > mLastInput.length())
        {
            position = mLastInput.length();
        }

        position = position < 0 ? 0 : position;



        // Detached so that setText does not call this watcher again while the text is being
        // replaced.
        Input.removeTextChangedListener(this);
        Input.setText(mLastInput);
        Input.setSelection(position);
        Input.addTextChangedListener(this);

        if(mInputLayout != null)
        {
           mInputLayout.setError(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if(mIsDisabled)
        {
            return;
        }

        mBefore = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if(mIsDisabled)
        {
            return;
        }

        mAfter = charSequence.toString();
        int endIndex = start + count;
        // Example: inserting "c" into "ab" at 2 gives start 2, before 0 and count 1, so mDiff is
        // "c". For a deletion count is 0, so mDiff is empty.
        mDiff = mAfter.substring(start, endIndex < start ? start : endIndex);
        int diffCount = mBefore.length() - mAfter.length();

        mIsRemove = diffCount > 0;

        mIsOk = validator.validate(mDiff, mBefore, start, before);
    }

    public String getAfter()
    {
        return mAfter;
    }

    public EditText getInput()
    {
        return Input;
    }

    public TextInputLayout getInputLayout()
    {
        return mInputLayout;
    }

    public boolean isDisabled()
    {
        return mIsDisabled;
    }

    public void seDisabled(boolean isDisabled)
    {
        mIsDisabled = isDisabled;
    }
}
