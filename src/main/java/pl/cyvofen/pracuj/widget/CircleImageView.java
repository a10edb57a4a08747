/*
 * A ProgressBar that shows an indeterminate spinner until a user picture arrives. It then sets the
 * picture, clipped to a circle, as its background and turns the spinner transparent. loadImage
 * waits one second, then tries a bitmap cache keyed by the current user's image ETag. Failing
 * that, it opens "<id>.jpg" from app files on a worker thread; decoding, clipping and view updates
 * run on the thread of the Handler made in loadPicture. A failed open falls back to the menu_user
 * drawable, and the listener then gets null.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.FileInputStream;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.tools.ImagesCache;

@Deprecated
public class CircleImageView extends ProgressBar {

    /**
     * Shared by every updateImage call: it draws the white circle with no xfermode, then the
     * bitmap with SRC_IN.
     */
    private Paint paint;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The spinner runs until a loader sets the progress color to transparent.
        setIndeterminate(true);
        setProgressColor(R.color.color_gl_blue);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
    }

    private void loadBitmap(final Handler handler, FileInputStream fis,
                            final OnImageLoadListener listener) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel, and sample size 2 halves each side, so an 800x600 file
        // decodes to about 400x300.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeStream(fis, null, opts);
        // updateImage returns null while the view has no measured size.
        final Bitmap result = updateImage(bitmap);
        setBackground(new BitmapDrawable(getResources(), result));
        setProgressColor(R.color.color_transparent);
        // The listener receives the decoded bitmap as it was, not the clipped result.
        handler.post(() -> {
            invalidate();
            if (listener != null)
                listener.onImageLoaded(bitmap);
        });
        // The clipped bitmap is cached under the current user's ETag for loadBitmapFromCache.
        // Caching is skipped when there is no user data.
        if (MainDataManager.getUserData() != null) {
            ImagesCache.addImageToCacheByETag(MainDataManager.getUserData().getImageETag(), result);
        }
    }

    /**
     * Returns true only when there is user data and a bitmap is cached for its ETag. The cached
     * bitmap goes through updateImage again.
     */
    private boolean loadBitmapFromCache(final OnImageLoadListener listener) {
        if (MainDataManager.getUserData() == null)
            return false;
        Bitmap b = ImagesCache.getCachedBitmapByETag(MainDataManager.getUserData().getImageETag());
        if (b != null) {
            setBackground(new BitmapDrawable(getResources(), updateImage(b)));
            setProgressColor(R.color.color_transparent);
            invalidate();
            if (listener != null)
                listener.onImageLoaded(b);
            return true;
        }
        return false;
    }

    private void loadPicture(int fileId, final OnImageLoadListener listener) {
        // A Handler made with no arguments binds to the calling thread's looper. loadPicture is
        // reached from the postDelayed runnable, so that looper is the UI thread.
        final Handler handler = new Handler();
        new Thread(() -> {
            try {
                // A missing file throws here and leads to the fallback branch.
                final FileInputStream fis = getContext()
                        .openFileInput(fileId + ".jpg");
                handler.post(() -> {
                    try {
                        loadBitmap(handler, fis, listener);
                        // The stream is closed only after decoding. An exception in either step is
                        // swallowed, and the spinner stays as it is.
                        fis.close();
                    } catch (Exception ignored) {
                    }
                });
            } catch (Exception e) {
                handler.post(() -> {
                    setBackground(new BitmapDrawable(getResources(), updateImage(BitmapFactory
                            .decodeResource(getContext().getResources(),
                                    R.drawable.menu_user))));
                    setProgressColor(R.color.color_transparent);
                    invalidate();
                    if (listener != null)
                        listener.onImageLoaded(null);
                });
            }
        }).start();
    }

    private void setProgressColor(int color) {
        // Below API 21 the spinner is tinted through DrawableCompat; from 21 on a SRC_IN color
        // filter is used. The argument is a color resource id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = DrawableCompat.wrap(getIndeterminateDrawable());
            DrawableCompat.setTint(drawable,
                    ContextCompat.getColor(getContext(), color));
            setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            getIndeterminateDrawable()
                    .setColorFilter(
                            ContextCompat.getColor(getContext(), color),
                            PorterDuff.Mode.SRC_IN);
        }
    }

    private Bitmap updateImage(Bitmap b) {
        if (b != null && getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            b = Bitmap.createScaledBitmap(b, getMeasuredWidth(), getMeasuredHeight(), true);
            Bitmap output = null;
            int width = 0, height = 0;

            // The output is a square whose side is the larger measured side. A 120x80 view gives a
            // 120x120 canvas, with the 120x80 scaled bitmap drawn from the top-left corner.
            if (getMeasuredWidth() > getMeasuredHeight()) {
                width = height = getMeasuredWidth();
            } else {
                width = height = getMeasuredHeight();
            }

            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(output);

            paint.setXfermode(null);

            // Circle centered in the square with radius half its side, which fills the mask area.
            c.drawCircle(((float) width) / 2, ((float) height) / 2,
                    ((float) width) / 2, paint);

            // SRC_IN keeps bitmap pixels only where the circle was drawn; everything else stays
            // transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(b, 0.0f, 0.0f, paint);
            return output;
        }
        return null;
    }

    public void clearImage() {
        setBackgroundResource(R.drawable.menu_user);
        invalidate();
    }

    public void loadImage(int imageId, final OnImageLoadListener listener) {
        // Ids of zero or less show the default picture at once. updateImage needs a measured size,
        // and the 1000 ms delay runs the load later on the UI thread.
        if (imageId > 0) {
            postDelayed(() -> {
                setFocusable(true);
                if (!loadBitmapFromCache(listener))
                    loadPicture(imageId, listener);
            }, 1000);
        } else {
            clearImage();
        }
    }

    public interface OnImageLoadListener {
        void onImageLoaded(Bitmap image);
    }
}
