/*
 * Connects the dialog's list field and its cancel and save buttons to views found under a source
 * view, and undoes this in unbind. Each button gets a debouncing click listener that forwards to
 * the matching dialog method.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmploymentLvlDialog_ViewBinding implements Unbinder {
  private EmploymentLvlDialog target;

  private View cancelView;

  private View saveView;

  @UiThread
  public EmploymentLvlDialog_ViewBinding(EmploymentLvlDialog target) {
    // Without an explicit source, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmploymentLvlDialog_ViewBinding(final EmploymentLvlDialog target, View source) {
    this.target = target;

    // Required lookups throw if the view is missing or of the wrong type, naming the field or
    // method.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_employment_lvl, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelDialogClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDialogClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveDialogClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveDialogClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmploymentLvlDialog target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Removing the listeners stops clicks reaching the dialog after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
