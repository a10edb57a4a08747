/*
 * Paints a bitmap with rounded corners above the layout's children, optionally over a coloured top
 * bar. setImage measures the content at the bitmap's width, builds mBackGroundImage tall enough
 * for the image plus that content, and sets the layout width to match. It then either pads the
 * children down below the image or, in centre-crop mode, inserts a close button as the first child
 * so the children start below the image. onDraw paints the bar and the composed bitmap, and paints
 * nothing until setImage has run.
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;

public class LinearLayoutWithImageOnTop extends LinearLayout
{
	private Paint mPaint;
	private Bitmap mBackGroundImage = null;
	/**
	 * Top half of the composed bitmap; the bitmap is drawn over it from mTopBarHeight down, so
	 * only a strip with rounded top corners stays visible.
	 */
	private RectF mBarRect;
	/**
	 * Created once with id iv_close; it is attached to the layout only in centre-crop mode.
	 */
	private ImageView mClose;
	/**
	 * Height of the coloured strip above the image and the y offset of the bitmap; setImage resets
	 * it on every call.
	 */
	private int mTopBarHeight = 0;
	private int mCornerRadius = 0;
	private int mTopBarColor = 0;

	public LinearLayoutWithImageOnTop(Context context)
	{
		super(context);
		init(context);
	}

	public LinearLayoutWithImageOnTop(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public LinearLayoutWithImageOnTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public LinearLayoutWithImageOnTop(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context)
	{
		mTopBarHeight = context.getResources().getDimensionPixelSize(R.dimen.llwiot_image_bar_widht);
		mCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.llwiot_image_corner_radious);
		mTopBarColor = ContextCompat.getColor(context, R.color.color_gl_blue);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.BLUE);
		mClose = new ImageView(getContext());
		mClose.setId(R.id.iv_close);
	}

	/**
	 * Builds an ARGB canvas of the source's width and the given height, draws a white rounded
	 * rectangle on it, then draws the source top-aligned through the given mode. With SRC_IN the
	 * white shape only masks the source, so the corners become transparent; with SRC_OVER the
	 * white shape stays visible wherever the source leaves it uncovered.
	 */
	private Bitmap roundedCornerBitmap(Bitmap secondBitmap, int height, int radius, PorterDuff.Mode mode_over)
	{
		Bitmap firstBitmap = Bitmap.createBitmap(secondBitmap.getWidth(), height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(firstBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		final Rect rect = new Rect(0, 0, secondBitmap.getWidth(), height);
		paint.setColor(Color.WHITE);
		final RectF rectF = new RectF(rect);
		c.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(mode_over));
		c.drawBitmap(secondBitmap, rect, rect, paint);
		return firstBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The bitmap is drawn at y = mTopBarHeight, so the bar shows above it; with a height of 0
		// the bar is skipped and the image starts at the top.
		if (mBackGroundImage != null)
		{
			mPaint.setColor(mTopBarColor);
			if(mTopBarHeight > 0)
				canvas.drawRoundRect(mBarRect, mCornerRadius * 0.9f, mCornerRadius * 0.9f, mPaint);
			canvas.drawBitmap(mBackGroundImage, 0, mTopBarHeight, null);
		}
	}

	public void setCloseButtonClickListener(OnClickListener listener){
		mClose.setOnClickListener(listener);
	}

	public void setImage(@DrawableRes int resId, boolean isCenterCrop, boolean isShowTopBar)
	{
		setImage(BitmapFactory.decodeResource(getResources(), resId), isCenterCrop, isShowTopBar);
	}

	public void setImage(Bitmap bitmap, boolean isCenterCrop, boolean isShowTopBar)
	{
		// A close button added by an earlier center-crop image is taken off, so it is neither
		// measured below nor added twice.
		removeView(mClose);
		// Top padding from an earlier image is cleared first, so the measurement below counts only
		// the children.
		setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
		mTopBarHeight = isShowTopBar ? getContext().getResources().getDimensionPixelSize(R.dimen.llwiot_image_bar_widht) : 0;

		// A null bitmap is replaced by a blank one of the default dialog image size.
		if(bitmap == null){
			bitmap = Bitmap.createBitmap(
					getResources().getDimensionPixelSize(R.dimen.dialog_with_image_on_top_default_image_width),
					getResources().getDimensionPixelSize(R.dimen.dialog_with_image_on_top_default_image_height),
					Bitmap.Config.ARGB_8888
			);
		}
		// With an exact width and an unspecified height, getMeasuredHeight gives the natural
		// content height. Example: a 600×300 bitmap and content 400 high give a composed image of
		// 600×700.
		measure(MeasureSpec.makeMeasureSpec(bitmap.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		if (isCenterCrop)
		{
			// Centre-crop first rounds the image itself, then lays it over a taller white rounded
			// card with SRC_OVER.
			bitmap = roundedCornerBitmap(bitmap, bitmap.getHeight(), mCornerRadius, PorterDuff.Mode.SRC_IN);
		}
		mBackGroundImage = roundedCornerBitmap(bitmap, bitmap.getHeight() + getMeasuredHeight(), mCornerRadius,
			isCenterCrop ? PorterDuff.Mode.SRC_OVER : PorterDuff.Mode.SRC_IN);
		// Needs layout params to be present, i.e. the view must already have them from a parent or
		// inflation.
		getLayoutParams().width = mBackGroundImage.getWidth();
		mBarRect = new RectF(0, 0, mBackGroundImage.getWidth(), mBackGroundImage.getHeight()/2f);

		if (isCenterCrop)
		{
			int padding = getResources().getDimensionPixelSize(R.dimen.padding_5dp);
			// In centre-crop mode there is no bar, so onDraw puts the image at the top.
			mTopBarHeight = 0;
			mClose.setImageResource(R.drawable.vec_close);
			mClose.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_gl_1b75bc));
			mClose.setPadding(padding, padding * 3, padding, padding);
			mClose.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.END;
			// The close button's height plus this margin equals the image height, so the next
			// child starts just below the image. Example: image 300 high and button 60 high give a
			// margin of 240.
			params.bottomMargin = bitmap.getHeight() + mTopBarHeight - mClose.getMeasuredHeight();
			mClose.setLayoutParams(params);
			// Index 0 makes the button the first child, above all content.
			addView(mClose, 0);
		}
		else
		{
			// Top padding equal to the image plus the bar pushes the children below both.
			setPadding(getPaddingLeft(), bitmap.getHeight() + mTopBarHeight,getPaddingRight(), getPaddingBottom());
		}
		invalidate();
	}
}
