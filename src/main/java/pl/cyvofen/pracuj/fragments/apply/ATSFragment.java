/*
 * Shows an external job application page for one offer inside a WebView, with the job title and
 * company name above it. The constructor reads the company, title, offer id and start URL once,
 * through native methods on the given object's pointer. onCreateView then inflates and binds the
 * layout, configures the WebView, installs its clients and loads the URL. The chrome client passes
 * web file uploads to the activity and keeps the page's callback until onActivityResult answers
 * it. Lifecycle methods pause and resume WebView timers and destroy the WebView along with the
 * fragment.
 */
package pl.cyvofen.pracuj.fragments.apply;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;

@Deprecated
public class ATSFragment extends TitanFragment
{
    // Request code of the file chooser result delivered to onActivityResult
    private static final int FILECHOOSER_REQUEST_CODE = 1001;

    /**
     * Cached after the first inflation so that later onCreateView calls reuse the same hierarchy
     * and the page already loaded in it.
     */
    private View rootView               = null;
    private int mOfferId;
    private String mCompany;
    private String mJobTitle;
    private String mUrl                 = null;
    @BindView(R.id.wv_web) WebView mWebView;
    @BindView(R.id.tv_job_name) TextView jobTitle;
    @BindView(R.id.tv_company_name) TextView companyName;
    @BindView(R.id.rl_container) RelativeLayout mContainer;
    @BindView(R.id.pb_progress) ProgressBar progressBar;
    /**
     * Holds the page's pending file chooser callback between onShowFileChooser and
     * onActivityResult; it is cleared after each answer so a later result cannot answer the same
     * request twice.
     */
    private ValueCallback<Uri[]> uploadMessage;

    public ATSFragment(MainActivity activity, ObjectNative objectNative)
    {
        super(activity, objectNative);

        mCompany    = nativeCompanyName(objectNative.pointer());
        mJobTitle   = nativeJobTitle(objectNative.pointer());
        mOfferId    = nativeOfferId(objectNative.pointer());

        mUrl        = nativeUrl(objectNative.pointer());
    }

    @Override
    public MainActivity.MenuState getMenuState()
    {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle()
    {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only a successful result for the file chooser request delivers files. A cancelled
        // chooser with this same request code falls to the else branch, which passes an empty
        // array so the page's upload request is still answered.
        if(requestCode==FILECHOOSER_REQUEST_CODE && isAdded() && resultCode==Activity.RESULT_OK)
        {
            if(uploadMessage!=null)
            {
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage=null;
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, intent);

            if(uploadMessage!=null)
            {
                uploadMessage.onReceiveValue(new Uri[]{});
                uploadMessage=null;
            }
        }
    }

    @Override
    public boolean hasBuiltInBlockade()
    {
        return true;
    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onBackIcoPressed()
    {
        mActivity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Returning the cached view skips rebinding and reloading, so the WebView keeps its page
        // and history when the fragment's view is requested again.
        if( rootView!=null )
            return rootView;

        rootView            = inflater.inflate(R.layout.ats_layout, container, false);
        ButterKnife.bind(this, rootView);

        mWebView.resumeTimers();
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);

        jobTitle.   setText( mJobTitle );
        companyName.setText( mCompany );

        // LightingColorFilter multiplies each pixel's colour by the first colour and adds the
        // second, which tints the spinner drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(
                new LightingColorFilter(
                        getResources().getColor(R.color.color_gl_sec_gray_font),
                        getResources().getColor(R.color.color_gl_black)
                ));

        mWebView.   setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // The callback can arrive after the fragment is detached, when getString and
                // showing a dialog are not possible, so it returns early.
                if( !isAdded() )
                    return;

                // OK dismisses the dialog and navigates back, checking isAdded again because the
                // fragment may have been removed while the dialog was open.
                showDialog(getString(R.string.message_warning_title),
                        mActivity.getString(R.string.error_ats_ssl),
                        getString(R.string.ok),
                        (dialog, which) ->
                        {
                            dialog.dismiss();

                            if( isAdded() )
                                mActivity.onBackPressed();
                        },
                        null, null);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);

                progressBar.setVisibility(View.VISIBLE);
            }
        });

        mWebView.   setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
            {
                // Returning true tells the WebView that the app handles this chooser; the callback
                // is stored only while the fragment is attached.
                if( isAdded() )
                {
                    uploadMessage = filePathCallback;
                    mActivity.uploadFile(PolicyFileType.getEricPolicyFileType().extensions);
                }

                return true;
            }
        });

        mWebView.resumeTimers();
        // mUrl is read here only once for the page, so setUrl changes the loaded page only if it
        // is called before the first onCreateView; later calls change only the browser redirect
        // target.
        mWebView.loadUrl(mUrl);

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        // mWebView is cleared only when destroyWebView reports success, which is why onPause and
        // onResume check it for null.
        if( CommonTools.destroyWebView(mContainer, mWebView) )
            mWebView        = null;

        super.onDestroy();
    }

    @OnClick(R.id.tv_redirect)
    public void onMorePressed()
    {
        // An empty or null URL makes the redirect button do nothing, and no tracking event is
        // sent.
        if( !TextUtils.isEmpty(mUrl) )
        {
            TrackerManager.getInstance().sendEvent(ETrackerEvent.PressOfferATSOpenBrowser, ETrackerMask.FirebaseAnalytics);

            startIntentWithUrl(Uri.parse(mUrl));
        }
    }

    @Override
    public void onPause()
    {
        // WebView timers are process-wide, so this pauses timers for every WebView until onResume
        // resumes them.
        if( mWebView != null )
            mWebView.   pauseTimers();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        TrackerManager.getInstance().sendEvent(ETrackerEvent.BDTScreenView, ETrackerMask.BigDataTracker);

        if( mWebView != null )
            mWebView.   resumeTimers();
    }

    public void setUrl(String url)
    {
        mUrl            = url;
    }

    private native String nativeCompanyName(long pointer);
    private native String nativeJobTitle(long pointer);
    private native String nativeUrl(long pointer);
    private native int nativeOfferId(long pointer);
}
