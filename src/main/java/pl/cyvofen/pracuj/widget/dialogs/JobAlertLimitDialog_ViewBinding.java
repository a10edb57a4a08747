/*
 * Binds the job-alert-limit dialog's views: the image and message views, the close and redirect
 * text buttons, and a close icon that has no field of its own. Debounced clicks on the close
 * button and on the close icon both call dismiss. The redirect button calls onRedirectClicked,
 * which notifies the dialog's listener before dismissing. The three clickable views are kept here
 * only so unbind can remove their listeners.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class JobAlertLimitDialog_ViewBinding implements Unbinder {
  private JobAlertLimitDialog target;

  private View closeButton;

  private View redirectButton;

    private View closeIconView;

    @UiThread
  public JobAlertLimitDialog_ViewBinding(JobAlertLimitDialog target) {
    // The lookup root defaults to the dialog window's decor view, so this constructor only works
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobAlertLimitDialog_ViewBinding(final JobAlertLimitDialog target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_job_alert_limit_image, "field 'mImage'", ImageView.class);

        target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_job_alert_limit_message, "field 'mMessage'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_dialog_job_alert_limit_button_close, "field 'mActionClose' and method 'dismiss'");
        target.mActionClose = Utils.castView(view, R.id.tv_dialog_job_alert_limit_button_close, "field 'mActionClose'", TextView.class);
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dialog_job_alert_limit_button_redirect, "field 'mActionRedirect' and method 'onRedirectClicked'");
        target.mActionRedirect = Utils.castView(view, R.id.tv_dialog_job_alert_limit_button_redirect, "field 'mActionRedirect'", TextView.class);
        redirectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRedirectClicked();
            }
        });

        // The close icon is looked up only to attach a click handler, but it is still required, so
        // a layout without it throws here.
        view = Utils.findRequiredView(source, R.id.iv_dialog_job_alert_limit_close, "method 'dismiss'");
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

  @CallSuper
  @Override
  public void unbind() {
    JobAlertLimitDialog target = this.target;
    // target is nulled before anything is cleared, so a repeated unbind fails at the check above
    // instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mImage = null;
        target.mMessage = null;
        target.mActionClose = null;
        target.mActionRedirect = null;

        // Listeners are detached through the stored views, not through the dialog's fields,
        // because those fields were just nulled and the close icon never had one.
        closeButton.setOnClickListener(null);
        closeButton = null;
        redirectButton.setOnClickListener(null);
        redirectButton = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
