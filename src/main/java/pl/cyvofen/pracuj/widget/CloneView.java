/*
 * Paints another view's content into this one and keeps it in place on screen when this view
 * moves. setViewToRedraw records the current screen position and starts listening for layouts;
 * each layout recomputes the vertical shift used in onDraw, and clear stops listening and resets
 * the state.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;

public class CloneView extends android.view.View{

    View mView = null;
    int[] mLocationOnScreen = new int[2];
    int mShift = 0;

    public CloneView(Context context) {
        super(context);
        // Needed so onDraw runs for this view.
        setWillNotDraw(false);
    }

    public void clear() {
        mView = null;
        invalidate();
        
        getViewTreeObserver().removeOnGlobalLayoutListener(mLocationListener);
        
        mShift = 0;
        mLocationOnScreen[0] = 0;
        mLocationOnScreen[1] = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mView != null)
        {
            // E.g. recorded y 500 and current y 470 give a shift of 30, so the content is drawn 30
            // px lower and stays put on screen.
            canvas.translate(0, mShift);
            mView.draw(canvas);
        }
    }

    public void setViewToRedraw(View view) {
        mView = view;
        invalidate();
        
        getLocationOnScreen(mLocationOnScreen);
        // Removing before adding keeps a single listener when this is called repeatedly.
        getViewTreeObserver().removeOnGlobalLayoutListener(mLocationListener);
        getViewTreeObserver().addOnGlobalLayoutListener(mLocationListener);
    }
    
    ViewTreeObserver.OnGlobalLayoutListener mLocationListener = () -> {
            final int[] currentLocationOnSteroids = new int[2];
            getLocationOnScreen(currentLocationOnSteroids);

            // vertical offset between the location remembered in setViewToRedraw and the current one
            mShift = mLocationOnScreen[1] - currentLocationOnSteroids[1];
            invalidate();
    };
    
}
