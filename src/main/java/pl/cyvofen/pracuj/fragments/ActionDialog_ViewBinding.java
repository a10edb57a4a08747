/*
 * Connects an ActionDialog to its views: it finds the required dialog view into mDialogView and
 * sends clicks on the background view to onBackgroundClick through a debouncing listener. unbind
 * clears the field and the click listener and may run only once.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ActionDialogView;

public class ActionDialog_ViewBinding implements Unbinder {
    private ActionDialog target;
    private View backgroundView;

    @UiThread
    public ActionDialog_ViewBinding(ActionDialog target) {
        // Looks for the views under the window's decor view, so they must already be in that
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionDialog_ViewBinding(final ActionDialog target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the id is missing or has another type.
        target.mDialogView = Utils.findRequiredViewAsType(source, R.id.v_dialog, "field 'mDialogView'", ActionDialogView.class);
        view = Utils.findRequiredView(source, R.id.fl_background, "method 'onBackgroundClick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackgroundClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        ActionDialog target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
    }
}
