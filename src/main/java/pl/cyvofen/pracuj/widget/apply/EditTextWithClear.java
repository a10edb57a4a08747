/*
 * An edit text that sizes itself from its given width and shows a clear icon at the end only while
 * focused and non-empty. Tapping that icon empties the text. The focus listener and the text
 * watcher both recompute icon visibility. onMeasure derives height, extra horizontal padding and
 * top margin from the width, added to a base padding kept in mPadding. setPaddingRelative updates
 * that base padding.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import pl.cyvofen.pracuj.R;

public class EditTextWithClear extends AppCompatEditText {
    private boolean mIsClearVisible = false;
    private Drawable mClearIco;
    /**
     * Base padding in start, top, end, bottom order.
     */
    private int[] mPadding = new int[4];
    private float mTopMarginAspectRatio = 0f;

    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextWithClear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Keeps the padding set during inflation as the base padding.
        mPadding[0] = getPaddingStart();
        mPadding[1] = getPaddingTop();
        mPadding[2] = getPaddingEnd();
        mPadding[3] = getPaddingBottom();

        mClearIco = context.getResources().getDrawable(R.drawable.ico_clear_input);

        // The icon appears only when the field is focused and holds text, so losing focus hides
        // it.
        setOnFocusChangeListener((v, hasFocus) -> setClearVisiblility(hasFocus && getText().length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no implementation
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no implementation
            }

            @Override
            public void afterTextChanged(Editable s) {
                setClearVisiblility(hasFocus() && s.length() > 0);
            }
        });

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewWithTopMarginFromAspectRatio, 0, 0);
            try {
                // A missing attribute keeps the default 0, which gives no top margin.
                mTopMarginAspectRatio = a.getFloat(0, mTopMarginAspectRatio);
            } finally {
                a.recycle();
            }
        }
    }

    private void setClearVisiblility(boolean pIsClearVisible) {
        mIsClearVisible = pIsClearVisible;
        // Only the end slot changes. The start icon and the top and bottom drawables set by
        // callers are kept.
        setCompoundDrawablesRelativeWithIntrinsicBounds(getCompoundDrawablesRelative()[0],
                                                        getCompoundDrawablesRelative()[1],
                                                        pIsClearVisible ? mClearIco : null,
                                                        getCompoundDrawablesRelative()[3]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called. The view takes the full spec width and a height of 0.134
        // × width, so a width of 1000 gives a height of 134 and 76 extra padding on each side.
        int actualWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        int padding = (int) (actualWidth * mPaddingAspectRatio);
        // mPadding holds the base padding from inflation or setPaddingRelative, so repeated measure passes do
        // not pile up extra padding.
        setPadding(mPadding[0] + padding, mPadding[1], mPadding[2] + padding, mPadding[3]);

        setMeasuredDimension(actualWidth, (int) (actualWidth * mHeightAspectRatio));

        // Set fixed aspect ratio top margin
        ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = (int) (mTopMarginAspectRatio * getMeasuredWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        if (mIsClearVisible && mClearIco != null) {
            // Hit area: from the inner edge of the right padding back past the icon width plus
            // twice the drawable padding.
            if (pEvent.getAction() == MotionEvent.ACTION_DOWN &&
                    pEvent.getX() <= getMeasuredWidth() - getPaddingRight() &&
                    pEvent.getX() >= getMeasuredWidth() - getPaddingRight()
                            - getCompoundDrawablePadding() * 2
                            - mClearIco.getBounds().width()) {
                // Emptying the text fires afterTextChanged, which hides the icon again. Returning
                // true consumes the touch so the cursor does not move.
                setText("");
                return true;
            }
        }

        return super.onTouchEvent(pEvent);
    }

    public void setClearIco(@NonNull Drawable pClearIco) {
        // The new icon shows up only on the next visibility change, because only
        // setClearVisiblility applies mClearIco.
        mClearIco = pClearIco;
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        mPadding[0] = start;
        mPadding[1] = top;
        mPadding[2] = end;
        mPadding[3] = bottom;
        super.setPaddingRelative(start, top, end, bottom);
    }

    public void setTopMarginAspectRatio(float pTopMarginAspectRatio) {
        mTopMarginAspectRatio = pTopMarginAspectRatio;
        // requestLayout makes onMeasure recompute the margin with the new ratio.
        requestLayout();
    }

    private static final float mHeightAspectRatio = 0.134f;
    private static final float mPaddingAspectRatio = 0.076f;
}
