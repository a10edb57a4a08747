/*
 * Shows the email-confirmation screen and hands each user action to a native module addressed by
 * mModule.pointer(), then reflects the module's answers back into the UI. Three panels share one
 * area: resending the link, an expired link and success. switchViewTo keeps only the chosen panel
 * visible. The constructor registers the native callbacks before any view exists, and onCreateView
 * then inflates and binds the layout once and reuses it afterwards. A link that arrives before the
 * view exists waits in mLink until the next onResume. Transient messages in mInfo are hidden after
 * MESSAGE_TIMEOUT unless a newer message has replaced them.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.ExecuteTimer;
import pl.cyvofen.pracuj.tools.StringTool;

public class MailConfirmationFragment extends TitanFragment
{
	/**
	 * Delay given to mDelayTimer before a transient message is hidden.
	 */
	private final static int MESSAGE_TIMEOUT = 5000;

	@BindView(R.id.iv_close) protected ImageView        mClose;
	@BindView(R.id.tv_title) protected TextView         mTitle;
	@BindView(R.id.tv_description) protected TextView         mDescription;
	@BindView(R.id.ll_expired) protected LinearLayout     mExpiredLayout;
	@BindView(R.id.ll_resend) protected LinearLayout     mResendLayout;
	@BindView(R.id.ll_success) protected LinearLayout     mSuccessLayout;
	@BindView(R.id.fl_progress) protected View             mProgress;
	@BindView(R.id.v_information) protected CommunicationView mInfo;

	/**
	 * Cached root view, non-null from the first onCreateView on. confirmationLinkHandle uses it to
	 * decide whether a link can be handled at once.
	 */
	private View                   mRootView = null;
	/**
	 * Starts empty, so switchViewTo has nothing to toggle until initViews fills it with the three
	 * panels.
	 */
	private LinearLayout[]         mLayouts  = {};
	/**
	 * Every timed message shares this timer, so starting a new one cancels the pending hide of the
	 * previous one.
	 */
	private ExecuteTimer           mDelayTimer = new ExecuteTimer( MESSAGE_TIMEOUT );
	/**
	 * Holds a link until onResume, and is set to an empty string once handled, which
	 * TextUtils.isEmpty treats the same as null.
	 */
	private String                 mLink;


	// PUBLIC CONSTRUCTORS ////////////////////////////////////////////////////////////////////////////////////////////

	public MailConfirmationFragment( MainActivity mainActivity, ObjectNative module )
	{
		super( mainActivity, module );
		// The module's callbacks are registered at construction, before any view exists.
		nativeCallbacksSet( mModule.pointer() );
		// Pans the window instead of resizing it when the soft keyboard opens.
		mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
	}


	// PROPERTIES /////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public String getTitle()
	{
		return null;
	}


	// OVERRIDDEN PUBLIC METHODS //////////////////////////////////////////////////////////////////////////////////////

	@Nullable
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		// Inflating and binding only on the first call means later calls return the same views
		// with their bindings intact.
		if( mRootView == null )
		{
			mRootView = inflater.inflate( R.layout.mail_confirmation_layout, container, false );
			ButterKnife.bind( this, mRootView );
			initViews();
		}

		return mRootView;
	}

	@Override
	public boolean onBackPressed()
	{
		// Returns true after asking the module to close, so back is treated as handled here.
		nativeClose( mModule.pointer() );
		return true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Progress visibility is read from the module again on every resume, so the overlay
		// matches the module's current state.
		mProgress.setVisibility( nativeProcessing( mModule.pointer() ) ? View.VISIBLE : View.GONE );
		// Handle confirmation link if necessary
		if( !TextUtils.isEmpty( mLink ) )
		{
			confirmationLinkHandle( mLink );
			mLink = "";
		}
	}

	@Override
	protected void callbackProcessingStateChanged( boolean processing )
	{
		mProgress.setVisibility( processing ? View.VISIBLE : View.GONE );
	}

	@Override
	public MainActivity.MenuState getMenuState()
	{
		return MainActivity.MenuState.MENU_GONE_BACK_GONE;
	}

	@Override
	public void callbackErrorDeprecated( int errorCode, int errorSubcode, String key, ObjectNative errorModule )
	{
		mInfo.reset( true );

		// The error key chooses the reaction. A connection problem shows a black message that
		// hides itself after the delay, an invalid token switches to the expired-link panel, and
		// any other key is shown as localized red text from StringTool.
		if( key.contentEquals( "error_global_connection_problem" ) )
		{
			mInfo.clearText();
			mInfo.addText( getString( R.string.error_internet_connection ) );
			mInfo.show( CommunicationView.ECommunicationType.BLACK, false );
			// Cancelling the pending hide before scheduling a new one stops an older timer from
			// cutting the new message short.
			mDelayTimer.cancelActiveTask();
			mDelayTimer.startDelayTask( () ->
			                            {
				                            // The hide runs later, so it first checks isAdded,
				                            // because getString needs an attached fragment. It
				                            // then checks that mInfo still shows this text, so a
				                            // message that has replaced it stays visible.
				                            if( isAdded() && mInfo.getText().contains( getString( R.string.error_internet_connection ) ) )
					                            mInfo.reset( true );
			                            } );
		}
		else if( key.contentEquals( "error_veles_token_invalid" ) )
		{
			switchViewTo( mExpiredLayout );
		}
		else
		{
			mInfo.clearText();
			mInfo.addText( StringTool.getLocalText( getContext(), key ) );
			mInfo.show( CommunicationView.ECommunicationType.RED, true );
		}
	}


	// COMPONENT'S LISTENERS //////////////////////////////////////////////////////////////////////////////////////////

	@OnClick(R.id.iv_close) void onClose()
	{
		nativeClose( mModule.pointer() );
	}

	@OnClick(R.id.tv_mail_check) protected void openEmailClient()
	{
		// The module is told about the check before the activity opens the chooser of mail apps.
		nativeMailCheck( mModule.pointer() );
		mActivity.openEmailClientChooser();
	}

	/**
	 * Both resend buttons, the one in the normal panel and the one in the expired panel, ask the
	 * module to send a new mail.
	 */
	@OnClick({R.id.tv_link_resend, R.id.tv_expired_link_resend}) protected void linkResend()
	{
		nativeConfirmationMailResend( mModule.pointer() );
	}


	// UI PUBLIC METHODS //////////////////////////////////////////////////////////////////////////////////////////////

	public void confirmationLinkHandle( String link )
	{
		// Before the view exists, the link waits for onResume, as the core's answers show on it.
		if( mRootView == null )
			mLink = link;
		else
			nativeConfirmationLinkHandle( mModule.pointer(), link );
	}

	// CALLBACKS //////////////////////////////////////////////////////////////////////////////////////////////////////

	private void callbackConfirmationLinkSent()
	{
		// Uses the same timed pattern as the connection message: a green notice that is hidden
		// after the delay unless something has replaced it meanwhile.
		mInfo.clearText();
		mInfo.addText( getString( R.string.mail_confirmation_label_link_sent ) );
		mInfo.show( CommunicationView.ECommunicationType.GREEN, false );
		mDelayTimer.cancelActiveTask();
		mDelayTimer.startDelayTask( () ->
		                            {
			                            if( isAdded() && mInfo.getText().contains( getString( R.string.mail_confirmation_label_link_sent ) ) )
				                            mInfo.reset( true );
		                            } );
	}

	private void callbackConfirmationSuccessful()
	{
		// INVISIBLE, unlike GONE, hides the close button and title but keeps their space, so the
		// layout does not shift around the success panel.
		mClose.setVisibility( View.INVISIBLE );
		mTitle.setVisibility( View.INVISIBLE );
		switchViewTo( mSuccessLayout );
	}

	private void callbackLoginOpen( ObjectNative module )
	{
		// Moves to login using the module instance supplied with this callback.
		loadController( new LoginFragment( mActivity, module ) );
	}

	// PRIVATE METHODS ////////////////////////////////////////////////////////////////////////////////////////////////

	private void initViews()
	{
		// Must run before the first switchViewTo call, which only toggles the layouts listed here.
		mLayouts = new LinearLayout[] {mExpiredLayout, mResendLayout, mSuccessLayout};
		// The description is filled in with the mail address returned by nativeMail.
		mDescription.setText( getString( R.string.mail_confirmation_label_description, nativeMail( mModule.pointer() ) ) );
		switchViewTo( mResendLayout );
	}

	private void switchViewTo( View view )
	{
		// For example, switchViewTo(mExpiredLayout) makes the expired panel VISIBLE and the resend
		// and success panels GONE. A view not in mLayouts hides all three.
		for( LinearLayout layout : mLayouts )
			layout.setVisibility( layout == view ? View.VISIBLE : View.GONE );
	}


	// NATIVE METHODS /////////////////////////////////////////////////////////////////////////////////////////////////

	private native void nativeCallbacksSet( long pointer );

	/**
	 * Every native method takes the module's pointer, so each call targets the module this
	 * fragment was built with.
	 */
	private native void nativeConfirmationLinkHandle( long pointer, String link );

	private native void nativeConfirmationMailResend( long pointer );

	private native String nativeMail( long pointer );

	private native boolean nativeProcessing( long pointer );

	private native void nativeMailCheck( long pointer );

	private native void nativeClose( long pointer );
}
