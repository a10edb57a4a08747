package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Gallery page image. Unzoomed it is fitted to the view (FIT_CENTER). A pinch zooms it (MATRIX)
 * and a drag then moves it within its bounds; pinching back to the fitted size leaves zoom mode.
 * A disabled view does not zoom. A tap is a click, enabled or not.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private final Matrix mMatrix = new Matrix();

    /**
     * Zoom relative to the fitted image; 1 when not in zoom mode.
     */
    private float mZoom = 1f;

    public ZoomImageView(Context context) {
        super(context);

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isImageInZoomMode()) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    keepImageInView();
                }
                return true;
            }
        });
    }

    public boolean isImageInZoomMode() {
        return getScaleType() == ScaleType.MATRIX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && getDrawable() != null) {
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Entering zoom mode starts from the fitted image's matrix. Zooming out to 1 goes back to
     * FIT_CENTER.
     */
    private void zoom(float factor, float focusX, float focusY) {
        float zoom = Math.max(1f, Math.min(mZoom * factor, MAX_ZOOM));
        if (zoom == 1f) {
            mZoom = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        if (!isImageInZoomMode()) {
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        mMatrix.postScale(zoom / mZoom, zoom / mZoom, focusX, focusY);
        mZoom = zoom;
        keepImageInView();
    }

    /**
     * An image side smaller than the view is centred on that axis; a larger one may not leave a
     * gap at either edge.
     */
    private void keepImageInView() {
        Drawable drawable = getDrawable();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(bounds);

        float dx = translationToFit(bounds.left, bounds.right, getWidth());
        float dy = translationToFit(bounds.top, bounds.bottom, getHeight());
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    private static float translationToFit(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
