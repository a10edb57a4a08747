/*
 * An image view that shows a blurred copy of a given bitmap, or a fixed user placeholder drawable
 * when the bitmap is null.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.FastBlur;

@Deprecated
public class BlurredProfileBackgroundWidget  extends ImageView {

    public BlurredProfileBackgroundWidget(Context context) {
        super(context);
    }

    public BlurredProfileBackgroundWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurredProfileBackgroundWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Blurs with radius 20 through FastBlur; if the blur returns null, the current image is left
     * unchanged.
     */
    private void setBlurredBitmap(Bitmap bitmap){
        Bitmap blurredBitmap = null;

        int radius = 20;

        blurredBitmap = FastBlur.doBlur(bitmap,radius,false);

        if (blurredBitmap != null){
            setImageBitmap(blurredBitmap);
        }
    }

    public void loadBitmap(Bitmap bitmap){
        if (bitmap != null) {
            setBlurredBitmap(bitmap);
            // Requests a redraw so the newly set bitmap is painted.
            invalidate();
        }
        else {
            setImageResource(R.drawable.menu_user);
        }
    }
}
