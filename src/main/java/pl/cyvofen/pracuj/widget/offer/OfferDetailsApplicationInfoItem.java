/*
 * A white ConstraintLayout row inflated from a layout, with an icon, a status text, an optional
 * date, and top and bottom connector lines. OfferDetailsApplicationInfo configures it entirely
 * through the setters after construction. Every constructor runs init, so the bound fields exist
 * before any setter is called.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;

public class OfferDetailsApplicationInfoItem extends ConstraintLayout {

	/**
	 * ButterKnife fills these fields in init; they are null before that and after unbinding.
	 */
	@BindView(R.id.v_bottom_line) protected View mBottomLine;
	@BindView(R.id.tv_date) protected TextView mDate;
	@BindView(R.id.iv_icon) protected ImageView mIcon;
	@BindView(R.id.tv_status) protected TextView mStatus;
	@BindView(R.id.v_top_line) protected View mTopLine;

	public OfferDetailsApplicationInfoItem(Context context) {
		super(context);

		init();
	}

	public OfferDetailsApplicationInfoItem(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public OfferDetailsApplicationInfoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init();
	}

	/**
	 * Null or empty text hides the view with GONE, so an item without a date takes no space for
	 * one.
	 */
	private void setText(TextView v, String text) {
		v.setText(text);
		v.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
	}

	protected void init() {
		ButterKnife.bind(this, inflate(getContext(), R.layout.offer_details_status_item_layout, this));

		// White is the default background; setBorder replaces it with a coloured frame.
		setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_gl_white));
	}

	/**
	 * Loads the rounded frame and recolours it with SRC_ATOP, which paints the colour over the
	 * drawable's opaque pixels. If the drawable cannot be loaded, the background is left
	 * unchanged.
	 */
	public void setBorder(@ColorRes int colour) {
		Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.frame_white_round_corners_10);
		if (background != null) {
			background.setColorFilter(ContextCompat.getColor(getContext(), colour), PorterDuff.Mode.SRC_ATOP);
			setBackground(background);
		}
	}

	public void setBottomLine(boolean visible) {
		mBottomLine.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setDate(String date) {
		setText(mDate, date);
	}

	/**
	 * Replaces any existing layout params with full width and the dimension's pixel height, so it
	 * must be called before a parent sets margins.
	 */
	public void setHeight(@DimenRes int height) {
		setLayoutParams(new LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(height)));
	}

	public void setIcon(@DrawableRes int icon) {
		mIcon.setImageResource(icon);
	}

	public void setIcon(@DrawableRes int icon, @ColorRes int colour) {
		Drawable drawable = ContextCompat.getDrawable(getContext(), icon);
		if (drawable != null) {
			// mutate gives this drawable its own state, so the tint does not spread to other users
			// of the same resource.
			drawable = drawable.mutate();
			DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), colour));

			mIcon.setImageDrawable(drawable);
		}
	}

	public void setStatus(String status) {
		setText(mStatus, status);
	}

	public void setStatusColor(@ColorRes int colour) {
		mStatus.setTextColor(ContextCompat.getColor(getContext(), colour));
	}

	public void setTopLine(boolean visible) {
		mTopLine.setVisibility(visible ? VISIBLE : GONE);
	}

}
