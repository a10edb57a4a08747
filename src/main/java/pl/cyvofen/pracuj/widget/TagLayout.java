/*
 * Flows the visible children of a FrameLayout left to right, starting a new row when a child would
 * reach the width. onMeasure and onLayout repeat the same wrapping walk, so both agree on rows.
 * Each child's slot is its measured width plus both margins, plus its own left and right padding
 * unless mIgnorePadding is set. Only leftMargin offsets a child inside its slot, and rows stack
 * with no gap or vertical margin.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TagLayout extends FrameLayout {

    /**
     * When true, child padding is left out of slot widths; the setter does not request layout.
     */
    boolean mIgnorePadding = false;
    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isIgnorePadding() {
        return mIgnorePadding;
    }

    public void setIgnorePaddings(boolean ignorePaddings) {
        mIgnorePadding = ignorePaddings;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();
        int x = 0;
        int y = 0;
        int height = 0;
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);

            if (child.getVisibility() == GONE) {
                continue;
            }

            LayoutParams layoutParams = (LayoutParams)child.getLayoutParams();
            int leftPadding = mIgnorePadding ? 0 : child.getPaddingLeft() + child.getPaddingRight();
            int nCurWidth   = leftPadding + child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int nCurrHeight = child.getMeasuredHeight();

            // Uses >=, so a child that would end exactly at the width also wraps: with width 300,
            // x 200 and a 100-wide slot, it moves to the next row.
            if ((x + nCurWidth) >= (r - l)) {
                x = 0;
                y += height;
                height = 0;
            }

            // Should apply left margin only
            child.layout(x + layoutParams.leftMargin, y, x + layoutParams.leftMargin + child.getMeasuredWidth(), y + nCurrHeight);
            // The cursor advances by the full slot, including the right margin and any padding.
            x += nCurWidth;
            if (nCurrHeight > height) {
                height = nCurrHeight;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The spec size is used whatever its mode and is also reported as the measured width.
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);

        int allChildrenCount = getChildCount();
        int totalHeight = 0;
        int height = 0;
        int x = 0;
        int y = 0;

        for (int index = 0; index < allChildrenCount; index++) {
            View child = getChildAt(index);

            if (child.getVisibility() == GONE) {
                continue;
            }

            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

            // Children are measured with their margins taken from the parent specs.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            int leftPadding = mIgnorePadding ? 0 : child.getPaddingLeft() + child.getPaddingRight();
            int nCurWidth   = leftPadding + child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int nCurHeight  = child.getMeasuredHeight();

            // Same test as in onLayout; example with width 300 and three 120-wide slots: the third
            // wraps and y grows by the first row's height.
            if ((x + nCurWidth) >= availableWidth) {
                x = 0;
                y += height;
                height = 0;
            }

            if (nCurHeight > height) {
                height = nCurHeight;
            }

            x += nCurWidth;
            // The height comes from the last visible child's row offset plus the tallest child
            // in that row.
            totalHeight = height + y;
        }
        // With no visible children, the height is 0.
        setMeasuredDimension(availableWidth, totalHeight);
    }
}
