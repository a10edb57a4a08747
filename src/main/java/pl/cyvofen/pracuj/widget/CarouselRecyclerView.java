/*
 * A horizontal RecyclerView for carousels. It snaps with one of two snap helpers chosen by mode,
 * scales fling speed by a multiplier, and can defer a scroll to a position until it is attached to
 * a window. init reads the mode and multiplier from XML attributes, installs
 * CarouselLinearLayoutManager and attaches the matching helper. postponeScrollTo stores a target,
 * and scroll consumes it once, either at once when attached or from onAttachedToWindow. It then
 * posts a smooth scroll that runs only if the adapter has that position by then.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CarouselLinearLayoutManager;
import pl.cyvofen.pracuj.tools.CarouselLinearSnapHelper;

public class CarouselRecyclerView extends RecyclerView implements PostponeScroll {

    /**
     * Mode 0 selects CarouselLinearSnapHelper and mode 1 selects LinearSnapHelper in setSnapTo.
     */
    public static final int SNAP_TO_LEFT = 0;
    public static final int SNAP_TO_CENTER = 1;

    public static final float VELOCITY_MULTIPLIER = 0.6f;

    private static final int NOT_SET = -1;

    private SnapHelper mSnapHelper;

    @SuppressWarnings("FieldCanBeLocal")
    private int mPostponePosition = NOT_SET;

    // velocity multiplier
    @SuppressWarnings("FieldCanBeLocal")
    private float mVelocityMultiplier = VELOCITY_MULTIPLIER;

    public CarouselRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public CarouselRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CarouselRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int snapHelperMode = 0;
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                    R.styleable.CarouselRecyclerView, 0, 0);

            try {
                // Indices 0 and 1 of the styleable hold the snap mode and the multiplier. Without
                // attributes, the defaults are mode 0 and 0.6.
                snapHelperMode = typedArray.getInt(0, 0);
                mVelocityMultiplier = typedArray.getFloat(1, mVelocityMultiplier);
            } finally {
                typedArray.recycle();
            }
        }

        setLayoutManager(new CarouselLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setSnapTo(snapHelperMode);
    }

    private void scroll() {
        if (mPostponePosition != NOT_SET) {
            // The target is copied and reset before posting, so it is scrolled to only once and a
            // newer postponeScrollTo is not overwritten.
            final int position = mPostponePosition;
            mPostponePosition = NOT_SET;
            post(() -> {
                Adapter adapter = getAdapter();
                // Checked inside the posted task, because the adapter may be set or changed
                // between posting and running.
                if (adapter != null && position < adapter.getItemCount()) {
                    smoothScrollToPosition(position);
                }
            });
        }
    }

    /**
     * Asks the current snap helper which view it would snap to under the current layout manager.
     */
    public View findSnapView() {
        return mSnapHelper.findSnapView(getLayoutManager());
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only horizontal speed is scaled: with the default 0.6, a velocityX of 2000 becomes 1200,
        // and velocityY passes through unchanged.
        return super.fling((int) (velocityX * this.mVelocityMultiplier), velocityY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scroll();
    }

    @Override
    public void postponeScrollTo(int position) {
        mPostponePosition = position;
        if (isAttachedToWindow()) {
            scroll();
        }
    }

    /**
     * Each call with mode 0 or 1 creates a fresh helper, even for the same mode; any other value
     * keeps the current helper.
     */
    public void setSnapTo(int mode) {
        SnapHelper previous = mSnapHelper;
        switch (mode) {
            case 1:
                mSnapHelper = new LinearSnapHelper();
                break;
            case 0:
                mSnapHelper = new CarouselLinearSnapHelper();
                break;
        }

        // The old helper is detached first, because a RecyclerView holds only one fling listener
        // and attaching a second helper while one is set throws.
        if (previous != null && previous != mSnapHelper) {
            previous.attachToRecyclerView(null);
        }

        if (mSnapHelper != null) {
            mSnapHelper.attachToRecyclerView(this);
        }
    }

    /**
     * Takes effect on the next fling; the value is not range-checked.
     */
    public void setVelocityMultiplier(float multiplier) {
        this.mVelocityMultiplier = multiplier;
    }

}
