/*
 * Shows a brief semi-transparent oval that swells and shrinks across the left or right edge of the
 * view. showEdgeAnimation picks the edge, sets a zero-width edge line from the measured size and
 * starts a decelerating 0 to 200 animation over one second; each update resizes the oval and
 * redraws it, and the final value hides it again.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;

public class EdgeAnimationView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final int ANIMATION_START_VALUE = 0;
    /**
     * Progress climbs to this value and then mirrors back, so the oval grows in the first half and
     * shrinks in the second.
     */
    private static final int ANIMATION_HALF_WAY_VALUE = 100;
    private static final int ANIMATION_END_VALUE = 200;
    private static final int ANIMATION_DURATION = 1000;
    public static final int ANIMATE_LEFT_EDGE = 0;
    public static final int ANIMATE_RIGHT_EDGE = 1;
    public static final int DONT_ANIMATE_EDGE = -1;


    private Paint paint;
    private int animationProgress;
    private ValueAnimator valueAnimator;
    private int left, top, right, bottom;
    private RectF rect;
    private int edgeToAnimate;
    private int edgeSize;

    public EdgeAnimationView(Context context) {
        this(context, null, 0);
    }

    public EdgeAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        valueAnimator = new ValueAnimator();
        animationProgress = 0;
        rect = new RectF();
        edgeToAnimate = DONT_ANIMATE_EDGE;
        edgeSize = 0;
        valueAnimator.removeAllListeners();
        valueAnimator.addUpdateListener(this);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setIntValues(ANIMATION_START_VALUE, ANIMATION_END_VALUE);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_gl_blue));
        // Alpha 100 out of 255 keeps the oval partly transparent.
        paint.setAlpha(100);
        paint.setAntiAlias(true);
    }

    private void setupValues() {
        // The edge is a vertical line of full height at x 0 or at the measured width; measured
        // sizes mean the view must be laid out first.
        switch (edgeToAnimate) {
            case ANIMATE_LEFT_EDGE:
                left = 0;
                right = 0;
                top = 0;
                bottom = getMeasuredHeight();
                break;
            case ANIMATE_RIGHT_EDGE:
                left = getMeasuredWidth();
                right = getMeasuredWidth();
                top = 0;
                bottom = getMeasuredHeight();
                break;
        }
        edgeSize = edgeToAnimate == ANIMATE_LEFT_EDGE || edgeToAnimate == ANIMATE_RIGHT_EDGE ?
                getMeasuredWidth() / 10 : getMeasuredHeight() / 10;
    }

    private void updateValues() {
        // E.g. width 300 gives edgeSize 30; at progress 150 the mirrored value is 50, valueChange
        // is 15, and a left-edge oval spans x -15 to 15.
        int first = animationProgress > ANIMATION_HALF_WAY_VALUE ? (ANIMATION_END_VALUE - animationProgress) : animationProgress;
        int valueChange = first * edgeSize / 100;
        rect.set((left - valueChange) * 1f, top * 1f, (right + valueChange) * 1f, bottom * 1f);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animationProgress = (int) animation.getAnimatedValue();
        // The last value, 200, resets progress and edge so onDraw stops drawing.
        if(animationProgress < ANIMATION_END_VALUE) {
            updateValues();
            invalidate();
        } else {
            animationProgress = 0;
            edgeToAnimate = DONT_ANIMATE_EDGE;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (edgeToAnimate == DONT_ANIMATE_EDGE) return;
        canvas.drawOval(rect, paint);
    }

    public void showEdgeAnimation(int edge) {
        // A running animation is cancelled so each call restarts from zero.
        if (valueAnimator.isRunning()) valueAnimator.cancel();
        // Negative values choose the left edge; zero and positive values choose the right.
        edgeToAnimate = edge < 0 ? ANIMATE_LEFT_EDGE : ANIMATE_RIGHT_EDGE;
        setupValues();
        valueAnimator.start();
    }

}
