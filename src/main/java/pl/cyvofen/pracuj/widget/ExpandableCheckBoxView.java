/*
 * Expandable text view with a check box and an error line inserted at the top, able to paint the
 * check box in error colors. The base initialisation runs first; initExpandableCheckBox then reads
 * styled attributes, builds the check box and error view, and applies their text appearances.
 * Whenever the check box's drawable or text changes, every other child gets a left margin equal to
 * the check box's left compound padding, so it lines up under the check box text. setError uses
 * mTextColor and mDrawableId to switch between error and normal coloring, and any check change
 * clears the error.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.ResourcesTool;

public class ExpandableCheckBoxView extends ExpandableTextView implements ErrorableItem {
    private AppCompatCheckBox checkBox;
    private AppCompatTextView errorView;
    private long index;
    // save old text color and drawable id
    private int mTextColor = 0;
    private int mDrawableId = 0;

    public ExpandableCheckBoxView(Context context) {
        super(context);
        initExpandableCheckBox(context, null);
    }

    public ExpandableCheckBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initExpandableCheckBox(context, attrs);
    }

    public ExpandableCheckBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandableCheckBox(context, attrs);
    }

    public ExpandableCheckBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initExpandableCheckBox(context, attrs);
    }

    /**
     * Sets the text color and, when drawableId is non-zero, reloads that drawable and tints it; a
     * drawableColor of 0 means no tint. mutate keeps the tint from reaching other users of the
     * same drawable resource. Margins are re-aligned because a new drawable can change the left
     * compound padding.
     */
    private void colorizeCheckBox(int textColor, int drawableColor, int drawableId) {
        checkBox.setTextColor(textColor);
        if (drawableId != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
            if (drawable != null) {
                drawable = drawable.mutate();
                if (drawableColor == 0) {
                    drawable.clearColorFilter();
                } else {
                    drawable.setColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP);
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                checkBox.setButtonDrawable(drawable);
                setLeftMargins();
            }
        }
    }

    private void initExpandableCheckBox(Context context, AttributeSet attrs) {
        // These defaults apply when no attributes are given. A drawable id of 0 leaves the check
        // box's own button drawable in place.
        int textStyle = R.style.Font_DefaultExpandableCheckBox;
        int errorStyle = R.style.Font_DefaultExpandableCheckBoxError;
        int drawableId = 0;
        String text = null;

        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableCheckBoxView, 0, 0);
            try {
                textStyle = a.getResourceId(2, R.style.Font_DefaultExpandableCheckBox);
                errorStyle = a.getResourceId(1, R.style.Font_DefaultExpandableCheckBoxError);
                drawableId = a.getResourceId(0, 0);
                text = a.getString(3);
            } finally {
                a.recycle();
            }
        }

        checkBox = new AppCompatCheckBox(context);
        checkBox.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_5dp), 0, 0, 0);
        setCheckBoxButtonDrawable(drawableId);
        setCheckBoxStyle(textStyle);
        // Indexes 0 and 1 put the check box and then the error view above the children the base
        // constructor already added.
        addView(checkBox, 0);

        errorView = new AppCompatTextView(context);
        setCheckBoxErrorStyle(errorStyle);
        // Records the starting text color and hides the still-empty error view.
        setError(null, false);
        addView(errorView, 1);

        setCheckBoxText(text);
    }

    private void setLeftMargins() {
        // A hidden check box leaves the current margins untouched.
        if (checkBox.getVisibility() == VISIBLE) {
            int leftPadding = checkBox.getCompoundPaddingLeft();
            setLeftMargins(leftPadding);
        }
    }

    @Override
    public long getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setButtonColor(@ColorRes int color) {
        checkBox.setButtonTintList(ContextCompat.getColorStateList(getContext(), color));
    }


    /**
     * An id of 0 is ignored. A non-zero id is kept so setError can reload and tint the same
     * drawable.
     */
    public void setCheckBoxButtonDrawable(@DrawableRes int resId) {
        if (resId != 0) {
            mDrawableId = resId;
            checkBox.setButtonDrawable(ContextCompat.getDrawable(getContext(), resId));
            setLeftMargins();
        }
    }

    public void setCheckBoxErrorStyle(@StyleRes int resId) {
        ResourcesTool.setTextAppearance(errorView, resId);
    }

    public void setCheckBoxStyle(@StyleRes int resId) {
        ResourcesTool.setTextAppearance(checkBox, resId);
    }

    public void setCheckBoxText(String text) {
        setVisibleText(checkBox, text);
        setLeftMargins();
    }

    public void setCheckBoxVisible(boolean visible) {
        checkBox.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setError(String error, boolean hasRedText) {
        if (checkBox.getCurrentTextColor() != errorView.getCurrentTextColor()) {
            mTextColor = checkBox.getCurrentTextColor();
        }
        if (error == null || checkBox.getVisibility() == GONE) {
            colorizeCheckBox(mTextColor, 0, mDrawableId);
        } else {
            if (hasRedText) {
                int color = errorView.getCurrentTextColor();
                colorizeCheckBox(color, color, mDrawableId);
            }
        }

        boolean isEmptyError = TextUtils.isEmpty(error);
        errorView.setText(isEmptyError ? "" : error);
        errorView.setVisibility(isEmptyError ? GONE : VISIBLE);
    }

    @Override
    public void setIndex(long index) {
        this.index = index;
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        // Every check change clears the error before the given listener, which may be null, is
        // called.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            setError(null, false);
            if (listener != null)
                listener.onCheckedChanged(compoundButton, b);
        });
    }

    /**
     * Applies the left margin to every child except the check box; setMargins skips children
     * without margin params.
     */
    private void setLeftMargins(int left) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null && child != checkBox) {
                setMargins(child, left, 0, 0, 0);
            }
        }
    }
}
