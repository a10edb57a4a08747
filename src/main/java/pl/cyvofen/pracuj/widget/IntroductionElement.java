/*
 * Shows one introduction entry at a time, a label and an image, with a row of dot indicators
 * painted beneath the children. The entries come from an IntroductionElementCallbacks object,
 * which reports how many there are and returns each one as an icon name, a string name and a
 * numeric argument. mActiveIndex selects both the entry shown and the dot that is filled. A
 * horizontal swipe longer than 5% of the width moves the index by one within bounds, then fades
 * the content out, swaps it and fades it back in. Callers set the callbacks and then call
 * refreshView; without callbacks the view hides itself and draws no dots.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.ResourcesTool;
import pl.cyvofen.pracuj.tools.StringTool;

public class IntroductionElement extends LinearLayout
{
	public interface IntroductionElementCallbacks
	{
		int getCount();
		Triple<String, String, Integer> getElement(int index);
	}

	private TextView mLabel;
	private ImageView mImage;
	private IntroductionElementCallbacks mCallbacks = null; // Triple first = icon name, second = string name, third = text argument (0 for none)

	private Paint mActiveItemPaint;
	private Paint mInactiveItemPaint;
	/**
	 * Zero-based index of the shown entry; the bounds checks in onTouchEvent keep it within
	 * 0..getCount()-1.
	 */
	private int mActiveIndex = 0;
	/**
	 * Radius of each dot in pixels; it also sets the spacing between dots (four radii) and their
	 * distance from the bottom edge.
	 */
	private int mIndicatorSize = 0;

	public IntroductionElement(Context context)
	{
		this(context, null);
	}

	public IntroductionElement(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public IntroductionElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public IntroductionElement(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * The active dot uses the default fill style, while inactive dots are stroked outlines.
	 * inflate attaches the layout as children of this view, so the findViewById calls only work
	 * after it.
	 */
	private void init(Context context)
	{
		mActiveItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mActiveItemPaint.setColor(getResources().getColor(R.color.color_gl_1825aa));

		mInactiveItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mInactiveItemPaint.setColor(getResources().getColor(R.color.color_gl_9a9a9a));
		mInactiveItemPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.introduction_element_indication_stroke));
		mInactiveItemPaint.setStyle(Paint.Style.STROKE);

		mIndicatorSize = getResources().getDimensionPixelSize(R.dimen.introduction_element_indication_size);

		inflate(context, R.layout.introduction_element_layout, this);
		mLabel = (TextView) findViewById(R.id.tv_introduction_message);
		mImage = (ImageView) findViewById(R.id.iv_introduction_image);
	}

	/**
	 * invalidate makes dispatchDraw repaint the dots for the new index. A third value of 0 means
	 * the string takes no argument; any other value is passed as its decimal text, e.g. 3 becomes
	 * "3". The message is parsed as HTML, and the image is looked up by resource name.
	 */
	private void updateElement(Triple<String, String, Integer> element)
	{
		invalidate();

		String message = element.third() == 0 ?
			StringTool.getLocalText(getContext(), element.second()) :
			StringTool.getLocalText(getContext(), element.second(), Integer.toString(element.third()));

		mLabel.setText(Html.fromHtml(message));
		mImage.setImageResource(ResourcesTool.getDrawableResourceId(getContext(), element.first()));
	}

	/**
	 * The animation stored in "in" is fade_out and plays first; only when it ends is the content
	 * swapped and fade_in started, so the text never changes while it is visible.
	 */
	private void updateElementWithAnimation(final Triple<String, String, Integer> element)
	{
		Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		in.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				updateElement(element);
				Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
				startAnimation(out);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		});
		startAnimation(in);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);

		if (mCallbacks == null)
		{
			return;
		}

		// The dots are drawn after super.dispatchDraw, so they sit on top of the children. Each
		// dot takes a slot four radii wide, and the whole row is centred before one radius is
		// added. Example: width 400, count 3, radius 10 gives a row 120 wide, startPositionX =
		// (400-120)/2+10 = 150, centres at 150, 190 and 230, and y = height-15.
		float startPositionX = (getMeasuredWidth() - (mCallbacks.getCount() * mIndicatorSize * 4f)) / 2 + mIndicatorSize;

		for (int i = 0; i < mCallbacks.getCount(); i++)
		{
			canvas.drawCircle(
				startPositionX + (i * mIndicatorSize * 4),
				getMeasuredHeight() - (mIndicatorSize * 1.5f),
				mIndicatorSize,
				i == mActiveIndex ? mActiveItemPaint : mInactiveItemPaint
			);
		}
	}

	/**
	 * X position of the last ACTION_DOWN, measured against on ACTION_UP.
	 */
	float mSwipeStart = 0;

	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		if (mCallbacks != null && event != null)
		{
			// diff is computed before ACTION_DOWN resets the start, but it is only used on
			// ACTION_UP. A positive value means the finger moved left, which selects the next
			// entry. The threshold is 5% of the width, e.g. more than 20 px on a 400 px view. MOVE
			// events are ignored.
			float diff = mSwipeStart - event.getX();

			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				mSwipeStart = event.getX();
			}
			else if (Math.abs(diff) > getMeasuredWidth() * 0.05f && event.getAction() == MotionEvent.ACTION_UP)
			{
				int lastInstructionId = mActiveIndex;

				if (mActiveIndex > 0 && diff < 0)
				{
					mActiveIndex--;
				}
				else if (mActiveIndex < mCallbacks.getCount() - 1 && diff > 0)
				{
					mActiveIndex++;
				}

				// At either end a swipe leaves the index unchanged, so no animation runs.
				if (lastInstructionId != mActiveIndex)
				{
					updateElementWithAnimation(mCallbacks.getElement(mActiveIndex));
				}
			}

			// Returning true after DOWN keeps the rest of the gesture coming to this view; with no
			// callbacks the events are left to others.
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Shows the entry at the current index without animation.
	 */
	public void refreshView()
	{
		if (mCallbacks != null)
		{
			setVisibility(VISIBLE);
			updateElement(mCallbacks.getElement(mActiveIndex));
		}
		else
		{
			setVisibility(GONE);
		}
	}

	public void setCallbacks(IntroductionElementCallbacks callbacks)
	{
		this.mCallbacks = callbacks;
	}

	/**
	 * Only the active entry is on screen, so changes for any other index are ignored here.
	 */
	public void updateElement(int index, Triple<String, String, Integer> element)
	{
		if (index == mActiveIndex)
		{
			updateElementWithAnimation(element);
		}
	}
}
