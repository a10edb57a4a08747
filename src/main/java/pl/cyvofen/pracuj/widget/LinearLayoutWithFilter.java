/*
 * While the layout is disabled, its children are drawn and then covered with a translucent grey
 * rectangle over the full measured area; while enabled they are drawn normally.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.cyvofen.pracuj.R;

@Deprecated
public class LinearLayoutWithFilter extends LinearLayout
{
	private Paint backgroundPaint;

	public LinearLayoutWithFilter(Context context)
	{
		super(context);
		init();
	}

	public LinearLayoutWithFilter(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public LinearLayoutWithFilter(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	@SuppressLint("NewApi")
	public LinearLayoutWithFilter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init()
	{
		backgroundPaint = new Paint();
		backgroundPaint.setColor(getResources().getColor(R.color.color_gl_gray_7e7e7e));
		// Set after setColor, this alpha replaces the colour's own alpha: 50 of 255, about 20%
		// opacity.
		backgroundPaint.setAlpha(50);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		if (!isEnabled())
		{
			// saveLayer renders the children and the overlay into an offscreen layer, which is
			// composited back when restore is called.
			canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
			super.dispatchDraw(canvas);
			canvas.drawRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), backgroundPaint);
			canvas.restore();
		}
		else
		{
			super.dispatchDraw(canvas);
		}
	}
}
