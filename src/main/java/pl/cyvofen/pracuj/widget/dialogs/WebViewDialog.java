package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommonTools;

/**
 * A window-wide dialog that shows one web page (agreement links, regulations). The caller sets the
 * page with setBrowserParameters before show(). Back steps through the page history first, then
 * closes the dialog; closing releases the WebView.
 */
public class WebViewDialog extends Dialog {

    /**
     * What the shown page is. NONE is a plain page, shown as it is.
     */
    public enum WebViewForm {
        NONE
    }

    @BindView(R.id.rl_container)
    RelativeLayout mContainer;

    @BindView(R.id.wv_web)
    WebView mWebView;

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;

    public WebViewDialog(@NonNull Context context) {
        super(context, R.style.AppThemeDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.regulation_layout);
        // Binds through the window's decor view, so the content must be set first.
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar is visible only between page start and page finish.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        setOnDismissListener(dialog -> {
            // mWebView is cleared only when destroyWebView reports true.
            if (CommonTools.destroyWebView(mContainer, mWebView)) {
                mWebView = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Loads url at once. Every caller passes WebViewForm.NONE, which needs nothing more.
     */
    public void setBrowserParameters(String url, WebViewForm form) {
        if (mWebView != null && url != null) {
            mWebView.loadUrl(url);
        }
    }
}
