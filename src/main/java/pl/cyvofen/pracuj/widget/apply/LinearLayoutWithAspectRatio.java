/*
 * A LinearLayout whose padding and its left, right and top margins are fractions of its own
 * measured width, read from XML attributes or set in code. onMeasure lets LinearLayout measure
 * first, then applies padding from calcPadding and writes the margins into its MarginLayoutParams.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;

public class LinearLayoutWithAspectRatio extends LinearLayout {
    private float mTopMarginAspectRatio = 0f;
    private float mSideMarginAspectRatio = 0f;
    /**
     * Ratios indexed by the start, top, end and bottom constants declared at the end of the class.
     */
    private float[] mPaddingAspectRatio = new float[4];

    public LinearLayoutWithAspectRatio(Context context) {
        this(context, null);
    }

    public LinearLayoutWithAspectRatio(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutWithAspectRatio(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public LinearLayoutWithAspectRatio(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context pContext, @Nullable AttributeSet pAttrs) {
        if (pAttrs != null) {
            TypedArray a = pContext.getTheme().obtainStyledAttributes(pAttrs, R.styleable.LinearLayoutWithAspectRatio, 0, 0);
            try {
                mTopMarginAspectRatio = a.getFloat(0, mTopMarginAspectRatio);
                mSideMarginAspectRatio = a.getFloat(3, mSideMarginAspectRatio);
                // All four sides read attribute index 4, so they always start with one shared
                // ratio.
                mPaddingAspectRatio[start] = a.getFloat(4, mPaddingAspectRatio[start]);
                mPaddingAspectRatio[top] = a.getFloat(4, mPaddingAspectRatio[top]);
                mPaddingAspectRatio[end] = a.getFloat(4, mPaddingAspectRatio[end]);
                mPaddingAspectRatio[bottom] = a.getFloat(4, mPaddingAspectRatio[bottom]);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Uses the width from the latest measure pass. A width of 500 with ratio 0.04 gives 20 px,
     * with the fraction dropped.
     */
    int calcPadding(int pSide) {
        return (int) (getMeasuredWidth() * mPaddingAspectRatio[pSide]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so getMeasuredWidth is valid for the padding and margin math below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setPadding(calcPadding(start), calcPadding(top), calcPadding(end), calcPadding(bottom));

        // Set fixed aspect ratio side and top margins
        int sideMargin = (int) (mSideMarginAspectRatio * getMeasuredWidth());
        ((MarginLayoutParams) getLayoutParams()).leftMargin = sideMargin;
        ((MarginLayoutParams) getLayoutParams()).rightMargin = sideMargin;
        ((MarginLayoutParams) getLayoutParams()).topMargin = (int) (mTopMarginAspectRatio * getMeasuredWidth());
    }

    public void setPaddingAspectRatio(float pPaddingAspectRatio) {
        // Walks indexes 0 to 3, setting every side to the same ratio.
        for (int i = start; i <= bottom; i++) {
            mPaddingAspectRatio[i] = pPaddingAspectRatio;
        }

        requestLayout();
    }

    private static final int start = 0;
    private static final int top = 1;
    private static final int end = 2;
    private static final int bottom = 3;
}
