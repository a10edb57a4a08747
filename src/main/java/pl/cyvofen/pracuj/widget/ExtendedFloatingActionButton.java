/*
 * A pill-shaped button with an icon and a label. It shrinks to a circle by animating the label's
 * width down to 0, and grows back by animating it to its wrap-content width. The scroll listeners
 * on a NestedScrollView or RecyclerView call setExpand: scrolling toward the top expands and
 * scrolling down collapses. setExpand, the animator callbacks and dispatchDraw share isExpanded
 * and isAnimating, and dispatchDraw paints the background as a circle only when collapsed and
 * idle. An optional listener receives the measured size plus margins after each measure pass.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;

public class ExtendedFloatingActionButton extends LinearLayout {

    private Paint mBgPaint = new Paint();
    private ValueAnimator mAnimator;

    /**
     * Set while the width animation runs; setExpand ignores requests until the end or cancel
     * callback clears it.
     */
    private boolean isAnimating = false;
    private boolean isExpanded = true;

    private SizeChangedListener mSizeChangedListener;

    private AppCompatImageView mIcon;
    private AppCompatTextView mLabel;

    public ExtendedFloatingActionButton(@NonNull Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendedFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Target label width. It is 0 when collapsed. When expanded, it is the label's wrap-content
     * width, measured with the parent's measured width as an AT_MOST bound in both directions. The
     * parent must be a View. The width is reset to WRAP_CONTENT because updateLabelWidth leaves a
     * fixed pixel width in the label's params.
     */
    private int getCalculatedWidth() {
        int width = 0;
        if (isExpanded) {
            mLabel.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            measureChild(mLabel, MeasureSpec.makeMeasureSpec(((View) getParent()).getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(((View) getParent()).getMeasuredWidth(), MeasureSpec.AT_MOST));
            width = mLabel.getMeasuredWidth();
        }
        return width;
    }

    /**
     * A request that arrives during an animation is dropped rather than queued.
     */
    private void setExpand(boolean expand) {
        if (isAnimating) return;
        isAnimating = true;

        isExpanded = expand;

        // Starts from the label's current width, so collapsing from 120 px animates 120 down to 0
        // over 200 ms.
        int start = mLabel.getMeasuredWidth();

        mAnimator.setIntValues(start, getCalculatedWidth());
        mAnimator.start();
    }

    /**
     * Called on every animation frame; it writes a fixed pixel width into the label's params and
     * requests a new layout.
     */
    private void updateLabelWidth(int width) {
        mLabel.getLayoutParams().width = width;
        requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Background and children are drawn into an offscreen layer, which is composited when
        // restore runs.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        // Example: collapsed and idle at 56x56 px draws a circle of radius 28 centred at (28, 28).
        // Expanded at 180x56 px draws a rectangle with 28 px corners, so its ends are semicircles.
        // During any animation the rounded rectangle is drawn.
        if (!isExpanded && !isAnimating) {
            int radius = getMeasuredHeight() > getMeasuredWidth() ? getMeasuredHeight() : getMeasuredWidth();
            radius = radius / 2;
            canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, radius, mBgPaint);
        } else {
            int radius = getMeasuredHeight() / 2;

            RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            canvas.drawRoundRect(rect, radius, radius, mBgPaint);
        }

        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        int color = context.getResources().getColor(R.color.color_gl_blue);
        LayoutInflater.from(context).inflate(R.layout.extended_fab_layout, this);

        mIcon = findViewById(R.id.iv_icon);
        mLabel = findViewById(R.id.tv_label);

        mAnimator = new ValueAnimator();
        mAnimator.setDuration(200);
        // Each frame's interpolated int becomes the label width.
        mAnimator.addUpdateListener(animation -> updateLabelWidth((int) animation.getAnimatedValue()));
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            // On end or cancel, the width snaps to a freshly measured target, and isAnimating is
            // cleared so the next setExpand is accepted.
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                updateLabelWidth(getCalculatedWidth());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
                updateLabelWidth(getCalculatedWidth());
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);

        // When an attribute is unset, these reads fall back to the blue colour, the ExtendedFAB
        // text appearance and a transparent icon.
        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.ExtendedFloatingActionButton,
                    0, 0);

            try {
                color = a.getColor(0, color);

                mLabel.setText(a.getString(6));
                mLabel.setTextAppearance(context, a.getResourceId(7, R.style.ExtendedFAB));
                mIcon.setImageResource(a.getResourceId(5, R.drawable.transparent));

            } finally {
                a.recycle();
            }
        }

        mBgPaint.setColor(color);
    }

    /**
     * The layout params must be MarginLayoutParams or the cast fails. Example: a measured width of
     * 150 with 16 px left and right margins reports 182.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mSizeChangedListener != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            mSizeChangedListener.onSizeChanged(getMeasuredWidth() + lp.leftMargin + lp.rightMargin, getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    public void setButtonLabel(@StringRes int labelRes) {
        mLabel.setText(labelRes);
    }

    public void setColor(@ColorInt int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setImageResource(@DrawableRes int resId) {
        mIcon.setImageResource(resId);
        requestLayout();
    }

    public void setOnScrollChangeListener(NestedScrollView scrollView) {
        // Expands only when scrollY decreases; an unchanged or increasing scrollY collapses.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> setExpand(scrollY < oldScrollY));
    }

    /**
     * Sums dy between scroll state changes and makes one decision per change.
     */
    public void setOnScrollChangeListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int oldState = 0;

            private int scroll = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: frames with dy of -40 and -80 sum to -120, so the next state change
                // expands. A positive sum collapses, and a zero sum leaves the button as it is.
                // The sum is reset at every state change.
                if (newState != oldState) {
                    if (scroll != 0) {
                        setExpand(scroll < 0);
                    }

                    oldState = newState;
                    scroll = 0;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scroll += dy;
            }
        });
    }

    public void setSizeChangedListener(SizeChangedListener sizeChangedListener) {
        mSizeChangedListener = sizeChangedListener;
    }

    public interface SizeChangedListener {
        void onSizeChanged(int width, int height);
    }
}
