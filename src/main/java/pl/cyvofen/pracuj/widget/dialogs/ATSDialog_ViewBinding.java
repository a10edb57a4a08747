/*
 * Connects ATSDialog's views and click handlers by resource id and undoes that in unbind. The
 * constructor looks up each required view under source and assigns the dialog's fields. It then
 * attaches debouncing listeners that call onPostponeClicked, onProceedClicked and onCancelClicked.
 * The clickable views are kept in fields so unbind can detach their listeners, and unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public class ATSDialog_ViewBinding implements Unbinder {
  private ATSDialog target;

  private View view7f090387;

  private View view7f090383;

  private View view7f090303;

  @UiThread
  public ATSDialog_ViewBinding(ATSDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ATSDialog_ViewBinding(final ATSDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the quoted description names the field in that error.
    target.mInformation = Utils.findRequiredViewAsType(source, R.id.v_information, "field 'mInformation'", CommunicationView.class);
    view = Utils.findRequiredView(source, R.id.tv_postpone, "field 'mPostpone' and method 'onPostponeClicked'");
    target.mPostpone = Utils.castView(view, R.id.tv_postpone, "field 'mPostpone'", TextView.class);
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostponeClicked();
      }
    });
    target.mPostponeDescription = Utils.findRequiredViewAsType(source, R.id.tv_postpone_description, "field 'mPostponeDescription'", TextView.class);
    // tv_proceed has no field on the dialog, so this class's own field is the only reference kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_proceed, "method 'onProceedClicked'");
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ATSDialog target = this.target;
    // Checking and then clearing target is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformation = null;
    target.mPostpone = null;
    target.mPostponeDescription = null;

    // Removing the listeners stops the views from holding references to the dialog.
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
  }
}
