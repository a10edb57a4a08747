/*
 * Draws one horizontal strip split into three adjoining segments whose widths are the three
 * fractions passed to setData. Percentage labels sit above the first and last segments, and a
 * marker drawable stands on the middle segment with its own percentage above it. setData and
 * onMeasure both run calculate, which turns the fractions and the measured size into bar, text and
 * marker rectangles kept in fields. onDraw only paints those stored rectangles, so any geometry
 * change has to go through calculate before the view is invalidated.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;

public class UserCompareProgress extends View {

    /**
     * Index 0, 1 and 2 of every per-bar array below are the first, middle and last segment; the
     * middle one gets the accent colour and the marker.
     */
    private static final int NUMBER_OF_BARS = 3;

    private int mBarHeight = 0;
    private int mMarkerMargin = 0;

    private Paint mBarPaint;
    /**
     * first() is used as the marker width and second() as its height in pixels; third() is the
     * drawable whose bounds calculate sets.
     */
    private Triple<Integer, Integer, Drawable> mMarker;
    private Path mPath = new Path();
    private Paint mTextPaint;
    /**
     * Left and right add half the marker width to the view padding, so a marker centred near
     * either end of the strip still fits inside the view.
     */
    private Rect mPaddings;

    private int mTextMargin = 0;

    private Rect[] mBarRect = new Rect[NUMBER_OF_BARS];
    /**
     * One fraction of the strip width per segment: 0.25 becomes a quarter of the drawable width
     * and the label 25%.
     */
    private double[] mData = new double[NUMBER_OF_BARS];
    private String[] mLabel = new String[NUMBER_OF_BARS];
    private Rect[] mTextRect = new Rect[NUMBER_OF_BARS];

    public UserCompareProgress(Context context) {
        this(context, null);
    }

    public UserCompareProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCompareProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UserCompareProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Segments are laid out left to right from mPaddings.left, each starting where the previous
     * one ended. Example: 1000 px width, 20 px marker and no padding give an area of 10..990 (980
     * px), and shares 0.25, 0.5, 0.25 give segments 10..255, 255..745 and 745..990.
     */
    private void calculate() {
        int dataLeft;
        int dataRight;
        int barTop;
        int barBottom;
        int drawingLeft;

        mPaddings.top = getPaddingTop();
        mPaddings.bottom = getPaddingBottom();
        mPaddings.left = getPaddingLeft() + mMarker.first() / 2;
        mPaddings.right = getPaddingRight() + mMarker.first() / 2;

        final int drawableAreaWidth = getMeasuredWidth() - mPaddings.left - mPaddings.right;
        // Only the bottom padding is subtracted, because the strip sits at the bottom of the view
        // and the labels and marker grow upward from it.
        final int drawableAreaHeight = getMeasuredHeight() - mPaddings.bottom;

        barTop = drawableAreaHeight - mBarHeight;
        barBottom = barTop + mBarHeight;

        drawingLeft = mPaddings.left;
        for (int i = 0; i < NUMBER_OF_BARS; i++) {
            // A share under 0.5% rounds to 0 and gets a zero-width segment, although the label
            // tests below use a far smaller threshold; 0.004 yields the text "0%", but onDraw
            // skips it because the width is zero.
            int percentData = (int) Math.round(mData[i] * 100.0);

            if (percentData > 0) {
                // Compute bar length
                dataLeft = drawingLeft;
                // Widths come from the unrounded share and are rounded up, so the segments can
                // run a few pixels past the area.
                dataRight = (int) Math.ceil(mData[i] * drawableAreaWidth);
                mBarRect[i].set(dataLeft, barTop, dataLeft + dataRight, barBottom);
            } else {
                mBarRect[i].set(drawingLeft, barTop, drawingLeft, barBottom);
            }

            drawingLeft += mBarRect[i].width();
            // Zeroing the text rectangle makes a label that is not recomputed below count as zero
            // width when the marker is clamped.
            mTextRect[i].set(0, 0, 0, 0);
        }

        // Compute text position
        int textTop = barTop - mTextMargin / 2;
        // onDraw passes each rectangle's top to drawText as the baseline, so the glyphs sit above
        // the strip by half the text margin.
        if (mData[0] > 0.000001) {
            mLabel[0] = String.format("%d%%", Math.round(mData[0] * 100.0));
            mTextPaint.getTextBounds(mLabel[0], 0, mLabel[0].length(), mTextRect[0]);
            dataLeft = mPaddings.left;
            mTextRect[0].set(dataLeft, textTop, dataLeft + mTextRect[0].width(), textTop + mTextRect[0].height());
        }

        if (mData[2] > 0.000001) {
            mLabel[2] = String.format("%d%%", Math.round(mData[2] * 100.0));
            mTextPaint.getTextBounds(mLabel[2], 0, mLabel[2].length(), mTextRect[2]);
            // Right-aligns the last label to the strip's right end, e.g. area 10..990 and a 40 px
            // label give a left edge of 950.
            dataLeft = drawableAreaWidth - mTextRect[2].width() + mPaddings.left;
            mTextRect[2].set(dataLeft, textTop, dataLeft + mTextRect[2].width(), textTop + mTextRect[2].height());
        }

        // Compute the marker position
        if (mData[1] > 0.000001) {
            mLabel[1] = String.format("%d%%", Math.round(mData[1] * 100.0));
            // The marker starts centred on the middle segment: with the segment 255..745 and a 20
            // px marker it starts at 255 + 235 = 490.
            dataLeft = (int)((float)mBarRect[1].left + (float)(mBarRect[1].width() - mMarker.first()) / 2.0f);
            mTextPaint.getTextBounds(mLabel[1], 0, mLabel[1].length(), mTextRect[1]);

            final int left = mTextRect[0].width() > 0 ? mMarkerMargin : 0;
            final int right = mTextRect[2].width() > 0 ? mMarkerMargin : 0;

            // The marker must not overlap the left label
            if (dataLeft < left + mTextRect[0].right) {
                dataLeft = left + mTextRect[0].right;
            }

            // The left side of the marker has to be less than the right side of the view - (width - mPaddings)
            if (dataLeft > drawableAreaWidth - (right + mTextRect[2].width() + mPaddings.left)) {
                dataLeft -= right + mTextRect[2].width();
            }

            // The text is centered with the marker
            final int textLeft = dataLeft + (mMarker.first() - mTextRect[1].width()) / 2;
            // Raising the rectangle top by the marker height puts the drawn percentage above the
            // marker.
            mTextRect[1].set(textLeft, textTop - mMarker.second(), textLeft + mTextRect[1].width(), textTop + mTextRect[1].height());

            // The marker's bottom edge rests on the strip's top edge.
            mMarker.third().setBounds(dataLeft, barTop - mMarker.second(), dataLeft + mMarker.first(), barTop);
        }
    }

    /**
     * Also run by the constructor; it resets the data, rectangles and labels, so calling it again
     * discards any earlier setData.
     */
    public void init(Context context) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.color_gl_black));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_text_size));

        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setColor(ContextCompat.getColor(context, R.color.color_gl_efefef));

        for (int i = 0; i < NUMBER_OF_BARS; i++) {
            mData[i] = 0.0;
            mBarRect[i] = new Rect();
            mTextRect[i] = new Rect();
            mLabel[i] = "";
        }

        mBarHeight = context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_bar_height);
        mTextMargin = context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_text_margin);

        mMarker = new Triple<>(
                context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_marker_width),
                context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_marker_height),
                context.getDrawable(R.drawable.ico_user_compare_progress_marker)
        );

        mMarkerMargin = (int)((float)mTextMargin * 0.5f);

        mPaddings = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The middle segment uses the accent colour and bold text, and the others use grey bars
        // and black text; one Path is reset and reused for each segment.
        for (int i = 0; i < NUMBER_OF_BARS; i++) {
            if (mBarRect[i].width() > 0) {
                mPath.reset();
                mPath.addRect(new RectF(mBarRect[i]), Path.Direction.CW);
                mBarPaint.setColor(ContextCompat.getColor(getContext(), i == 1 ? R.color.color_gl_1825aa : R.color.color_gl_efefef));
                canvas.drawPath(mPath, mBarPaint);

                if (mBarRect[i].width() > 0) {
                    mTextPaint.setFakeBoldText(i == 1);
                    mTextPaint.setColor(ContextCompat.getColor(getContext(), i == 1 ? R.color.color_gl_1825aa : R.color.color_gl_black));
                    canvas.drawText(mLabel[i], mTextRect[i].left, mTextRect[i].top, mTextPaint);
                }
            }
        }

        // The marker bounds are only updated when the middle share passes the threshold, so
        // drawing is gated on the middle segment having width.
        if (mBarRect[1].width() > 0) {
            mMarker.third().draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        calculate();
    }

    /**
     * Boxed arguments, so a null throws NullPointerException on unboxing; the new layout is
     * calculated and drawn at once, without animation.
     */
    public void setData(Double less, Double equals, Double more) {
        mData = new double[] { less, equals, more };
        calculate();
        invalidate();
    }
}
