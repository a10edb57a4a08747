/*
 * Scales its image to cover the view while keeping the aspect ratio, and pins it to the top-left
 * corner, so any excess is cut off at the bottom or right. The matrix is recomputed on every frame
 * change and layout pass.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {


    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // MATRIX makes the view draw with the image matrix set in recomputeImgMatrix.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        final Matrix matrix = getImageMatrix();
        final float scaleFactor, scaleFactorMinWidth, scaleFactorMinHeight;
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int dwidth = d.getIntrinsicWidth();
        final int dheight = d.getIntrinsicHeight();
        scaleFactorMinWidth = (float) width / (float) dwidth;
        scaleFactorMinHeight = (float) height / (float) dheight;
        // Compares aspect ratios by cross-multiplying: a relatively wider drawable is scaled by
        // height, otherwise by width, so both sides cover the view. For a 300x200 view and a
        // 100x100 drawable, 100*200 > 300*100 is false, so the scale is 3 and the 300x300 image
        // loses 100 px at the bottom.
        if (dwidth * height > width * dheight) {
            scaleFactor = scaleFactorMinHeight;
        } else {
            scaleFactor = scaleFactorMinWidth;
        }

        matrix.setScale(scaleFactor, scaleFactor);

        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }
}
