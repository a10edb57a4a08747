/*
 * Draws a row of equal-width sections, each with a grey frame and centred, ellipsized text, and
 * outlines one chosen section in the active colour. initArrays creates one rect and one empty
 * string per section, onSizeChanged replaces the rects with real bounds, and both onDraw and
 * onTouchEvent read those rects. A tap only reports the section index to the listener; the
 * highlight changes only when the caller calls setActive. setSections clears every text, so texts
 * must be set after it.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.LayoutTool;

public class SectionToggleView extends View
{
	/**
	 * Receives the zero-based index of the section under the finger when it is lifted.
	 */
	public interface ItemClickListener
	{
		public void onItemClick(int item);
	}

	/**
	 * Selection value meaning no section is outlined; onDraw also skips any index outside
	 * 0..mSections-1.
	 */
	public static final int NONE = -1;

	private String[] mText;
	private RectF[] mBorders;
	/**
	 * Half the view height, used as the y of every hit test so that only the touch x decides the
	 * section.
	 */
	private int mHeightCenter;
	private int mActiveSelection = NONE;
	private int mSections = 2;
	private float mTextHeight = 0;

	private Paint mBorderActive;
	private Paint mBorderInactive;
	private TextPaint mTextPaint;

	private ItemClickListener mListener;

	public SectionToggleView(Context context)
	{
		super(context);
		init();
	}

	public SectionToggleView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public SectionToggleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	public SectionToggleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public int getActiveSelection()
	{
		return mActiveSelection;
	}

	public int getSections()
	{
		return mSections;
	}

	/**
	 * Paints are created before initArrays and setTextSize because setTextSize writes into
	 * mTextPaint and derives mTextHeight from it.
	 */
	void init()
	{
		mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_gl_1b75bc));
		mTextPaint.setStyle(Style.FILL_AND_STROKE);
		mTextPaint.setTextAlign(Align.CENTER);

		mBorderActive = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBorderActive.setColor(ContextCompat.getColor(getContext(), R.color.color_gl_1b75bc));
		mBorderActive.setStyle(Style.STROKE);
		mBorderActive.setStrokeWidth(LayoutTool.convertDpToPixels(getResources(), 2));

		mBorderInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBorderInactive.setColor(ContextCompat.getColor(getContext(), R.color.color_gl_9a9a9a));
		mBorderInactive.setStyle(Style.STROKE);
		mBorderInactive.setStrokeWidth(LayoutTool.convertDpToPixels(getResources(), 2));

		initArrays();
		setTextSize(LayoutTool.convertDpToPixels(getResources(), 14));
	}

	/**
	 * Rects start empty and are only given bounds by onSizeChanged, so calling this alone leaves
	 * every section zero-sized.
	 */
	void initArrays()
	{
		mBorders = new RectF[mSections];
		mText = new String[mSections];

		for(int i = 0; i < mSections; ++i)
		{
			mBorders[i] = new RectF(0, 0, 0, 0);
			mText[i] = "";
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		//Draw a rect for each section
		for(int i = 0; i < mSections; ++i)
		{
			// Each section first gets an inactive frame; the active frame is drawn later so that
			// it covers this one.
			canvas.drawRect(mBorders[i], mBorderInactive);
			// Text longer than the section width is cut with an ellipsis at the end.
			CharSequence ellipsize = TextUtils.ellipsize(mText[i],
					mTextPaint, mBorders[i].width(),
					TextUtils.TruncateAt.END);
			// The baseline sits half the text height below the rect's half height, which roughly
			// centres the glyphs vertically.
			canvas.drawText(ellipsize, 0, ellipsize.length(),
					mBorders[i].centerX(), (mBorders[i].height() + mTextHeight) / 2,
					mTextPaint);
		}

		//Draw border for active selection
		if((mActiveSelection > NONE) && (mActiveSelection < mSections))
		{
			canvas.drawRect(mBorders[mActiveSelection], mBorderActive);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Minimum height is one text size plus a stroke above and below, e.g. 42 + 2 * 6 = 54 px.
		int minh = (int) (mTextPaint.getTextSize() + 2 * mBorderActive.getStrokeWidth());

		int minw = 0;
		for(int i = 0; i < mSections; ++i)
		{
			// Width estimate treats each character as one text size wide, e.g. "Yes" at 42 px with
			// a 6 px stroke gives 3 * 42 + 12 = 138 px.
			minw += (int) (mText[i].length() * mTextPaint.getTextSize() + 2 * mBorderActive.getStrokeWidth());
		}
		minw += getPaddingLeft() + getPaddingRight();

		int w = resolveSizeAndState(minw, widthMeasureSpec, 0);
		int h = resolveSizeAndState(minh + getPaddingBottom() + getPaddingTop(), heightMeasureSpec, 0);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		if(mSections > 0)
		{
			mHeightCenter = h / 2;
			// Integer division: with w = 301 and 2 sections each gets 150 px and the last pixel is
			// left unused.
			int widthSection = w / mSections;
			float strokeWidth = mBorderActive.getStrokeWidth();

			for(int i = 0; i < mSections; ++i)
			{
				// Only the outer edges are inset by the stroke, so neighbouring sections share
				// their inner border. For w = 300, two sections and a 6 px stroke: [6..150] and
				// [150..294], top 6, bottom h - 6.
				float left = i * widthSection + ((i == 0)? strokeWidth : 0);
				float top = strokeWidth;
				float right = (i + 1) * widthSection - ((i == (mSections - 1))? strokeWidth : 0);
				float bottom = h - strokeWidth;
				mBorders[i] = new RectF(left, top, right, bottom);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			for(int i = 0; i < mSections; ++i)
			{
				// The x is truncated to an int; a shared edge falls into the lower index because
				// the loop returns on the first match.
				if(mBorders[i].contains((int) event.getX(), mHeightCenter))
				{
					if(mListener != null)
					{
						mListener.onItemClick(i);
					}

					return true;
				}
			}
		}

		// Every touch event is consumed, so the view keeps receiving the gesture up to ACTION_UP.
		return true;
	}

	public void setActive(int active)
	{
		mActiveSelection = active;
		invalidate();
	}

	public void setItemClickListener(ItemClickListener listener)
	{
		mListener = listener;
	}

	public void setSections(int sections)
	{
		mSections = sections;
		initArrays();
		// The new rects are laid out at the current size, which no size change would bring, and
		// the minimum width is measured again.
		onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
		requestLayout();
		invalidate();
	}

	public void setText(int section, String string)
	{
		// Out-of-range indexes are ignored, but the view is redrawn anyway.
		if((section >= 0) && (section < mSections))
		{
			mText[section] = string;
		}

		invalidate();
	}

	public void setTextSize(float size)
	{
		mTextPaint.setTextSize(size);
		FontMetrics fontMetrics = mTextPaint.getFontMetrics();
		// Ascent is negative, so descent - ascent is the full glyph height used for vertical
		// centring in onDraw.
		mTextHeight = (fontMetrics.descent - fontMetrics.ascent);
	}

	public void setTypeFace(Typeface type)
	{
		mTextPaint.setTypeface(type);
	}
}
