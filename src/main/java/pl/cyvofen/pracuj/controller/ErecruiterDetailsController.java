/*
 * Hosts a job application form in a WebView for the listing held by the native module, and reports
 * the outcome back to that module. Native code sets things up through callbackScriptReady, which
 * records the script host, installs the MobileInterfaceJS bridge and loads the page. Page
 * callbacks run a one-time data-fill script and drive the progress bar. The bridge hands out the
 * token only while the current page is on that host, and forwards a successful application to
 * applySuccess. File uploads go out through the activity, and activityResult returns the chosen
 * files to the WebView.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.CommonTools;

public class ErecruiterDetailsController extends Controller implements LifecycleObserver {

    @BindView(R.id.rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.wv_web)
    WebView mWebView;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_job_name)
    TextView jobTitle;
    @BindView(R.id.tv_company_name)
    TextView companyName;

    /**
     * File chooser callback from onShowFileChooser, kept until activityResult completes it; it is
     * nulled after use so it is never answered twice.
     */
    private ValueCallback<Uri[]> uploadMessage;

    /**
     * Set after the first page finishes, so the data-fill script runs only once per controller.
     */
    private boolean hasRequestedDataFill = false;
    /**
     * Ensures nativeApplySuccess is requested at most once, even if the page reports success
     * repeatedly.
     */
    private boolean wasApplied = false;

    /**
     * Both fields are volatile because they are written on the UI thread and read by
     * isCurrentPageFromScriptHost from the JavaScript bridge thread.
     */
    private volatile String mScriptHost;
    private volatile String mCurrentPageUrl;

    public ErecruiterDetailsController(@NonNull final MainActivity activity, final ObjectNative object) {
        super(activity, object);
        nativeCallbacks(mModule.pointer());
    }

    private native void nativeCallbacks(long pointer);

    private void callbackListingThankYouPageOpen(ObjectNative object) {
        mActivity.loadController(new ListingThankYouPageController(mActivity, object));
    }

    /**
     * The host is stored and the interface added before loadUrl, so the page being loaded can
     * already reach the bridge and the host check has a value to compare against.
     */
    private void callbackScriptReady(final String url, final String michiganToken) {
        mScriptHost = Uri.parse(url).getHost();
        mWebView.addJavascriptInterface(new InterfaceJS(this, michiganToken), "MobileInterfaceJS");
        mWebView.loadUrl(url);
    }

    /**
     * Compares hosts case-insensitively; it returns false before any script URL or page start is
     * known, and for any page whose host differs from the script URL's host.
     */
    private boolean isCurrentPageFromScriptHost() {
        String host = mScriptHost;
        String current = mCurrentPageUrl;
        if (TextUtils.isEmpty(host) || current == null)
            return false;
        return host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private native void nativeErrorSSL(long pointer);

    private native String nativeJobTitle(long pointer);

    private native String nativeCompanyName(long pointer);

    private native void nativeApplySuccess(long pointer, String state);

    /**
     * Only a successful FILE_REQUEST_CODE result delivers files. Any other outcome, including a
     * cancelled file pick, goes to the superclass and answers a pending chooser with an empty
     * array so the WebView's chooser is completed.
     */
    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MainActivity.FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        } else {
            super.activityResult(requestCode, resultCode, data);
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(new Uri[]{});
                uploadMessage = null;
            }
        }
    }

    /**
     * The work is posted to the main view because bridge calls arrive off the UI thread;
     * attachment is checked when the post runs, not when it is queued. The native side receives
     * "konto" when the flag is true and "nocv" otherwise.
     */
    public void applySuccess(boolean resultDataSorce) {
        if (wasApplied)
            return;
        wasApplied = true;
        mMainView.post(() -> {
            if (moduleAttached())
                nativeApplySuccess(mModule.pointer(), resultDataSorce ? "konto" : "nocv");
        });
    }

    @Override
    public void attach() {
        super.attach();
        // Registers for activity lifecycle events so onPause and onResume can pause and resume
        // WebView timers; detach removes the observer again.
        mActivity.getLifecycle().addObserver(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void createView(@NonNull ViewGroup parent) {
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.eric_layout,
                parent,
                false);
        ButterKnife.bind(this, mMainView);

        // WebView timers apply to every WebView in the process, so they are resumed in case an
        // earlier pause left them stopped.
        mWebView.resumeTimers();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        jobTitle.setText(nativeJobTitle(mModule.pointer()));
        companyName.setText(nativeCompanyName(mModule.pointer()));

        progressBar.getIndeterminateDrawable().setColorFilter(new LightingColorFilter(getResources().getColor(R.color.color_gl_sec_gray_font),
                getResources().getColor(R.color.color_gl_black)));

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first finished page gets the fill call; later page loads only hide the
                // progress bar.
                if (!hasRequestedDataFill) {
                    view.loadUrl("javascript:FillDataFromMojPracujOnMobile()");
                }
                hasRequestedDataFill = true;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before anything else, so the bridge's host check follows the page that
                // is now loading.
                mCurrentPageUrl = url;
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
                // The request is cancelled, the SSL error is reported to native code and a dialog
                // is shown. Leaving the screen on OK happens only if the module is still attached.
                handler.cancel();
                if (!moduleAttached())
                    return;
                nativeErrorSSL(mModule.pointer());
                mActivity.showInfoDialog(getString(R.string.message_warning_title), mActivity.getString(R.string.error_connection), getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (moduleAttached())
                                    mActivity.onBackPressed();
                            }
                        }, null, null);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored only while attached; activityResult later answers it.
                if (moduleAttached()) {
                    uploadMessage = filePathCallback;
                    mActivity.uploadFile(PolicyFileType.getEricPolicyFileType().extensions);
                }
                return true;
            }

        });
    }

    @Override
    public void destroy() {
        // The field is cleared only when the helper reports success, which is why onPause and
        // onResume check it for null.
        if (CommonTools.destroyWebView(mContainer, mWebView))
            mWebView = null;

        super.destroy();
    }

    @Override
    public void detach() {
        // Timers are paused here because, once the observer is removed, no further ON_PAUSE event
        // reaches this controller.
        onPause();
        mActivity.getLifecycle().removeObserver(this);
        super.detach();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id.fl_back)
    public void onBackIcoPressed() {
        mActivity.onBackPressed();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mWebView != null)
            mWebView.pauseTimers();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mWebView != null)
            mWebView.resumeTimers();
    }

    /**
     * JavaScript bridge exposed to the page as MobileInterfaceJS; its methods run on a WebView
     * thread, not the UI thread.
     */
    private class InterfaceJS {
        private ErecruiterDetailsController mController;
        private String mTokenMichigan;

        public InterfaceJS(ErecruiterDetailsController controller, String michiganToken) {
            mController = controller;
            // Backslashes are stripped only from a non-empty token; null or empty values are kept
            // as they are.
            mTokenMichigan = TextUtils.isEmpty(michiganToken) ? michiganToken : michiganToken.replace("\\", "");
        }

        @JavascriptInterface
        public String getMichiganToken() {
            // Returns null whenever the current page is not on the script host, so other pages
            // loaded in the same WebView cannot read the token.
            return mController.isCurrentPageFromScriptHost() ? mTokenMichigan : null;
        }

        @JavascriptInterface
        public void onApplicationSucceed(int resultDataSorce) {
            // Only the value 1 counts as true; for example, 0 or 2 both pass false to
            // applySuccess.
            mController.applySuccess(resultDataSorce == 1);
        }

        // Variant without a result; does nothing.
        @JavascriptInterface
        public void onApplicationSucceed() {
        }
    }
}
