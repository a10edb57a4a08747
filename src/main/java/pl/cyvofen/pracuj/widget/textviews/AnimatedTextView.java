/*
 * A LinearLayout that shows one icon and one text and switches both between a checked and an
 * unchecked variant. init reads the styled attributes, creates the text and image children and
 * calls setChecked once to place the icon and show the starting content. setChecked is the only
 * method that applies state to the children; the plain setters just store values, which show up on
 * the next setChecked call. When animated, each child plays its "out" animator, swaps its content
 * when that animator ends, then plays its "in" animator. onSaveInstanceState and
 * onRestoreInstanceState carry the configuration through a Bundle that wraps the superclass state.
 */
package pl.cyvofen.pracuj.widget.textviews;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.utils.function.FunctionUni;

public class AnimatedTextView extends LinearLayout {

    public AnimatedTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AnimatedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Bundle keys, used the same way by onSaveInstanceState and onRestoreInstanceState.
     */
    private final String CHECKED_STATE = "checked_state";
    private final String ICON_ANIMATOR_IN = "icon_animator_in_state";
    private final String ICON_ANIMATOR_OUT = "icon_animator_out_state";
    private final String TEXT_ANIMATOR_IN = "text_animator_in_state";
    private final String TEXT_ANIMATOR_OUT = "text_animator_out_state";
    private final String ICON_POSITION_STATE = "icon_position_state";
    private final String ICON_PADDING_STATE = "icon_padding_state";
    private final String LAST_POSITION_STATE = "last_position_state";
    private final String CHECKED_ICON_STATE = "checked_icon_state";
    private final String UNCHECKED_ICON_STATE = "unchecked_icon_state";
    private final String CHECKED_TEXT_STATE = "checked_text_state";
    private final String UNCHECKED_TEXT_STATE = "unchecked_text_state";
    private final String CHECKED_FILTER_STATE = "checked_filter_state";
    private final String UNCHECKED_FILTER_STATE = "unchecked_filter_state";
    private final String SUPER_STATE = "super_state";

    /**
     * Values 0 to 3 double as indexes into the left, top, right, bottom padding array in setText,
     * and each one picks an orientation and child index in setChecked.
     */
    public final int POSITION_UNKNOWN = -1;
    public final int POSITION_LEFT = 0;
    public final int POSITION_TOP = 1;
    public final int POSITION_RIGHT = 2;
    public final int POSITION_BOTTOM = 3;

    /**
     * Default for icons and tint colours; setIcon treats a colour equal to this value as "no
     * tint".
     */
    private final int DEFAULT_TRANSPARENT = android.R.color.transparent;
    private final int EMPTY_ANIMATOR = R.animator.empty;

    @DrawableRes
    private int checkedIcon, uncheckedIcon;
    private String checkedText, uncheckedText;
    private int iconAnimatorIn, iconAnimatorOut;
    private int textAnimatorIn, textAnimatorOut;
    @ColorInt
    private int checkedFilter, uncheckedFilter;
    private int iconPadding, iconPosition;

    /**
     * Icon position the image child was last placed for; starting at POSITION_UNKNOWN makes the
     * first setChecked call add imgIcon to the layout.
     */
    private int lastPosition = POSITION_UNKNOWN;
    private boolean isChecked = false;

    private AppCompatImageView imgIcon;
    private AppCompatTextView tvTitle;

    /**
     * Receives the checked value when setChecked is called with listened set to true.
     */
    private FunctionUni<Boolean> onChangeListener;

    /**
     * Reads isChecked when the posted call runs, not when it was posted, so two quick changes both
     * report the newest value.
     */
    private void executeListener() {
        if (onChangeListener != null) onChangeListener.apply(isChecked);
    }

