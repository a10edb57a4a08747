/*
 * Draws the older application-comparison section: a title with the applicant range, radio-button
 * tabs with a sliding underline, three statistic rows with tinted percentage badges plus a
 * progress bar, and a missing-data overlay. The constructor loads each tab's data from native code
 * once into mTabsData and uses the tab index as the button id. Selecting a tab calls
 * setCheckedData, which either fades in the overlay with the tab's body text or fills the rows
 * from its statistics, then moves the underline. onLayout sizes the underline and the tabs to
 * equal shares of the width whenever the width changes.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.dialogs.BottomInfoDialog;

public class OfferDetailsApplicationComparisonDeprecated extends LinearLayout {
    private ObjectNative mModule;

    private LinearLayout mContainer;
    private BottomInfoDialog mInfoDialog;

    private UserCompareProgressDeprecated mProgress;
    private View mCheck;

    private RadioGroup mTabs;
    private ApplicationComparisonTabDeprecated[] mTabsData;

    /**
     * Overlay background, icon and label; their alphas change together, and the background's alpha
     * is read back as the overlay's current state.
     */
    private Triple<View, View, TextView> mMissingData;
    /**
     * Created with placeholder zero ranges; the real start and end values are set before each
     * start.
     */
    private ValueAnimator mCheckAnimator = ValueAnimator.ofInt(0, 0);
    private ValueAnimator mMissingDataAnimator = ValueAnimator.ofFloat(0.0f, 0.0f);

    /**
     * Width last used for tab sizing; starting at 0 makes the first non-zero measured width
     * trigger sizing in onLayout.
     */
    private int mLastWidth = 0;
    private int mTabCount = 0;

    /**
     * Rows in the order less, equal, more; each pair is the count badge and its caption.
     */
    private ArrayList<Pair<TextView, TextView>> mItems;

    public OfferDetailsApplicationComparisonDeprecated(Context ctx, ObjectNative module) {
        super(ctx);

        setId(R.id.section_application_comparison);

        mModule = module;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(ctx).inflate(R.layout.offer_details_application_comparison_deprecated_layout, this);
        mContainer = findViewById(R.id.ll_container);
        mContainer.setClipChildren(false);

        // The context must be a MainActivity, otherwise this cast throws.
        mInfoDialog = new BottomInfoDialog((MainActivity) ctx, R.string.offer_details_comparison_info);

        String text = ctx.getString(R.string.offer_details_comparison_title, nativeQuantityRange(mModule.pointer()));
        TextView tvApCount = findViewById(R.id.tv_applications_count);
        tvApCount.setText(text);

        View vInfo = findViewById(R.id.iv_info);
        vInfo.setOnClickListener(v -> {
            if (!mInfoDialog.isShowing()) {
                mInfoDialog.show();
            }
        });

        mProgress = findViewById(R.id.p_progress);
        mCheck = findViewById(R.id.v_check);
        mTabs = findViewById(R.id.rg_tabs);
        mMissingData = new Triple<>(
                findViewById(R.id.iv_missing_data_background),
                findViewById(R.id.iv_missing_data_ico),
                (TextView) findViewById(R.id.tv_missing_data_label)
        );
        mItems = new ArrayList<>(3);

        LinearLayout item = findViewById(R.id.ll_less);
        item.setBackgroundResource(R.color.color_gl_white);
        mItems.add(new Pair<>((TextView) item.findViewById(R.id.tv_count), (TextView) item.findViewById(R.id.tv_text)));
        item = findViewById(R.id.ll_equal);
        item.setBackgroundResource(R.color.color_gl_ebf9ff);
        mItems.add(new Pair<>((TextView) item.findViewById(R.id.tv_count), (TextView) item.findViewById(R.id.tv_text)));
        item = findViewById(R.id.ll_more);
        item.setBackgroundResource(R.color.color_gl_white);
        mItems.add(new Pair<>((TextView) item.findViewById(R.id.tv_count), (TextView) item.findViewById(R.id.tv_text)));

        // Each badge's existing background drawable is tinted with SRC_ATOP, which keeps its shape
        // and replaces its colour.
        mItems.get(0).first().getBackground().setColorFilter(
                ContextCompat.getColor(ctx, R.color.color_gl_d41962),
                PorterDuff.Mode.SRC_ATOP
        );

        mItems.get(1).first().getBackground().setColorFilter(
                ContextCompat.getColor(ctx, R.color.color_gl_40b4e5),
                PorterDuff.Mode.SRC_ATOP
        );

        mItems.get(2).first().getBackground().setColorFilter(
                ContextCompat.getColor(ctx, R.color.color_gl_b1e7d7),
                PorterDuff.Mode.SRC_ATOP
        );

        mCheckAnimator.setDuration(300);
        // Slides the underline by rewriting its left margin on every frame.
        mCheckAnimator.addUpdateListener(animation -> {
            MarginLayoutParams params = (MarginLayoutParams) mCheck.getLayoutParams();
            params.leftMargin = (int) animation.getAnimatedValue();
            mCheck.setLayoutParams(params);
            mCheck.invalidate();
        });

        mMissingDataAnimator.setDuration(300);
        mMissingDataAnimator.addUpdateListener(animation -> {
            mMissingData.first().setAlpha((Float) animation.getAnimatedValue());
            mMissingData.second().setAlpha((Float) animation.getAnimatedValue());
            mMissingData.third().setAlpha((Float) animation.getAnimatedValue());

        });

        mTabCount = nativeCount(mModule.pointer());
        // adjust width in onLayout
        mCheck.setLayoutParams(new RelativeLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.divider_height)));
        mTabsData = new ApplicationComparisonTabDeprecated[mTabCount];
        // Null entries from native code get no button, but the other buttons keep their index as
        // id, so a button's id indexes mTabsData directly.
        for (int idx = 0; idx < mTabCount; idx++) {
            mTabsData[idx] = nativeGet(mModule.pointer(), idx);
            if (mTabsData[idx] == null) {
                continue;
            }
            RadioButton btn = new RadioButton(new ContextThemeWrapper(ctx, R.style.DetailsCompareGroupButton));
            btn.setId(idx);
            btn.setGravity(Gravity.CENTER);
            btn.setText(StringTool.getLocalText(ctx, mTabsData[idx].title()));
            // adjust width in onLayout
            btn.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Removing the radio circle leaves only the text as the tab.
            btn.setButtonDrawable(null);
            mTabs.addView(btn);
        }

        // The tab is checked before the listener is attached, so this first selection triggers no
        // animated update; the next call fills the content without animation.
        mTabs.check(0);
        mTabs.setOnCheckedChangeListener((group, checkedId) -> setCheckedData(checkedId, true));
        setCheckedData(0, false);
    }

    /**
     * Ids at or past the array length and null tabs are ignored.
     */
    private void setCheckedData(int checkedId, boolean animated) {
        if (checkedId >= mTabsData.length || mTabsData[checkedId] == null) {
            return;
        }
        String body = mTabsData[checkedId].body();
        boolean isBodyText = !TextUtils.isEmpty(mTabsData[checkedId].body());
        // Reads as (body text and overlay hidden) or (overlay fully shown). The overlay is updated
        // when a body tab is chosen while the overlay is hidden, and whenever the overlay is fully
        // visible, to hide it or refresh its text. A partly faded overlay is left alone.
        if (isBodyText && mMissingData.first().getAlpha() <= 0.000001f || mMissingData.first().getAlpha() >= 0.999999f) {
            setMissingDataView(animated, body);
        }
        // Tabs without body text show their statistics.
        if (!isBodyText) {
            updateElements(animated, mTabsData[checkedId]);
        }

        if (animated) {
            if (mCheckAnimator.isRunning()) {
                mCheckAnimator.cancel();
            }
            // The slide starts from the current margin, so a cancelled slide continues from where
            // it stopped. The target is checkedId times the underline width, e.g. tab 2 with a 360
            // px underline gives 720.
            int curMargin = ((MarginLayoutParams) mCheck.getLayoutParams()).leftMargin;
            int newMargin = checkedId * mCheck.getMeasuredWidth();
            mCheckAnimator.setIntValues(curMargin, newMargin);
            mCheckAnimator.start();
        } else {
            MarginLayoutParams params = (MarginLayoutParams) mCheck.getLayoutParams();
            params.leftMargin = checkedId * mCheck.getMeasuredWidth();
            mCheck.setLayoutParams(params);
        }
    }

    private void setItemsVisibility(int visibility) {
        for (Pair<TextView, TextView> item : mItems) {
            item.first().setVisibility(visibility);
            item.second().setVisibility(visibility);
        }
    }

    /**
     * Target alpha is 1 when there is body text and 0 otherwise. Rows are set to GONE when the
     * overlay will be fully shown and to VISIBLE otherwise, before the fade starts.
     */
    private void setMissingDataView(boolean animated, String body) {
        boolean isBodyText = !TextUtils.isEmpty(body);
        final float finalAlpha = isBodyText ? 1.0f : 0.0f;
        final float alpha = mMissingData.first().getAlpha();
        if (isBodyText) {
            mMissingData.third().setText(StringTool.getLocalText(getContext(), body));
        }
        if (animated) {
            if (finalAlpha != alpha) {
                setItemsVisibility(finalAlpha >= 0.999999f ? View.GONE : View.VISIBLE);
                mMissingDataAnimator.setFloatValues(alpha, finalAlpha);
                mMissingDataAnimator.start();
            } else {
                // When the overlay already has the target alpha, the label gets a vertical pop-in
                // instead of a fade, for example when switching between two tabs that both have
                // body text.
                ObjectAnimator.ofFloat(mMissingData.third(), View.SCALE_Y, 0, 1).setDuration(300).start();
            }
        } else {
            setItemsVisibility(finalAlpha >= 0.999999f ? View.GONE : View.VISIBLE);
            mMissingData.first().setAlpha(finalAlpha);
            mMissingData.second().setAlpha(finalAlpha);
            mMissingData.third().setAlpha(finalAlpha);
        }
    }

    /**
     * All rows are hidden first, then only the first min(data.size(), 3) are shown and filled, so
     * a tab with fewer statistics leaves the remaining rows hidden.
     */
    private void updateElements(boolean animated, ApplicationComparisonTabDeprecated data) {
        setItemsVisibility(View.GONE);
        for (int idx = 0; idx < data.size() && idx < mItems.size(); idx++) {
            Pair<TextView, TextView> item = mItems.get(idx);
            item.first().setVisibility(View.VISIBLE);
            item.second().setVisibility(View.VISIBLE);
            Pair<Double, String> stat = data.get(idx);
            // Statistic values are fractions: 0.456 becomes Math.round(45.6) = 46, shown as 46%.
            item.first().setText(String.format("%d%%", Math.round(stat.first() * 100)));
            item.second().setText(StringTool.getLocalText(getContext(), stat.second()));

            if (animated) {
                ObjectAnimator.ofFloat(item.first(), View.SCALE_Y, 0, 1).setDuration(300).start();
                ObjectAnimator.ofFloat(item.second(), View.SCALE_Y, 0, 1).setDuration(300).start();
            }
        }
        // The progress bar needs three values; with fewer statistics it keeps its previous data.
        if (data.size() >= 3) {
            mProgress.setData(data.get(0).first(), data.get(1).first(), data.get(2).first());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Work happens only when the measured width changes, because setting layout params here
        // requests another layout.
        if (mLastWidth != getMeasuredWidth()) {
            mLastWidth = getMeasuredWidth();
            // Equal share per tab, e.g. 1080 px over 3 tabs gives 360; with zero tabs the share is
            // 0 and no division happens.
            final int secWidth = mTabCount > 0 ? (mLastWidth / mTabCount) : 0;
            // A running slide is cancelled so it cannot overwrite the new margin.
            if (mCheckAnimator.isRunning()) {
                mCheckAnimator.cancel();
            }
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(secWidth, getResources().getDimensionPixelSize(R.dimen.divider_height));
            // getCheckedRadioButtonId returns -1 when nothing is checked; max clamps that case to
            // the first tab.
            checkParams.leftMargin = Math.max(0, mTabs.getCheckedRadioButtonId()) * secWidth;
            mCheck.setLayoutParams(checkParams);
            for (int idx = 0; idx < mTabs.getChildCount(); idx++) {
                mTabs.getChildAt(idx).setLayoutParams(new RadioGroup.LayoutParams(secWidth, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Elevation goes to the inner container instead of this view, whose own z stays unchanged.
     */
    @Override
    public void setZ(float z) {
        mContainer.setZ(z);
    }

    /* Native */

    private native String nativeQuantityRange(long ptr);

    private native int nativeCount(long ptr);

    private native ApplicationComparisonTabDeprecated nativeGet(long ptr, int idx);

    /**
     * Holds one tab's title, optional body text and statistics, each statistic being a fraction
     * paired with a caption; nativeGet returns instances of it.
     */
    public static class ApplicationComparisonTabDeprecated {
        public ApplicationComparisonTabDeprecated(String title, String body, Pair<Double, String>[] container) {
            this.mTitle = title;
            this.mBody = body;
            this.mStatistics = container;
        }

        public String body() {
            return mBody;
        }

        /**
         * There is no bounds check: idx must be below size(), or the array access throws.
         */
        public Pair<Double, String> get(int idx) {
            return mStatistics[idx];
        }

        public int size() {
            return mStatistics.length;
        }

        public String title() {
            return mTitle;
        }

        private String mTitle;
        private String mBody;
        private Pair<Double, String>[] mStatistics;
    }
}
