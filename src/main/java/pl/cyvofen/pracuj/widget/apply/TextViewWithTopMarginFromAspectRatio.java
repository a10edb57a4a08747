/*
 * A text view measured as usual, with a top margin equal to a fraction of its measured width. The
 * fraction is read once from an XML attribute and defaults to 0, which means no margin.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import pl.cyvofen.pracuj.R;

public class TextViewWithTopMarginFromAspectRatio extends AppCompatTextView {
    private float mTopMarginAspectRatio = 0f;

    public TextViewWithTopMarginFromAspectRatio(Context context) {
        this(context, null);
    }

    public TextViewWithTopMarginFromAspectRatio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewWithTopMarginFromAspectRatio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewWithTopMarginFromAspectRatio, 0, 0);
            try {
                mTopMarginAspectRatio = a.getFloat(0, mTopMarginAspectRatio);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement comes first so the margin uses this pass's width. For example, 0.1 × 300 px
        // gives 30 px. The layout params must be MarginLayoutParams.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set fixed aspect ratio top margin
        ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = (int) (mTopMarginAspectRatio * getMeasuredWidth());
    }
}
