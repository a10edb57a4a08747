/*
 * Connects a MailConfirmationFragment to its inflated layout. The constructor finds the eight
 * views the fragment keeps in fields and attaches click listeners that call onClose, linkResend
 * and openEmailClient, and unbind reverses both steps. The four views that carry listeners are
 * kept in private fields so unbind can detach them. unbind may be called only once per binding.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public class MailConfirmationFragment_ViewBinding implements Unbinder
{
	/**
	 * Null after unbind, which is how a repeated unbind is detected.
	 */
	private MailConfirmationFragment target;
	private View                     closeView;
	private View                     linkResendView;
	private View                     expiredLinkResendView;
	private View                     mailCheckView;

	@UiThread
	public MailConfirmationFragment_ViewBinding( MailConfirmationFragment fragment, View source )
	{
		target = fragment;

		// The close view is found once and serves both as the mClose field and as the host of the
		// onClose listener. castView fails with the given description if the view is not an
		// ImageView.
		View iv_close = Utils.findRequiredView( source, R.id.iv_close, "field 'mClose' and method 'onClose'" );
		fragment.mClose = Utils.castView( iv_close, R.id.iv_close, "field 'mClose'", ImageView.class );
		closeView = iv_close;
		iv_close.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				fragment.onClose();
			}
		} );

		fragment.mTitle = Utils.findRequiredViewAsType( source, R.id.tv_title, "field 'mTitle'", TextView.class );
		fragment.mDescription = Utils.findRequiredViewAsType( source, R.id.tv_description, "field 'mDescription'", TextView.class );
		fragment.mExpiredLayout = Utils.findRequiredViewAsType( source, R.id.ll_expired, "field 'mExpiredLayout'", LinearLayout.class );
		fragment.mResendLayout = Utils.findRequiredViewAsType( source, R.id.ll_resend, "field 'mResendLayout'", LinearLayout.class );
		fragment.mSuccessLayout = Utils.findRequiredViewAsType( source, R.id.ll_success, "field 'mSuccessLayout'", LinearLayout.class );
		fragment.mProgress = Utils.findRequiredView( source, R.id.fl_progress, "field 'mProgress'" );
		fragment.mInfo = Utils.findRequiredViewAsType( source, R.id.v_information, "field 'mInfo'", CommunicationView.class );

		// Both resend views call the same linkResend method, but each has its own debouncing
		// listener and its own field, so unbind can detach them separately.
		View tv_link_resend = Utils.findRequiredView( source, R.id.tv_link_resend, "method 'linkResend'" );
		linkResendView = tv_link_resend;
		tv_link_resend.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				fragment.linkResend();
			}
		} );
		View tv_expired_link_resend = Utils.findRequiredView( source, R.id.tv_expired_link_resend, "method 'linkResend'" );
		expiredLinkResendView = tv_expired_link_resend;
		tv_expired_link_resend.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				fragment.linkResend();
			}
		} );
		View tv_mail_check = Utils.findRequiredView( source, R.id.tv_mail_check, "method 'openEmailClient'" );
		mailCheckView = tv_mail_check;
		tv_mail_check.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				fragment.openEmailClient();
			}
		} );
	}

	@CallSuper
	@Override
	public void unbind()
	{
		MailConfirmationFragment target = this.target;
		if( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		// Clearing the target before anything else makes a second call hit the exception above.
		this.target = null;

		target.mClose = null;
		target.mTitle = null;
		target.mDescription = null;
		target.mExpiredLayout = null;
		target.mResendLayout = null;
		target.mSuccessLayout = null;
		target.mProgress = null;
		target.mInfo = null;

		// Detaching the listeners drops the views' references to the fragment, which the anonymous
		// listeners capture.
		closeView.setOnClickListener( null );
		closeView = null;
		linkResendView.setOnClickListener( null );
		linkResendView = null;
		expiredLinkResendView.setOnClickListener( null );
		expiredLinkResendView = null;
		mailCheckView.setOnClickListener( null );
		mailCheckView = null;
	}
}
