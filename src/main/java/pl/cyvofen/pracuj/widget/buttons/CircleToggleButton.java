/*
 * A square custom view that draws a filled circle, then a decoded image scaled to its smallest
 * side, then, when checked, a check-mark indicator on the circle's right edge. init reads the
 * colors, checked state and image id from XML, builds the two paints and decodes the bitmaps.
 * onSizeChanged derives the circle geometry and the target rectangles that onDraw uses, and
 * onMeasure sizes the view from the image's smaller side. setChecked and setEnabled both recompute
 * the paint colors through setColors and then redraw. The checked flag, key, colors and image id
 * are saved and restored in a Bundle that wraps the superclass state.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;

public class CircleToggleButton extends View {
    /**
     * Circle center and radius in pixels, set in onSizeChanged; they stay 0 until the first
     * layout.
     */
    int mCenterPosH, mCenterPosV, mCircleRadius;
    Paint mCirclePaint, mImgPaint;
    Bitmap mMainBitmap, mIndicator;
    Rect mSizeRect, mIndicatorRect;

    int mDisabledImageColor, mCheckedColor, mUncheckedColor;
    private boolean mChecked = false;
    private String mKey;
    @DrawableRes
    private int mMainResId;

    final int CIRCLE_PADDING_DP = 25;
    int mCirclePadding;

    public CircleToggleButton(Context context) {
        super(context);
        init(context, null);
    }

    public CircleToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and keeps no alpha channel.
     */
    private BitmapFactory.Options getBitmapOptions() { //To save resources
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        return options;
    }

    private void setColors() {
        // When enabled, reset drops the disabled color filter, so the image paint draws the bitmap
        // unchanged.
        if (isEnabled()) {
            mImgPaint.reset();
        } else {
            // LightingColorFilter multiplies each RGB channel by 0 and adds the disabled color, so
            // every visible pixel becomes that flat color while alpha is kept.
            LightingColorFilter colorFilter = new LightingColorFilter(0, mDisabledImageColor);
            mImgPaint.setColorFilter(colorFilter);
            mCirclePaint.setColor(mUncheckedColor);
        }

        if (mCirclePaint != null) {
            // The circle color comes from the checked flag whether or not the view is enabled.
            mCirclePaint.setColor(mChecked ? mCheckedColor : mUncheckedColor);
        }
    }

    void init(Context context, AttributeSet attrs) {
        mCirclePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CIRCLE_PADDING_DP, getResources().getDisplayMetrics());
        mDisabledImageColor = ContextCompat.getColor(getContext(), R.color.color_gray_cbcbcb);
        mCheckedColor = ContextCompat.getColor(getContext(), R.color.color_green_87d9c2);
        mUncheckedColor = ContextCompat.getColor(getContext(), R.color.color_gray_eaeaea);
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleToggleButton, 0, 0);
            try {
                // The indices follow the CircleToggleButton styleable; the defaults are the
                // resource colors loaded just above, and an image id of 0 means no image.
                mMainResId = typedArray.getResourceId(3, 0);
                mChecked = typedArray.getBoolean(0, mChecked);
                mCheckedColor = typedArray.getColor(1, mCheckedColor);
                mUncheckedColor = typedArray.getColor(4, mUncheckedColor);
                mDisabledImageColor = typedArray.getColor(2, mDisabledImageColor);
            } finally {
                typedArray.recycle();
            }
        }

        // The paints are created after the attributes are read but before setChecked, because
        // setColors writes into both of them.
        mImgPaint = new Paint();
        mImgPaint.setAntiAlias(false);

        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setAntiAlias(true);

        if (mMainResId != 0) {
            setMainBitmap(mMainResId);
        }

        setChecked(mChecked);
        // The indicator is decoded once here and drawn only while the view is checked.
        mIndicator = BitmapFactory.decodeResource(getResources(), R.drawable.ico_circle_mark_ok, getBitmapOptions());

        setLayerType(LAYER_TYPE_HARDWARE, null); // for more performance
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order matters: the circle first, then the image over it, then the indicator on top.
        canvas.drawCircle(mCenterPosH, mCenterPosV, mCircleRadius, mCirclePaint);
        if (mMainBitmap != null) {
            canvas.drawBitmap(mMainBitmap, null, mSizeRect, mImgPaint);
        }

        if (mIndicator != null && mChecked) {
            canvas.drawBitmap(mIndicator, null, mIndicatorRect, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight;
        int desiredWidth;

        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int imgWidth = mMainBitmap == null ? 0 : mMainBitmap.getWidth();
        int imgHeight = mMainBitmap == null ? 0 : mMainBitmap.getHeight();

        // The desired side is the image's smaller dimension, or 0 with no image. Example: a
        // 120x100 bitmap under AT_MOST 80 gives a height of min(100, 80) = 80.
        desiredWidth = desiredHeight = Math.min(imgWidth, imgHeight);

        int height;
        //Measure Height
        if (specHeightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = specHeightSize;
        } else if (specHeightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, specHeightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        // The width ignores the width spec and copies the height. Paddings are added to both
        // sides, and resolveSizeAndState then clamps each to its own spec. Example: a height of 80
        // with 8 px padding on every side asks for 96 x 96.
        int width = height; //squared

        setMeasuredDimension(resolveSizeAndState(width + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec, 0), resolveSizeAndState(height + getPaddingBottom() + getPaddingTop(),
                heightMeasureSpec, 0));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // Missing keys read as false, null or 0. The stored values are written back before
            // setMainBitmap and setChecked, so the recomputed paints use the restored colors.
            mChecked = bundle.getBoolean("stateChecked");
            mKey = bundle.getString("keyName");

            mCheckedColor = bundle.getInt("checkedColor");
            mUncheckedColor = bundle.getInt("uncheckedColor");
            mDisabledImageColor = bundle.getInt("disabledImageColor");

            setMainBitmap(bundle.getInt("mainResId"));
            setChecked(mChecked);

            // The nested superclass state is unwrapped so that View receives the Parcelable it
            // saved, not this Bundle.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is kept under its own key; onRestoreInstanceState takes it back
        // out.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());

        bundle.putBoolean("stateChecked", mChecked);
        bundle.putString("keyName", mKey);

        bundle.putInt("checkedColor", mCheckedColor);
        bundle.putInt("uncheckedColor", mUncheckedColor);
        bundle.putInt("disabledImageColor", mDisabledImageColor);

        bundle.putInt("mainResId", mMainResId);

        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        // Example with w = 200 and h = 160: the smallest side is 160, the indicator side is 40,
        // the center is (100, 80) and the radius is (160 - 40) / 2 = 60.
        int smallestSide = h <= w ? h : w;

        int indicatorSideSize = smallestSide / 4;

        mCenterPosH = w / 2;
        mCenterPosV = h / 2;
        // The radius leaves a quarter of the side free, so the indicator, centered on the circle's
        // right edge, stays inside the view; in a 160 square its right edge lands exactly at 160.
        mCircleRadius = (smallestSide - indicatorSideSize) / 2;

        mSizeRect = new Rect(0, 0, smallestSide, smallestSide);
        // Centers the square image area; in the example it is offset by (20, 0).
        mSizeRect.offset((w - smallestSide) / 2, (h - smallestSide) / 2);

        mIndicatorRect = new Rect(0, 0, indicatorSideSize, indicatorSideSize);
        // Puts the indicator's center on the circle's rightmost point; in the example its top-left
        // corner is (100 + 60 - 20, 80 - 20) = (140, 60).
        mIndicatorRect.offset(mCenterPosH + mCircleRadius - indicatorSideSize / 2, mCenterPosV - indicatorSideSize / 2);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;

        // Colors are updated before invalidate so that the next draw uses the new circle color.
        setColors();

        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super runs first so that setColors reads the new isEnabled value.
        super.setEnabled(enabled);

        setColors();

        invalidate();
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setMainBitmap(@DrawableRes int mainDrawableId) {
        mMainResId = mainDrawableId;
        // Decodes only for a non-zero id; with 0 the id is recorded and the bitmap already decoded
        // stays.
        if (mMainResId != 0) {
            mMainBitmap = BitmapFactory.decodeResource(getResources(), mainDrawableId, getBitmapOptions());
        }
    }
}
