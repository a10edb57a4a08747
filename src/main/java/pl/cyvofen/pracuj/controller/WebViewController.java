/*
 * Shows a web page whose address comes from the module bridge, with a progress bar visible while
 * each page loads and a back icon that defers to the activity. onBackPressed walks the page
 * history before the activity's own back handling. attach and detach resume and pause WebView
 * timers. destroy hands the view to CommonTools and forgets it only when that call reports
 * success, which is why the other lifecycle methods check for null.
 */
package pl.cyvofen.pracuj.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.CommonTools;

public class WebViewController extends Controller {

    public WebViewController(@NonNull MainActivity mainActivity, ObjectNative module) {
        super(mainActivity, module);
    }

    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    @BindView(R.id.pb_progress)
    View mProgressBar;

    @BindView(R.id.wv_web)
    WebView mWebView;

    @Override
    public void attach() {
        // mWebView is null before createView binds the views and after a successful destroy.
        if (mWebView != null) {
            mWebView.resumeTimers();
        }
        super.attach();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        mActivity.onBackPressed();
    }

    @Override
    protected void createView(ViewGroup container) {
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        View mainView = inflater.inflate(R.layout.web_view_layout, container, false);
        mMainView = mainView;
        ButterKnife.bind(this, mainView);

        // Assumes the module bridge is a Webview, since any other type makes this cast throw
        // ClassCastException.
        mWebView.loadUrl(((Webview) mModuleBridge).url());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        // Downloads go to whatever app handles ACTION_VIEW for the URL, and startActivity throws
        // ActivityNotFoundException if no app does.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            mActivity.startActivity(i);
        });
    }

    @Override
    public void destroy() {
        // The field is cleared only on success, so after a failed destroy attach and detach still
        // have the reference.
        if (CommonTools.destroyWebView(mContainer, mWebView)) {
            mWebView = null;
        }

        super.destroy();
    }

    @Override
    public void detach() {
        if (mWebView != null) {
            // pauseTimers affects every WebView in the process, not only this one, and attach
            // undoes it with resumeTimers.
            mWebView.pauseTimers();
        }
        super.detach();
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Steps back through the page history and returns true to report the press handled. At the
        // first page it returns false, so the caller handles the press.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
