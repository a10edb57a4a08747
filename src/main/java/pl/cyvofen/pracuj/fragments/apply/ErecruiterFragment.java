/*
 * Shows an external job application form in a WebView for one offer and reacts to its results. The
 * constructor reads the offer's title, company, id and form URL from a native module. onCreateView
 * builds the view once, enables JavaScript with a bridge object, and loads the form only for a
 * logged-in user. File uploads go through a storage permission check and an upload dialog, and the
 * chosen file reaches the page through the pending callback answered in onActivityResult.
 * applySuccess runs once per fragment: after 500 ms it reports to the native module, opens a
 * thank-you page controller and erases this screen's controller entry.
 */
package pl.cyvofen.pracuj.fragments.apply;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.ListingThankYouPageController;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.network.EricInterfaceJS;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.GoogleAnaliticsEvent;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.utils.function.SpecialConsumer;
import pl.cyvofen.pracuj.widget.dialogs.files.UploadFileDialog;

@Deprecated
public class ErecruiterFragment
	extends TitanFragment {

	RelativeLayout mContainer;
	WebView        mWebView;
	ProgressBar    progressBar;
	TextView       jobTitle;
	TextView       companyName;

	private UploadFileDialog uploadFileDialog;
	/**
	 * Pending WebView file-chooser callback. It is stored only after the permission check succeeds
	 * and set to null once it has received a value, so each request is answered at most once.
	 */
	private ValueCallback<Uri[]> uploadMessage;
	/**
	 * Set after the first finished page load, so the fill script is injected only once per
	 * fragment.
	 */
	private boolean hasRequestedDataFill = false;
	private String  mUrl                 = null;
	private String  mCompany;
	private String  mJobTitle;
	private int     mOfferId;
	/**
	 * Cached on first creation, so coming back to the fragment reuses the same WebView and page
	 * state.
	 */
	private View    rootView             = null;
	private boolean wasApplied           = false;

	// <editor-fold defaultstate="collapsed" desc="Native">
	private native String nativeJobTitle(long hermesModulePtr);
	private native String nativeCompanyName(long hermesModulePtr);
	private native String nativeUrl(long hermesModulePtr);
	private native int nativeOfferId(long hermesModulePtr);
	private native void nativeApplySuccess(long hermesModulePtr, String how);
	private native ObjectNative nativeCreateListingThankYouPage(int activeIndex, int offerId);
	// </editor-fold>

	public ErecruiterFragment(MainActivity activity, ObjectNative searchOfferModule) {
		super(activity, searchOfferModule);
		// Offer details are read here, before any view exists, so onCreateView can fill the header
		// texts.
		mCompany = nativeCompanyName(searchOfferModule.pointer());
		mJobTitle = nativeJobTitle(searchOfferModule.pointer());
		mOfferId = nativeOfferId(searchOfferModule.pointer());
		mUrl = nativeUrl(searchOfferModule.pointer());
	}

	public void onBackIcoPressed() {
		mActivity.onBackPressed();
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A cached view is already bound and configured, so binding and client setup are skipped.
		if (rootView != null)
			return rootView;

		uploadFileDialog = new UploadFileDialog(mActivity);
		rootView = inflater.inflate(R.layout.eric_layout, container, false);
		ButterKnife.bind(this, rootView);

		// WebView timers are global to the process and onPause pauses them, so they are resumed
		// before the page loads.
		mWebView.resumeTimers();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSupportZoom(true);
		// Page scripts reach the EricInterfaceJS object under the name "MobileInterfaceJS".
		mWebView.addJavascriptInterface(new EricInterfaceJS(this), "MobileInterfaceJS");
		jobTitle.setText(mJobTitle);
		companyName.setText(mCompany);

		// LightingColorFilter multiplies each pixel by the first color and then adds the second,
		// which tints the spinner.
		progressBar.getIndeterminateDrawable().setColorFilter(
			new LightingColorFilter(
				getResources().getColor(R.color.color_gl_sec_gray_font),
				getResources().getColor(R.color.color_gl_black)));

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The fill script runs only after the first page finishes. Later navigations, such
				// as after a form submit, do not trigger it again.
				if (!hasRequestedDataFill)
					view.loadUrl("javascript:FillDataFromMojPracujOnMobile()");
				hasRequestedDataFill = true;
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// The request is cancelled first. The callback can arrive after the fragment is
				// detached, when getString would throw.
				handler.cancel();
				if (!isAdded())
					return;

				TrackerManager.getInstance().sendEvent(ETrackerEvent.ErrorOfferERecruiterSSL,
					ETrackerMask.GoogleAnalytics,
					GoogleAnaliticsEvent.generateCustomDataList(getString(R.string.ga_screen_offer_erecrutier),
						getString(R.string.ga_action_error),
						getString(R.string.ga_label_ssl, mOfferId)));
				// A second event carrying the company name is sent only when that name is known.
				if (!TextUtils.isEmpty(mCompany)) {
					TrackerManager.getInstance().sendEvent(ETrackerEvent.ErrorOfferERecruiterSSL,
						ETrackerMask.GoogleAnalytics,
						GoogleAnaliticsEvent.generateCustomDataList(getString(R.string.ga_screen_offer_erecrutier),
							getString(R.string.ga_action_error),
							getString(R.string.ga_label_ssl_company, mCompany)));
				}

				if (!isAdded())
					return;

				showDialog(getString(R.string.message_warning_title),
					mActivity.getString(R.string.error_connection),
					getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The dialog can be dismissed after the fragment leaves its activity,
							// so going back is attempted only while it is attached.
							if (isAdded())
								mActivity.onBackPressed();
						}
					}, null, null);
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// Returning true tells the WebView this client handles the chooser. The callback
				// is then answered either in onActivityResult or at once with an empty array when
				// the permission check fails.
				if (isAdded())
					FileTool.checkStoragePermissons((BasicActivity) mActivity, new SpecialConsumer() {
						@Override
						public void success() {
							uploadMessage = filePathCallback;

							uploadFileDialog.show(PolicyFileType.getEricPolicyFileType());
						}

						@Override
						public void failure() {
							filePathCallback.onReceiveValue(new Uri[0]);
						}
					});

				return true;
			}
		});

		// For a user who is not logged in, the WebView stays empty.
		if (MainDataManager.isUserLogged())
			loadForm();

		return rootView;
	}

	private void loadForm() {
		mWebView.loadUrl(mUrl);
	}

	@Override
	public void onResume() {
		super.onResume();

		TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenOfferERecruiter, ETrackerMask.GoogleAnalytics);
		TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);
		if (mWebView != null)
			mWebView.resumeTimers();
	}

	@Override
	public void onPause() {
		// Timers are paused before super.onPause, which mirrors the order in onResume.
		if (mWebView != null)
			mWebView.pauseTimers();
		super.onPause();
	}


	@Override
	public void onDestroy() {
		// The reference is dropped only when the helper reports that the WebView was destroyed.
		if(CommonTools.destroyWebView(mContainer, mWebView))
			mWebView = null;
		super.onDestroy();
	}

	public void applySuccess(boolean viaKonto) {
		// Repeated success signals are ignored after the first one.
		if (wasApplied)
			return;
		wasApplied = true;
		// The work runs 500 ms later, so isAdded is checked again because the fragment may be
		// detached by then.
		mMainView.postDelayed(() -> {
			if (isAdded()) {
				// viaKonto true is reported as "konto", false as "nocv".
				nativeApplySuccess(mModule.pointer(), viaKonto ? "konto" : "nocv");
				loadController(new ListingThankYouPageController(mActivity, nativeCreateListingThankYouPage(mActivity.getControllerHandler().getActiveIndex(), mOfferId)));
				// The fragment's own entry is erased only when both indices are non-negative.
				if (mPrimaryIndex >= 0 && mSecondaryIndex >= 0)
					mActivity.getControllerHandler().erase(mPrimaryIndex, mSecondaryIndex);
			}
		}, 500L);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Either branch hands a result to the pending upload callback and then clears it, so the
		// page is never left waiting after a handled result.
		SpecialConsumer consumer = new SpecialConsumer() {
			@Override
			public void failure() {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(new Uri[0]);
					uploadMessage = null;
				}
			}

			@Override
			public void success() {
				ExternalFileData externalFileData = FileTool
					.getFileDataFromIntent(mActivity, data);
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(new Uri[]{externalFileData.getUri()});
					uploadMessage = null;
				}
			}
		};

		// Only a file result with RESULT_OK, while attached, reads the picked file. Any other
		// result, including results for other request codes, goes to super and also cancels a
		// pending upload with an empty array.
		if (requestCode == UploadFileDialog.FILE_REQUEST_CODE
			&& isAdded()
			&& resultCode == MainActivity.RESULT_OK) {
			FileTool.checkStoragePermissons((BasicActivity) mActivity, consumer);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
			consumer.failure();
		}
	}

	@Override
	public boolean hasBuiltInBlockade() {
		return true;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public MainActivity.MenuState getMenuState() {
		return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
	}

	@Override
	public String getTitle() {
		return null;
	}
}
