/*
 * Grows and shrinks its own height to follow vertical drags that other code passes in through
 * stateChanged. Move events add up into mYDiffPosition, and the height follows half the drag
 * distance. On up or cancel the bar snaps fully open if the net drag was downward, and closes to
 * zero otherwise. updateHeightParams records the open height; until it is called that height is 0.
 * While the view is disabled, events are ignored.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ScrollingDependLayout extends LinearLayout {

    private int mDefaultHeightParams;

    private float mYLastPosition = 0;
    private float mYDiffPosition = 0;
    private float mYLastDiffPosition = 0;

    private boolean isVisible = true;

    public ScrollingDependLayout(Context context) {
        this(context, null);
    }

    public ScrollingDependLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingDependLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With refresh set, the bar snaps open or shut and the drag totals reset; otherwise the height
     * follows the drag in progress.
     */
    private void updateSize(boolean refresh) {

        if (refresh) {

            if (mYDiffPosition > 0) {

                getLayoutParams().height = mDefaultHeightParams;
                requestLayout();

                isVisible = true;

            } else {

                getLayoutParams().height = 0;
                requestLayout();

                isVisible = false;
            }

            mYDiffPosition = 0;
            mYLastPosition = 0;

        } else if (Math.abs(mYDiffPosition - mYLastDiffPosition) > 5) {

            // Drag changes of 5 px or less since the last resize are skipped, which limits the
            // number of layout requests.
            mYLastDiffPosition = mYDiffPosition;

            int current = getLayoutParams().height;
            // Collapse example: an open bar measuring 100 px dragged up 60 px gives diff 30 and a
            // height of 70. A 250 px drag gives diff 125, which is clamped to 0.
            int diff = (int) (Math.abs(mYDiffPosition) / 2);

            measure(getLayoutParams().width, mDefaultHeightParams);

            if (isVisible && mYDiffPosition < 0) {

                current = getMeasuredHeight() - diff;

                current = current < 0 ? 0 : current;

            } else if (!isVisible && mYDiffPosition > 0) {

                // When a hidden bar is dragged down, the height follows half the drag and is
                // capped at the measured height.
                current = diff >= getMeasuredHeight() ? getMeasuredHeight() : diff;
            }

            getLayoutParams().height = current;
            requestLayout();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        isVisible = enabled;

        // Enabling restores the recorded open height, and disabling collapses the bar to zero.
        getLayoutParams().height = enabled ? mDefaultHeightParams : 0;
        requestLayout();
    }

    public void stateChanged(MotionEvent event) {

        if (!isEnabled())
            return;

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // A value of 0 means no earlier sample exists (it is reset after up or cancel), so the
            // first move is measured from itself and adds nothing.
            if (mYLastPosition == 0) {

                mYLastPosition = event.getY();
            }

            mYDiffPosition += (event.getY() - mYLastPosition);

            mYLastPosition = event.getY();

            updateSize(false);

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {

            updateSize(true);

            mYLastPosition = 0;

        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {

            mYLastPosition = event.getY();
        }
    }

    public void updateHeightParams() {

        // Must be called once the layout params hold the full open height, because that height
        // becomes the target of every snap and expand.
        mDefaultHeightParams = getLayoutParams().height;
    }
}
