/*
 * Acts as an invisible, zero-size placeholder that holds a slot in a parent ViewGroup until
 * replaceView swaps another view into that exact position. It measures to 0x0, and its draw
 * overrides do nothing.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

public class ViewContainer extends View {

    public ViewContainer(Context context) {
        super(context);
    }

    public ViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
    }

    public void replaceView(View newView) {
        ViewParent parent = getParent();
        // Nothing happens when newView is null or the placeholder has no ViewGroup parent.
        if (newView != null && parent instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) parent;
            // The index is read before removal, so the new view takes the placeholder's slot.
            final int index = group.indexOfChild(this);
            // This removal does not request a layout; the addView that follows requests one.
            group.removeViewInLayout(this);
            final ViewGroup.LayoutParams layoutParams = newView.getLayoutParams();
            // Layout params come from the new view if it has any, otherwise from the placeholder,
            // otherwise from the parent's defaults.
            if (layoutParams != null) {
                group.addView(newView, index, layoutParams);
            } else {
                final ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp != null) {
                    group.addView(newView, index, lp);
                } else {
                    group.addView(newView, index);
                }
            }
        }
    }
}
