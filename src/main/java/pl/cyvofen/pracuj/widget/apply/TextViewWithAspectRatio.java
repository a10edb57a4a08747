/*
 * A text view whose height, side padding, drawable padding and top margin are all fractions of the
 * width it is given, with defaults for height and padding that XML attributes or the setters can
 * override.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import pl.cyvofen.pracuj.R;

public class TextViewWithAspectRatio extends AppCompatTextView {
    private float mHeightAspectRatio = 0.222f;
    private float mPaddingAspectRatio = 0.047f;
    private float mTopMarginAspectRatio = 0f;

    public TextViewWithAspectRatio(Context context) {
        this(context, null);
    }

    public TextViewWithAspectRatio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewWithAspectRatio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewWithAspectRatio, 0, 0);
            try {
                mTopMarginAspectRatio = a.getFloat(0, mTopMarginAspectRatio);
                // Padding comes from index 2 and height from index 1.
                mPaddingAspectRatio = a.getFloat(2, mPaddingAspectRatio);
                mHeightAspectRatio = a.getFloat(1, mHeightAspectRatio);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is skipped, so the text does not affect size. A width of 900 gives a
        // height of 199 and padding of 42, since each product is truncated.
        int actualWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(actualWidth, (int) (actualWidth * mHeightAspectRatio));

        int padding = (int) (actualWidth * mPaddingAspectRatio);
        // Top and bottom padding are always zero. The same value also spaces compound drawables
        // from the text.
        setPadding(padding, 0, padding, 0);
        setCompoundDrawablePadding(padding);

        ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = (int) (mTopMarginAspectRatio * getMeasuredWidth());
    }

    public void setHeightAspectRatio(float pHeightAspectRatio) {
        mHeightAspectRatio = pHeightAspectRatio;
        requestLayout();
    }

    public void setPaddingAspectRatio(float pPaddingAspectRatio) {
        mPaddingAspectRatio = pPaddingAspectRatio;
        requestLayout();
    }
}
