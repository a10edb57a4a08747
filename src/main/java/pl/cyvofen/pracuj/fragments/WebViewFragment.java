package pl.cyvofen.pracuj.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.CommonTools;

/**
 * Shows one web page under the toolbar title, with the back arrow. It has no module of its own:
 * like other fragments opened from Java, it runs on a dummy module at the active index. Back steps
 * through the page history first.
 */
public class WebViewFragment extends TitanFragment {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_JAVA_SCRIPT = "javaScript";

    @BindView(R.id.rl_container)
    RelativeLayout mContainer;

    @BindView(R.id.wv_web)
    WebView mWebView;

    @BindView(R.id.pb_progress)
    View progressBar;

    private String mUrl;
    private String mTitle;
    private boolean mJavaScriptEnabled;

    /**
     * The arguments are kept under "url", "title" and "javaScript", which onCreate reads back.
     */
    public static BasicFragment getInstance(MainActivity activity, String url, String title, boolean javaScriptEnabled) {
        BasicFragment instance = new WebViewFragment(activity);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_JAVA_SCRIPT, javaScriptEnabled);
        instance.setArguments(bundle);
        return instance;
    }

    public WebViewFragment(@NonNull MainActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString(KEY_URL);
            mTitle = bundle.getString(KEY_TITLE);
            mJavaScriptEnabled = bundle.getBoolean(KEY_JAVA_SCRIPT);
        }
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.regulation_layout, container, false);
        ButterKnife.bind(this, view);

        mWebView.getSettings().setJavaScriptEnabled(mJavaScriptEnabled);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress is visible only between page start and page finish.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        // pauseTimers applies to every WebView in the process, so onResume resumes them again.
        if (mWebView != null) {
            mWebView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // mWebView is cleared only when destroyWebView reports true.
        if (CommonTools.destroyWebView(mContainer, mWebView)) {
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }
}
