/*
 * A horizontal row holding a title, an optional left icon and an arrow icon, all inflated from a
 * merge layout; the arrow flips by rotating 180 degrees. The constructors inflate the children
 * first and then read the XML attributes. Each value goes through the same public setters that
 * callers use later. The arrow's real state is isToggled: setArrowDirection calls toggleArrow only
 * when the requested direction differs from that state. toggleArrow builds a new rotation animator
 * each time and cancels any that is still running.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.ResourcesTool;

public class AnimArrowButton extends LinearLayout {
    public static final int NONE = 0;
    public static final int ARROW_DIRECTION_DOWN = 0;
    public static final int ARROW_DIRECTION_UP = 1;
    /**
     * Holds the latest rotation animation so that a new toggle can cancel one still in progress.
     */
    private ObjectAnimator animator;
    private CharSequence mTitle;
    private TextView mTextView;
    private ImageView mLeftIcon;
    private ImageView mArrow;
    /**
     * Only setArrowDirection writes this; toggleArrow changes isToggled alone.
     */
    private int mArrowDirection = ARROW_DIRECTION_DOWN;
    /**
     * True while the arrow view is rotated to 180 degrees.
     */
    private boolean isToggled = false;

    public AnimArrowButton(Context context) {
        this(context, null);
    }

    public AnimArrowButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimArrowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before setupAttributes, because the setters it calls use the child views
        // found here.
        init();
        setupAttributes(attrs);
    }

    public AnimArrowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        setupAttributes(attrs);
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children directly into this
        // LinearLayout.
        inflate(getContext(), R.layout.merged_employer_profile_button, this);
        mTextView = findViewById(R.id.tv_text);
        mLeftIcon = findViewById(R.id.iv_ico);
        mArrow = findViewById(R.id.iv_arrow);
    }

    private void setIconColor(ImageView iconView, @ColorInt int color) {
        Drawable iconDrawable = iconView.getDrawable();
        // TRANSPARENT doubles as "no tint": NONE and Color.TRANSPARENT are both 0, so a left-icon
        // color that was never set leaves the drawable untinted.
        if (iconDrawable == null || color == Color.TRANSPARENT) {
            return;
        }

        Drawable wrapped = DrawableCompat.wrap(iconDrawable);
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that show the same resource.
        wrapped = wrapped.mutate();
        iconView.setImageDrawable(wrapped);
        DrawableCompat.setTint(wrapped, color);
    }

    private void setupAttributes(AttributeSet attrs) {
        int leftIconDrawableRes = NONE;
        int arrowDrawableRes = R.drawable.ico_arrow_down_white;
        int arrowColor = ContextCompat.getColor(getContext(), R.color.color_blue);
        int titleStyleId = R.style.Font_ProfileButton;
        int leftIconColor = NONE;
        int leftIconPadding = getResources().getDimensionPixelSize(R.dimen.padding_15dp);

        Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.AnimArrowButton, 0, 0);

        // Attributes read so far are applied even if reading fails
        try {
            // The indices follow the order of the AnimArrowButton styleable; each default keeps
            // the value set above when the attribute is missing.
            mArrowDirection = typedArray.getInt(1, mArrowDirection);

            arrowDrawableRes = typedArray.getResourceId(2, R.drawable.ico_arrow_down_white);
            leftIconDrawableRes = typedArray.getResourceId(3, NONE);
            leftIconPadding = typedArray.getDimensionPixelSize(5, leftIconPadding);
            // hasValue is checked so that a missing color keeps the blue default; a missing
            // left-icon color stays NONE, which means untinted.
            arrowColor = typedArray.hasValue(0) ? typedArray.getColor(0, arrowColor) : arrowColor;
            leftIconColor = typedArray.hasValue(4) ? typedArray.getColor(4, NONE) : leftIconColor;

            // This is null when no title attribute is given; setText then ignores it and the
            // layout's own text stays.
            mTitle = typedArray.getText(6);
            titleStyleId = typedArray.getResourceId(7, R.style.Font_ProfileButton);
        } finally {
            typedArray.recycle();

            // Icons are set before their colors because setIconColor tints whatever drawable the
            // image view holds at that moment, and it skips a view that has none.
            setLeftIcon(leftIconDrawableRes);
            setLeftIconPadding(leftIconPadding);
            setLeftIconColor(leftIconColor);

            setArrowIcon(arrowDrawableRes);
            setArrowColor(arrowColor);

            setText(mTitle);
            setTitleStyle(titleStyleId);
            // With the default down direction on a new view nothing rotates; an up direction
            // triggers an instant rotation from 0 to 180 degrees.
            setArrowDirection(mArrowDirection);
        }
    }

    public boolean isToggled() {
        return isToggled;
    }

    public void setArrowColor(@ColorInt int arrowColor) {
        setIconColor(mArrow, arrowColor);
    }

    public void setArrowDirection(int arrowDirection) {
        mArrowDirection = arrowDirection;
        // A toggle is needed only when direction and rotation state disagree: UP with isToggled
        // false, or DOWN with isToggled true. Any other value, such as 2, toggles nothing.
        boolean shouldToggle = mArrowDirection == ARROW_DIRECTION_UP && !isToggled || mArrowDirection == ARROW_DIRECTION_DOWN && isToggled;

        if (shouldToggle) {
            toggleArrow(false);
        }
    }

    public void setArrowIcon(@DrawableRes int drawableResId) {
        // A zero id hides the arrow instead of loading an image.
        if (drawableResId == NONE) {
            mArrow.setVisibility(GONE);
        } else {
            mArrow.setVisibility(VISIBLE);
            mArrow.setImageResource(drawableResId);
        }
    }

    public void setLeftIcon(@DrawableRes int drawableResId) {
        if (drawableResId == NONE) {
            mLeftIcon.setVisibility(GONE);
        } else {
            mLeftIcon.setVisibility(VISIBLE);
            mLeftIcon.setImageResource(drawableResId);
        }
    }

    public void setLeftIconColor(@ColorInt int color) {
        setIconColor(mLeftIcon, color);
    }

    public void setLeftIconPadding(int paddingLeftIcon) {
        mLeftIcon.setPadding(paddingLeftIcon, paddingLeftIcon, paddingLeftIcon, paddingLeftIcon);
    }

    /**
     * Null or empty text is ignored, so the text view keeps what it already shows.
     */
    public void setText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mTitle = text;
            mTextView.setText(text);
        }
    }

    public void setTitleStyle(@StyleRes int textStyleId) {
        ResourcesTool.setTextAppearance(mTextView, textStyleId);
    }

    /**
     * withAnim false uses a zero duration but still goes through the animator, so rotation and
     * state stay in step. Example: with isToggled false the arrow rotates from 0 to 180 degrees,
     * then isToggled becomes true. The start angle comes from isToggled, not from the view's
     * current rotation, so after a cancel the new animation starts from the logical angle rather
     * than where the old one stopped.
     */
    public void toggleArrow(boolean withAnim) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animator = ObjectAnimator.ofFloat(mArrow, "rotation", isToggled ? 180f : 0f, isToggled ? 0f : 180f).setDuration(withAnim ? 300 : 0);
        animator.start();
        isToggled = !isToggled;
    }
}
