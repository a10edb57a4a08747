/*
 * A loading spinner: a round-capped 135-degree arc rotated by an animator that repeats 0 to 360
 * forever. Each animation frame stores the angle and redraws, and onDraw rotates the canvas about
 * the centre given by setSize. Detaching cancels the animator and remembers whether it was
 * running, so attaching again restarts it. setSize must be called before the arc shows, since the
 * oval starts empty.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;

import pl.cyvofen.pracuj.tools.CircleUtil;

public class ProgressView extends View {

	protected Paint paint;
	private RectF oval;
	ValueAnimator progressAnimator;
	private boolean resumeOnAttach;
	private float rotate;
	int diameter;

	public ProgressView(Context context) {
		this(context, null);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	void init(Context context) {
		//init color
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Stroke width comes from CircleUtil.spToPx for 5.
		paint.setStrokeWidth(CircleUtil.spToPx(context,5f));
		paint.setColor(Color.WHITE);
		//init widget size
		oval = new RectF(0,0,0,0);

		//動畫
		progressAnimator = ValueAnimator.ofFloat(0, 360);
		// Runs until stopped; duration is CircleUtil.scaleDuration applied to 1200.
		progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
		progressAnimator.setDuration(CircleUtil.scaleDuration(1200));
		progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float progress = (Float) animation.getAnimatedValue();
				// The stored angle is read by onDraw; invalidate makes each frame show.
				setRotate(progress);
				invalidate();
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only when the animator was running at the last detach.
		if (resumeOnAttach) {
			resumeOnAttach = false;
			progressAnimator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Read before cancel, because after cancel the animator no longer reports itself as
		// started.
		resumeOnAttach = progressAnimator.isStarted();
		progressAnimator.cancel();
		super.onDetachedFromWindow();
	}

	public void moveViewTo(float x, float y) {
		setX(x);
		setY(y);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The pivot is the oval's centre from setSize; with a diameter of 0 it is the top-left
		// corner.
		canvas.rotate(rotate, diameter/2.0f, diameter/2.0f);
		// Starts at 45 degrees and sweeps 135, drawn as an open arc without lines to the centre.
		canvas.drawArc(oval, 45, 135, false, paint);
	}

	public void setColor(@ColorInt int color) {
		// No redraw is requested; the new colour shows on the next frame.
		paint.setColor(color);
	}

	public void setLinearInterpolator(){
		if (progressAnimator!=null) {
			progressAnimator.setInterpolator(new LinearInterpolator());
		}
	}

	public void setRotate(float rotate) {
		this.rotate = rotate;
	}

	public void setSize(int size){
		diameter = size;
		// Example: size 100 gives an oval from 0 to 100 and a rotation pivot of (50, 50).
		oval = new RectF(0,0,size,size);
	}

	public void startProgress() {
		setVisibility(VISIBLE);
		bringToFront();
		progressAnimator.start();
	}

	public void stopProgress() {
		setVisibility(GONE);
		// Cleared so a later detach and attach does not restart a stopped spinner.
		resumeOnAttach = false;
		// end moves the animator to its final value and stops it.
		progressAnimator.end();
	}
}
