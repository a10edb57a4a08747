/*
 * Draws one metric row: an icon beside a main and an additional text, each text with its own
 * "more" view. init inflates the layout and binds the views, so setters work only after
 * construction. The icon setters add a tinted circular background. The text setters take either
 * one string or a list, and their translate flag switches between capitalising the first letter
 * and collapsing long content behind a tappable more view. The two centre methods give a text the
 * icon's minimum height so it lines up with the icon.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommonTools;

public class OfferDetailsMetricsItem extends LinearLayout
{
    @BindView(R.id.iv_icon)
    protected ImageView mIcon;
    @BindView(R.id.tv_main)
    protected TextView mMain;
    @BindView(R.id.tv_main_more)
    protected TextView mMainMore;
    @BindView(R.id.tv_additional)
    protected TextView mAdditional;
    @BindView(R.id.tv_additional_more)
    protected TextView mAdditionalMore;

    private static final int LINE_INDICATOR = R.string.offer_details_metrics_line_indicator;
    /**
     * Lines a single collapsed text keeps before its more view appears.
     */
    private static final int STRING_MAX_LINES = 2;
    /**
     * List entries shown before the rest are hidden behind the more view.
     */
    private static final int STRING_LIST_MAX_LINES = 3;

    public OfferDetailsMetricsItem(Context context)
    {
        super(context);

        init();
    }

    public OfferDetailsMetricsItem(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public OfferDetailsMetricsItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Every constructor calls this; the bound fields are null until it has run.
     */
    protected void init()
    {
        ButterKnife.bind(this, inflate(getContext(), R.layout.offer_details_metrics_item_layout, this));
        setOrientation(HORIZONTAL);

        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.padding_5dp);
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.padding_10dp);

        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));
    }

    public void setSpaceBetweenTexts(@DimenRes int resource)
    {
        mAdditional.setPadding(mAdditional.getPaddingLeft(),getResources().getDimensionPixelOffset(resource),mAdditional.getPaddingRight(),mAdditional.getPaddingBottom());
    }

    public void setIcon(@DrawableRes int resource, int color)
    {
        mIcon.setImageResource(resource);

        // A colour of 0 means no tint: the icon's padding and circular background are removed.
        if (color == 0)
        {
            mIcon.setPadding(0, 0, 0, 0);
            mIcon.setBackground(null);
        }
        else
        {
            int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.padding_10dp);
            mIcon.setBackgroundResource(R.drawable.icon_circle_white_background);
            // The glyph is painted in the full colour and its circle in CommonTools.lighterColor
            // of it.
            mIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
            mIcon.setPadding(paddingHorizontal, paddingHorizontal, paddingHorizontal, paddingHorizontal);
            mIcon.getBackground().setColorFilter(CommonTools.lighterColor(color), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Unlike setIcon, the drawable keeps its own colours, and the colour always goes to the
     * background, even when it is 0.
     */
    public void setColorfulIcon(@DrawableRes int resource, int color)
    {
        mIcon.setImageResource(resource);
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.padding_10dp);
        mIcon.setBackgroundResource(R.drawable.icon_circle_white_background);
        mIcon.setPadding(paddingHorizontal, paddingHorizontal, paddingHorizontal, paddingHorizontal);
        mIcon.getBackground().setColorFilter(CommonTools.lighterColor(color), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Centring works by making the text at least as tall as the icon; false resets the minimum to
     * 0.
     */
    private void setMinimumHeight(TextView textView, boolean center)
    {
        int height = 0;
        if (center)
            height = getResources().getDimensionPixelSize(R.dimen.metrics_item_icon_size);
        textView.setMinimumHeight(height);
    }

    public void centerMainToIcon(boolean center)
    {
        setMinimumHeight(mMain, center);
    }

    public void centerAdditionalToIcon(boolean center)
    {
        // Centring the additional text applies only when the main text is gone or empty, while
        // un-centring always applies.
        if (mMain.getVisibility() == GONE || mMain.getText().length() == 0 || !center)
            setMinimumHeight(mAdditional, center);
    }

    private void setText(final TextView textView, final TextView moreView, String text, boolean translate)
    {
        if (!TextUtils.isEmpty(text))
        {
            // Without translate the first character is upper-cased, e.g. "remote" becomes
            // "Remote"; with it the text is kept as given.
            if (!translate)
                text = String.valueOf(text.charAt(0)).toUpperCase() + text.subSequence(1, text.length());

            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        else
            textView.setVisibility(GONE);

        // A null or empty text hides the view, but the more label and both click listeners are
        // still set.
        moreView.setText(getContext().getString(R.string.offer_details_metrics_more_label));

        if (translate)
        {
            // The line count is known only after layout. So a one-shot listener removes itself,
            // then clamps text longer than two lines to two and shows the more view; shorter text
            // shows in full.
            ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
            if (viewTreeObserver.isAlive())
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int numLines = textView.getLineCount();

                        boolean lessOrEq = numLines <= STRING_MAX_LINES;
                        moreView.setVisibility(lessOrEq ? GONE : VISIBLE);
                        textView.setMaxLines(lessOrEq ? Integer.MAX_VALUE : STRING_MAX_LINES);
                    }
                });
        }

        // Tapping either the text or the more view expands to all lines and hides the more view.
        OnClickListener onClickListener = (v) ->
        {
            moreView.setVisibility(GONE);
            textView.setMaxLines(Integer.MAX_VALUE);
        };

        textView.setOnClickListener(onClickListener);
        moreView.setOnClickListener(onClickListener);
    }

    /**
     * Joins the entries with newlines, each optionally prefixed by the indicator label, and shows
     * only the first three entries until tapped.
     */
    private void setText(@NonNull final TextView textView, @NonNull final TextView moreView,
                         @NonNull String[] texts, boolean translate, boolean showIndicator)
    {
        final String indicatorLabelString = getContext().getString(R.string.offer_details_metrics_line_indicator);

        int index = 0;
        // length of the text holding only the first STRING_LIST_MAX_LINES entries
        int truncatedLength = 0;
        StringBuilder sb = new StringBuilder();
        for (String str : texts)
        {
            // Captured before the fourth entry's separator is added, so the shortened text ends
            // without a trailing newline.
            if (index == STRING_LIST_MAX_LINES)
                truncatedLength = sb.length();

            if (index != 0)
                sb.append("\n");

            if (showIndicator)
                sb.append(indicatorLabelString);

            sb.append(str);
            index++;
        }

        final StringBuilder extendedBuilder = sb;
        final OnClickListener onExtend = (v) ->
        {
            moreView.setVisibility(GONE);
            textView.setText(extendedBuilder.toString());
        };

        boolean lessOrEq = texts.length <= STRING_LIST_MAX_LINES;

        // Without translate the more view is left untouched, yet a list of more than three entries
        // is still cut, and only a tap on the text expands it.
        if (translate)
        {
            moreView.setVisibility(lessOrEq ? GONE : VISIBLE);
            // For five entries A to E with no indicator, truncatedLength is 5 ("A\nB\nC"). The
            // view shows those three, and the more view reads the more label plus " (2)".
            moreView.setText(lessOrEq ? "" : getContext().getString(R.string.offer_details_metrics_more_label) +
                                             " (" + (texts.length - STRING_LIST_MAX_LINES) + ")");
            moreView.setOnClickListener(onExtend);
        }

        // An empty array hides the view and leaves its text empty.
        textView.setVisibility(texts.length != 0 ? VISIBLE : GONE);
        // Max lines are lifted so the entry count alone limits what is shown.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(lessOrEq ? extendedBuilder.toString() : sb.substring(0, truncatedLength));
        textView.setOnClickListener(onExtend);
    }

    public void setMainText(String text, boolean translate)
    {
        setText(mMain, mMainMore, text, translate);
    }

    public void setAdditionalText(String text, boolean translate)
    {
        setText(mAdditional, mAdditionalMore, text, translate);
    }

    public void setMainText(String[] texts, boolean translate, boolean showIndicator)
    {
        setText(mMain, mMainMore, texts, translate, showIndicator);
    }

    public void setAdditionalText(String[] texts, boolean translate, boolean showIndicator)
    {
        setText(mAdditional, mAdditionalMore, texts, translate, showIndicator);
    }
}
