/*
 * Full-screen intro overlay: a large circle with a primary and secondary text and a spinner, which
 * covers the screen and swallows touches until hide plays the exit. onSizeChanged computes the
 * centre and normal diameter and, before the exit starts, sets the circle to a size covering the
 * screen. hide waits, shrinks the circle to normal while fading its header text and stopping the
 * spinner, then unblocks touches, shrinks it to nothing while fading the one-letter text, and
 * finally sets the view GONE. isStarted lets this sequence run only once.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CircleUtil;

/**
 * Class purpose:
 *
 * Draws center circle with texts and animations as come on screen
 *
 * public methods:
 *
 * setTitle(String title) -> Changes secondary text in center circle
 * hide() -> Shrinks center circle from a size covering the screen, then shrinks it to nothing and hides the view
 * show() -> show views and activates spinning progress
 * stopProgress() -> Stops progression of spinning progress
 */

public class IntroView extends FrameLayout {

    static final int TYPE_P = R.drawable.circle_p;
    static final int TOUCH_EFFECT_PADDING_DP = 10;


    CircleView centerCircle;
    ProgressView progressView;

    /**
     * Normal circle diameter, a third of the view width.
     */
    int circleSize;
    int viewHeight, viewWidth;
    int infoTextHeight;
    int centerX, centerY;
    int paddingTouchEffect;

    /**
     * blockTouches stays true until the first shrink ends; isStarted is set when hide begins its
     * animation.
     */
    boolean blockTouches, isStarted;

    public IntroView(Context context) {
        this(context, null);
    }

    public IntroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntroView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context);
        setupAttributes(attrs);
    }

    /**
     * Shrinks center circle to nothing and hides the view.
     */
    private void bounceCenterCircleAnimate() {
        // Second stage of hide: animates the diameter from circleSize to 0, moving the circle by
        // half the value so it stays centred, fades the one-letter text from 255 to 0, then sets
        // the view GONE.
        final ValueAnimator animator = ValueAnimator.ofFloat(circleSize, 0f);
        animator.setDuration(CircleUtil.scaleDuration(1000));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();

                setAlphaPaint(centerCircle.getOneLetterTextPaint(), circleSize, 0f, value);

                centerCircle.resize((int) value);
                centerCircle.setX(centerX - value / 2f);
                centerCircle.setY(centerY - value / 2f);
                centerCircle.invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setStartDelay(200);
        animator.start();
    }

    /**
     * Calculates center circle size that covers the whole screen for hide animation.
     */
    private int getCircleOverScreenSize() {
        // Distance from the circle centre to a bottom corner, doubled into a diameter; for
        // 1080×1920 with infoTextHeight 0, sqrt(960² + 540²) ≈ 1101.5, giving 2202.
        double perpLength = Math.sqrt(Math.pow((infoTextHeight + (viewHeight / 2f)), 2f) + Math.pow((viewWidth / 2f), 2f));
        return (int)(perpLength * 2);
    }

    /**
     * Init class to show full screen on start.
     */
    private void init(Context context) {
        isStarted = false;
        blockTouches = true;
        CircleUtil.checkGlobalDurationScale(context);
        paddingTouchEffect = (int) CircleUtil.spToPx(context, TOUCH_EFFECT_PADDING_DP);

        // The spinner is added before the circle, so the circle is drawn above it.
        initProgress();
        setClipChildren(false);
        centerCircle = new CircleView(context);
        centerCircle.setType(TYPE_P);
        centerCircle.setTextOnCenter(true);
        centerCircle.setSecondaryText("");
        centerCircle.setPrimaryText(context.getString(R.string.label_pracuj_pl));

        addView(centerCircle);
    }

    private void initProgress() {
        progressView = new ProgressView(getContext());
        addView(progressView);
    }

    /**
     * Sets text alpha proportionally to the animated value.
     */
    private void setAlphaPaint(TextPaint textPaint, float size, float paint, float value) {
        // Alpha is the distance of the value from the end point as a share of size; in hide with
        // start 2202 and stop 360 it goes from 213 at the start to 0 at the end.
        textPaint.setAlpha((int) (255 * (value - paint) / size));
    }

    /**
     * Set center circle size and positions.
     */
    private void setCenterCircleSize(int circleSize) {
        centerCircle.resize(circleSize);
        centerCircle.setX(centerX - circleSize / 2f);
        centerCircle.setY(centerY - circleSize / 2f);
        centerCircle.invalidate();
    }

    /**
     * Reads title for secondary text from XML attributes.
     */
    private void setupAttributes(AttributeSet attrs) {
        // Runs after init because setTitle writes into the circle created there; an empty or
        // missing title keeps the empty secondary text.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.Intro,
                0, 0);

        try {
            String title = a.getString(0);
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Animate center circle from a size covering the screen down to its normal size, then hide it.
     */
    public void hide() {
        // Animates only when the view has a size and no exit has started; before layout or on any
        // later call it just hides the view. show does not reset isStarted, so after one exit hide
        // only sets GONE.
        if (viewHeight != 0 && viewWidth != 0 && !isStarted) {
            isStarted = true;

            final int paintStart = getCircleOverScreenSize();
            final int paintStop = circleSize;

            // Sets the start size at once so the circle holds it through the 1000 ms start delay.
            setCenterCircleSize(paintStart);

            final ValueAnimator animator = ValueAnimator.ofFloat(paintStart, paintStop);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(CircleUtil.scaleDuration(700));
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                // Header text fades from partial alpha to 0 as the circle reaches its normal size.
                setAlphaPaint(centerCircle.getHeaderTextPaint(), paintStart, paintStop, value);

                centerCircle.resize((int) value);
                centerCircle.moveViewTo(
                        (int) (centerX - value / 2f),
                        (int) (centerY - value / 2f));
                centerCircle.invalidate();
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    progressView.stopProgress();
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    blockTouches = false;
                    bounceCenterCircleAnimate();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.setStartDelay(1000);
            animator.start();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // The circle centre is raised by infoTextHeight above the view centre.
        centerY = viewHeight / 2 - infoTextHeight;
        centerX = viewWidth / 2;
        // E.g. a width of 1080 gives a 360 px circle.
        circleSize = viewWidth / 3;

        if (getChildCount() > 0) {
            int centerCircleStart = getCircleOverScreenSize();
            // Once the exit has started, the animators own the circle size, so a resize does not
            // reset it.
            if (!isStarted) {
                setCenterCircleSize(centerCircleStart);
            }
        }
        float readjustPosition = centerCircle.getTextPadding() ;
        int size = (int) centerCircle.getCenterTextHeight();

        int positionYadjustment = (int)centerCircle.getCenterTextYPosition();

        // The spinner's side equals the circle's centre text height; it is placed up and left of
        // the centre using the circle's text padding and text y position.
        progressView.setSize(size);
        progressView.moveViewTo((centerX - size - readjustPosition * 2f) * 1f, (centerY - size - positionYadjustment) * 1f);
    }

    /**
     * Consumes touches while they are blocked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While blocked this returns true, so every touch is consumed and does not reach views
        // underneath.
        return blockTouches ? blockTouches : super.onTouchEvent(event);
    }

    /**
     * Set center circle text.
     */
    public void setTitle(String title) {
        centerCircle.setSecondaryText(title);
    }

    /**
     * Activate view and start spinning progress view.
     */
    public void show() {
        // Blocks touches again but does not reset isStarted.
        this.blockTouches = true;
        setVisibility(VISIBLE);
        progressView.startProgress();
    }

    /**
     * Stop progress view spinning.
     */
    public void stopProgress() {
        progressView.stopProgress();
    }
}
