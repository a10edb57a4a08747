/*
 * Connects UserLinkTypeDialog's list field and its cancel and save click handlers to views found
 * under a given root, and undoes that in unbind.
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

public class UserLinkTypeDialog_ViewBinding implements Unbinder {
    private UserLinkTypeDialog target;

    private View cancelButtonView;
    private View saveButtonView;

    @UiThread
    public UserLinkTypeDialog_ViewBinding(UserLinkTypeDialog target) {
        // Without an explicit root, the lookups search the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLinkTypeDialog_ViewBinding(final UserLinkTypeDialog target, View source) {
        this.target = target;

        View view;
        // The required lookups fail if an id is missing or has the wrong type, so the layout must
        // contain all three ids.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_education_lvl, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelDialogClicked'");
        cancelButtonView = view;
        // Debounced listeners forward clicks to the dialog's annotated methods.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelDialogClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveDialogClicked'");
        saveButtonView = view;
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
        UserLinkTypeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already cleared.
        this.target = null;

        target.listView = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
