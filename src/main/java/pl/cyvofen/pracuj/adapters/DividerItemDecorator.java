/*
 * Draws a divider drawable over the list below each visible child except the last, spanning the
 * RecyclerView's width inside its left and right padding and starting just under the child's
 * bottom margin.
 */
package pl.cyvofen.pracuj.adapters;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecorator extends RecyclerView.ItemDecoration
{
    private final Drawable mDivider;

    public DividerItemDecorator(Drawable divider)
    {
        this.mDivider = divider;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state)
    {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // Stopping at childCount - 2 leaves the last visible child without a divider: three
        // children draw at 0 and 1, and zero or one child draws none.
        for (int i = 0; i <= childCount - 2; i++)
        {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int dividerTop = child.getBottom() + params.bottomMargin;
            // The divider's height is the drawable's intrinsic height.
            int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            mDivider.draw(c);
        }
    }
}
