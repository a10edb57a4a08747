/*
 * Binds the notepad dialog's views and forwards their events to it. Every text change in the input
 * goes to onTextChanged, and debounced clicks on the close icon and save button call
 * onCloseClicked and onSaveClicked. The divider and progress container are bound as plain views
 * without a type cast. unbind nulls the dialog's fields, then removes the text watcher and click
 * listeners from the views this binder kept for that purpose.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class NotepadDialog_ViewBinding implements Unbinder {
  private NotepadDialog target;

  private View inputView;
  /**
   * Kept so unbind can remove this exact watcher; removeTextChangedListener only drops the same
   * object that was added.
   */
  private TextWatcher inputTextWatcher;

  private View closeView;

  private View saveView;

  @UiThread
  public NotepadDialog_ViewBinding(NotepadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotepadDialog_ViewBinding(final NotepadDialog target, View source) {
    this.target = target;

    View view;
    target.createDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'createDate'", TextView.class);
    target.numberOfSigns = Utils.findRequiredViewAsType(source, R.id.tv_sign_counter, "field 'numberOfSigns'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
    target.divider = view;
    view = Utils.findRequiredView(source, R.id.acet_input, "field 'input' and method 'onTextChanged'");
    target.input = Utils.castView(view, R.id.acet_input, "field 'input'", AppCompatEditText.class);
    inputView = view;
    // Only onTextChanged is forwarded and the before and after callbacks are empty, so the dialog
    // sees the new text after each insert or delete, including setText calls made in code.
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    view = Utils.findRequiredView(source, R.id.fl_progress_container, "field 'progress'");
    target.progress = view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    NotepadDialog target = this.target;
    // The first unbind already cleared target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createDate = null;
    target.numberOfSigns = null;
    target.divider = null;
    target.input = null;
    target.progress = null;

    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
