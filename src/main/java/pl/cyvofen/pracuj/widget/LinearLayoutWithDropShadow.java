/*
 * Draws a drop shadow along the right and bottom edges of a LinearLayout, with rounded corner
 * pieces, and a stroked frame around the rest of the area, before the layout's own drawing. Every
 * constructor calls init, which calls setShadowColor to load colours and the shadow width from
 * resources and build the paints. onMeasure then attaches gradient shaders placed in pixel
 * coordinates for the measured size and computes the corner rectangles. onDraw uses both, so the
 * shaders match the size only after a measure pass; the corner arcs are skipped until the
 * rectangles exist.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.cyvofen.pracuj.R;

@Deprecated
public class LinearLayoutWithDropShadow extends LinearLayout {

	private Paint shadowRightPaint;
	private Paint shadowBottomPaint;
	private Paint shadowCornerTopRightPaint;
	private Paint shadowCornerBottomRightPaint;
	private Paint shadowCornerBottomLeftPaint;
	private Paint framePaint;

	/**
	 * End (transparent) and start (gray) stops of every gradient; colorGray also colours the
	 * frame. Both are filled in setShadowColor.
	 */
	int colorTrans, colorGray;
	/**
	 * Thickness in pixels of the right and bottom bands and radius of each corner gradient; the
	 * corner rectangles are twice this size.
	 */
	private float shadowWidth;
	/**
	 * Bounding boxes for the three corner arcs; they stay null until the first onMeasure, which is
	 * why onDraw checks them.
	 */
	private RectF leftBottomRect, rightBottomRect, rightTopRect;

	public LinearLayoutWithDropShadow(Context context) {
		super(context);
		init(context);
	}

	public LinearLayoutWithDropShadow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@TargetApi(21)
	public LinearLayoutWithDropShadow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public LinearLayoutWithDropShadow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * color_gl_white becomes the base colour of the shadow paints and color_shadow_gray the
	 * gradient start and frame colour.
	 */
	protected void init(Context context) {
		setShadowColor(context, R.color.color_gl_white, R.color.color_shadow_gray);
	}

	/**
	 * The bands stop shadowWidth short of the corners so the arcs can fill them; e.g. width 200,
	 * height 100, shadowWidth 8 gives a right band x 192..200, y 8..92, a bottom band x 8..192, y
	 * 92..100, and a frame from (0,0) to (192,92).
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Right
		canvas.drawRect(
				getMeasuredWidth() - shadowWidth,
				shadowWidth,
				(float) getMeasuredWidth(),
				(float) getMeasuredHeight() - shadowWidth,
				shadowRightPaint);

		// Bottom
		canvas.drawRect(shadowWidth, getMeasuredHeight() - shadowWidth,
				getMeasuredWidth() - shadowWidth, (float) getMeasuredHeight(),
				shadowBottomPaint);

		// Each arc is a 90 degree pie wedge (useCenter true) in a square of side 2*shadowWidth
		// centred on a band corner; angles run clockwise from three o'clock, so -90..0 is the
		// top-right quarter, 0..90 bottom-right and 90..180 bottom-left.
		if (rightTopRect != null && rightBottomRect != null
				&& leftBottomRect != null) {
			// Corners
			canvas.drawArc(rightTopRect, -90f, 90f, true, shadowCornerTopRightPaint);
			canvas.drawArc(rightBottomRect, 0f, 90f, true, shadowCornerBottomRightPaint);
			canvas.drawArc(leftBottomRect, 90f, 90f, true, shadowCornerBottomLeftPaint);
		}

		// Frame
		canvas.drawRect(0f, 0f, getMeasuredWidth() - shadowWidth, getMeasuredHeight() - shadowWidth, framePaint);

		// The superclass drawing runs after the shadow and frame, so it lies on top of them.
		super.onDraw(canvas);
	}

	/**
	 * Shaders are rebuilt on every measure because each gradient is fixed to absolute pixel
	 * positions; the allocation lint warning is suppressed for this. Radial gradients are centred
	 * on the inner corner point with radius shadowWidth, fading gray to transparent, and CLAMP
	 * holds the end colours outside the gradient.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Update gradient shaders
		shadowCornerTopRightPaint.setShader(new RadialGradient(getMeasuredWidth() - shadowWidth,
				shadowWidth, shadowWidth, colorGray, colorTrans, Shader.TileMode.CLAMP));
		shadowCornerBottomRightPaint.setShader(new RadialGradient(getMeasuredWidth() - shadowWidth,
				getMeasuredHeight()-shadowWidth, shadowWidth, colorGray, colorTrans, Shader.TileMode.CLAMP));
		shadowCornerBottomLeftPaint.setShader(new RadialGradient(shadowWidth,
				getMeasuredHeight()-shadowWidth, shadowWidth, colorGray, colorTrans, Shader.TileMode.CLAMP));
		// The right gradient runs horizontally across the band's width, the bottom one vertically
		// across its height, both gray at the inner edge and transparent at the outer edge.
		shadowRightPaint.setShader(new LinearGradient(getMeasuredWidth() - shadowWidth, 0,
				getMeasuredWidth(), 0, colorGray, colorTrans, Shader.TileMode.CLAMP));
		shadowBottomPaint.setShader(new LinearGradient(0, getMeasuredHeight() - shadowWidth,
				0, getMeasuredHeight(), colorGray, colorTrans, Shader.TileMode.CLAMP));

		// With width 200 and shadowWidth 8 this is (184,0)-(200,16), centred on (192,8), the same
		// point as the top-right radial gradient's centre.
		rightTopRect = new RectF(getMeasuredWidth() - shadowWidth*2, 0f,
				getMeasuredWidth(), shadowWidth*2);
		rightBottomRect = new RectF(getMeasuredWidth()-shadowWidth*2,
				getMeasuredHeight()-shadowWidth*2, getMeasuredWidth(),
				getMeasuredHeight());

		leftBottomRect = new RectF(0f, getMeasuredHeight() - shadowWidth*2,
				shadowWidth*2, getMeasuredHeight());
	}

	/**
	 * color and grayColor are colour resource ids, not colour values. Every paint is recreated, so
	 * a call after measuring drops the shaders until the next onMeasure, and the new gray and
	 * width reach the gradients only then.
	 */
	public void setShadowColor(Context context, int color, int grayColor) {
		colorGray = context.getResources().getColor(grayColor);
		colorTrans = context.getResources().getColor(R.color.color_transparent);
		// getDimensionPixelSize rounds the dimension to whole pixels.
		shadowWidth = context.getResources().getDimensionPixelSize(R.dimen.shadow_width);
		int shadowColor = context.getResources().getColor(color);
		int frameWidth = context.getResources().getDimensionPixelSize(R.dimen.shadow_frame_width);

		shadowRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowRightPaint.setColor(shadowColor);

		shadowBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowBottomPaint.setColor(shadowColor);

		shadowCornerTopRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowCornerTopRightPaint.setColor(shadowColor);

		shadowCornerBottomRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowCornerBottomRightPaint.setColor(shadowColor);

		shadowCornerBottomLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowCornerBottomLeftPaint.setColor(shadowColor);

		// A stroke is centred on the rectangle's edges, so half of frameWidth falls outside the
		// frame rectangle.
		framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		framePaint.setColor(colorGray);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(frameWidth);
	}

}
