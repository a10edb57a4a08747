package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch compat whose checked change listener is only notified through setChecked().
 * Dont use this class in new  pages !!!
 */
@Deprecated
public class SmartSwitchCompat extends SwitchCompat
{
	/**
	 * The listener is kept here and is never passed to super.
	 */
	private OnCheckedChangeListener checkChangedInterceptor;

	public SmartSwitchCompat(Context context)
	{
		super(context);
		init(context);
	}

	public SmartSwitchCompat(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
	}

	/**
	 * Changes the checked state and notifies the interceptor.
	 */
	@Override
	public void setChecked(boolean checked)
	{
		super.setChecked(checked);
		// Fires on every call, including user toggles that route through setChecked, even when the
		// state does not change.
		if(checkChangedInterceptor != null) checkChangedInterceptor.onCheckedChanged(this, checked);
	}

	/**
	 * Behave as super
	 */
	public void setCheckedProgrammatically(boolean checked)
	{
		// Changes the state without notifying the interceptor.
		super.setChecked(checked);
	}

	/**
	 * Stores the listener as the interceptor instead of passing it to super.
	 */
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
	{
		this.checkChangedInterceptor = listener;
	}
}
