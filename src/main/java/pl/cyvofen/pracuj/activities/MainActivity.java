/*
 * Serves as the shared base for the app's screens: it waits for DataManager to hold data, hands
 * lifecycle and navigation events to native code, and hosts controllers stacked per tab in
 * mControllerHandler. Startup runs onCreate, then a splash while DataManagerTool loads data if
 * none is present, then onCreateContinue and onResumeContinue. mPostCreateStatus records how far
 * that sequence has got, so onResume can finish it later. Native code calls the callback methods
 * to open controllers, show dialogs and fetch localized text, while back presses, activity results
 * and permission results go to the top controller of the active tab. The remaining helpers drive
 * the toolbar, menu, status bar, keyboard, progress and info dialogs, and file open or pick
 * intents.
 */
package pl.cyvofen.pracuj.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.ApplicationManager;
import pl.cyvofen.pracuj.MobileServices;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.RemoteConfig;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.controller.ListingConversationController;
import pl.cyvofen.pracuj.controller.ListingFixedOffersController;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.RemoteData;
import pl.cyvofen.pracuj.fragments.ActionDialog;
import pl.cyvofen.pracuj.fragments.authorization.IntroductionFragment;
import pl.cyvofen.pracuj.fragments.authorization.LoginFragment;
import pl.cyvofen.pracuj.fragments.authorization.MailConfirmationFragment;
import pl.cyvofen.pracuj.fragments.authorization.PasswordResetFragment;
import pl.cyvofen.pracuj.interfaces.DataLoaderInterface;
import pl.cyvofen.pracuj.tools.DataManagerTool;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.Logger;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.ActionDialogView;
import pl.cyvofen.pracuj.widget.MenuView;
import pl.cyvofen.pracuj.widget.MessageView;
import pl.cyvofen.pracuj.widget.VersionControl;
import pl.cyvofen.pracuj.widget.dialogs.AppChooser;
import pl.cyvofen.pracuj.widget.dialogs.DialogMessage;
import pl.cyvofen.pracuj.widget.dialogs.DialogWithImageOnTop;
import pl.cyvofen.pracuj.widget.dialogs.InfoDialog;
import pl.cyvofen.pracuj.widget.dialogs.ProgressDialog;
import pl.cyvofen.pracuj.widget.dialogs.RatingDialog;
import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;

/**
 * Concrete screens extend this and implement both loadController overloads; besides opening the
 * store, the version-control interface methods here only reset mWasVersionChecked.
 */
abstract public class MainActivity extends AppCompatActivity implements DataLoaderInterface, VersionControl.VersionControlInterface
{
	public final static String LOGIN_DESCRIPTION_DEFAULT = "tn_login_description_default";
	public final static String LOGIN_DESCRIPTION_SAVE_OFFER = "tn_login_description_save_offer";
	public final static String LOGIN_DESCRIPTION_NOTIFICATION = "tn_login_description_notification";

	/**
	 * Sentinel that showMessageContainer accepts as its top margin; setMessageContainerTopMargin
	 * swaps it for getToolbarHeight(), which is 0, so -1 yields a top margin of 0.
	 */
	public final static int HEIGHT_FROM_OLD_TOOLBAR = -1;
	private final static int TOOLBAR_INIT_HEIGHT = 0;

	/**
	 * Request code used by uploadFile; the picked document comes back through onActivityResult,
	 * which forwards it to the top controller of the active tab.
	 */
	public static final int FILE_REQUEST_CODE = 1001;

	/**
	 * Constant holder for version-check statuses; the private constructor throws, so the class is
	 * never instantiated.
	 */
	public static class EApplicationVersionStatus
	{
		public static final int LockAndRedirectToStore;
		public static final int LockForUnsupportedVersions;
		public static final int NeedsUpdate;
		public static final int UpToDate;

		/**
		 * The zero assignments satisfy Java's definite-assignment rule for static finals;
		 * nativeFill runs after them in the same initializer, so whatever it writes is what
		 * callers read.
		 */
		static
		{
			LockAndRedirectToStore = 0;
			LockForUnsupportedVersions = 0;
			NeedsUpdate = 0;
			UpToDate = 0;
			nativeFill();
		}

		private EApplicationVersionStatus()
		{
			super();
			throw new IllegalStateException("Enum class");
		}

		private native static void nativeFill();
	}

