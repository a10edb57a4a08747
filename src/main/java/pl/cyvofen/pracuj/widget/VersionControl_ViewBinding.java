/*
 * Finds VersionControl's title, message, button and container views under a root, wires the cancel
 * and update buttons to their click handlers, and clears all of this again in unbind.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class VersionControl_ViewBinding implements Unbinder {
    private VersionControl target;

    private View cancelButtonView;
    private View updateButtonView;

    @UiThread
    public VersionControl_ViewBinding(VersionControl target) {
        // The view is its own root, so the lookups search the children inflated into it.
        this(target, target);
    }

    @UiThread
    public VersionControl_ViewBinding(final VersionControl target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
        // The cancel and update views are stored both as fields and as click targets. The binding
        // keeps its own references to them so unbind can detach the listeners.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelButton' and method 'onCancelClicked'");
        target.mCancelButton = view;
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'mUpdateButton' and method 'onUpdateClicked'");
        target.mUpdateButton = view;
        updateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateClicked();
            }
        });
        // A missing or mistyped id makes the required lookups throw, so the layout must provide
        // all five ids.
        target.mInfoContainer = Utils.findRequiredView(source, R.id.ll_info_container, "field 'mInfoContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionControl target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw rather than clear the views twice.
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;
        target.mCancelButton = null;
        target.mUpdateButton = null;
        target.mInfoContainer = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
