/*
 * Connects the fields of a PushAcquisitionView to the views in its inflated layout and sends taps
 * on its two buttons to its click handlers. The constructor looks each id up under source, and
 * unbind undoes that by clearing the fields and the click listeners. After unbind the binding
 * cannot be used again.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class PushAcquisitionView_ViewBinding implements Unbinder {
  private PushAcquisitionView target;

  private View btnExtraView;

  private View btnTurnOnView;

  @UiThread
  public PushAcquisitionView_ViewBinding(PushAcquisitionView target) {
    // The view itself serves as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public PushAcquisitionView_ViewBinding(final PushAcquisitionView target, View source) {
    this.target = target;

    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'dialogLayout'", ViewGroup.class);
    target.progressView = Utils.findRequiredView(source, R.id.fl_progress, "field 'progressView'");
    // One lookup serves both the btnExtra field and its click handler, and the raw view is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_extra, "field 'btnExtra' and method 'onCancelClick'");
    target.btnExtra = Utils.castView(view, R.id.btn_extra, "field 'btnExtra'", Button.class);
    btnExtraView = view;
    // A debouncing listener drops taps that come in quick succession, so a double tap does not
    // fire onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.etvNotifiacationAgreement = Utils.findRequiredViewAsType(source, R.id.etv_notification_agreement, "field 'etvNotifiacationAgreement'", ExpandableTextView.class);
    // btn_turn_on has a handler but no field, so this reference is the only way unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_turn_on, "method 'onActionClick'");
    btnTurnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushAcquisitionView target = this.target;
    // target is nulled on the first unbind, so a second call fails loudly instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.progressView = null;
    target.btnExtra = null;
    target.etvNotifiacationAgreement = null;

    btnExtraView.setOnClickListener(null);
    btnExtraView = null;
    btnTurnOnView.setOnClickListener(null);
    btnTurnOnView = null;
  }
}
