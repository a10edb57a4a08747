/*
 * Connects the location controller to the views of one inflated layout, and undoes that link on
 * unbind. The constructor fills six view fields, routes editor actions and text changes from the
 * input to controller methods, and adds click listeners for next, clear and close. Views with
 * listeners are also kept here so unbind can remove them; the container, hint and switch get no
 * listener from this class, so unbind only nulls their fields.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;

public class OnboardingLocationController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; serves as the marker that bindings are already cleared.
     */
    private OnboardingLocationController target;

    private View actvInputView;
    /**
     * Kept so unbind can remove this exact watcher instance.
     */
    private TextWatcher actvInputTextWatcher;
    private View tvNextView;
    private View ivClearView;
    private View ivCloseView;

    @UiThread
    public OnboardingLocationController_ViewBinding(OnboardingLocationController target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the layout has no actv_input,
        // failing at bind time.
        view = Utils.findRequiredView(source, R.id.actv_input, "field 'mInputView', method 'onTextSelected', and method 'onTextChanged'");
        target.mInputView = Utils.castView(view, R.id.actv_input, "field 'mInputView'", AutoCompleteTextView.class);
        actvInputView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onTextSelected(actionId, event);
            }
        });
        actvInputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Forwards every change, including text set by the controller, to the controller.
                target.onTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(actvInputTextWatcher);
        // findRequiredViewAsType combines the lookup and the type check; a missing id or a wrong
        // type throws at bind time.
        target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.til_input_container, "field 'mInputContainer'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mOpenResultView' and method 'next'");
        target.mOpenResultView = view;
        tvNextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on next sends a
        // single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearView' and method 'onClearInput'");
        target.mClearView = view;
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearInput();
            }
        });
        target.mHintView = Utils.findRequiredView(source, R.id.tv_hint, "field 'mHintView'");
        // The switch gets its checked-change listener from the controller in createView, not here.
        target.mRemoteWorkView = Utils.findRequiredViewAsType(source, R.id.sc_remote, "field 'mRemoteWorkView'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingLocationController target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the controller's view fields stay null until the next bind.
        target.mInputView = null;
        target.mInputContainer = null;
        target.mOpenResultView = null;
        target.mClearView = null;
        target.mHintView = null;
        target.mRemoteWorkView = null;

        ((TextView) actvInputView).setOnEditorActionListener(null);
        ((TextView) actvInputView).removeTextChangedListener(actvInputTextWatcher);
        actvInputTextWatcher = null;
        actvInputView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
