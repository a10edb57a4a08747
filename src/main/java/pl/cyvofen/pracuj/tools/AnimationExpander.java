package pl.cyvofen.pracuj.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates the height of a content container between 0 and the height of its content. The content
 * height is measured after the container's children change (recalculation); an expand asked for
 * meanwhile waits for the measurement to finish.
 */
public class AnimationExpander {

    public interface AnimationExpanderListener {
        void onContentExpandHasFinished();

        void onContentIsRecalculated();
    }

    private static final int ANIMATION_DURATION = 300;

    private final View mContainer;
    private AnimationExpanderListener mListener;
    private ValueAnimator mAnimator;

    /**
     * Height of the content at the last recalculation.
     */
    private int mMaxHeight;
    private boolean mIsContentReady;
    private boolean mIsRecalculationInProgress;
    private boolean mIsExpandPending;

    public AnimationExpander(View container) {
        mContainer = container;
    }

    public void setOnContentIsReadyListener(AnimationExpanderListener listener) {
        mListener = listener;
    }

    public boolean getIsRecalculationInProgress() {
        return mIsRecalculationInProgress;
    }

    public void startCollapseAnimation() {
        mIsExpandPending = false;
        animateHeight(0, false);
    }

    /**
     * Expands at once when the content height is known; otherwise the expand runs when the
     * recalculation in progress finishes.
     */
    public void startExpandAnimationIfContentIsReadyAndNotRecalculating() {
        if (mIsContentReady && !mIsRecalculationInProgress) {
            animateHeight(mMaxHeight, true);
        } else {
            mIsExpandPending = true;
        }
    }

    /**
     * Measures the content again. An opened container takes the new height at once.
     */
    public void recalculateMaxHeight(boolean isOpened) {
        recalculate(isOpened, false);
    }

    /**
     * Measures the content again. An opened container animates to the new height.
     */
    public void recalculateMaxHeightAndExpand(boolean isOpened) {
        recalculate(isOpened, true);
    }

    /**
     * The measuring is posted, so it runs after the new children are attached and the container
     * has its width. Until then an opened container keeps the height it has on screen, so new
     * content does not make it jump before the animation.
     */
    private void recalculate(final boolean isOpened, final boolean expand) {
        mIsRecalculationInProgress = true;
        if (isOpened) {
            setHeight(mContainer.getHeight());
        }
        mContainer.post(() -> {
            mContainer.measure(View.MeasureSpec.makeMeasureSpec(mContainer.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mMaxHeight = mContainer.getMeasuredHeight();
            mIsContentReady = true;
            mIsRecalculationInProgress = false;

            if (mListener != null) {
                mListener.onContentIsRecalculated();
            }

            if (mIsExpandPending || (isOpened && expand)) {
                mIsExpandPending = false;
                animateHeight(mMaxHeight, true);
            } else if (isOpened) {
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    /**
     * Animates from the current height. A finished expand leaves the container at WRAP_CONTENT, so
     * it follows later changes of its content, and reports to the listener.
     */
    private void animateHeight(int targetHeight, final boolean isExpand) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mContainer.getHeight(), targetHeight);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> setHeight((int) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isExpand && !mCancelled) {
                    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (mListener != null) {
                        mListener.onContentExpandHasFinished();
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        layoutParams.height = height;
        mContainer.setLayoutParams(layoutParams);
    }
}
