/*
 * Base for offer-detail sections that show an icon, a title and a divider above a content view
 * supplied by a subclass, on a solid colour or a blurred-image background. init inflates the
 * shared layout and puts the view returned by container() into the placeholder, so a subclass only
 * provides its content and then calls the setters. A bitmap background is cropped to the view's
 * aspect ratio, blurred with RenderScript and darkened. It is applied only once the view has a
 * size, and onSizeChanged redoes it for the last bitmap that was applied.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ViewContainer;

public abstract class OfferDetailsBackgroundSection extends LinearLayout {

    /**
     * Fraction of the aspect-matched crop that is actually cut out of the bitmap; the pixels are
     * cut, not resampled.
     */
    private static final float BITMAP_SCALE = 0.9f;
    /**
     * Blur radius passed to ScriptIntrinsicBlur, whose accepted range ends at 25.
     */
    private static final float BLUR_RADIUS = 25f;

    ImageView mIcon;
    TextView mTitle;
    View mDivider;
    Bitmap mBitmap;
    /**
     * Alpha from 0 to 255, taken from a colour resource in init and applied to the divider colour
     * by getColorWithAlpha.
     */
    int mAlpha;

    public OfferDetailsBackgroundSection(Context context) {
        super(context);

        init(context);
    }

    /**
     * Keeps the red, green and blue of color and replaces its alpha with mAlpha; with mAlpha 51,
     * 0xFF112233 becomes 0x33112233.
     */
    protected int getColorWithAlpha(int color) {
        return Color.argb(mAlpha, Color.red(color), Color.green(color),  Color.blue(color));
    }

    // Crops the bitmap to the view's aspect ratio, scales it down and blurs it.
    private Bitmap blur(Bitmap bitmap) {
        int width = getWidth();
        int height = getHeight();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // An empty bitmap is returned unchanged, so no zero-sized bitmap or allocation is created.
        if(w == 0 || h == 0) {
            return bitmap;
        }

        // r is the view's width over its height; the only caller blurs only when both view sides
        // are positive, so this division never has a zero height.
        float r = (float)width / height;
        boolean vertical = w < h;

        // Starts from the full bitmap width and derives the height for ratio r, then fits the
        // height instead if that is taller than the bitmap. For a 1000x500 view and an 800x600
        // bitmap, r is 2, the crop is 800x400, and after BITMAP_SCALE it is 720x360.
        float cropWidth = w;
        float cropHeight = cropWidth / r;
        if(Math.round(cropHeight) > h) {
            cropHeight = h;
            cropWidth = cropHeight * r;
        }

        w = Math.round(cropWidth * BITMAP_SCALE);
        h = Math.round(cropHeight * BITMAP_SCALE);

        // Very small bitmaps can round down to zero here, and then the source is returned
        // unblurred.
        if(w == 0 || h == 0) {
            return bitmap;
        }

        // The crop is centred along one axis only, picked by the bitmap's orientation: in the
        // 800x600 example vertical is false, so x is (800 - 720) / 2 = 40 and y is 0.
        Bitmap cropped = Bitmap.createBitmap(bitmap, vertical ? 0 : (bitmap.getWidth() - w) / 2,
                vertical ? (bitmap.getHeight() - h) / 2 : 0, w, h);
        Bitmap output = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);

        // The RenderScript objects are created on each call and all destroyed before returning;
        // the result is a new ARGB_8888 bitmap the size of the crop.
        RenderScript rs = RenderScript.create(getContext());

        Allocation input = Allocation.createFromBitmap(rs, cropped);
        Allocation out = Allocation.createFromBitmap(rs, output);

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(BLUR_RADIUS);
        script.setInput(input);
        script.forEach(out);

        out.copyTo(output);

        input.destroy();
        out.destroy();
        script.destroy();
        rs.destroy();

        return output;
    }

    void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.offer_details_background_section_layout, this);

        mIcon = findViewById(R.id.iv_icon);
        mTitle = findViewById(R.id.tv_title);
        mDivider = findViewById(R.id.v_divider);

        setBackgroundColor(ContextCompat.getColor(context, R.color.color_gl_1825aa));
        mAlpha = Color.alpha(ContextCompat.getColor(getContext(),R.color.color_white_alpha2));

        ViewContainer container = findViewById(R.id.gl_container);
        // container() runs inside the superclass constructor, so a subclass implementation cannot
        // rely on its own field initializers having run yet.
        container.replaceView(container());

        int p16dp = getResources().getDimensionPixelSize(R.dimen.padding_16dp);
        setPadding(p16dp,0,p16dp,0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Re-blurs mBitmap for the new size; until a bitmap has been accepted, mBitmap is null and
        // this does nothing.
        setBackground(mBitmap);
    }

    protected void setBackground(String background) {
        // A null or empty string leaves the background as it is; Color.parseColor throws
        // IllegalArgumentException for a string it does not recognise.
        if(!TextUtils.isEmpty(background)) {
            setBackgroundColor(Color.parseColor(background));
        }
    }

    protected void setForeground(String foreground) {
        if(!TextUtils.isEmpty(foreground)) {
            setForeground(Color.parseColor(foreground));
        }
    }

    abstract View container();

    protected void setIcon(@DrawableRes int icon) {
        // A resource id of 0 hides the icon.
        mIcon.setVisibility(icon != 0 ? VISIBLE : GONE);
        mIcon.setImageResource(icon);
    }

    protected void setTitle(String title) {
        mTitle.setVisibility(!TextUtils.isEmpty(title) ? VISIBLE : GONE);
        mTitle.setText(title);
    }

    protected void setBackground(int backgroundColor) {
        setBackgroundColor(backgroundColor);
    }

    protected void setBackground(Bitmap bitmap) {
        // The bitmap is stored and used only when both it and the view have a positive size; a
        // bitmap passed in before layout is not kept.
        if(bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            mBitmap = bitmap;

            BitmapDrawable drawable = new BitmapDrawable(getResources(), blur(mBitmap));
            // Half-transparent black in DARKEN mode dims the blurred image.
            drawable.setColorFilter(Color.argb(128,0,0,0), PorterDuff.Mode.DARKEN);
            setBackground(drawable);
        }
    }

    protected void setForeground(int foregroundColor) {
        // The divider gets the colour with mAlpha applied, while the title text and the icon tint
        // use the colour unchanged.
        mDivider.setBackgroundColor(getColorWithAlpha(foregroundColor));
        mTitle.setTextColor(foregroundColor);
        ImageViewCompat.setImageTintList(mIcon, ColorStateList.valueOf(foregroundColor));
    }
}
