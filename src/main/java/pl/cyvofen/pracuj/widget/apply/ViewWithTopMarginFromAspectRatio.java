/*
 * A plain view, such as a spacer, measured by the standard rules, whose top margin is a fraction
 * of its measured width. The fraction comes from an optional XML attribute and stays 0 when
 * absent.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;

public class ViewWithTopMarginFromAspectRatio extends View {
    private float mTopMarginAspectRatio = 0f;

    public ViewWithTopMarginFromAspectRatio(Context context) {
        this(context, null);
    }

    public ViewWithTopMarginFromAspectRatio(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewWithTopMarginFromAspectRatio(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public ViewWithTopMarginFromAspectRatio(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Views created in code pass no attributes, so the ratio stays 0 and no margin is added.
     */
    private void init(Context pContext, @Nullable AttributeSet pAttrs) {
        if (pAttrs != null) {
            TypedArray a = pContext.getTheme().obtainStyledAttributes(pAttrs, R.styleable.ViewWithTopMarginFromAspectRatio, 0, 0);
            try {
                mTopMarginAspectRatio = a.getFloat(0, mTopMarginAspectRatio);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures first because the margin depends on getMeasuredWidth. A width of 720 with ratio
        // 0.02 gives a 14 px margin. The cast requires MarginLayoutParams from the parent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set fixed aspect ratio top margin
        ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = (int) (mTopMarginAspectRatio * getMeasuredWidth());
    }
}
