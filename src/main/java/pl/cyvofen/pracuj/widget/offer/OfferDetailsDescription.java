/*
 * Shows an offer's description HTML in a WebView, with an optional clause in an
 * ExpandableTextView, both read through native calls on the module pointer. After
 * setExpanded(false), measuring caps the height at mMinHeight and the clause is hidden. In that
 * state dispatchDraw paints a gradient fade and a centred see-more band over the bottom, and a
 * touch-down in that band expands the view again. Every link the WebView would follow is handed to
 * startIntentWithUrl instead. The WebView can be destroyed by destroyWebView or when its render
 * process goes away; after that mDescription is null, and each method that uses it checks for this
 * first.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommonTools;
import pl.cyvofen.pracuj.widget.ExpandableTextView;

public class OfferDetailsDescription extends LinearLayout {

    /**
     * Collapsed height in pixels, 200 dp, set in initExpand.
     */
    private int mMinHeight;
    private Paint mBackground = new Paint();

    private Paint mFont = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mMore;
    private Rect mButtonBounds = new Rect();
    private Paint mShadow = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height in pixels of the see-more band, 25 dp; the fade above the band is half as tall.
     */
    private int mButtonHeight;

    private ExpandableTextView mClause;
    private WebView mDescription;
    private int mColorTransparent;

    private boolean mHasClause;
    private ObjectNative mModule;
    /**
     * Starts expanded, so nothing is clipped or drawn over until setExpanded(false) is called.
     */
    private boolean mExpanded = true;

    private native String nativeDescription(long instance);
    private native Pair<String, String> nativeClause(long instance);

    public OfferDetailsDescription(Context context, ObjectNative module) {
        super(context);
        mModule = module;

        setId(R.id.section_description);
        setOrientation(LinearLayout.VERTICAL);
        setWillNotDraw(false);

        inflate(context, R.layout.offer_details_description_layout, this);
        mClause = (ExpandableTextView) findViewById(R.id.etv_clause);
        mDescription = (WebView) findViewById(R.id.wv_description);

        // resumeTimers acts on every WebView in the process, so timers paused by an earlier
        // destroyWebView run again.
        mDescription.resumeTimers();

        Pair<String, String> clause = nativeClause(mModule.pointer());

        // The first string of the pair becomes the short clause and the second the expanded one;
        // without a short clause the clause view is hidden.
        mHasClause = !TextUtils.isEmpty(clause.first());
        if(mHasClause) {
            mClause.setSpannableText(new SpannableString(Html.fromHtml(clause.first())));
            mClause.setSpannableExtendedText(new SpannableString(TextUtils.isEmpty(clause.second()) ? "" : Html.fromHtml(clause.second())));
        } else {
            mClause.setVisibility(View.GONE);
        }

        initExpand(context);
        initWebView();
    }

    private boolean expandButtonArea(MotionEvent e) {
        // True in the bottom mButtonHeight pixels; at density 2 and a height of 400 px, that is
        // for y above 350.
        return e.getY() > getMeasuredHeight() - mButtonHeight;
    }

    private void initExpand(Context context) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mMore = getContext().getString(R.string.see_more_label);
        mBackground.setColor(Color.WHITE);
        mFont.setColor(ContextCompat.getColor(context,R.color.color_gl_black));
        mFont.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_36px));
        // These text bounds, measured once here, are used to centre the label in dispatchDraw.
        mFont.getTextBounds(mMore,0, mMore.length(), mButtonBounds);
        // At density 2 these values are 400 px and 50 px.
        mMinHeight = (int)(200.0f * dm.density);
        mButtonHeight = (int)(25.0f * dm.density);
        mShadow.setColor(Color.WHITE);
        mColorTransparent = ContextCompat.getColor(context,R.color.color_transparent);
    }

    private void initWebView() {
        mDescription.getSettings().setJavaScriptEnabled(false);
        mDescription.setWebViewClient(new WebViewClient() {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // didCrash is available only from API 26.
                if(Build.VERSION.SDK_INT >= 26) {
                    Crashlytics.log("OfferDetailsDescription::onRenderProcessGone -> didCrash: " + detail.didCrash());
                } else {
                    Crashlytics.log("OfferDetailsDescription::onRenderProcessGone");
                }
                // The WebView cannot be used once its render process is gone, so it is destroyed
                // here and true keeps the app running.
                if(view == mDescription && CommonTools.destroyWebView(OfferDetailsDescription.this, view)) {
                    mDescription = null;
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link, from either callback, goes to startIntentWithUrl, and returning true
                // stops the WebView from loading it itself.
                startIntentWithUrl(Uri.parse(url));
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                final Uri uri = request.getUrl();

                startIntentWithUrl(uri);
                return true;
            }
        });
        String description = nativeDescription(mModule.pointer());
        mDescription.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");
    }

    private void startIntentWithUrl(Uri uri) {
        if (uri == null || uri.toString().toLowerCase().contains("file://")) {
            return;
        }

        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = Uri.parse("http://" + uri.toString());
        }

        // These two schemes are dropped without starting anything.
        if (uri.getScheme().equals("height") || uri.getScheme().equals("updateheight")) {
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the link
        }
    }

    public void destroyWebView() {
        // The field is already null when the render process went away and the WebView was
        // destroyed then.
        if(mDescription != null) {
            mDescription.pauseTimers();
        }
        // The field is cleared only when CommonTools.destroyWebView reports success.
        if(CommonTools.destroyWebView(this, mDescription)) {
            mDescription = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if(!mExpanded) {
            // With a 400 px height and a 50 px band, the fade fills 325 to 350 and the white band
            // 350 to 400. The label is centred horizontally, and its baseline sits at top plus
            // half the spare band height plus the text height.
            float top = getMeasuredHeight() - mButtonHeight;
            canvas.drawRect(0, top - mButtonHeight * 0.5f, getMeasuredWidth(), top, mShadow);
            canvas.drawRect(0, top, getMeasuredWidth(), getMeasuredHeight(), mBackground);
            canvas.drawText(mMore,(getMeasuredWidth() - mButtonBounds.width()) / 2.0f, top + (mButtonHeight - mButtonBounds.height()) / 2.0f + mButtonBounds.height(), mFont);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only a down event inside the band expands the view, and the event is still passed on to
        // the children afterwards.
        if (!mExpanded && e.getAction() == MotionEvent.ACTION_DOWN && expandButtonArea(e)) {
            setExpanded(true);
        }

        return super.dispatchTouchEvent(e);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When collapsed, the height is at most mMinHeight whatever the parent offers; when
        // expanded, the parent's spec is passed through unchanged.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mExpanded ? MeasureSpec.getSize(heightMeasureSpec) : mMinHeight,
                        mExpanded ? MeasureSpec.getMode(heightMeasureSpec) : MeasureSpec.AT_MOST));

        // The fade shader is rebuilt on each measure because its end points depend on the measured
        // height: it runs from white at the band's top edge to transparent half a band higher.
        mShadow.setShader(new LinearGradient(0,getMeasuredHeight() - mButtonHeight,0,getMeasuredHeight() - mButtonHeight * 1.5f, Color.WHITE, mColorTransparent, Shader.TileMode.CLAMP));
    }

    /**
     * pause and resume only hide and show the WebView, and they do nothing once it has been
     * destroyed.
     */
    public void pause() {
        if(mDescription != null) {
            mDescription.setVisibility(View.INVISIBLE);
        }
    }

    public void resume() {
        if(mDescription != null) {
            mDescription.setVisibility(View.VISIBLE);
        }
    }

    public void setExpanded(boolean isExpanded) {
        mExpanded = isExpanded;
        if(mDescription != null) {
            // When collapsed, the WebView itself is also limited to mMinHeight.
            mDescription.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mExpanded ? LayoutParams.MATCH_PARENT : mMinHeight));
        }
        // The clause shows only when it has text and the view is expanded.
        mClause.setVisibility(mHasClause && mExpanded ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        // The cast requires the parent's layout params to be MarginLayoutParams; before any params
        // exist, the call returns without effect.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();

        if(params == null) {
            return;
        }

        // Visibility is applied through the layout params: VISIBLE gives a 20 dp top margin and
        // MATCH_PARENT height, and any other value gives zero margin and zero height.
        params.topMargin = visibility == VISIBLE ? getResources().getDimensionPixelOffset(R.dimen.padding_20dp) : 0;
        params.height = visibility == VISIBLE ? ViewGroup.LayoutParams.MATCH_PARENT : 0;

        requestLayout();
    }
}
