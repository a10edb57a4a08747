/*
 * Holds the ButterKnife binding for ChangelogDialog. The constructor assigns each annotated field
 * from a source view, which defaults to the dialog window's decor view, and routes OK clicks
 * through a debouncing listener to onButtonClicked. unbind clears the fields and the listener and
 * may be called only once.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ChangelogDialog_ViewBinding implements Unbinder {

    private ChangelogDialog target;
    private View okView;

    @UiThread
    public ChangelogDialog_ViewBinding(ChangelogDialog target) {
        // The decor view only has the dialog's content after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangelogDialog target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;
        target.mSwitch = null;
        target.mButton = null;

        // Removing the listener drops the reference from the view back to the dialog.
        okView.setOnClickListener(null);
        okView = null;
    }

    @UiThread
    public ChangelogDialog_ViewBinding(final ChangelogDialog target, View source) {
        this.target = target;

        // Each required lookup fails with the given field description if the id is missing or has
        // the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sc_dont_show_again, "field 'mSwitch'", SwitchCompat.class);

        // One lookup serves both the mButton field and the click handler, as its description
        // states.
        View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mButton' and method 'onButtonClicked'");

        target.mButton = Utils.castView(view, R.id.tv_ok, "field 'mButton'", TextView.class);
        okView = view;
        // ButterKnife's DebouncingOnClickListener forwards clicks to onButtonClicked and
        // suppresses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked();
            }
        });
    }
}