	/**
	 * Combinations of bottom menu visibility and toolbar navigation icon that setMenuState can
	 * apply.
	 */
	public enum MenuState
	{
		MENU_VISIBLE_BACK_VISIBLE,
		MENU_VISIBLE_BACK_GONE,
		MENU_GONE_BACK_VISIBLE,
		MENU_GONE_BACK_GONE,
		MENU_GONE_X_VISIBLE,
		MENU_VISIBLE_SORT_VISIBLE
	}

	/**
	 * Public native entry points that controllers can call; the private ones below are driven only
	 * by this class's lifecycle and notification handling.
	 */
	public native void nativeLoginOrAction(String text, Runnable action);

	public native void nativeLogout();

	public native void nativeNavigate(String url);

	public native void nativeNotificationProceed(String id);

	private native void nativeBlockedNotificationDisable();

	private native void nativeInit(Context context);

	private native void nativePause();

	private native void nativeResume();

	private native void nativeVersionCheck();

	// active view operations
	protected MenuView mMenuView;
	/**
	 * Holds the controllers stacked per tab; this class reads the active tab and its top
	 * controller but never assigns the field itself.
	 */
	protected ControllerHandler mControllerHandler;

	protected ProgressDialog mProgressDialog;

	protected View mTouchBlockade;
	protected Toolbar mToolbar;
	protected MessageView mMessageContainer;

	/**
	 * Created during construction, so it posts to the looper of the thread that builds the
	 * activity; the delayed startup step and native navigation are queued on it.
	 */
	protected Handler mMainHandler = new Handler();

	/**
	 * 0 means data is not loaded yet, 1 means it is loaded but onCreateContinue has not finished,
	 * and 2 means onCreateContinue has run so onResumeContinue may follow.
	 */
	protected int mPostCreateStatus = 0; // 1 - droid data, 2 - native data
	/**
	 * Set by callbackVersionCheck and cleared by dismissVersionControlView and redirectToStore, so
	 * the native version check runs on each resume until a result arrives, and again after the
	 * user leaves the version prompt.
	 */
	protected boolean mWasVersionChecked = false;
	/**
	 * True between onCreate or onResume and onPause; back presses are ignored while it is false,
	 * and a data load that finishes in that window leaves startup to the next onResume.
	 */
	protected boolean mIsApplicationRunning = false;

	/**
	 * Held weakly so the activity does not keep a dismissed dialog alive; only the most recently
	 * shown info dialog is tracked.
	 */
	protected WeakReference<InfoDialog> mInfoDialog = null;

	protected Handler mUIHandler = null;

	private RemoteConfig mRemoteConfig;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Passing null instead of savedInstanceState stops the framework from restoring fragments;
		// together with the empty restore and save overrides below, every launch starts from fresh
		// state.
		super.onCreate(null);
		mUIHandler = new Handler();

		// Runs first, so its one-time file cleanup happens before the rest of startup.
		checkMapBug();

		mIsApplicationRunning = true;

		mRemoteConfig = new RemoteConfig();
		// initRemoteData runs only when the fetch callback fires, independently of the
		// data-loading path below.
		mRemoteConfig.fetch(this, () -> initRemoteData());

		// check data manager for valid data and load it
		mProgressDialog = new ProgressDialog(this);

