/*
 * Connects the job-title controller to the views of one inflated layout, and undoes that link on
 * unbind. The constructor looks up each required view by id, stores the three fields the
 * controller uses, and routes editor actions, text changes and four click targets to the
 * controller's methods. It also keeps its own reference to every view that got a listener, so
 * unbind can detach those listeners and drop the controller.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OnboardingJobTitleController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; serves as the marker that bindings are already cleared.
     */
    private OnboardingJobTitleController target;

    private View actvInputView;
    /**
     * Kept so unbind can remove this exact watcher instance; a new instance would not match.
     */
    private TextWatcher actvInputTextWatcher;
    private View tvNextView;
    private View ivClearView;
    private View ivBackView;
    private View ivCloseView;

    @UiThread
    public OnboardingJobTitleController_ViewBinding(OnboardingJobTitleController target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the layout lacks
        // the id, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.actv_input, "field 'mInputView', method 'onTextSelected', and method 'onTextChanged'");
        // castView likewise throws if the view under actv_input is not an AutoCompleteTextView.
        target.mInputView = Utils.castView(view, R.id.actv_input, "field 'mInputView'", AutoCompleteTextView.class);
        actvInputView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onTextSelected(actionId, event);
            }
        });
        // Only onTextChanged forwards, and it fires on every edit, including setText calls made by
        // the controller.
        actvInputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(actvInputTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mOpenResultView' and method 'next'");
        target.mOpenResultView = view;
        tvNextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on next sends
        // a single request.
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
        // The back and close icons have no field in the controller; only their listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackIcoPressed'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackIcoPressed();
            }
        });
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
        OnboardingJobTitleController target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the controller must not touch its views until it is bound again.
        target.mInputView = null;
        target.mOpenResultView = null;
        target.mClearView = null;

        ((TextView) actvInputView).setOnEditorActionListener(null);
        ((TextView) actvInputView).removeTextChangedListener(actvInputTextWatcher);
        actvInputTextWatcher = null;
        actvInputView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
