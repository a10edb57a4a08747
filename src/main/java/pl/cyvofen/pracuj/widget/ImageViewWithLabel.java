/*
 * Draws a round badge with a short text, such as a counter, over the image, centred at 65% of the
 * width and 45% of the height. setLabel stores the text and asks for a redraw; dispatchDraw paints
 * the normal content first and then the badge on top, adding nothing when the label is null or
 * empty.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import pl.cyvofen.pracuj.R;

/**
 * Class purpose:
 Class draws information label on ImageView
 */

public class ImageViewWithLabel extends AppCompatImageView {

    private Paint mCirclePaint;
    private Paint mCounterPaint;
    private String mLabel = null;

    public ImageViewWithLabel(Context context) {
        this(context, null);
    }

    public ImageViewWithLabel(Context context, AttributeSet attribute) {
        this(context, attribute, 0);
    }

    public ImageViewWithLabel(Context context, AttributeSet attribute, int defaultStyle) {
        super(context, attribute, defaultStyle);
        init(context);
    }

    private void init(Context context) {

        mCirclePaint = new Paint();
        mCirclePaint.setColor(context.getResources().getColor(R.color.color_light_blue));
        mCirclePaint.setAntiAlias(true);

        mCounterPaint = new Paint();
        mCounterPaint.setColor(context.getResources().getColor(R.color.color_gl_white));
        mCounterPaint.setAntiAlias(true);
        mCounterPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.default_label_size));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing goes into an offscreen layer that the restore at the end composites back.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        if (!TextUtils.isEmpty(mLabel)) {
            // Labels longer than two characters get the smaller text size, so "100" is drawn
            // smaller than "99".
            mCounterPaint.setTextSize(getResources().getDimensionPixelSize(mLabel.length() > 2 ? R.dimen.default_label_size_small : R.dimen.default_label_size));
            final float W = getMeasuredWidth();
            final float H = getMeasuredHeight();
            Rect labelRect = new Rect();
            mCounterPaint.getTextBounds(mLabel, 0, mLabel.length(), labelRect);
            float textWidth = mCounterPaint.measureText(mLabel);
            float textHeight = labelRect.height();
            // The value is passed as the radius: 0.9 × the larger of text width and glyph height,
            // e.g. width 20 and height 14 give 18.
            float circleSize = (textWidth > textHeight ? textWidth : textHeight) * 0.9f;

            float circleCenterX = W * 0.65f;
            float circleCenterY = H * 0.45f;

            canvas.drawCircle(circleCenterX, circleCenterY, circleSize, mCirclePaint);
            // The x value centres the text horizontally; the baseline sits half the glyph-box
            // height below the centre, so the text is roughly centred vertically.
            canvas.drawText(mLabel, circleCenterX - textWidth * 0.5f, circleCenterY + textHeight * 0.5f, mCounterPaint);
        }
        canvas.restore();
    }

    /**
     * Set information that will be shown on ImageView
     *
     * @param label information text
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }
}
