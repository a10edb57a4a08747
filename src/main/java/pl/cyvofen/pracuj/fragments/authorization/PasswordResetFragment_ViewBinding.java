/*
 * Binds PasswordResetFragment's annotated fields to views of the inflated layout and wires its
 * handlers: a touch listener on the password field and debounced click listeners on the action,
 * resend and back views. Every lookup is required, so a missing or wrongly typed view fails at
 * bind time, and the field name is in the message. The views that got listeners are kept so unbind
 * can detach them and null every bound field, once per binding.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public class PasswordResetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private PasswordResetFragment target;

    /**
     * Views that hold listeners, kept only so unbind can remove those listeners.
     */
    private View passwordView;

    private View actionView;

    private View sendAgainView;

    private View backView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public PasswordResetFragment_ViewBinding(final PasswordResetFragment target, View source) {
        this.target = target;

        // Reused for each view that both fills a field and gets a handler: it is found once, cast
        // for the field, then given the listener.
        View view;
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
        target.mLoginContainer = Utils.findRequiredViewAsType(source, R.id.til_login, "field 'mLoginContainer'", TextInputLayout.class);
        target.mPasswordContainer = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordContainer'", TextInputLayout.class);
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'mLogin'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.et_password, "field 'mPassword' and method 'onShowPasswordClick'");
        target.mPassword = Utils.castView(view, R.id.et_password, "field 'mPassword'", TextInputEditText.class);
        passwordView = view;
        // Passes the handler's return value through, so onShowPasswordClick decides whether the
        // field still gets the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onShowPasswordClick(event);
            }
        });
        target.mExpander = Utils.findRequiredView(source, R.id.v_expander, "field 'mExpander'");
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mAction' and method 'onActionClicked'");
        target.mAction = Utils.castView(view, R.id.tv_action, "field 'mAction'", TextView.class);
        actionView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one's
        // posted reset, so a fast double tap calls onActionClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View pView) {
                target.onActionClicked();
            }
        });
        target.mDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mDivider'");
        target.mSendAgainPartOne = Utils.findRequiredViewAsType(source, R.id.tv_send_again_part_one, "field 'mSendAgainPartOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_again_part_two, "field 'mSendAgainPartTwo' and method 'onResendClicked'");
        target.mSendAgainPartTwo = Utils.castView(view, R.id.tv_send_again_part_two, "field 'mSendAgainPartTwo'", TextView.class);
        sendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View pView) {
                target.onResendClicked();
            }
        });
        target.mViewContainer = Utils.findRequiredView(source, R.id.ll_view_container, "field 'mViewContainer'");
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.v_information, "field 'mInfo'", CommunicationView.class);
        target.mProgress = Utils.findRequiredView(source, R.id.fl_progress, "field 'mProgress'");
        // The back view has no field; it is looked up only to attach onClosePressed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClosePressed'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View pView) {
                target.onClosePressed();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PasswordResetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated call fails at the check
        // above.
        this.target = null;

        target.mIcon = null;
        target.mTitle = null;
        target.mMessage = null;
        target.mLoginContainer = null;
        target.mPasswordContainer = null;
        target.mLogin = null;
        target.mPassword = null;
        target.mExpander = null;
        target.mAction = null;
        target.mDivider = null;
        target.mSendAgainPartOne = null;
        target.mSendAgainPartTwo = null;
        target.mViewContainer = null;
        target.mInfo = null;
        target.mProgress = null;

        // Listeners are removed so these views stop calling into the fragment after unbind.
        passwordView.setOnTouchListener(null);
        passwordView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        sendAgainView.setOnClickListener(null);
        sendAgainView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
