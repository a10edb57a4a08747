/*
 * Focuses an EditText, then on its next message-queue turn moves the cursor to the end and asks
 * implicitly for the soft keyboard.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {

  public static void showKeyboard(Context context, EditText editText) {
    editText.requestFocus();
    editText.post(() -> {
      editText.setSelection(editText.getText().length());
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
    });
  }
}
