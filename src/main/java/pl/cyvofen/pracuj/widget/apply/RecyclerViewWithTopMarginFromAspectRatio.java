/*
 * A RecyclerView whose top margin is a fraction of its measured width. The fraction is read from
 * one XML attribute and defaults to 0. onMeasure measures normally, then writes the margin into
 * the parent-supplied MarginLayoutParams.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import pl.cyvofen.pracuj.R;

public class RecyclerViewWithTopMarginFromAspectRatio extends RecyclerView {
    private float mTopMarginAspectRatio = 0f;

    public RecyclerViewWithTopMarginFromAspectRatio(Context context) {
        this(context, null);
    }

    public RecyclerViewWithTopMarginFromAspectRatio(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithTopMarginFromAspectRatio(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context pContext, @Nullable AttributeSet pAttrs) {
        if (pAttrs != null) {
            TypedArray a = pContext.getTheme().obtainStyledAttributes(pAttrs, R.styleable.RecyclerViewWithTopMarginFromAspectRatio, 0, 0);
            try {
                mTopMarginAspectRatio = a.getFloat(0, mTopMarginAspectRatio);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures first so the margin uses this pass's width. A ratio of 0.05 on a 600 px width
        // gives a 30 px top margin. The cast fails unless the parent supplies MarginLayoutParams.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set fixed aspect ratio top margin
        ((MarginLayoutParams) getLayoutParams()).topMargin = (int) (mTopMarginAspectRatio * getMeasuredWidth());
    }
}
