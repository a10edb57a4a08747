package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;

/**
 * Circular percentage dial with the number and a smaller '%' in the centre, and a text label drawn
 * below it.
 */
public class OfferDetailsPercentProgress extends View {

    private RectF mCircleBounds;
    private String mLabel;
    private StaticLayout mLabelLayout;
    private int mLabelPadding;
    private TextPaint mLabelPaint;
    private Paint mPaint;
    private int mPercent;
    private Rect mPercentBounds;
    private int mPercentPaddingLeft;
    private int mPrimaryColor;
    private int mSecondaryColor;
    private int mStrokeWidth;
    private float mTextHeight;
    private Rect mValueBounds;

    public OfferDetailsPercentProgress(Context context) {
        super(context);
        init(context);
    }

    public OfferDetailsPercentProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OfferDetailsPercentProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OfferDetailsPercentProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void initLabelLayout(int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.mLabelLayout = StaticLayout.Builder.obtain(mLabel, 0, mLabel.length(), mLabelPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0, 1)
                .setIncludePad(false)
                .build();
        } else {
            mLabelLayout = new StaticLayout(mLabel, mLabelPaint,
                width, Layout.Alignment.ALIGN_NORMAL,  1, 0, false);
        }
    }

    void init(Context context) {
        mLabel = "Testy";

        this.mPrimaryColor = ContextCompat.getColor(
                context, R.color.color_gl_white);
        this.mSecondaryColor = ContextCompat.getColor(
                context, R.color.color_white_alpha2);
        this.mPercentPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.padding_2dp);
        this.mStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.offer_details_activity_time_stroke_width);
        this.mLabelPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_10dp);

        final int size = context.getResources().getDimensionPixelSize(R.dimen.offer_details_activity_time_circle_size);

        float bounds = size - mStrokeWidth;

        mValueBounds = new Rect();
        mPercentBounds = new Rect();
        // The circle is inset by the stroke width on the top and left and by size minus stroke on
        // the bottom and right. For size 100 and stroke 6 it spans 6 to 94, so its width is 88.
        mCircleBounds = new RectF(mStrokeWidth, mStrokeWidth, bounds, bounds);
        // For a circle width of 88 this gives a text size of about 36.7 px.
        mTextHeight = mCircleBounds.width() / 2.4f;

        this.mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mPrimaryColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextHeight / 2.f);
        // '%' is measured at half the text size, the same size it is drawn with.
        mPaint.getTextBounds("%", 0, 1, mPercentBounds);

        mLabelPaint = new TextPaint(this.mPaint);
        mLabelPaint.setStrokeWidth(0);
        mLabelPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.offer_details_activity_time_text_label_size));

        // Before layout getWidth() is 0, so the label gets at least size here. onMeasure rebuilds
        // it with the real width.
        int width = this.getWidth() - this.getPaddingStart() - this.getPaddingEnd();
        initLabelLayout(size > width ? size : width);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setTextSize(mTextHeight);
        //Background arc
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mSecondaryColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        canvas.drawArc(mCircleBounds, 0, 360, false, mPaint);
        //Percent value arc
        mPaint.setColor(mPrimaryColor);
        // 270° is the top of the circle. The sweep scales with the percentage: 25 sweeps 90°.
        canvas.drawArc(mCircleBounds, 270, 360.f * mPercent / 100.f, false, mPaint);

        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);

        String percentStr = Integer.toString(mPercent);

        //Center text and horizontal baseline
        mPaint.getTextBounds(percentStr, 0, percentStr.length(), mValueBounds);
        // Adding half the digit height to the centre centres the digits vertically.
        float baseline = mCircleBounds.centerY() + mValueBounds.height() / 2.f;
        canvas.drawText(percentStr,
                mCircleBounds.centerX() - mPercentBounds.centerX(), baseline, mPaint);

        mPaint.setTextSize(mTextHeight / 2.f);
        // The smaller '%' is centred just right of the number, plus a small padding.
        canvas.drawText("%", mCircleBounds.centerX() + mValueBounds.width() / 2.f + mPercentPaddingLeft,
                baseline, mPaint);
        //Text label layout
        mLabelPaint.setColor(mPrimaryColor);
        canvas.save();
        // The label origin is the dial's horizontal centre, just below the circle, its stroke and
        // mLabelPadding.
        canvas.translate(mCircleBounds.centerX(),
                mCircleBounds.centerY() + mCircleBounds.height() / 2 + mLabelPadding + mStrokeWidth);
        mLabelLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Width measurement from the dial and padding
        int circleSize = (int) mCircleBounds.width();
        // Width is the dial plus one stroke plus horizontal padding.
        int width = resolveSizeAndState(getPaddingLeft() + circleSize + getPaddingRight() + mStrokeWidth, widthMeasureSpec, 0);

        //Label width: the available content width, at least the dial with its stroke
        int minLabelWidth = (int) mCircleBounds.width() + mStrokeWidth * 2;
        // width holds size and state, so getSize strips the state bits.
        int cachedWidth = MeasureSpec.getSize(width) - this.getPaddingStart() - this.getPaddingEnd();

        // The label is rebuilt on every measure so the height below uses its current line count.
        // The minimum width is the full dial: 88 + 2 × 6 = 100.
        initLabelLayout(cachedWidth > minLabelWidth ? cachedWidth : minLabelWidth);

        //Height measurement from the dial, the label and padding
        int height = circleSize + getPaddingBottom() + getPaddingTop() + mLabelLayout.getHeight() + mLabelPadding + mStrokeWidth * 2;

        setMeasuredDimension(width,
                resolveSizeAndState(height, heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the circle horizontally and keeps its top one stroke width down. For w = 200 and
        // a width of 88 the left edge is 56.
        mCircleBounds.offsetTo((w - mCircleBounds.width()) / 2.f, mStrokeWidth);
    }

    /**
     * Sets the text label
     *
     * @param label reference to the string object
     */
    public void setLabel(String label) {
        this.mLabel = label;
    }

    /**
     * Sets the percentage fill (it gets clamped at 0 and 100)
     *
     * @param percent percent value expressed as an integer
     */
    public void setPercent(int percent) {
        // Values clamp to 0..100: -5 becomes 0 and 150 becomes 100.
        if(percent < 0) {
            this.mPercent = 0;
        } else if(percent > 100) {
            this.mPercent = 100;
        } else {
            this.mPercent = percent;
        }
    }

    /**
     * Sets the primary color that is used as an active elements for the view
     *
     * @param color ARGB integer
     */
    public void setPrimaryColor(int color) {
        this.mPrimaryColor = color;
    }

    /**
     * Sets the secondary color that is used as an background for the circle component
     *
     * @param color color string parsed by {@link Color#parseColor(String)}
     */
    public void setSecondaryColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        this.mSecondaryColor = Color.parseColor(color);
    }

    /**
     * Sets the primary color that is used as an active elements for the view
     *
     * @param color color string parsed by {@link Color#parseColor(String)}
     */
    public void setPrimaryColor(String color) {
        this.mPrimaryColor = Color.parseColor(color);
    }

    /**
     * Sets the secondary color that is used as an background for the circle component
     *
     * @param color ARGB integer
     */
    public void setSecondaryColor(int color) {
        this.mSecondaryColor = color;
    }
}
