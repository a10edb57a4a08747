/*
 * Replaces the seek bar's track with a two-colour fill whose boundary positionX slides toward the
 * current progress, plus a dot at every step. Each frame fills the area left of positionX with the
 * selected colour and the rest with the default colour, then covers it with a mask bitmap that is
 * solid colour except a horizontal strip and a circle per step cleared by the eraser, so the fills
 * show only through those holes. While positionX has not reached the progress mark, onDraw moves
 * it by speed pixels and calls invalidate(), so the animation runs one step per frame. updateView
 * skips the animation and places positionX at the mark at once.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

import pl.cyvofen.pracuj.R;

@Deprecated
public class SpecialSeekBar extends SeekBar
{
	private Paint defaultPaint;
	private Paint selectedPaint;
	private Paint eraser;
	private Bitmap mask;
	private Canvas maskCanvas;
	/**
	 * Size for which mask was built; onDraw also uses these instead of the measured size.
	 */
	private int oldHeight;
	private int oldWidth;
	private Rect line = new Rect();
	/**
	 * Current x of the boundary between the selected and default fills.
	 */
	private int positionX = 0;
	/**
	 * Progress value the animation started from; comparing it with getProgress() gives the
	 * direction of travel.
	 */
	private int oldMarkPosition = 0;
	private int paddingRight;
	private int paddingLeft;
	private int progressWidth = 0;
	private int segmentWidth = 0;
	private int pointSelectedRadious;
	private int progressHeight;
	private int speed;

	public SpecialSeekBar(Context context)
	{
		super(context);
		init(context);
	}

	public SpecialSeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public SpecialSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * True while positionX has not yet reached the target in the direction of travel. Example:
	 * oldMarkPosition 2, progress 5, positionX 100, target 160 gives true, so the caller steps
	 * right; when the two progress values are equal it stays true until positionX equals the
	 * target exactly.
	 */
	private boolean canAnimateProgres(int currentMarkPosition)
	{
		boolean toReturn = true;
		if(oldMarkPosition > getProgress())
		{
			toReturn = !(positionX <= currentMarkPosition);
		}
		else if(oldMarkPosition < getProgress())
		{
			toReturn = !(positionX >= currentMarkPosition);
		}
		else
		{
			toReturn = !(positionX == currentMarkPosition);
		}
		return toReturn;
	}

	private void init(Context context)
	{
		selectedPaint = new Paint();
		defaultPaint = new Paint();
		selectedPaint.setColor(context.getResources().getColor(R.color.color_green_seekbar_selected));
		defaultPaint.setColor(context.getResources().getColor(R.color.color_gray_very_light));
		progressHeight = context.getResources().getDimensionPixelSize(R.dimen.seekbar_progress_height);
		pointSelectedRadious = context.getResources().getDimensionPixelSize(R.dimen.seekbar_point_selected_radious);
		speed = context.getResources().getDimensionPixelSize(R.dimen.seekbar_speed);
		paddingLeft = getPaddingLeft();
		paddingRight = getPaddingRight();
		eraser = new Paint();
		eraser.setColor(0xFFFFFFFF);
		eraser.setAntiAlias(true);
		// CLEAR mode turns every pixel this paint covers fully transparent, whatever its colour.
		eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	@Override
	protected synchronized void onDraw(Canvas canvas)
	{
		// The mask bitmap is rebuilt only when the measured size changes, before the widths below
		// are taken from oldWidth. It also resets the animation start to the current progress.
		if(oldHeight != getMeasuredHeight() || oldWidth != getMeasuredWidth())
		{
			oldWidth = getMeasuredWidth();
			oldHeight = getMeasuredHeight();
			mask = Bitmap.createBitmap(oldWidth, oldHeight, Bitmap.Config.ARGB_8888);
			maskCanvas = new Canvas(mask);
			oldMarkPosition = getProgress();
		}
		progressWidth = oldWidth - paddingLeft - paddingRight;
		// Integer division: 500 px and max 7 give 71 px per step, so dots sit at paddingLeft + 71
		// * i and the last one lands short of the right edge.
		segmentWidth = progressWidth / getMax();

		int maxAnimatePosition = progressWidth + pointSelectedRadious + paddingRight;
		int minAnimatePosition = paddingLeft + pointSelectedRadious / 2;
		// Target x of the boundary. With paddingLeft 20, dot diameter 10, segmentWidth 50 and
		// progress 3 it is 20 + 5 + 150 = 175.
		int currentMarkPosition = getProgress() * segmentWidth + paddingLeft + pointSelectedRadious / 2;
		if(oldMarkPosition != getProgress())
		{
			// A position outside [minAnimatePosition, maxAnimatePosition] is not animated; it
			// snaps straight to the target.
			if(positionX <= maxAnimatePosition && positionX >= minAnimatePosition)
			{
				if(canAnimateProgres(currentMarkPosition))
				{
					// One step per frame; the invalidate() keeps onDraw running until
					// canAnimateProgres turns false.
					positionX += oldMarkPosition > getProgress() ? -speed : speed;
					invalidate();
				}
				else
				{
					oldMarkPosition = getProgress();
					positionX = paddingLeft + pointSelectedRadious / 2 + getProgress() * segmentWidth;
				}
			}
			else
			{
				oldMarkPosition = getProgress();
				positionX = paddingLeft + pointSelectedRadious / 2 + getProgress() * segmentWidth;
			}
		}
		else if(positionX != currentMarkPosition)
		{
			if(positionX <= maxAnimatePosition && positionX >= minAnimatePosition)
			{
				if(canAnimateProgres(currentMarkPosition))
				{
					positionX += oldMarkPosition > getProgress() ? -speed : speed;
					invalidate();
				}
				else
				{
					oldMarkPosition = getProgress();
					positionX = paddingLeft + pointSelectedRadious / 2 + getProgress() * segmentWidth;
				}
			}
			else
			{
				oldMarkPosition = getProgress();
				positionX = paddingLeft + pointSelectedRadious / 2 + getProgress() * segmentWidth;
			}
		}

		mask.eraseColor(Color.TRANSPARENT);
		int transparentWhite = getResources().getColor(R.color.color_white);
		maskCanvas.drawColor(transparentWhite);
		// Centres the strip vertically: height 60 and progressHeight 8 give a strip from y 26 to
		// 34.
		int lineMargin = (oldHeight - progressHeight) / 2;
		line.set(0, lineMargin, oldWidth - paddingRight, oldHeight - lineMargin);
		maskCanvas.drawRect(line, eraser);

		// Runs max + 1 times so that both the zero step and the last step get a dot.
		for(int i = 0; i <= getMax(); i++)
		{
			int padding = paddingLeft + segmentWidth * i;
			maskCanvas.drawCircle(padding, oldHeight / 2f, pointSelectedRadious / 2f, eraser);
		}

		canvas.drawRect(0, 0, positionX, oldHeight, selectedPaint);
		canvas.drawRect(positionX, 0, oldWidth, oldHeight, defaultPaint);
		// The mask goes over both fills so that only the cleared strip and dots keep their colour;
		// super.onDraw then draws the standard seek bar parts on top.
		canvas.drawBitmap(mask, 0, 0, null);
		super.onDraw(canvas);
	}

	/**
	 * Uses the stored width from the last onDraw, so before the first draw the fields are computed
	 * from a zero width.
	 */
	public void updateView()
	{
		oldMarkPosition = getProgress();
		progressWidth = oldWidth - paddingLeft - paddingRight;
		segmentWidth = progressWidth / getMax();
		positionX = getProgress() * segmentWidth + paddingLeft + pointSelectedRadious / 2;
		invalidate();
	}
}
