/*
 * Looks up the controller's views in an inflated layout and stores them in its fields. It forwards
 * input text changes and two debounced clicks to controller methods, and unbind undoes all of it.
 * Each required lookup throws if the id is absent or the view has the wrong type, so the layout
 * must contain every id used here. The binding keeps its own references to the views it listens
 * to, so unbind can detach the listeners after the controller's fields are nulled.
 */
package pl.cyvofen.pracuj.controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyLocationController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ApplyLocationController target;

  private View inputView;
  private TextWatcher inputTextWatcher;
  private View backView;
  private View clearView;

  @UiThread
  public ApplyLocationController_ViewBinding(final ApplyLocationController target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_location_toolbar_title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_apply_location_input, "field 'mInput' and method 'afterTextChanged'");
    target.mInput = Utils.castView(view, R.id.et_apply_location_input, "field 'mInput'", EditText.class);
    inputView = view;
    // Only afterTextChanged reaches the controller; the other two callbacks do nothing.
    inputTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) { }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) { }
      @Override public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_apply_location_container, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.fl_apply_location_progress_layout, "field 'mProgressLayout'");
    target.mSearchLayout = Utils.findRequiredView(source, R.id.nsv_apply_location_search_result, "field 'mSearchLayout'");
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.ll_apply_location_search_empty, "field 'mEmptyLayout'");
    view = Utils.findRequiredView(source, R.id.ll_apply_location_toolbar_back, "method 'back'");
    backView = view;
    // Debounced so that a quick double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_location_clear, "method 'onClearTextClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLocationController target = this.target;
    // The field is read and cleared before anything else, so a second unbind throws here instead
    // of touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInput = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.mSearchLayout = null;
    target.mEmptyLayout = null;

    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputView = null;
    // Clearing the click listeners drops the anonymous listeners, which each capture the
    // controller.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
