/*
 * Draws a three-colour strip centred vertically in the view, split into segments whose widths are
 * the three shares. Percentage labels sit above the outer segments, a marker stands over the
 * middle segment with its label beside it, and two captions sit under the strip's ends. setData
 * animates from the current shares to the new ones over 300 ms. Three ValueAnimators run together,
 * and one update listener copies all three animated values into mData, then calls calculate and
 * invalidate on each frame. calculate fills the rectangles, caption positions and marker bounds,
 * and onDraw only paints them.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;

public class UserCompareProgressDeprecated extends View {

    private static final int NUMBER_OF_BARS = 3;

    private int mBarHeight = 0;
    private int mCornerRadius = 0;
    /**
     * Stored because onDraw needs it to tell which segment reaches the strip's right end.
     */
    private int mDrawableAreaWidth = 0;
    private int mMarkerMargin = 0;

    private Triple<Integer, Integer, Drawable> mMarker;
    private Path mPath = new Path();
    private Paint mTextPaint;
    private Rect mPaddings;

    private int mTextMargin = 0;
    private Pair<String, Point> mLabelLeft = new Pair<>("", new Point());
    private Pair<String, Point> mLabelRight = new Pair<>("", new Point());

    private Rect[] mBarRect = new Rect[NUMBER_OF_BARS];
    private double[] mData = new double[NUMBER_OF_BARS];
    private String[] mLabel = new String[NUMBER_OF_BARS];
    /**
     * Start values for the animation; setData assigns it the current mData array itself, not a
     * copy.
     */
    private double[] mOldData = new double[NUMBER_OF_BARS];
    private Paint[] mPaints = new Paint[NUMBER_OF_BARS];
    private Rect[] mTextRect = new Rect[NUMBER_OF_BARS];
    /**
     * One animator per segment, reused across setData calls; only the first carries the update
     * listener.
     */
    private ValueAnimator[] mValueAnimator = new ValueAnimator[NUMBER_OF_BARS];

    public UserCompareProgressDeprecated(Context context) {
        this(context, null);
    }

    public UserCompareProgressDeprecated(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCompareProgressDeprecated(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UserCompareProgressDeprecated(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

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

        mDrawableAreaWidth = getMeasuredWidth() - mPaddings.left - mPaddings.right;
        // Both top and bottom padding are removed and the bar is centred in what remains: height
        // 100, padding 10 and 10, and a bar of 8 give barTop = (80 - 8) / 2 + 10 = 46.
        final int drawableAreaHeight = getMeasuredHeight() - mPaddings.top - mPaddings.bottom;

        barTop = (drawableAreaHeight - mBarHeight) / 2 + mPaddings.top;
        barBottom = barTop + mBarHeight;

        drawingLeft = mPaddings.left;
        for (int i = 0; i < NUMBER_OF_BARS; i++) {
            int percentData = (int) Math.round(mData[i] * 100.0);

            if (percentData > 0) {
                // Compute bar length
                dataLeft = drawingLeft;
                dataRight = (int) Math.ceil(mData[i] * mDrawableAreaWidth);
                mBarRect[i].set(dataLeft, barTop, dataLeft + dataRight, barBottom);
            } else {
                mBarRect[i].set(drawingLeft, barTop, drawingLeft, barBottom);
            }

            drawingLeft += mBarRect[i].width();
            mTextRect[i].set(0, 0, 0, 0);
        }

        // Compute text position
        int textTop = barTop - mTextMargin;
        // Labels sit a full text margin above the bar, since onDraw passes the rectangle top to
        // drawText as the baseline.
        if (mData[0] > 0.000001) {
            mLabel[0] = String.format("%d%%", Math.round(mData[0] * 100.0));
            mTextPaint.getTextBounds(mLabel[0], 0, mLabel[0].length(), mTextRect[0]);
            dataLeft = mPaddings.left;
            mTextRect[0].set(dataLeft, textTop, dataLeft + mTextRect[0].width(), textTop + mTextRect[0].height());
        }

        if (mData[2] > 0.000001) {
            mLabel[2] = String.format("%d%%", Math.round(mData[2] * 100.0));
            mTextPaint.getTextBounds(mLabel[2], 0, mLabel[2].length(), mTextRect[2]);
            // Right-aligns the last label to the strip's right end: the end minus the text width.
            dataLeft = mDrawableAreaWidth - mTextRect[2].width() + mPaddings.left;
            mTextRect[2].set(dataLeft, textTop, dataLeft + mTextRect[2].width(), textTop + mTextRect[2].height());
        }

        // Compute the marker position
        if (mData[1] > 0.000001) {
            mLabel[1] = String.format("%d%%", Math.round(mData[1] * 100.0));
            // The marker starts centred on the middle segment before the two clamps below.
            dataLeft = (int)((float)mBarRect[1].left + (float)(mBarRect[1].width() - mMarker.first()) / 2.0f);
            mTextPaint.getTextBounds(mLabel[1], 0, mLabel[1].length(), mTextRect[1]);

            final int left = mTextRect[0].width() > 0 ? mMarkerMargin : 0;
            final int right = mTextRect[2].width() > 0 ? mMarkerMargin : 0;
            boolean rightSide = false;

            // The marker must not overlap the left label
            if (dataLeft < left + mTextRect[0].right) {
                dataLeft = left + mTextRect[0].right;
            }

            // The left side of the marker has to be less than the right side of the view - (width - mPaddings)
            if (dataLeft > mDrawableAreaWidth - (right + mTextRect[2].width() + mPaddings.left)) {
                dataLeft -= right + mTextRect[2].width();
                rightSide = true;
            }

            // The text is placed next to the marker, on its left when the marker was shifted left
            final int textLeft = dataLeft + (rightSide ? ((mMarkerMargin + mTextRect[1].width()) * -1) : (mMarker.first() + mMarkerMargin));
            mTextRect[1].set(textLeft, textTop, textLeft + mTextRect[1].width(), textTop + mTextRect[1].height());

            // Lifting the marker by mMarkerMargin leaves a gap between it and the bar.
            mMarker.third().setBounds(dataLeft, barTop - mMarker.second() - mMarkerMargin, dataLeft + mMarker.first(), barTop - mMarkerMargin);
        }

        // Compute the labels
        Rect labelText = new Rect();

        // The left caption uses the less string when the first segment has width and the equal
        // string otherwise; the right caption does the same with the more string for the last
        // segment.
        String labelLeftText = getContext().getString(mBarRect[0].width() > 0 ? R.string.offer_details_comparison_less : R.string.offer_details_comparison_equal);
        mTextPaint.getTextBounds(labelLeftText, 0, labelLeftText.length(), labelText);
        mLabelLeft.first(labelLeftText);
        int labelsHeight = labelText.height();

        String labelRightText = getContext().getString(mBarRect[2].width() > 0 ? R.string.offer_details_comparison_more : R.string.offer_details_comparison_equal);
        mTextPaint.getTextBounds(labelRightText, 0, labelRightText.length(), labelText);
        mLabelRight.first(labelRightText);

        // Both captions share one baseline, a text margin plus the taller caption's height below
        // the bar.
        if (labelText.height() > labelsHeight) {
            labelsHeight = labelText.height();
        }

        // The reused labelText still holds the right caption's bounds here, so its width
        // right-aligns that caption against the right inset.
        mLabelRight.second(new Point(getMeasuredWidth() - mPaddings.right - labelText.width(), mBarRect[0].bottom + mTextMargin + labelsHeight));
        // mBarRect[0].bottom is set even for an empty first segment, so the caption baseline never
        // depends on the shares.
        mLabelLeft.second(new Point(mPaddings.left, mBarRect[0].bottom + mTextMargin + labelsHeight));
    }

    public void init(Context context) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.color_gl_black));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_text_size_deprecated));

        Paint redBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        redBarPaint.setStyle(Paint.Style.FILL);
        redBarPaint.setColor(ContextCompat.getColor(context, R.color.color_gl_f5bad0));
        mPaints[0] = redBarPaint;

        Paint blueBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        blueBarPaint.setStyle(Paint.Style.FILL);
        blueBarPaint.setColor(ContextCompat.getColor(context, R.color.color_gl_40b4e5));
        mPaints[1] = blueBarPaint;

        Paint greenBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        greenBarPaint.setStyle(Paint.Style.FILL);
        greenBarPaint.setColor(ContextCompat.getColor(context, R.color.color_gl_b1e7d7));
        mPaints[2] = greenBarPaint;

        for (int i = 0; i < NUMBER_OF_BARS; i++) {
            mData[i] = 0.0;
            mOldData[i] = 0.0;
            mBarRect[i] = new Rect();
            mTextRect[i] = new Rect();
            mLabel[i] = "";
            // Placeholder animators from 0 to 0; setData sets their real values before starting
            // them.
            mValueAnimator[i] = ValueAnimator.ofFloat(0.0f, 0.0f);
        }

        mBarHeight = context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_bar_height_deprecated);
        mTextMargin = context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_text_margin);
        mCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_corner_radius);

        mMarker = new Triple<>(
                context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_marker_width_deprecated),
                context.getResources().getDimensionPixelSize(R.dimen.offer_details_application_comparison_progress_marker_height_deprecated),
                context.getDrawable(R.drawable.ico_user_compare_progress_marker_deprecated)
        );

        // Half the text margin, truncated: a 9 px margin gives 4.
        mMarkerMargin = (int)((float)mTextMargin * 0.5f);

        mPaddings = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < NUMBER_OF_BARS; i++) {
            if (mBarRect[i].width() > 0) {
                // Corner radii in Path.addRoundRect order: x and y for top-left, top-right,
                // bottom-right and bottom-left. They all start at zero, so joins between segments
                // stay square.
                final float[] r = new float[] { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };

                // Only a segment starting at the strip's left end rounds its left corners.
                if (mBarRect[i].left <= mPaddings.left) {
                    r[0] = mCornerRadius;
                    r[1] = mCornerRadius;
                    r[6] = mCornerRadius;
                    r[7] = mCornerRadius;
                }

                // Using >= also catches a last segment that ceil rounding pushed past the right
                // end.
                if (mBarRect[i].right >= mPaddings.left + mDrawableAreaWidth) {
                    r[2] = mCornerRadius;
                    r[3] = mCornerRadius;
                    r[4] = mCornerRadius;
                    r[5] = mCornerRadius;
                }

                // Segments no wider than the corner radius get their radii tripled: a radius of 4
                // with a width of 3 becomes 12.
                if (mBarRect[i].width() <= mCornerRadius) {
                    float a = 3.0f;
                    for (int j = 0; j < 8; j++) {
                        r[j] = r[j] * a;
                    }
                }

                mPath.reset();
                mPath.addRoundRect(new RectF(mBarRect[i]), r, Path.Direction.CW);
                canvas.drawPath(mPath, mPaints[i]);

                if (mBarRect[i].width() > 0) {
                    canvas.drawText(mLabel[i], mTextRect[i].left, mTextRect[i].top, mTextPaint);
                }
            }
        }

        // Marker bounds are set only when the middle share is positive, so drawing is gated on the
        // middle segment having width.
        if (mBarRect[1].width() > 0) {
            mMarker.third().draw(canvas);
        }

        // The captions are drawn on every frame, whatever the data.
        canvas.drawText(mLabelLeft.first(), mLabelLeft.second().x, mLabelLeft.second().y, mTextPaint);
        canvas.drawText(mLabelRight.first(), mLabelRight.second().x, mLabelRight.second().y, mTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        calculate();
    }

    /**
     * Boxed arguments, so a null throws NullPointerException on unboxing. A new AnimatorSet is
     * built on each call, while the three animators are shared between calls.
     */
    public void setData(Double less, Double equals, Double more) {
        // mOldData now refers to the same array as mData. setFloatValues copies the start values
        // into the animators before the listener begins writing animated values into that array,
        // so the start points do not move.
        mOldData = mData;
        double[] newData = new double[] { less, equals, more };

        AnimatorSet set = new AnimatorSet();
        set.playTogether(mValueAnimator);

        for (int i = 0; i < NUMBER_OF_BARS; i++) {
            mValueAnimator[i].setFloatValues((float)mOldData[i], (float)newData[i]);
        }

        // Clearing earlier listeners leaves one update per frame. Only animator 0 needs a
        // listener, because it reads all three values and the set gives every animator the same
        // duration.
        mValueAnimator[0].removeAllUpdateListeners();
        mValueAnimator[0].addUpdateListener(animation -> {
            for (int i = 0; i < NUMBER_OF_BARS; i++) {
                mData[i] = (float) mValueAnimator[i].getAnimatedValue();
            }

            calculate();
            invalidate();
        });

        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end mData becomes the exact doubles passed in, replacing the
                // float-rounded animated values, and the next setData starts from them.
                mData = newData;
                calculate();
                invalidate();
            }
        });
        set.start();
    }
}
