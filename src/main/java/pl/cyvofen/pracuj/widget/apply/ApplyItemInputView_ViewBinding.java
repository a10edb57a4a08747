/*
 * Binds an ApplyItemInputView to the views of its layout and routes their events to it. The
 * constructor finds four child views by id under the source view and fails at once if one is
 * missing or of the wrong type. It then forwards three kinds of event: focus changes and finished
 * edits of the value field go to the target's onFocus and afterTextChanged, and clicks on the
 * select text go to onClick. The listener-carrying views and the watcher are kept in fields so
 * that unbind can remove exactly these listeners, and unbind may run only once.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyItemInputView_ViewBinding implements Unbinder {
  private ApplyItemInputView target;

  /**
   * Kept so unbind can still reach the view after target.mInputEditText has been set to null.
   */
  private View viewInputValue;

  private TextWatcher viewInputValueTextWatcher;

  private View viewSelectValue;

  @UiThread
  public ApplyItemInputView_ViewBinding(ApplyItemInputView target) {
    // Uses the target as its own source, so the ids are looked up among the target's children.
    this(target, target);
  }

  @UiThread
  public ApplyItemInputView_ViewBinding(final ApplyItemInputView target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_input_title, "field 'mTitleText'", TextView.class);
    // One view serves as a field, a focus callback and a text callback, so it is found once and
    // cast separately afterwards.
    view = Utils.findRequiredView(source, R.id.et_apply_item_input_value, "field 'mInputEditText', method 'onFocus', and method 'afterTextChanged'");
    target.mInputEditText = Utils.castView(view, R.id.et_apply_item_input_value, "field 'mInputEditText'", EditText.class);
    viewInputValue = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the new focus state is passed on; the view argument is dropped.
        target.onFocus(p1);
      }
    });
    viewInputValueTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-edit hook forwards anything; the two hooks above are left empty.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewInputValueTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_apply_item_select_value, "field 'mSelectText' and method 'onClick'");
    target.mSelectText = Utils.castView(view, R.id.tv_apply_item_select_value, "field 'mSelectText'", TextView.class);
    viewSelectValue = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_input_error, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemInputView target = this.target;
    // Clearing target first makes any later unbind fail here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mInputEditText = null;
    target.mSelectText = null;
    target.mErrorText = null;

    // Listeners are detached through the stored views, because the target's fields were already
    // set to null above.
    viewInputValue.setOnFocusChangeListener(null);
    ((TextView) viewInputValue).removeTextChangedListener(viewInputValueTextWatcher);
    viewInputValueTextWatcher = null;
    viewInputValue = null;
    viewSelectValue.setOnClickListener(null);
    viewSelectValue = null;
  }
}
