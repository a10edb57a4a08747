/*
 * Attaches an ApplyDateDialog to its layout. It pulls the three number pickers and two separators
 * into the dialog's fields. It sends cancel and save taps through debouncing listeners to
 * onCancelClick and onSaveClick. Every lookup is required, so a layout missing one of these ids
 * fails at bind time. unbind clears the fields and listeners exactly once.
 */
package pl.cyvofen.pracuj.widget.dialogs.apply;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyDateDialog_ViewBinding implements Unbinder {
  private ApplyDateDialog target;

  private View cancelView;

  private View saveView;

  @UiThread
  public ApplyDateDialog_ViewBinding(ApplyDateDialog target) {
    // The decor view is the root, so the content view must already be set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDateDialog_ViewBinding(final ApplyDateDialog target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw, naming the field, if the view under that id is not a NumberPicker.
    target.mDaysView = Utils.findRequiredViewAsType(source, R.id.np_apply_date_dialog_days, "field 'mDaysView'", NumberPicker.class);
    target.mMonthsView = Utils.findRequiredViewAsType(source, R.id.np_apply_date_dialog_months, "field 'mMonthsView'", NumberPicker.class);
    target.mYearsView = Utils.findRequiredViewAsType(source, R.id.np_apply_date_dialog_years, "field 'mYearsView'", NumberPicker.class);
    // The separators are looked up as plain Views, so any view type is accepted for them.
    target.mSeparator1 = Utils.findRequiredView(source, R.id.v_apply_date_dialog_separator_1, "field 'mSeparator1'");
    target.mSeparator3 = Utils.findRequiredView(source, R.id.v_apply_date_dialog_separator_3, "field 'mSeparator3'");
    view = Utils.findRequiredView(source, R.id.tv_apply_date_dialog_cancel, "method 'onCancelClick'");
    cancelView = view;
    // Repeated quick taps are filtered, so save cannot deliver the date twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_date_dialog_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDateDialog target = this.target;
    // A second unbind is rejected because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any dialog code touching the pickers, such as setDays or onSaveClick, would hit
    // null.
    target.mDaysView = null;
    target.mMonthsView = null;
    target.mYearsView = null;
    target.mSeparator1 = null;
    target.mSeparator3 = null;

    // Removing the listeners drops the anonymous handlers' references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
