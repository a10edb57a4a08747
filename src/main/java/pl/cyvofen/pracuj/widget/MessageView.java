/*
 * A bottom message panel that inflates its own layout, binds its child views, starts hidden and
 * slides in and out with animations. showMessage fills the icon, two text lines and up to two
 * action labels, then plays the enter animation; closeMessage plays the exit animation and hides
 * the panel when it ends. The bound child fields are filled by ButterKnife in init, so they are
 * only usable once a constructor has returned. An action label is shown only when both its string
 * id and its listener are given, and the divider is centred only while the left action shows.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;

public class MessageView extends RelativeLayout {
	/**
	 * Filled by ButterKnife.bind in init from the inflated layout, so the layout must contain each
	 * of these ids.
	 */
	@BindView(R.id.tv_primary_message) TextView mPrimaryMessage;
	@BindView(R.id.tv_secondary_message) TextView mSecondaryMessage;
	@BindView(R.id.tv_left_action) TextView mLeftActionMessage;
	@BindView(R.id.tv_right_action) TextView mRightActionMessage;
	@BindView(R.id.iv_message_icon) ImageView mIcoMessage;
	@BindView(R.id.v_horizontal_divider) View mActionDividerMessage;

	public MessageView(Context context) {
		super(context);
		init(context);
	}

	public MessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public MessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Inflation must come before bind so the ids exist to look up; GONE keeps the panel out of
	 * layout until showMessage is called.
	 */
	private void init(Context context) {
		inflate(context, R.layout.message_container_layout, this);
		ButterKnife.bind(this);
		setBackgroundResource(R.color.color_gl_eeeeee);
		setVisibility(View.GONE);
	}

	public void closeMessage() {
		// When the panel is not visible nothing is animated, so a repeat call to close has no
		// effect.
		if (getVisibility() == View.VISIBLE) {
			Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_down);
			slideOut.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Hiding waits for the exit animation to finish, so the panel stays drawn
					// while it slides out.
					setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			startAnimation(slideOut);
		}
	}

	public void showMessage(
			@DrawableRes int ico,
			@StringRes int
			primaryMessage,
			@StringRes int secondaryMessage,
			@StringRes int leftAction,
			OnClickListener listener
	) {

		// Single-action form: a right string id of 0 and a null right listener make the right
		// action label hidden.
		showMessage(ico, primaryMessage, secondaryMessage, 0, leftAction, null, listener);

	}

	public void showMessage(
			@DrawableRes int ico,
			@StringRes int primaryMessage,
			@StringRes int secondaryMessage,
			@StringRes int leftAction,
			@StringRes int rightAction,
			OnClickListener leftListener,
			OnClickListener rightListener
	) {

		// A clickable panel takes the touches that land on it instead of passing them to views
		// underneath.
		setClickable(true);
		setFocusable(true);
		mIcoMessage.setImageResource(ico);
		mPrimaryMessage.setText(primaryMessage);
		mSecondaryMessage.setText(secondaryMessage);
		// A string id of 0 means no text; with no left action the divider loses its centring rule.
		if (leftAction != 0 && leftListener != null) {
			((RelativeLayout.LayoutParams)mActionDividerMessage.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
			mLeftActionMessage.setText(leftAction);
			mLeftActionMessage.setOnClickListener(leftListener);
			mLeftActionMessage.setVisibility(VISIBLE);
		} else {
			mLeftActionMessage.setVisibility(GONE);
			((RelativeLayout.LayoutParams)mActionDividerMessage.getLayoutParams()).removeRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		mLeftActionMessage.setOnClickListener(leftListener);
		// Same rule as the left side: the right label shows only with a non-zero string id and a
		// non-null listener.
		if (rightAction != 0 && rightListener != null) {
			mRightActionMessage.setText(rightAction);
			mRightActionMessage.setOnClickListener(rightListener);
			mRightActionMessage.setVisibility(VISIBLE);
		} else {
			mRightActionMessage.setVisibility(GONE);
		}
		mRightActionMessage.setOnClickListener(rightListener);
		Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_down);
		slideIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Visibility is switched on from the enter animation's start callback rather than
				// before the animation is started.
				setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		startAnimation(slideIn);
	}

}
