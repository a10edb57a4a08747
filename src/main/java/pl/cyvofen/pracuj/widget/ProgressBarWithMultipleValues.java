/*
 * A horizontal stacked bar whose segment widths are proportional to the given values, with a
 * percentage caption above each segment. setValues allocates the per-segment arrays and requests
 * layout; onMeasure turns values into widths, captions and caption x positions; onDraw paints the
 * segments from right to left using those arrays. The paints and colour ids have three entries,
 * one per segment index.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import pl.cyvofen.pracuj.R;

@Deprecated
public class ProgressBarWithMultipleValues extends View {
	private Paint[] paints = new Paint[3];
	private Paint fontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int colorIds[] = {R.color.color_gl_gray_d2d2d2, R.color.color_gl_blue_006cc7, R.color.color_gl_gray_e7e7e7};
	private double[] values = null;
	private float[] barWidth = null;
	private String[] captions = null;
	private int[] captionX = null;
	private int barHeight = 0;
	private int cornerWidth = 0;

	public ProgressBarWithMultipleValues(Context context) {
		super(context);
		init(context);
	}

	public ProgressBarWithMultipleValues(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ProgressBarWithMultipleValues(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@SuppressLint("NewApi")
	public ProgressBarWithMultipleValues(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		barHeight = context.getResources().getDimensionPixelSize(R.dimen.compare_progress_height);
		cornerWidth = context.getResources().getDimensionPixelSize(R.dimen.compare_progress_corner_width);
		for (int i = 0; i < paints.length; ++i) {
			paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
			paints[i].setColor(context.getResources().getColor(colorIds[i]));
		}
		fontPaint.setColor(context.getResources().getColor(R.color.color_gl_black));
		fontPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_34px));
	}

	public int getBarWidth() {
		return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Before setValues there is nothing to draw.
		if (barWidth == null) {
			return;
		}

		float currWidth = getBarWidth();
		// The bar sits at 80% of the free vertical space, leaving the upper part for captions.
		int startY = (int)(0.8f * (getMeasuredHeight() - barHeight));

		// Walks from the last value to the first, so the last value is the rightmost segment, each
		// ending where the previous one began.
		for (int i = barWidth.length - 1; i >= 0; --i) {
			final RectF rect = new RectF(currWidth - barWidth[i], startY, currWidth, startY + barHeight);
			canvas.drawRoundRect(rect, cornerWidth, cornerWidth, paints[i]);
			if (captions[i] != null) {
				// Caption baselines sit one corner width above the bar top.
				canvas.drawText(captions[i], captionX[i], 1.0f * (startY - cornerWidth), fontPaint);
			}
			currWidth -= barWidth[i];
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (values == null) {
			return;
		}

		double sum = 0.0;
		for (double x : values) {
			sum += x;
		}

		final double EPS = 0.00001;
		// A total near zero leaves widths and captions unchanged, avoiding a division by zero.
		if (sum <= EPS) {
			return;
		}

		Rect bounds = new Rect();
		int currX = getBarWidth();

		for (int i = barWidth.length - 1; i >= 0; --i) {
			// Example: values {1, 1, 2} on a 400 px bar give widths 100, 100 and 200, and captions
			// 25%, 25% and 50%.
			barWidth[i] = (float) (values[i] * getBarWidth() / sum);
			long percantage = Math.round(100.0 * values[i] / sum);
			// A segment that rounds to 0% gets an empty caption.
			captions[i] = percantage > 0 ? percantage + "%" : "";
			fontPaint.getTextBounds(captions[i], 0, captions[i].length(), bounds);
			// Centres the caption over its segment: right end minus half of segment width plus
			// text width.
			captionX[i] = (int) (currX - (barWidth[i] + bounds.width()) / 2.0f);

			// For any segment except the rightmost, if its caption ends within 10% of its width of
			// the caption to its right, it is moved left by that overlap.
			if (i < captionX.length - 1) {
				int captionDiff = (int) (captionX[i + 1] - (captionX[i] + bounds.width() * 1.1f));
				if (captionDiff < 0) {
					captionX[i] += captionDiff;
				}
			} else if (captionX[i] + bounds.width() > currX) {
				captionX[i] = currX - bounds.width();
			}

			currX -= barWidth[i];
		}
	}

	public void setValues(double[] values) {
		this.values = values;
		// Arrays are sized to the number of values; requestLayout leads to onMeasure, which fills
		// them.
		barWidth = new float[values.length];
		captions = new String[values.length];
		captionX = new int[values.length];
		requestLayout();
	}
}
