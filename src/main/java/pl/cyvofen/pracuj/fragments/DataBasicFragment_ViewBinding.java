/*
 * Connects a DataBasicFragment to its inflated layout: the constructor finds each required view in
 * source, stores it in the target's fields and routes taps on the two date fields and changes of
 * the switch to the fragment's handlers. unbind undoes this once, clearing the fields and
 * listeners so neither side keeps the other reachable, and throws on a second call.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;

public class DataBasicFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already released.
     */
    private DataBasicFragment target;

    /**
     * These three views carry listeners and are kept so that unbind can detach them.
     */
    private View view7f09046e;
    private View view7f09046f;
    private View view7f09033f;

    @UiThread
    public DataBasicFragment_ViewBinding(final DataBasicFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is not found in source, so the
        // layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.tv_date_begining, "field 'dateBeginning' and method 'onBeginningDateClicked'");
        target.dateBeginning = Utils.castView(view, R.id.tv_date_begining, "field 'dateBeginning'", EditText.class);
        view7f09046e = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // opens a single picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBeginningDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_ending, "field 'dateEnding' and method 'onEndingDateClicked'");
        target.dateEnding = Utils.castView(view, R.id.tv_date_ending, "field 'dateEnding'", EditText.class);
        view7f09046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndingDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.s_date_switch, "field 'dateSwitch' and method 'onSwitchChecked'");
        target.dateSwitch = Utils.castView(view, R.id.s_date_switch, "field 'dateSwitch'", SwitchCompat.class);
        view7f09033f = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // The switch's new checked state is passed to onSwitchChecked.
                target.onSwitchChecked(p1);
            }
        });

        // NOTE: View binding.
        target.tilEndingDate = Utils.findRequiredViewAsType(source, R.id.til_date_ending_warning, "field 'tilEndingDate'", TextInputLayout.class);
        // These views get no listeners, so unbind only has to null their fields.
        target.tilBeginingDate = Utils.findRequiredViewAsType(source, R.id.til_date_begining, "field 'tilBeginingDate'", TextInputLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll_container, "field 'scroll'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        // The target is read into a local so the field can be cleared before the fragment's fields
        // are reset.
        DataBasicFragment activeTarget = target;

        if (activeTarget == null) {
            // Raised on a second unbind, since target is already null then.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // NOTE: Fields:
        activeTarget.dateBeginning = null;
        // The fragment's view fields are nulled so it holds no views after its layout is gone.
        activeTarget.dateEnding = null;
        activeTarget.dateSwitch = null;
        activeTarget.tilEndingDate = null;
        activeTarget.tilBeginingDate = null;
        activeTarget.scroll = null;

        // NOTE: Views:
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f09046f.setOnClickListener(null);
        view7f09046f = null;
        ((CompoundButton) view7f09033f).setOnCheckedChangeListener(null);
        // With all three listeners removed, later clicks or switch changes on these views no
        // longer reach the fragment.
        view7f09033f = null;
    }
}