    /**
     * Sets the image, then tints it only when a drawable exists and the colour differs from
     * DEFAULT_TRANSPARENT. Wrapping and mutating first gives this view its own drawable state, so
     * the tint does not reach other users of the same resource.
     */
    private void setIcon(@DrawableRes int resource, @ColorInt int color) {
        imgIcon.setImageResource(resource);
        Drawable drawable = imgIcon.getDrawable();
        if ((drawable != null) && (color != DEFAULT_TRANSPARENT)) {
            drawable = DrawableCompat.wrap(drawable);
            drawable = drawable.mutate();
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Puts iconPadding only on the side of the text that faces the icon. For example, iconPosition
     * POSITION_RIGHT (2) with iconPadding 8 gives padding (0, 0, 8, 0). iconPosition must be 0 to
     * 3, or the array index throws.
     */
    private void setText(String text) {
        int[] padding = {0, 0, 0, 0};
        padding[iconPosition] = iconPadding;
        tvTitle.setPadding(
                padding[0],
                padding[1],
                padding[2],
                padding[3]
        );
        tvTitle.setText(text);
    }

    /**
     * Passing true installs a listener that toggles with animation and notification; false passes
     * null, which clears any click listener.
     */
    public void changeOnClick(boolean clickable) {
        View.OnClickListener listener = null;
        if (clickable) {
            listener = v -> changeSate(true, true);
        }
        setOnClickListener(listener);
    }

    /**
     * Flips the current state; the arguments are passed on to setChecked unchanged.
     */
    public void changeSate(boolean animated, boolean listed) {
        setChecked(!isChecked, animated, listed);
    }

    /**
     * Runs from every constructor, after the field initializers, so lastPosition is already
     * POSITION_UNKNOWN here.
     */
    void init(Context context, AttributeSet attrs) {

        int textColor;
        int textSize;

        // Attributes are read by their index in R.styleable.AnimatedTextView. Missing animators
        // fall back to EMPTY_ANIMATOR, missing icons and filters to DEFAULT_TRANSPARENT, the text
        // size to 10 px and the colour to white.
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTextView, 0, 0);

        try {

            textAnimatorIn = arr.getResourceId(10, EMPTY_ANIMATOR);
            textAnimatorOut = arr.getResourceId(11, EMPTY_ANIMATOR);

            iconAnimatorIn = arr.getResourceId(6, EMPTY_ANIMATOR);
            iconAnimatorOut = arr.getResourceId(7, EMPTY_ANIMATOR);

            uncheckedFilter = arr.getInt(12, DEFAULT_TRANSPARENT);
            checkedFilter = arr.getInt(3, DEFAULT_TRANSPARENT);

            checkedIcon = arr.getResourceId(4, DEFAULT_TRANSPARENT);
            uncheckedIcon = arr.getResourceId(13, DEFAULT_TRANSPARENT);

            checkedText = arr.getString(5);
            uncheckedText = arr.getString(14);

            iconPosition = arr.getInt(8, POSITION_LEFT);

            isChecked = arr.getBoolean(9, false);
            textColor = arr.getColor(1, Color.WHITE);
            textSize = arr.getDimensionPixelSize(0, 10);
            iconPadding = arr.getDimensionPixelSize(2, 0);

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            arr.recycle();
        }

        final int childCount = getChildCount();

        // The children are built only when the layout has none yet. imgIcon is created here but
        // added later by setChecked.
        if (childCount == 0) {

            tvTitle = new AppCompatTextView(context);
            tvTitle.setTextColor(textColor);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            imgIcon = new AppCompatImageView(context);
            addView(tvTitle);
        }

        // Applies the starting state without animation or notification, and adds imgIcon because
        // lastPosition differs from iconPosition.
        setChecked(isChecked, false, false);
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // Only a Bundle produced by onSaveInstanceState is unpacked; any other state goes straight
        // to the superclass.
        if (state instanceof Bundle) {

            final Bundle bundle = (Bundle) state;

            setIconAnimatorIn(bundle.getInt(ICON_ANIMATOR_IN, EMPTY_ANIMATOR));
            setIconAnimatorOut(bundle.getInt(ICON_ANIMATOR_OUT, EMPTY_ANIMATOR));
            setTextAnimatorIn(bundle.getInt(TEXT_ANIMATOR_IN, EMPTY_ANIMATOR));
            setTextAnimatorOut(bundle.getInt(TEXT_ANIMATOR_OUT, EMPTY_ANIMATOR));

            // Falls back to the current filter values rather than to DEFAULT_TRANSPARENT.
            setCheckedFilter(bundle.getInt(CHECKED_FILTER_STATE, checkedFilter));
            setUncheckedFilter(bundle.getInt(UNCHECKED_FILTER_STATE, uncheckedFilter));

            setIconPosition(bundle.getInt(ICON_POSITION_STATE, POSITION_LEFT));
            setIconPadding(bundle.getInt(ICON_PADDING_STATE, 0));
            // Forcing POSITION_UNKNOWN makes the next setChecked remove and re-add imgIcon and
            // reapply the orientation for the restored position.
            setLastPosition(POSITION_UNKNOWN);

            setCheckedIcon(bundle.getInt(CHECKED_ICON_STATE, DEFAULT_TRANSPARENT));
            setUncheckedIcon(bundle.getInt(UNCHECKED_ICON_STATE, DEFAULT_TRANSPARENT));

            setCheckedText(bundle.getString(CHECKED_TEXT_STATE, ""));
            setUncheckedText(bundle.getString(UNCHECKED_TEXT_STATE, ""));

            // Restores without animation and without calling the change listener.
            setChecked(bundle.getBoolean(CHECKED_STATE), false, false);

            // Hands the superclass only the state it saved itself, which is nested under
            // SUPER_STATE.
            state = bundle.getParcelable(SUPER_STATE);
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {

        final Bundle bundle = new Bundle();
        bundle.putInt(ICON_ANIMATOR_IN, iconAnimatorIn);
        bundle.putInt(ICON_ANIMATOR_OUT, iconAnimatorOut);
        bundle.putInt(TEXT_ANIMATOR_IN, textAnimatorIn);
        bundle.putInt(TEXT_ANIMATOR_OUT, textAnimatorOut);
        bundle.putInt(CHECKED_FILTER_STATE, checkedFilter);
        bundle.putInt(UNCHECKED_FILTER_STATE, uncheckedFilter);
        bundle.putInt(ICON_POSITION_STATE, iconPosition);
        bundle.putInt(ICON_PADDING_STATE, iconPadding);
        bundle.putInt(LAST_POSITION_STATE, lastPosition);
        bundle.putInt(CHECKED_ICON_STATE, checkedIcon);
        bundle.putInt(UNCHECKED_ICON_STATE, uncheckedIcon);
        bundle.putString(CHECKED_TEXT_STATE, checkedText);
        bundle.putString(UNCHECKED_TEXT_STATE, uncheckedText);
        bundle.putBoolean(CHECKED_STATE, isChecked);
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState());

        return bundle;
    }

    /**
     * Animation only happens when the value really changes. For example, setChecked(true, true,
     * false) on a view that is already checked redraws the content without animating.
     */
    public void setChecked(boolean checked, boolean animated, boolean listened) {
        animated = isChecked != checked && animated;
        isChecked = checked;

        int iconResource = isChecked ? checkedIcon : uncheckedIcon;
        String textContent = isChecked ? checkedText : uncheckedText;
        int colorFilter = isChecked ? checkedFilter : uncheckedFilter;

        // Re-places the icon only when its position changed since the last placement. Orientation
        // 0 is horizontal and 1 is vertical. Index 0 puts the icon before the text (left or top),
        // index 1 after it (right or bottom).
        if (lastPosition != iconPosition) {
            lastPosition = iconPosition;
            // Detaches the icon first so addView can insert it at the new index; removal is
            // harmless when the icon is not attached yet.
            removeViewInLayout(imgIcon);
            int index = 0;
            int orientation = 0;
            switch (iconPosition) {
                case POSITION_LEFT:
                    index = 0;
                    break;
                case POSITION_TOP:
                    orientation = 1;
                    index = 0;
                    break;
                case POSITION_RIGHT:
                    index = 1;
                    break;
                case POSITION_BOTTOM:
                    orientation = 1;
                    index = 1;
                    break;
            }
            setOrientation(orientation);
            addView(imgIcon, index);
        }

        if (animated) {

            // Fresh animators are inflated on every animated change, each with its own listeners,
            // so earlier runs keep nothing attached.
            final Animator iconIn = AnimatorInflater.loadAnimator(getContext(), iconAnimatorIn);
            final Animator iconOut = AnimatorInflater.loadAnimator(getContext(), iconAnimatorOut);
            Animator textIn = AnimatorInflater.loadAnimator(getContext(), textAnimatorIn);
            Animator textOut = AnimatorInflater.loadAnimator(getContext(), textAnimatorOut);

            iconIn.setTarget(imgIcon);
            iconOut.setTarget(imgIcon);
            textIn.setTarget(tvTitle);
            textOut.setTarget(tvTitle);

            // Copied to final locals so the listeners keep the values chosen for this call.
            final int resource = iconResource;
            final int color = colorFilter;
            iconOut.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animator) { }
                public void onAnimationRepeat(Animator animator) { }
                public void onAnimationCancel(Animator animator) { }
                // The new icon is applied only after the out animation ends, so the swap happens
                // while the icon is hidden by that animation, and then the in animation starts.
                public void onAnimationEnd(Animator animator) {
                    setIcon(resource, color);
                    iconIn.start();
                }
            });

            final String content = textContent;
            textOut.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animator) { }
                public void onAnimationRepeat(Animator animator) { }
                public void onAnimationCancel(Animator animator) { }
                public void onAnimationEnd(Animator animator) {
                    setText(content);
                    textIn.start();
                }
            });

            // Icon and text animate side by side; their out and in sequences do not wait for each
            // other.
            iconOut.start();
            textOut.start();

        } else {
            // Without animation, both children are updated at once.
            setIcon(iconResource, colorFilter);
            setText(textContent);
            invalidate();
        }

        if (listened) {
            // Posting delays the listener until after the current message, so it runs after this
            // method returns. It does not wait for any animation to finish.
            this.post(this::executeListener);
        }
    }

    /**
     * Like the other plain setters here, this only stores the value; it is shown on the next
     * setChecked call.
     */
    public void setCheckedFilter(@ColorInt int checkedFilter) {
        this.checkedFilter = checkedFilter;
    }

    public void setCheckedIcon(@DrawableRes int checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public void setCheckedText(String checkedText) {
        this.checkedText = checkedText;
    }

    public void setIconAnimatorIn(int iconAnimatorIn) {
        this.iconAnimatorIn = iconAnimatorIn;
    }

    public void setIconAnimatorOut(int iconAnimatorOut) {
        this.iconAnimatorOut = iconAnimatorOut;
    }

    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
    }

    /**
     * The new position is applied on the next setChecked, which sees that lastPosition no longer
     * matches.
     */
    public void setIconPosition(int iconPosition) {
        this.iconPosition = iconPosition;
    }

    /**
     * Setting POSITION_UNKNOWN makes the next setChecked re-place the icon even if iconPosition
     * did not change.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setOnChangeListener(FunctionUni<Boolean> onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Passes the value through LayoutTool.convertDpToPixels and keeps the current top, right and
     * bottom padding.
     */
    public void setPaddingLeft(int padding) {
        int pTop, pRight, pBottom;
        pTop = getPaddingTop();
        pRight = getPaddingRight();
        pBottom = getPaddingBottom();
        setPadding(
                LayoutTool.convertDpToPixels(getResources(), padding),
                pTop,
                pRight,
                pBottom
        );
    }

    public void setTextAnimatorIn(int textAnimatorIn) {
        this.textAnimatorIn = textAnimatorIn;
    }

    public void setTextAnimatorOut(int textAnimatorOut) {
        this.textAnimatorOut = textAnimatorOut;
    }

    /**
     * Unlike the stored-value setters, this changes the text child right away.
     */
    public void setTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setUncheckedFilter(@ColorInt int uncheckedFilter) {
        this.uncheckedFilter = uncheckedFilter;
    }

    public void setUncheckedIcon(@DrawableRes int uncheckedIcon) {
        this.uncheckedIcon = uncheckedIcon;
    }

    public void setUncheckedText(String uncheckedText) {
        this.uncheckedText = uncheckedText;
    }

}