		// With no data, the splash layout is shown and loading starts with this activity as both
		// context and listener, and onDataLoaded resumes startup later; with data already present,
		// startup continues at once.
		if (DataManager.getInstance().count() == 0)
		{
			setContentView(R.layout.activity_splash);
			DataManagerTool.loadDataForApp(this, this);
		}
		else
		{
			// onCreateContinue raises this to 2, so the onResume that follows onCreate goes
			// straight to onResumeContinue.
			mPostCreateStatus = 1;
			onCreateContinue();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results go to the topmost controller of the active tab, found at secondary index count
		// minus one; without a controller handler the result is dropped.
		if (mControllerHandler != null)
		{
			int tabIndex = mControllerHandler.getActiveIndex();
			Controller fragment = mControllerHandler.get(tabIndex, mControllerHandler.getSecondaryCount(mControllerHandler.getActiveIndex()) - 1);

			fragment.activityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back is ignored entirely while the touch blockade is shown, while the activity is
		// paused, or before a controller handler exists.
		if (mControllerHandler != null && mTouchBlockade.getVisibility() != View.VISIBLE && mIsApplicationRunning)
		{
			Controller fragment = null;
			int tabIndex = mControllerHandler.getActiveIndex();
			int level = 0;
			// A negative active index means no tab is selected, so fragment stays null and the
			// default back handling runs.
			if (tabIndex >= 0)
			{
				level = mControllerHandler.getSecondaryCount(tabIndex);
				fragment = mControllerHandler.get(tabIndex, level - 1);
			}

			if (fragment == null)
			{
				Logger.e("MainActivity", "onBackPressed null controller");
				super.onBackPressed();
			}
			else  if (!fragment.onBackPressed())
			{
				// When the controller does not consume back, it is popped if the tab stack holds
				// more than one controller or the tab index lies beyond MenuView.E.Settings. For
				// example, level 2 pops to level 1, while level 1 on a tab at or below Settings
				// asks to confirm exit. The introduction controller always asks instead of being
				// popped.
				if ((level > 1 || tabIndex > MenuView.E.Settings) && !(fragment instanceof IntroductionFragment))
				{
					mControllerHandler.pop(tabIndex);
				}
				else
				{
					final ActionDialog dialog = new ActionDialog(this);

					dialog.setTitle(getString(R.string.message_warning_title)).
					setDescritption(getString(R.string.warning_exit_message)).
					setActionButton(getString(R.string.exit)).
					setExtraButton(getString(R.string.cancel)).
					setListener(new ActionDialogView.ClickListener()
					{
						@Override
						public void onAccept()
						{
							dialog.dismiss();
							// The qualified super call reaches AppCompatActivity's handling
							// directly and skips this override, so the confirmation dialog is not
							// shown a second time.
							MainActivity.super.onBackPressed();
						}

						@Override
						public void onExtra()
						{
							dialog.dismiss();
						}
					}).
					show();
				}
			}
		}
	}

	private void afterDataWasLoaded()
	{
		// The 200 ms delay postpones the rest of startup after loading. If the activity is paused
		// when it fires, status stays at 1, and onResume later runs onCreateContinue and then
		// onResumeContinue, because the first raises status to 2.
		mMainHandler.postDelayed(() ->
		{
			mPostCreateStatus = 1;
			if (mIsApplicationRunning)
			{
				onCreateContinue();
				onResumeContinue();
			}
		}, 200);
	}

	protected void onCreateContinue()
	{
		// The application manager and the native side are both initialised with the application
		// context rather than the activity.
		ApplicationManager.getInstance().init(getApplicationContext());
		nativeInit(getApplicationContext());

		// An invalid signature brings up a non-cancelable alert whose only button finishes the
		// activity; the startup steps below still run.
		if (!ApplicationManager.getInstance().isSignatureValid())
		{
			showSignatureInfo();
		}

		getWindow().setBackgroundDrawableResource(R.color.color_gl_white);

		// Replays the stored launch intent now that status is at least 1, so a link that arrived
		// before data was ready is navigated to.
		onNewIntent(getIntent());

		// Set last; onResume checks for 2 before it runs onResumeContinue.
		mPostCreateStatus = 2;
	}

	@Override
	public void onDataLoaded()
	{
		afterDataWasLoaded();
	}

	@Override
	protected void onDestroy()
	{
		// Clears the controllers before the framework tears down the activity.
		if (mControllerHandler != null)
		{
			mControllerHandler.clear();
		}

		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		if (intent != null)
		{
			// Extras and data from the new intent are merged into the activity's own intent first,
			// so a link received before startup finishes is kept and replayed by onCreateContinue.
			getIntent().putExtras(intent);
			getIntent().setData(intent.getData());
		}

		if (mPostCreateStatus < 1)
		{
			return;
		}

		// Only URIs with one of the four accepted schemes go to native navigation; other intents
		// only update the stored intent.
		Uri uri = intent != null ? intent.getData() : null;

		if (uri != null &&
				(uri.getScheme().equals("http") || uri.getScheme().equals("https") || uri.getScheme().equals("pracuj") || uri.getScheme().equals("pl.pracuj.pracuj")))
		{
			// Posted rather than called directly, so navigation runs after the current callback
			// returns.
			mMainHandler.post(() -> nativeNavigate(uri.toString()));
		}
	}

	@Override
	protected void onPause()
	{
		// The info dialog is dismissed on every pause, so it does not survive leaving the screen.
		hideInfoDialog();

		// Cleared before nativePause, so back presses and a pending delayed startup see the
		// activity as stopped.
		mIsApplicationRunning = false;
		nativePause();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (mControllerHandler != null)
		{
			int tabIndex = mControllerHandler.getActiveIndex();
			// Uses the same lookup as onActivityResult, so permission results reach the controller
			// currently on top of the active tab.
			Controller fragment = mControllerHandler.get(tabIndex, mControllerHandler.getSecondaryCount(mControllerHandler.getActiveIndex()) - 1);

			fragment.permissionResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		mIsApplicationRunning = true;
		// Both checks run in sequence: status 1 becomes 2 inside onCreateContinue, so a resume
		// that finishes a deferred startup also runs onResumeContinue. At status 0 data is still
		// loading and neither runs.
		if (mPostCreateStatus == 1)
		{
			onCreateContinue();
		}
		if (mPostCreateStatus > 1)
		{
			onResumeContinue();
		}
	}

	protected void onResumeContinue()
	{
		// The native version check repeats on each resume until callbackVersionCheck records a
		// result.
		if (!mWasVersionChecked)
		{
			nativeVersionCheck();
		}

		nativeResume();
	}

	/**
	 * Left empty so no saved view or fragment state is reapplied, matching the null passed to
	 * super.onCreate.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) { } // Disabled!!!!

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState)
	{
		// Disabled!!!!
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
	{
		// Disabled!!!!
	}

	/**
	 * Implemented by subclasses to show a controller; each callback that opens a screen below goes
	 * through the single-argument overload.
	 */
	public abstract void loadController(Controller f, int enterAnimation, final int exitAnimation);

	public abstract void loadController(Controller f);

	@Override
	public void dismissVersionControlView()
	{
		mWasVersionChecked = false;
	}

	@Override
	public void redirectToStore()
	{
		mWasVersionChecked = false;
		MobileServices.redirectToStore(this);
	}

	/**
	 * Posted to mUIHandler, so the dialog is built on that handler's thread whichever thread calls
	 * in; skipped once the activity is destroyed.
	 */
	protected void callbackAnnouncement(String text, String target, byte[] image, final Pair<ObjectNative, String>[] loginFormArray)
	{
		if (!isDestroyed())
		{
			mUIHandler.post(() -> new DialogMessage(this).showDialog(image, text, target, loginFormArray, false, false));
		}
	}

	// callbacks section
	protected void callbackBlockedNotificationCheck()
	{
		// first is true when the app's notifications are off; second is true when the "default"
		// channel has no importance.
		Pair<Boolean, Boolean> disables = notificationsDisabled();
		boolean notificationsDisabled = disables.first();
		boolean channelDisabled = disables.second();

		if (notificationsDisabled || channelDisabled)
		{
			DialogWithImageOnTop dialog = new DialogWithImageOnTop(this);
			dialog.setCloseButtonOnImage(true);
			dialog.setCenterDescription(true);

			if (!isFinishing())
			{
				dialog.showDialog(0, R.string.notification_reminder_title, R.string.notification_reminder_description,
						R.string.notification_reminder_settings, R.string.notification_reminder_do_not_show_again, () ->
						{
							// On Android O and later, channel settings open only when the channel
							// alone is off; when app-wide notifications are off, the app
							// notification settings open instead.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
							{
								if (channelDisabled && !notificationsDisabled)
								{
									openChannelSettings();
								}
								else
								{
									openNotificationSettings();
								}
							}
							else
							{
								openNotificationSettings();
							}
						}, () ->
						{
							// Runs from the second button and tells native code to stop this
							// reminder.
							nativeBlockedNotificationDisable();
						});
			}
		}
	}

	protected void callbackBrowserOpen(String url)
	{
		try
		{
			// Any URL the system can resolve opens in an external activity; when nothing can
			// handle it, a short toast is shown instead.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(this, R.string.warning_cannot_launch_app, Toast.LENGTH_SHORT).show();
		}
	}

	protected void callbackIntroductionOpen(ObjectNative module)
	{
		loadController(new IntroductionFragment(this, module));
	}

	protected void callbackListingConversationOpen(ObjectNative module)
	{
		loadController(new ListingConversationController(this, module));
	}

	protected void callbackListingFixedOffersOpen(ObjectNative module)
	{
		loadController(new ListingFixedOffersController(this, module));
	}

	protected void callbackLoginOpen(ObjectNative module)
	{
		loadController(new LoginFragment(this, module));
	}

	protected void callbackMailConfirmationOpen(ObjectNative module)
	{
		loadController(new MailConfirmationFragment(this, module));
	}

	protected void callbackMenuClose()
	{
		mMenuView.setModule(null);
	}

	protected void callbackMenuOpen(ObjectNative module)
	{
		mMenuView.setModule(module);
	}

	/**
	 * Only toggles controller transition animations on the handler.
	 */
	protected void callbackNavigate(boolean animationStatus)
	{
		mControllerHandler.setAnimationEnabled(animationStatus);
	}

	protected void callbackOfferDetailsOpen(ObjectNative module)
	{
		loadController(new OfferDetailsController(this, module));
	}

	protected void callbackPasswordResetOpen(ObjectNative module)
	{
		loadController(new PasswordResetFragment(this, module));
	}

	public void callbackRating()
	{
		new RatingDialog(this).show();
	}

	/**
	 * Formats the text with one int argument through StringTool. The int and string variants
	 * differ only in the boolean flag passed, true here and false below, and the plain variant
	 * passes the text alone to getLocalText.
	 */
	protected String callbackTextInt(String text, int value)
	{
		return StringTool.getText(getApplicationContext(), text, Collections.singletonList(value), true);
	}

	protected String callbackTextString(String text)
	{
		return StringTool.getLocalText(getApplicationContext(), text);
	}

	protected String callbackTextStringString(String text, String value)
	{
		return StringTool.getText(getApplicationContext(), text, Collections.singletonList(value), false);
	}

	/**
	 * Empty hook that subclasses can override.
	 */
	protected void callbackUserChanged(int status)
	{
	}

	/**
	 * Recording the result stops onResumeContinue from asking again; an override that skips super
	 * leaves the check repeating on each resume.
	 */
	protected void callbackVersionCheck(int status, int latestVersion)
	{
		mWasVersionChecked = true;
	}

	public void checkMenuItem(int item)
	{
		checkMenuItem(item, false);
	}

	/**
	 * Shows or hides the overlay whose visibility onBackPressed checks; does nothing before that
	 * view is set.
	 */
	public void enableBlockade(boolean enable)
	{
		if (mTouchBlockade != null)
		{
			mTouchBlockade.setVisibility(enable ? View.VISIBLE : View.GONE);
		}
	}

	public ControllerHandler getControllerHandler()
	{
		return mControllerHandler;
	}

	public MenuView getMenuView()
	{
		return mMenuView;
	}

	public RemoteConfig getRemoteConfig()
	{
		return mRemoteConfig;
	}

	public Uri getUriForIntentFromFile(Intent intent, File file)
	{
		// getUriForFile fails if the authority or the file's location does not match the provider
		// declared for the app.
		Uri uri = FileProvider.getUriForFile(this, "pl.pracuj.android.jobsearcher.provider", file);

		// The URI is set as clip data as well as getting the grant flags, so the receiving app may
		// read and write the content URI; the clip label is left empty.
		intent.setClipData(ClipData.newUri(getContentResolver(), "", uri));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

		return uri;
	}

	public void hideInfoDialog()
	{
		// Does nothing when no dialog was tracked, when it has been collected, or when it is
		// already hidden.
		if (mInfoDialog != null)
		{
			InfoDialog dialog = mInfoDialog.get();
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
		}
	}

	// dialogs and popups
	public void hideKeyboard(View view)
	{
		if (view != null)
		{
			// A view without a window token is not attached, so there is no window to hide the
			// keyboard from.
			IBinder iBinder = view.getWindowToken();
			if (iBinder != null)
			{
				InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

				if (inputManager != null)
				{
					inputManager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	public void hideKeyboard()
	{
		// Uses the focused view, which is null when nothing has focus; the overload then does
		// nothing.
		hideKeyboard(getCurrentFocus());
	}

	public void hideMessageContainer()
	{
		if (mMessageContainer.getVisibility() == View.VISIBLE)
		{
			mMessageContainer.closeMessage();
		}
	}

	public void hideProgressDialog()
	{
		if (mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}

	public void launchApp(File file)
	{
		Intent external = new Intent(Intent.ACTION_VIEW);

		// Files without an extension are ignored silently, with no toast.
		String ext = FileTool.getExtension(file.getName());
		if (ext == null)
		{
			return;
		}

		// The MIME type may be null for an unknown extension. setDataAndType below sets data and
		// type together, because setType alone clears any data.
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		external.setType(mime);

		Uri uri = getUriForIntentFromFile(external, file);

		external.setDataAndType(uri, mime);

		try
		{
			startActivity(external);
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(this, R.string.warning_cannot_launch_app, Toast.LENGTH_SHORT).show();
		}
	}

	public void openEmailClientChooser()
	{
		AppChooser mAppChooser = new AppChooser(this);
		mAppChooser.show(AppChooser.CHOOSER_TYPE.EMAIL);
	}

	/**
	 * True when app notifications or the default channel are off.
	 */
	protected boolean notificationDisabled()
	{
		Pair<Boolean, Boolean> disables = notificationsDisabled();

		return disables.first() || disables.second();
	}

	// Should check is notification disabled
	protected Pair<Boolean, Boolean> notificationsDisabled()
	{
		NotificationManagerCompat manager = NotificationManagerCompat.from(this);

		boolean areNotificationsEnabled = manager.areNotificationsEnabled();

		boolean areNotificationsEnabledReverted = !areNotificationsEnabled;
		boolean channelsDisabled = false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Below Android O there are no channels, so channelsDisabled stays false; a missing
			// "default" channel also counts as enabled.
			NotificationChannel notificationChannel = NotificationManagerCompat.from(this).getNotificationChannel("default");
			channelsDisabled = (notificationChannel != null) && (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE);
		}

		return new Pair<>(areNotificationsEnabledReverted, channelsDisabled);
	}

	// old layout compatibility
	public int getToolbarHeight()
	{
		// Always 0; setMessageContainerTopMargin maps HEIGHT_FROM_OLD_TOOLBAR to this value.
		return TOOLBAR_INIT_HEIGHT;
	}

	public void setMenuState(MenuState menuState)
	{
		// Whatever state is requested, the toolbar is hidden while the activity title is empty.
		mToolbar.setVisibility(TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE);

		// 0 stands for no navigation icon; otherwise it holds the drawable for the back arrow or
		// the close icon.
		int backArrow = 0;
		int menuVisibility = View.GONE;

		switch (menuState)
		{
			case MENU_VISIBLE_BACK_GONE:
			// Sorting is the screen's own options menu; the bar itself is as with the back arrow
			// gone.
			case MENU_VISIBLE_SORT_VISIBLE:
			{
				backArrow = 0;
				menuVisibility = View.VISIBLE;
				break;
			}

			case MENU_VISIBLE_BACK_VISIBLE:
			{
				backArrow = R.drawable.vec_arrow_left;
				menuVisibility = View.VISIBLE;
				break;
			}

			case MENU_GONE_BACK_GONE:
			{
				backArrow = 0;
				menuVisibility = View.GONE;
				break;
			}

			case MENU_GONE_BACK_VISIBLE:
			{
				backArrow = R.drawable.vec_arrow_left;
				menuVisibility = View.GONE;
				break;
			}

			case MENU_GONE_X_VISIBLE:
			{
				backArrow = R.drawable.ico_close_white;
				menuVisibility = View.GONE;
				break;
			}
		}

		mMenuView.setVisibility(menuVisibility);

		if (mToolbar != null)
		{
			if (backArrow == 0)
			{
				mToolbar.setNavigationIcon(null);
			}
			else
			{
				mToolbar.setNavigationIcon(backArrow);
			}
		}

		// Both containers get the bottom margin reserved for the menu only while the menu is
		// visible, and 0 otherwise.
		adjustBottomMargin(menuVisibility, findViewById(R.id.fl_fragment_container), findViewById(R.id.mv_message_container));
	}

	public void setMenuVisibility(int visibility)
	{
		mMenuView.setVisibility(visibility);
	}

	public void setStatusBarColor(int color)
	{
		Window window = getWindow();
		if (window == null)
		{
			return;
		}
		// Drawing the system bar background and clearing translucency are both needed for the
		// status bar color to apply; color is a color resource id resolved through ContextCompat.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(ContextCompat.getColor(this, color));
	}

	public void setStatusBarLightColor(boolean lightColor)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			Window window = getWindow();
			if (window == null)
			{
				return;
			}
			int oldFlags = window.getDecorView().getSystemUiVisibility();
			// Only the light-status-bar bit changes. For example, with flags 0x0400 set, turning
			// light on gives 0x2400 and turning it off gives 0x0400 again.
			int newFlags = lightColor ? (oldFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (oldFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

			window.getDecorView().setSystemUiVisibility(newFlags);
		}
	}

	public void setSystemUiVisibility(int visibility)
	{
		Window w = getWindow();

		if (w != null)
		{
			View wd = w.getDecorView();

			if (wd != null)
			{
				wd.setSystemUiVisibility(visibility);
			}
		}
	}

	public void setToolbarTitle(String title)
	{
		// A null title hides the toolbar and sets an empty title; an empty non-null string keeps
		// the toolbar visible, unlike setMenuState, which hides it for an empty title.
		mToolbar.setVisibility(title != null ? View.VISIBLE : View.GONE);
		setTitle(title == null ? "" : title);
	}

	// screen functions
	public void showInfoDialog(String title, CharSequence message,
	                           String positiveButtonName, final DialogInterface.OnClickListener positiveButtonListener,
	                           String negativeButtonName, final DialogInterface.OnClickListener negativeButtonListener)
	{
		showInfoDialog(R.layout.info_dialog_layout, title, message, positiveButtonName, positiveButtonListener, negativeButtonName, negativeButtonListener, null, true);
	}

	public void showInfoDialog(String title, CharSequence message,
	                           String positiveButtonName, final DialogInterface.OnClickListener positiveButtonListener,
	                           String negativeButtonName, final DialogInterface.OnClickListener negativeButtonListener, boolean cancelable)
	{
		showInfoDialog(R.layout.info_dialog_layout, title, message, positiveButtonName, positiveButtonListener, negativeButtonName, negativeButtonListener, null, cancelable);
	}

	public void showInfoDialog(int layoutId, String title, CharSequence message,
	                           String positiveButtonName, final DialogInterface.OnClickListener positiveButtonListener,
	                           String negativeButtonName, final DialogInterface.OnClickListener negativeButtonListener,
	                           InfoDialog.OnDialogInitListener dialogInitListener, boolean cancelable)
	{
		InfoDialog infoDialog = new InfoDialog(this, layoutId);
		infoDialog.setTitle(title);
		infoDialog.setMessage(message);
		infoDialog.setOnDialogInitListener(dialogInitListener);

		// A button is added only when both its name and its listener are given; with neither pair
		// complete, the dialog has no buttons.
		if (positiveButtonName != null && positiveButtonListener != null)
		{
			infoDialog.setPositiveButton(positiveButtonName, positiveButtonListener);
		}
		if (negativeButtonName != null && negativeButtonListener != null)
		{
			infoDialog.setNegativeButton(negativeButtonName, negativeButtonListener);
		}

		infoDialog.setCancelable(cancelable);


		// The new dialog replaces any tracked earlier one without dismissing it, and it is shown
		// only while the activity is not finishing.
		mInfoDialog = new WeakReference<>(infoDialog);
		if (!isFinishing() && mInfoDialog.get() != null)
		{
			mInfoDialog.get().show();
		}
	}

	public void showMessageContainer(int titleRes, @DrawableRes int drawable, @StringRes int title, @StringRes int message, @StringRes int buttonName, View.OnClickListener onClickListener)
	{
		// titleRes is used as a top margin in pixels, not as a resource; HEIGHT_FROM_OLD_TOOLBAR
		// selects getToolbarHeight().
		setMessageContainerTopMargin(titleRes);

		mMessageContainer.showMessage(drawable, title, message, buttonName, onClickListener);
	}

	public void showMessageContainer(int titleRes, @DrawableRes int drawable, @StringRes int title, @StringRes int message, @StringRes int leftButtonName, @StringRes int rightButtonName, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener)
	{
		setMessageContainerTopMargin(titleRes);

		mMessageContainer.showMessage(drawable, title, message, leftButtonName, rightButtonName, leftOnClickListener, rightOnClickListener);
	}

	/**
	 * Overloads without a cancel listener make the dialog non-cancelable; those with one make it
	 * cancelable.
	 */
	public void showProgressDialog()
	{
		showProgressDialog(null, false, null);
	}

	public void showProgressDialog(int messageId)
	{
		showProgressDialog(getString(messageId), false, null);
	}

	public void showProgressDialog(String message)
	{
		showProgressDialog(message, false, null);
	}

	public void showProgressDialog(DialogInterface.OnCancelListener cancelListener)
	{
		showProgressDialog(null, true, cancelListener);
	}

	public void showProgressDialog(int messageId, DialogInterface.OnCancelListener cancelListener)
	{
		showProgressDialog(getString(messageId), true, cancelListener);
	}

	public void showProgressDialog(String message, DialogInterface.OnCancelListener cancelListener)
	{
		showProgressDialog(message, true, cancelListener);
	}

	private void showProgressDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
	{
		// Dismissing first lets a call replace the message, cancelability and listener of a dialog
		// already on screen.
		hideProgressDialog();

		mProgressDialog.setMessage(message);
		mProgressDialog.setCancelable(cancelable);
		mProgressDialog.setOnCancelListener(cancelListener);
		mProgressDialog.show();
	}

	public void showWebViewDialog(final String url, final WebViewDialog.WebViewForm webViewForm)
	{
		final WebViewDialog dialog = new WebViewDialog(this);
		// Slide animation and centered gravity are set on the window before show, so they apply to
		// its first appearance.
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setBrowserParameters(url, webViewForm);
		dialog.show();
	}

	public void uploadFile(String[] fileExtensionArray)
	{
		// An empty list allows any file type.
		if (fileExtensionArray.length == 0)
		{
			fileExtensionArray = new String[]{"*/*"};
		}
		else
		{
			for (int i = 0; i < fileExtensionArray.length; ++i)
			{
				String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionArray[i].toLowerCase());
				fileExtensionArray[i] = mime != null ? mime : "*/*";
			}
		}

		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);

		// The first MIME type becomes the intent type; EXTRA_MIME_TYPES is added only for two or
		// more types, so a single type relies on setType alone.
		intent.setType(fileExtensionArray[0]);

		if (fileExtensionArray.length > 1)
		{
			intent.putExtra(Intent.EXTRA_MIME_TYPES, fileExtensionArray);
		}

		startActivityForResult(intent, FILE_REQUEST_CODE);
	}

	public void checkMenuItem(int menuItemType, boolean checked)
	{
		mMenuView.checkItem(menuItemType, checked);
	}

	private void adjustBottomMargin(int menuVisibility, View... views)
	{
		for (View view : views)
		{
			if (view != null)
			{
				((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = menuVisibility == View.VISIBLE ? getResources().getDimensionPixelOffset(R.dimen.fragment_bottom_margin_while_menu_visible) : 0;
			}
		}
	}

	private void checkMapBug()
	{
		// One-time step keyed by "fixed" in a private preferences file: the first launch deletes
		// ZoomTables.data from the files directory, and later launches skip it.
		SharedPreferences prefs = getSharedPreferences("google_bug_154855417", MODE_PRIVATE);
		if (!prefs.contains("fixed"))
		{
			File src = new File(getFilesDir(), "ZoomTables.data");
			src.delete();
			prefs.edit().putBoolean("fixed", true).apply();
		}
	}

	private void initRemoteData()
	{
		// Each remote value is pushed to native code once the fetch completes; test_id is read as
		// a long and cast to int, keeping only its low 32 bits.
		RemoteData.nativeListingDistricts(mRemoteConfig.valueBoolean("listing_districts"));
		RemoteData.nativeListingSearchPricing(mRemoteConfig.valueBoolean("listing_search_p"));
		RemoteData.nativePersonalOffersPricing(mRemoteConfig.valueBoolean("pricing_po"));
		RemoteData.nativeSavedTabsSwap(mRemoteConfig.valueBoolean("saved_tabs_swap"));
		RemoteData.nativeErecruiterNative(mRemoteConfig.valueBoolean("erecruiter_native"));
		RemoteData.nativeTestGroup(mRemoteConfig.valueString("test_group"));
		RemoteData.nativeTestId((int)mRemoteConfig.valueLong("test_id"));

		RemoteData.nativeListingSearchPricingWHPL(mRemoteConfig.valueBoolean("listing_search_whpl"));
	}

	/**
	 * Opens settings for the "default" channel, the same channel that notificationsDisabled
	 * inspects.
	 */
	@RequiresApi(26)
	private void openChannelSettings()
	{
		Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
		intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
		intent.putExtra(Settings.EXTRA_CHANNEL_ID, "default");
		startActivity(intent);
	}

	private void openNotificationSettings()
	{
		// On O and later, the app's notification settings open directly; before that, only the app
		// details screen can be targeted, through a package: URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			//Open directly in app settings
			Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
			startActivity(intent);
		}
		else
		{
			//Firstly go to system settings, only then to an app
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
		}
	}

	private void setMessageContainerTopMargin(int topMargin)
	{
		((ViewGroup.MarginLayoutParams) mMessageContainer.getLayoutParams()).topMargin = topMargin == HEIGHT_FROM_OLD_TOOLBAR ? getToolbarHeight() : topMargin;
	}

	private void showSignatureInfo()
	{
		// Device details are logged as an error before the alert is built, so they are recorded
		// even if the dialog is closed at once.
		String string = "Debug-info:";

		string += "\n OS Version: " + System.getProperty("os.version") + " (" + Build.VERSION.INCREMENTAL + ")";
		string += "\n OS API Level: " + Build.VERSION.SDK_INT;
		string += "\n Device: " + Build.DEVICE;
		string += "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
		string += "\n App Version: 44300";

		Logger.e("SecurityAlert", string);

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PracujAlertDialog);
		builder.setMessage(R.string.security_alert);
		builder.setCancelable(false);
		// The dialog cannot be cancelled, and this button finishes the activity.
		builder.setPositiveButton(R.string.close, (DialogInterface dialog, int which) ->
		{
			finish();
			dialog.dismiss();
		});
		builder.show();
	}
}
