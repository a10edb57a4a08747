/*
 * Arranges children left to right like words in a line, starting a new row when the next child
 * would run past the right padding. onMeasure measures the children, then walks them with the same
 * wrapping rule to work out its own size. onLayout repeats the walk to place each child, moving
 * shorter children down to centre them within the row height reached so far. Children that are
 * GONE take no space. Both gaps start from the same dimension resource and can be changed through
 * the setters.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import pl.cyvofen.pracuj.R;

public class SearchTagLayout extends ViewGroup {

    private int mVerticalSpace = 0;
    private int mHorizontalSpace = 0;

    public SearchTagLayout(Context context) {
        this(context, null);
    }

    public SearchTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void init() {

        mVerticalSpace = getResources().getDimensionPixelSize(R.dimen.offer_search_item_space);
        mHorizontalSpace = getResources().getDimensionPixelSize(R.dimen.offer_search_item_space);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int paddingLeft = getPaddingLeft();
        // The right limit is relative to this view's own left edge, because children are placed in
        // local coordinates.
        int maxRight = r - l - getPaddingRight();

        int childLeft = paddingLeft;
        int childTop = getPaddingTop();

        int maxHeight = 0;

        int count = getChildCount();

        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (child.getVisibility() == GONE) {

                continue;
            }

            // Place the child, centred vertically in the current row.
            int top = childTop;

            // Centring uses only the children placed so far in the row. With heights 40, 20 and
            // 60, the second child moves down 10 px, while the first is not moved when the third
            // makes the row taller.
            if (childHeight < maxHeight) {
                top += (maxHeight - childHeight) / 2;
            }

            // Example: with maxRight 300, a child 80 px wide at childLeft 250 would end at 330, so
            // it starts a new row.
            if (childLeft + childWidth > maxRight) {
                // Move to the next row.
                childTop += maxHeight + mVerticalSpace;
                childLeft = paddingLeft;
                top = childTop;
                // A new row's height starts from the child that opened it.
                maxHeight = childHeight;
            } else {
                maxHeight = Math.max(maxHeight, childHeight);
            }

            child.layout(childLeft, top, childLeft + childWidth, top + childHeight);

            // Move to the next column.
            childLeft += childWidth + mHorizontalSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int maxHeight = 0;

        int childLeft = 0;
        int childTop = 0;

        int currentHeight = 0;

        int rows = 0;

        // Measure child
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();

        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (child.getVisibility() == GONE) {

                continue;
            }

            // Here childLeft counts from 0, so the row limit is the full width minus both
            // paddings, which matches the check in onLayout.
            if (childLeft + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                childTop += maxHeight + mVerticalSpace;
                currentHeight = childTop;
                childLeft = 0;
                maxHeight = childHeight;
                rows++;
            } else {
                currentHeight = childTop;
                maxHeight = Math.max(maxHeight, childHeight);
            }

            childLeft += childWidth + mHorizontalSpace;
        }

        // A single row shrinks the width to fit its content, trailing gap included. With children
        // 50 and 70 px wide, an 8 px gap and 10 px padding on each side, childLeft reaches 136 and
        // the width is 156. Two or more rows use the full available width.
        int maxWidth = rows == 0 ? childLeft + getPaddingLeft() + getPaddingRight() : widthSize;

        // currentHeight holds the top of the last row, so adding that row's tallest child and the
        // vertical padding gives the total height.
        currentHeight += maxHeight + getPaddingTop() + getPaddingBottom();

        // A dimension whose spec is EXACTLY keeps the given size; in any other mode the content
        // size worked out above is reported.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth,
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : currentHeight);
    }

    public int getHorizontalSpace() {
        return mHorizontalSpace;
    }

    public void setHorizontalSpace(int horizontalSpace) {
        mHorizontalSpace = horizontalSpace;
    }

    public int getVerticalSpace() {
        return mVerticalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        mVerticalSpace = verticalSpace;
    }
}
