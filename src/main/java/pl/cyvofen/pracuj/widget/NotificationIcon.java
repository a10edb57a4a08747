/*
 * An image view that can paint a notification dot over the top-right corner of its content. The
 * dot is a white disc with a smaller coloured disc on top, leaving a white ring mPadding/2 wide.
 * The outer disc touches the top and right edges because its radius equals the distance of its
 * centre from both edges. dotShow switches the dot and forces a redraw.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import pl.cyvofen.pracuj.R;

public class NotificationIcon extends AppCompatImageView {

	private int mPadding;
	private int mCircleCenter;
	private Paint mPaintInnerCircle = new Paint();
	private Paint mPaintPadding;
	private boolean mDotShow = false;

	public NotificationIcon(Context context) {
		this(context, null, 0);
	}

	public NotificationIcon(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NotificationIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mPaintInnerCircle.setColor(context.getResources().getColor(R.color.color_gl_f72473));
		mPaintInnerCircle.setAntiAlias(true);

		mPaintPadding = new Paint();
		mPaintPadding.setColor(context.getResources().getColor(R.color.color_gl_white));
		mPaintPadding.setAntiAlias(true);

		mPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_4dp);
		// Half of padding plus circle size serves as both the centre offset and the outer radius;
		// e.g. 8 and 16 give 12, so the inner radius is 12 - 4 = 8.
		mCircleCenter = (mPadding + context.getResources().getDimensionPixelSize(R.dimen.notification_circle )) / 2;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The dot is painted after the image content, so it sits on top.
		super.dispatchDraw(canvas);
		if (mDotShow) {
			// Uses the measured width, so the dot follows the right edge for any view size.
			canvas.drawCircle(getMeasuredWidth() - mCircleCenter, mCircleCenter, mCircleCenter, mPaintPadding);
			canvas.drawCircle(getMeasuredWidth() - mCircleCenter, mCircleCenter, mCircleCenter - mPadding / 2, mPaintInnerCircle);
		}
	}

	public void dotShow(boolean dot) {
		mDotShow = dot;
		// Needed so a changed flag shows without waiting for another redraw.
		invalidate();
	}
}
