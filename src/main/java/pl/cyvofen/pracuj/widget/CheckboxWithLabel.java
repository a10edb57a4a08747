/*
 * A checkbox that can paint a round badge with a short text label over its top-right area, on top
 * of its normal drawing. setLabel and setLabelVisible store state and request a redraw, and
 * dispatchDraw reads both on each frame, so the badge shows only while it is visible and the label
 * is non-empty.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import pl.cyvofen.pracuj.R;

public class CheckboxWithLabel extends AppCompatCheckBox {

    private String mLabel = null;
    private boolean mVisible = false;
    private Paint mCirclePaint;
    private Paint mCounterPaint;

    public CheckboxWithLabel(Context context) {
        this(context, null);
    }

    public CheckboxWithLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckboxWithLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        // The extra layer is balanced by the restore at the end, so the badge is composited
        // together with the checkbox content.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        if (mVisible && !TextUtils.isEmpty(mLabel)) {
            // Labels longer than two characters, such as "100", switch to the smaller size.
            mCounterPaint.setTextSize(getResources().getDimensionPixelSize(mLabel.length() > 2 ?
                    R.dimen.default_label_size_small : R.dimen.default_label_size));
            // The badge center sits at 70% of the width and 25% of the height, e.g. (70, 20) for a
            // 100 by 80 view.
            float cx = 0.7f * (float) getMeasuredWidth();
            float cy = 0.25f * (float) getMeasuredHeight();
            final Rect bounds = new Rect();
            mCounterPaint.getTextBounds(mLabel, 0, mLabel.length(), bounds);
            float textWidth = mCounterPaint.measureText(mLabel);
            float textHeight = bounds.height();
            // The radius is the larger of text width and height, so the circle covers the text in
            // both directions.
            float radius = textWidth > textHeight ? textWidth : textHeight;
            canvas.drawCircle(cx, cy, radius, mCirclePaint);
            // The text is moved left by half its width and down by half its height to center it on
            // the circle.
            canvas.drawText(mLabel, cx - textWidth * 0.5f, cy + textHeight * 0.5f, mCounterPaint);
        }

        canvas.restore();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setLabelVisible(boolean visible) {
        mVisible = visible;
        invalidate();
    }

}
