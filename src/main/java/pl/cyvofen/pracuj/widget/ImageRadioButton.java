/*
 * Shows a row of image buttons that act as one radio group, each with a one-line caption under it,
 * and marks the chosen one with a circular border and a filled badge holding a check stroke.
 * setButtonsCount builds the child image and text views. onMeasure places those views through
 * their layout params and derives all drawing geometry from the button size. setSelectedIndex
 * turns that geometry into paths for the chosen slot, and dispatchDraw paints background discs
 * under the children and the marker over them. The selection paths depend on values set in
 * onMeasure, so they are rebuilt at the end of every measure.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

//
// Element ImageRadioButton zawiera 1 lub wiecej przycisków typu radio.
// Wymagane parametry: liczba przycisków (setButtonsCount)
// Stosunek szerokoci radio buttona do szerokoci elementu (setButtonToWidthRatio) - zalecane
// Wymagane parametry dla kadego i-tego radio buttona: obrazek (setImage(int, int)), opis (setDescriptionText(int, String))
// Opcjonalne parametry to: kolor tła (setBackgroundColor(int)), kolor obramowania (setBorderColor(int)),
// Rozmiar obramowania (setBorderSizeFactor(float)) ze wspóczynnikiem odnoszcym si do rozmiaru radio buttona,
// OnItemSelectedListener dla zdarze (setSelectedListener)
//
public class ImageRadioButton extends FrameLayout {

    /**
     * Called with the new index only when a tap picks a different button; setSelectedIndex called
     * from code does not notify it.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Share of the width given to each square button; with the default 0.454, two buttons take
     * 90.8% and the rest becomes the gap.
     */
    private float mButtonToWidthRatio = 0.454f;
    /**
     * Side of one button in pixels, set in onMeasure; it stays zero until the first measure, and
     * the setters use that to skip redraw or relayout.
     */
    private int mButtonSize = 0;
    /**
     * Width left after all buttons, added after each button when placing the next one.
     */
    private int mSeparatorWidth = 0;
    private int mSelectedIndex = 0;
    private int mButtonsCount = 0;
    private ImageView[] mImageView = null;
    private TextView[] mDescriptionTextView = null;
    private final Paint mBackgroundPaint = new Paint();
    /**
     * Per button: centre x, centre y and radius of the background disc, filled in onMeasure.
     */
    private float[][] mBackgroundInfo = null;
    private final Paint mBorderPaint = new Paint();
    private final Path mBorderPath = new Path();
    private float mBorderSizeFactor = 0.02f;
    /**
     * Bounds of the border circle for a button at x = 0, inset by the border padding;
     * setSelectedIndex shifts it to the selected slot.
     */
    private RectF mBorderRect = new RectF();
    private final Paint mCirclePaint = new Paint();
    private final Paint mCircleCheckPaint = new Paint();
    private final Path mCircleCheckPath = new Path();
    /**
     * Badge centre x, centre y and radius for a button at x = 0; zero until the first measure.
     */
    private float[] mCircleInfo = {0,0,0};
    private float mSelectedCircleX = 0;
    private OnItemSelectedListener mSelectedListener = null;

    public ImageRadioButton(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Sets the default colours and styles of the four paints, then builds two buttons so the
     * arrays exist before setImage or setDescriptionText can index into them.
     */
    private void init() {
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(Color.rgb(255,255,255));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(Color.rgb(64, 180, 229));
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(Color.rgb(0, 181, 132));
        mCircleCheckPaint.setStyle(Paint.Style.STROKE);
        mCircleCheckPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCircleCheckPaint.setColor(Color.rgb(255, 255, 255));
        setButtonsCount(2);
    }

    /**
     * Edits the existing FrameLayout params in place, turning an absolute box into a size plus
     * left and top margins. It requests no layout, so it must run before the parent measure reads
     * the params, as it does in onMeasure.
     */
    private void updateLayoutParams(View view, float left, float top, float right, float bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
        layoutParams.width = (int)(right - left);
        layoutParams.height = (int)(bottom - top);
        layoutParams.leftMargin = (int)left;
        layoutParams.topMargin = (int)top;
    }

    /**
     * Paints in three layers: background discs, then the children over them, then the border,
     * badge and check over the children, so an image never hides the marker. The save and restore
     * keep canvas changes made while drawing children from shifting the marker.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i=0;i<mBackgroundInfo.length;i++) {
            canvas.drawCircle(mBackgroundInfo[i][0], mBackgroundInfo[i][1], mBackgroundInfo[i][2], mBackgroundPaint);
        }
        int count = canvas.save();
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
        canvas.drawPath(mBorderPath, mBorderPaint);
        canvas.drawCircle(mSelectedCircleX, mCircleInfo[1], mCircleInfo[2], mCirclePaint);
        canvas.drawPath(mCircleCheckPath, mCircleCheckPaint);
    }

    public int getButtonsCount() {
        return mButtonsCount;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Only the size from the width spec is used; the height is derived from the button size.
     * Example with width 1000, ratio 0.454 and two buttons: button 454, caption band 90.8, caption
     * top 467.62, height 558, gap 92.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Position calculation
        mButtonSize = (int)(width * mButtonToWidthRatio);
        float descriptionSize = 0.2f * mButtonSize;
        float descriptionTop = mButtonSize + mButtonSize * 0.03f;
        int height = (int)(descriptionTop + descriptionSize);
        mSeparatorWidth = width - (mButtonsCount * mButtonSize);
        // Thrown when the buttons do not fit, e.g. three buttons at ratio 0.454 need 136.2% of the
        // width.
        if (mSeparatorWidth < 0) {
            throw new IllegalStateException("Auto resize of ImageRadioButton not supported yet");
        }
        // The cast applies before the multiply, so the border width is rounded to whole pixels and
        // then tripled: 454 × 0.02 = 9.08, +0.5 gives 9, ×3 gives a 27 px inset for images and
        // discs.
        int padding = (int)(0.5f + (mButtonSize * mBorderSizeFactor)) * 3;
        for (int j=0;j<mButtonsCount;j++) {
            // For button 1 of the example: left 546, right 1000, image box 573..973 by 27..427,
            // disc centre (773, 227) with radius 200.
            int leftPosition = j * (mButtonSize + mSeparatorWidth);
            int rightPosition = leftPosition + mButtonSize;
            int bottomPosition = mButtonSize;
            updateLayoutParams(mImageView[j], (1f * (leftPosition + padding)), (1f * padding), (1f * (rightPosition - padding)), (1f * (bottomPosition - padding)));
            updateLayoutParams(mDescriptionTextView[j], leftPosition * 1f, descriptionTop, rightPosition * 1f, height * 1f);
            mBackgroundInfo[j][0] = leftPosition + mButtonSize * 0.5f;
            mBackgroundInfo[j][1] = mButtonSize * 0.5f;
            mBackgroundInfo[j][2] = mButtonSize * 0.5f - padding;
            // Caption text is 60% of the caption band, 54.48 px in the example; pixel units keep
            // it tied to the button size rather than to the font scale.
            mDescriptionTextView[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize * 0.6f);
        }
        // Draw buffer calculation
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stroke is centred on the path, so an inset of 0.8 stroke widths keeps the whole
        // stroke inside the button: stroke 9.08, inset 7.264, outer edge 2.724 px from the side.
        float borderPadding = mButtonSize * mBorderSizeFactor * 0.8f;
        mBorderRect = new RectF(borderPadding, borderPadding, (mButtonSize - borderPadding), (mButtonSize - borderPadding));
        // Badge radius is 13.7% of the button, placed so its right edge is at 96% of the width and
        // its top at 4%: for 454 px, centre (373.6, 80.4) and radius 62.2.
        mCircleInfo[0] = (0.960f * mButtonSize) - (0.137f * mButtonSize);
        mCircleInfo[1] = (0.040f * mButtonSize) + (0.137f * mButtonSize);
        mCircleInfo[2] = (0.137f * mButtonSize);
        mBorderPaint.setStrokeWidth(mButtonSize * mBorderSizeFactor);
        mCircleCheckPaint.setStrokeWidth(mButtonSize * 0.022f);
        // Rebuilds the selection paths from the fresh geometry; calls made before the first
        // measure worked with zero sizes.
        setSelectedIndex(mSelectedIndex);
        setMeasuredDimension(width, height);
    }

    /**
     * Does not call super: it recolours the per-button discs, not the view's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        // Redraw
        if (mButtonSize > 0) {
            // Before the first measure nothing has been drawn, so the redraw is skipped here and
            // in the other colour setters.
            invalidate();
        }
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        // Redraw
        if (mButtonSize > 0) {
            invalidate();
        }
    }

    public void setBorderSizeFactor(float factor) {
        // Clamped to 0..1; it needs a relayout because the factor feeds the image inset, disc
        // radius and border geometry computed in onMeasure.
        mBorderSizeFactor = Math.max(Math.min(factor, 1.0f), 0.0f);
        // Request layout
        if (mButtonSize > 0) {
            requestLayout();
        }
    }

    public void setButtonToWidthRatio(float ratio) {
        // Not clamped; a ratio too large for the button count makes the next measure throw.
        mButtonToWidthRatio = ratio;
        // Request layout
        if (mButtonSize > 0) {
            requestLayout();
        }
    }

    /**
     * Replaces all children and resets the selection to 0, so images and captions set earlier are
     * lost; call it before setImage and setDescriptionText. Counts below 1 throw.
     */
    public void setButtonsCount(int count) {
        removeAllViewsInLayout();
        if (count >= 1) {
            mSelectedIndex = 0;
            mButtonsCount = count;
            mImageView = new ImageView[count];
            mDescriptionTextView = new TextView[count];
            mBackgroundInfo = new float[count][3];
            for (int i=0;i<mButtonsCount;i++) {
                Context context = getContext();
                // Fixed copy of the loop index for the click lambda.
                final int id = i;
                // Drawable button
                mImageView[i] = new ImageView(context);
                mImageView[i].setLayoutParams(new FrameLayout.LayoutParams(0, 0));
                // Transparent so the background disc behind the image shows through.
                mImageView[i].setBackgroundColor(0);
                mImageView[i].setClickable(true);
                mImageView[i].setOnClickListener((View.OnClickListener) view -> {
                    // Tapping the already selected button changes nothing and sends no callback.
                    if (id != mSelectedIndex) {
                        setSelectedIndex(id);
                        if (mSelectedListener != null) {
                            mSelectedListener.onItemSelected(id);
                        }
                    }
                });
                addView(mImageView[i]);
                // Selected button description
                mDescriptionTextView[i] = new TextView(context);
                mDescriptionTextView[i].setLayoutParams(new FrameLayout.LayoutParams(0, 0));
                mDescriptionTextView[i].setBackgroundColor(0);
                mDescriptionTextView[i].setText("");
                mDescriptionTextView[i].setTextColor(Color.rgb(38, 38, 38));
                mDescriptionTextView[i].setGravity(Gravity.CENTER);
                // Captions stay on one line, cut with an ellipsis when wider than the button.
                mDescriptionTextView[i].setMaxLines(1);
                mDescriptionTextView[i].setEllipsize(TextUtils.TruncateAt.END);
                addView(mDescriptionTextView[i]);
            }
            // Layout changed
            requestLayout();
            invalidate();
        } else {
            throw new IllegalStateException("Invalid value: " + count + ", ImageRadioButton supports one or more buttons");
        }
    }

    public void setCircleCheckColor(int color) {
        mCircleCheckPaint.setColor(color);
        // Redraw
        if (mButtonSize > 0) {
            invalidate();
        }
    }

    public void setCircleColor(int color) {
        mCirclePaint.setColor(color);
        // Redraw
        if (mButtonSize > 0) {
            invalidate();
        }
    }

    /**
     * The index must lie in 0..count-1, otherwise the array access throws; the same holds for the
     * two setters below.
     */
    public void setDescriptionText(int index, String text) {
        mDescriptionTextView[index].setText(text);
    }

    public void setDescriptionTextColor(int index, int color) {
        mDescriptionTextView[index].setTextColor(color);
    }

    public void setImage(int index, int resId) {
        mImageView[index].setImageResource(resId);
    }

    /**
     * The index is not checked and the listener is not called. For index 1 in the example, left is
     * 546, the border rect spans 553.264..992.736 and its corner radius 219.736 is half its width,
     * so the rounded rect is a full circle; badge centre x is 919.6.
     */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        mBorderPath.reset();
        int leftPosition = mSelectedIndex * (mButtonSize + mSeparatorWidth);
        float radius = 0.5f * (mBorderRect.right - mBorderRect.left);
        mBorderPath.addRoundRect(new RectF((leftPosition + mBorderRect.left), mBorderRect.top, (leftPosition + mBorderRect.right), mBorderRect.bottom), radius, radius, Path.Direction.CW);
        mBorderPath.close();
        mSelectedCircleX = (leftPosition + mCircleInfo[0]);
        // Create new check path for rendering
        mCircleCheckPath.reset();
        float checkCircleFactor = mCircleInfo[2];
        float checkCircleLeft = (leftPosition + mCircleInfo[0] - mCircleInfo[2]);
        float checkCircleTop = (mCircleInfo[1] - mCircleInfo[2]);
        // The check runs through points in the badge's 2r-wide bounding box, in radii: (0.55,
        // 0.95) down to (0.909, 1.295) then up to (1.523, 0.705); with r 62.2 the first point is
        // 34.2 px right and 59.1 px below the box corner.
        mCircleCheckPath.moveTo((checkCircleLeft + (checkCircleFactor * 0.55f)),(checkCircleTop + (checkCircleFactor * 0.95f)));
        mCircleCheckPath.lineTo((checkCircleLeft + (checkCircleFactor * 0.909f)), (checkCircleTop + (checkCircleFactor * 1.295f)));
        mCircleCheckPath.lineTo((checkCircleLeft + (checkCircleFactor * 1.523f)), (checkCircleTop + (checkCircleFactor * 0.705f)));
        invalidate();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        mSelectedListener = listener;
    }

    // ----------------------------------------------------------------------------------------------------------------

    public ImageRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ImageRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
