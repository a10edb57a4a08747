/*
 * A deprecated text view that throttles clicks through a CommonButtonWrapper and can take its
 * height from its parent's width. Click listeners and clickable changes are routed into the
 * wrapper. The wrapper calls back through setClickableByButton to toggle clickability without
 * changing the value the user chose. An optional XML ratio switches onMeasure to a width taken
 * from the spec and a height derived from the parent.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.Loghelper;

@Deprecated
public class CommonButtonTextView extends AppCompatTextView implements CommonButtonWrapper.WrapperInterface {
    private CommonButtonWrapper commonButtonWrapper;
    private float mHeightAspectRatio = 0f;

    public CommonButtonTextView(Context context) {
        this(context, null);
    }

    public CommonButtonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonButtonTextView, 0, 0);

            try {
                mHeightAspectRatio = typedArray.getFloat(0, mHeightAspectRatio);
            } finally {
                typedArray.recycle();
            }
        }
    }

    private void createWrapperIfNotExist() {
        if (commonButtonWrapper == null) {
            commonButtonWrapper = new CommonButtonWrapper(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio at or near 0 counts as unset, and normal measuring is used. Example: a parent
        // measured width of 400 and a ratio of 0.5 give a height of 200, while the width is the
        // spec size whatever its mode.
        if (mHeightAspectRatio > 0.00001f) {
            View parent = ((View) getParent());
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = (int) (parent.getMeasuredWidth() * mHeightAspectRatio);
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // The wrapper is created on first use. super.setClickable runs before handleSetClickable,
        // so the wrapper records the new value and drops any pending delayed click.
        createWrapperIfNotExist();
        Loghelper.logDebug("Common button setClickable() wasClickable : " + isClickable() + " isClickable : " + clickable);
        super.setClickable(clickable);
        commonButtonWrapper.handleSetClickable();
    }

    @Override
    public void setClickableByButton(boolean clickable) {
        // Bypasses the wrapper so that its temporary disabling does not overwrite the user's
        // clickable value.
        super.setClickable(clickable);
    }

    @Override
    public void setOnClickListener(View.OnClickListener userOnClickListener) {
        createWrapperIfNotExist();
        // handleOnClickListener must run first, because it builds the internal listener that the
        // next line registers; the wrapper keeps the user's listener and calls it only after its
        // delay.
        commonButtonWrapper.handleOnClickListener(userOnClickListener);
        super.setOnClickListener(commonButtonWrapper.internalOnClickListener);
    }
}
