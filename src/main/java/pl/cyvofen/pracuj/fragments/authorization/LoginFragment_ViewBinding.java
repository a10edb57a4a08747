/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up each required view
 * under the given root, stores eight of them in the fragment's fields and wires seven views to the
 * fragment's handler methods, and unbind undoes both. The constructor runs on the UI thread once
 * the layout exists, and unbind may run only once per binding. The private View fields keep the
 * views that carry listeners so that unbind can detach those listeners later.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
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

public class LoginFragment_ViewBinding implements Unbinder
{
	/**
	 * unbind sets this to null, so a null value marks the binding as already cleared.
	 */
	private LoginFragment target;
	private View          passwordView;
	private View          biometricsView;
	private View          backView;
	private View          loginView;
	private View          facebookLoginView;
	private View          remindPasswordView;
	private View          registerView;

    /**
     * Suppresses the lint warning raised when a view gets a touch listener but no matching
     * performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
	@UiThread
	public LoginFragment_ViewBinding(LoginFragment target, View source) {
		this.target = target;

		target.mLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'mLogin'", TextInputEditText.class);
		target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.til_login, "field 'mLoginLayout'", TextInputLayout.class);
		// The password view is looked up once and serves both as the mPassword value and as the
		// host of the touch listener. The description string names both uses in the error raised
		// when the id is absent.
		View et_password = Utils.findRequiredView(source, R.id.et_password, "field 'mPassword' and method 'onShowPasswordClick'");
		target.mPassword = Utils.castView(et_password, R.id.et_password, "field 'mPassword'",     TextInputEditText.class);

		passwordView = et_password;
        // A touch listener, unlike a click listener, passes the raw MotionEvent to the fragment.
        // Whatever onShowPasswordClick returns tells Android whether the touch is consumed, and
        // returning true keeps the text field from handling that event itself.
        et_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onShowPasswordClick(motionEvent);
            }
        });


		target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordLayout'", TextInputLayout.class);
		target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubtitle'", TextView.class);
		target.mProgress = Utils.findRequiredView(source, R.id.fl_progress, "field 'mProgress'");
		target.mInfo = Utils.findRequiredViewAsType(source, R.id.v_information, "field 'mInfo'", CommunicationView.class);
		// The biometrics view is kept as a plain View, both in the fragment field and in
		// biometricsView, so it can be unbound later.
		View iv_biometrics = Utils.findRequiredView(source, R.id.iv_biometrics, "field 'mBiometrics' and method 'onTouchIdClick'");
		target.mBiometrics = iv_biometrics;
		biometricsView     = iv_biometrics;


        // Each click handler in this constructor uses Butter Knife's debouncing listener, so rapid
        // repeated taps do not call the fragment method several times in a row.
        iv_biometrics.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onTouchIdClick();
			}
		});

		// The back, login, Facebook, remind-password and register views are bound only for clicks.
		// The fragment has no field for them, so only this binding keeps their references.
		View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");

		backView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onBack();
			}
		});

		View tv_login = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginClick'");

		loginView = tv_login;
        tv_login.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onLoginClick();
			}
		});

		View tv_fb_login = Utils.findRequiredView(source, R.id.tv_fb_login, "method 'onFacebookLoginClick'");

		facebookLoginView = tv_fb_login;
        tv_fb_login.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onFacebookLoginClick();
			}
		});

		View tv_remind_password = Utils.findRequiredView(source, R.id.tv_remind_password, "method 'onRemindPasswordClick'");

		remindPasswordView = tv_remind_password;
        tv_remind_password.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onRemindPasswordClick();
			}
		});

		View tv_register = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegisterClick'");

		registerView = tv_register;
        tv_register.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onRegisterClick();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind()
	{
		LoginFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target before anything else makes a second unbind call fail at the check
		// above instead of nulling the fields again.
		this.target = null;

		// Nulling the fragment's view fields drops its references to the old view tree.
		target.mLogin = null;
		target.mLoginLayout = null;
		target.mPassword = null;
		target.mPasswordLayout = null;
		target.mSubtitle = null;
		target.mProgress = null;
		target.mInfo = null;
		target.mBiometrics = null;

		// Removing each listener breaks the link from the view back to the fragment, which the
		// anonymous listener classes capture.
		passwordView.setOnTouchListener(null);
		passwordView = null;
		biometricsView.setOnClickListener(null);
		biometricsView = null;
		backView.setOnClickListener(null);
		backView = null;
		loginView.setOnClickListener(null);
		loginView = null;
		facebookLoginView.setOnClickListener(null);
		facebookLoginView = null;
		remindPasswordView.setOnClickListener(null);
		remindPasswordView = null;
		registerView.setOnClickListener(null);
		registerView = null;
	}
}
