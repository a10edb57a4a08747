/*
 * Connects an ActionDialogView to its child views. It looks up the progress view and the extra
 * button by id, stores them in the view's fields, and installs debounced click listeners that call
 * the view's onCancelClick and onActionClick. The two clicked views are kept so unbind can detach
 * their listeners. unbind clears every reference and may run only once; a second call throws
 * IllegalStateException.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ActionDialogView_ViewBinding implements Unbinder {
    private ActionDialogView target;

    private View view7f090083;
    private View view7f090080;

    @UiThread
    public ActionDialogView_ViewBinding(ActionDialogView target) {
        // Uses the target itself as the view tree searched for ids.
        this(target, target);
    }

    @UiThread
    public ActionDialogView_ViewBinding(final ActionDialogView target, View source) {
        this.target = target;

        View view;
        target.progressView = Utils.findRequiredView(source, R.id.fl_progress, "field 'progressView'");
        // One lookup serves both the btnExtra field and the click binding. findRequiredView throws
        // with this description if the id is absent from the tree.
        view = Utils.findRequiredView(source, R.id.btn_extra, "field 'btnExtra' and method 'onCancelClick'");
        target.btnExtra = Utils.findRequiredViewAsType(view, R.id.btn_extra, "field 'btnExtra'", Button.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // The action button gets a listener but no field, so it is kept only in view7f090080 so
        // that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_action, "method 'onActionClick'");
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ActionDialogView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressView = null;
        target.btnExtra = null;

        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
