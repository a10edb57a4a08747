/*
 * Builds a compound view that shows an icon next to a text label, configured from XML attributes
 * or from public setters. Construction inflates a merged layout into this LinearLayout, looks up
 * the two children, and then applies every attribute through the same setters callers can use
 * later. The icon and text swap places by moving the first child to the end. mIconTextSwap records
 * which order is current, and setIconTextMargin reads it, so the swap must be applied before the
 * margin.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.R;

public class IconTextView extends LinearLayout {

    private ImageView mIcon;
    private TextView mText;

    /**
     * True when the icon sits after the text. It changes only when setIconTextSwap actually moves
     * a child, and setIconTextMargin reads it to choose which side of the icon gets the margin.
     */
    private boolean mIconTextSwap = false;

    public IconTextView(Context context) {
        super(context);
        init(null);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Merges the layout's children directly into this view. It must run before the
        // findViewById calls, and every setter dereferences mIcon or mText.
        inflate(getContext(), R.layout.merged_image_text_button, this);

        mIcon = findViewById(R.id.iv_icon);
        mText = findViewById(R.id.tv_text);

        /*
            Get the styleable attributes, or init the defaults.
            Indices refer to R.styleable.IconTextView.
         */
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.IconTextView, 0, 0);

        try {
            // The default of -1 leaves the TextView's own line limit untouched, because
            // setMaxLines ignores negative values.
            setMaxLines(typedArray.getInt(6, -1));

            setFontFamily(typedArray.getString(0));

            setText(typedArray.getString(10));
            setTextColor(typedArray.getColor(11,
                    ContextCompat.getColor(getContext(), R.color.color_gl_black)));
            setTextSize(typedArray.getDimensionPixelSize(12,
                    getResources().getDimensionPixelSize(R.dimen.font_size_12)));
            // The default of 0 sets no flags, so setTextGravity keeps the TextView's existing
            // gravity.
            setTextGravity(typedArray.getInteger(7, 0));

            setIcon(typedArray.getResourceId(8, R.drawable.transparent));
            setIconColor(typedArray.getColor(9,
                    ContextCompat.getColor(getContext(), R.color.color_gl_black)));
            // getLayoutDimension accepts either a pixel size or the WRAP_CONTENT and MATCH_PARENT
            // constants, so both reach setIconWidth unchanged.
            setIconWidth(typedArray.getLayoutDimension(5,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setIconHeight(typedArray.getLayoutDimension(1,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setIconPadding(typedArray.getDimensionPixelSize(2, 0));

            // The swap must come before the margin, because setIconTextMargin reads mIconTextSwap
            // to pick a side.
            setIconTextSwap(typedArray.getBoolean(4, false));
            setIconTextMargin(typedArray.getDimensionPixelSize(3, 0));

        } finally {
            typedArray.recycle();
        }

    }

    /**
     * A null or empty family keeps the current typeface. Style 0 is Typeface.NORMAL.
     */
    public void setFontFamily(String fontFamily) {
        if(!TextUtils.isEmpty(fontFamily))
        mText.setTypeface(Typeface.create(fontFamily, 0));
    }

    public void setIcon(@DrawableRes int iconResId) {
        mIcon.setImageResource(iconResId);
    }

    public void setIconColor(int color) {
        mIcon.setColorFilter(color);
    }

    public void setIconHeight(int iconHeightPx) {
        // Writes straight into the icon's existing layout params, so pixel values and LayoutParams
        // constants are both accepted.
        mIcon.getLayoutParams().height = iconHeightPx;
    }

    public void setIconPadding(@Px int iconPaddingPx) {
        mIcon.setPadding(iconPaddingPx, iconPaddingPx, iconPaddingPx, iconPaddingPx);
    }

    /**
     * Puts the margin on the icon's side that faces the text, using left and right when horizontal
     * and top and bottom when vertical. For example, 8px in a horizontal layout gives (0,0,8,0)
     * when the icon is first and (8,0,0,0) when swapped. Orientation is read only at call time.
     */
    public void setIconTextMargin(@Px int marginPx) {
        // The cast holds because the merged icon is a direct child of this LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mIcon.getLayoutParams();

        boolean isVertical = this.getOrientation() == VERTICAL;
        int horMargin = isVertical ? 0 : marginPx;
        int verMargin = isVertical ? marginPx : 0;

        layoutParams.setMargins(
                mIconTextSwap ? horMargin : 0,
                mIconTextSwap ? verMargin : 0,
                mIconTextSwap ? 0 : horMargin,
                mIconTextSwap ? 0 : verMargin
        );
    }

    public void setIconTextSwap(boolean iconTextSwap) {
        // With fewer than two children there is nothing to reorder.
        if (getChildCount() < 2) {
            return;
        }

        View child = getChildAt(0);

        // True only when the first child is not yet in the requested order: an icon first while a
        // swap is requested, or text first while no swap is requested. Otherwise the method
        // returns and mIconTextSwap stays unchanged.
        boolean isIconFirst = iconTextSwap == child instanceof ImageView;

        if (!isIconFirst) {
            return;
        }

        mIconTextSwap = iconTextSwap;

        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        // Detaching and reattaching with the saved params moves the first child to the last index
        // without a full remove and add. Example: [icon, text] becomes [text, icon].
        detachViewFromParent(0);
        attachViewToParent(child, getChildCount(), layoutParams);
        // Posted, so a layout pass with the new child order is requested after the current call
        // finishes, including when called from init.
        post(this::requestLayout);
    }

    public void setIconWidth(int iconWidthPx) {
        // Like setIconHeight, this edits the icon's current params in place and accepts pixels or
        // LayoutParams constants.
        mIcon.getLayoutParams().width = iconWidthPx;
    }

    public void setMaxLines(int maxLines) {
        // Negative values mean "unset" and are skipped. A value of 0 is passed through.
        if (maxLines >= 0) {
            mText.setMaxLines(maxLines);
        }
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    public void setTextGravity(int textGravity) {
        // Each attribute bit is tested with (x | bit) == x, which is true only when that bit is
        // already set. Example: 0x30 yields CENTER_VERTICAL | CENTER_HORIZONTAL, and 0x05 yields
        // TOP | LEFT.
        int gravity = 0;

        // Flags of the textGravity attribute mapped to Gravity values
        gravity |= (textGravity | 1) == textGravity ? Gravity.TOP : 0;
        gravity |= (textGravity | 2) == textGravity ? Gravity.BOTTOM : 0;
        gravity |= (textGravity | 4) == textGravity ? Gravity.LEFT : 0;
        gravity |= (textGravity | 8) == textGravity ? Gravity.RIGHT : 0;
        gravity |= (textGravity | 0x10) == textGravity ? Gravity.CENTER_VERTICAL : 0;
        gravity |= (textGravity | 0x20) == textGravity ? Gravity.CENTER_HORIZONTAL : 0;
        gravity |= (textGravity | 0x40) == textGravity ? Gravity.CENTER : 0;

        // When no known bit was set, the TextView keeps its current gravity.
        if (gravity != 0) {
            mText.setGravity(gravity);
        }
    }

    public void setTextSize(int textSizePx) {
        // The size is already in pixels, so COMPLEX_UNIT_PX stops the TextView from scaling it
        // again.
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    public void setText(@StringRes int stringResId) {
        mText.setText(stringResId);
    }
}
