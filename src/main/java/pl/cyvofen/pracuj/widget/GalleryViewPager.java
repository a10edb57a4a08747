package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@Deprecated
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This method checks if childView is ZoomImageView and if the ZoomImageView is in Zoom Mode.
     * If childView is ZoomImageView and is in Zoom Mode return true (interception true).
     * If child View is not ZoomImageView or the ZoomImageView is not in Zoom Mode return false (interception false).
     *
     * @return return true if interception true, return false otherwise
     */
    private boolean interceptTouchEvent() {
        // Pages are looked up by a tag equal to their item index, boxed as an Integer. Untagged
        // pages are never treated as zoomed.
        View childView = findViewWithTag(getCurrentItem());
        boolean result = childView != null && childView instanceof ZoomImageView;
        if (result) result = ((ZoomImageView) childView).isImageInZoomMode();
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the current page's ZoomImageView is zoomed, the pager neither intercepts nor
        // handles touches, which leaves panning to the image.
        return !interceptTouchEvent() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !interceptTouchEvent() && super.onTouchEvent(ev);
    }
}
