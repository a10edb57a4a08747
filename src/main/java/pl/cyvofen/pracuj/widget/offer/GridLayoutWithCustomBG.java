/*
 * A GridLayout that paints bitmap tiles in a strip one cell tall along its bottom edge, one tile
 * per column from right to left, cycling through the images given to setImages. The tile size is
 * taken from the first child whenever the layout's size changes. onDraw paints nothing until
 * images, columns, children and a non-zero tile width all exist.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.gridlayout.widget.GridLayout;

public class GridLayoutWithCustomBG extends GridLayout {

    private Bitmap mBGImages[];
    private Point mItemSize;

    public GridLayoutWithCustomBG(Context context) {
        super(context);
        mBGImages = new Bitmap[0];
        mItemSize = new Point(0, 0);
        // ViewGroups skip onDraw by default; without this call the tiles would never be painted.
        setWillNotDraw(false);
    }

    public GridLayoutWithCustomBG(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mBGImages = new Bitmap[0];
        mItemSize = new Point(0, 0);
        setWillNotDraw(false);
    }

    public GridLayoutWithCustomBG(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mBGImages = new Bitmap[0];
        mItemSize = new Point(0, 0);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        if (mBGImages.length > 0 && getColumnCount() > 0 && getChildCount() > 0 && mItemSize.x > 0) {
            // Top edge of the bottom strip. Images are taken from the last one backwards and wrap
            // around: with 2 images and 3 columns, the columns from right to left get images 1, 0,
            // 1.
            int zeroPoint = height - mItemSize.y;
            int imageIndex = mBGImages.length - 1;
            for (int column = 1; column < getColumnCount() + 1; column++) {
                // column = 1 is the rightmost cell. Width 300, cell width 100 and 3 columns give x =
                // 200, 100, 0.
                int xZeroPoint = width - (column * mItemSize.x);
                canvas.drawBitmap(mBGImages[imageIndex], new Rect(0, 0, mBGImages[imageIndex].getWidth() - 1, mBGImages[imageIndex].getHeight() - 1), new Rect(xZeroPoint, zeroPoint, mItemSize.x + xZeroPoint, height), null);
                imageIndex--;
                if (imageIndex < 0) {
                    imageIndex = mBGImages.length - 1;
                }
            }
        }
        // Runs after the tiles are painted, and child views are drawn after onDraw, so the cells
        // appear on top of the background.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getChildCount() > 0) {
            // Every cell is taken to be the size of the first child, measured when the grid's size
            // changes; with no children, the previous size is kept.
            mItemSize = new Point(getChildAt(0).getMeasuredWidth(), getChildAt(0).getMeasuredHeight());
        }
    }

    public void setImages(@DrawableRes int... drawableResourceArray) {
        mBGImages = new Bitmap[drawableResourceArray.length];
        for (int i = 0; i < drawableResourceArray.length; i++) {
            mBGImages[i] = BitmapFactory.decodeResource(getResources(), drawableResourceArray[i]);
        }
        // Bitmaps are decoded once here, and invalidate requests a redraw so the new tiles appear.
        // Calling with no resources empties the array and stops the tiles from being drawn.
        invalidate();
    }
}
