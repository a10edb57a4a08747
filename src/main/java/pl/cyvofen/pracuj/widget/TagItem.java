/*
 * A tag chip: a LinearLayout whose inflated children with ids text and icon show a label and an
 * icon, with colours, background and icon rotation following the selection state. onFinishInflate
 * must run before the other methods, since it looks up those views, copies the background for
 * recolouring and installs the click handler. Clicking toggles selection when changeStateOnClick
 * is set, then notifies the TagListener. Animated selection starts a bounce animator on the whole
 * tag and a rotation of the icon after a 100 ms delay, and mAnimating ignores clicks until the
 * animator ends or is cancelled. index is only stored here for the owner to set and read back.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.common.PaddingStruct;
import pl.cyvofen.pracuj.tools.StringTool;

@Deprecated
public class TagItem extends LinearLayout {

    private ImageView mIcon;
    /**
     * Recolourable selected background; it stays null when the inflated background is not a
     * GradientDrawable.
     */
    private GradientDrawable mSelectedBackground = null;
    private TextView mText;
    private TagListener mListener;
    /**
     * Current state, reported by tagIsSelected and flipped by clicks.
     */
    private boolean mSelected = false;
    /**
     * Set when an animated selection is posted and cleared by the animator's end or cancel; clicks
     * are ignored in between.
     */
    private boolean mAnimating = false;
    /**
     * Position assigned by the owning container, not computed here.
     */
    private int index = 0;
    private boolean changeStateOnClick = true;

    public TagItem(Context context) {

        super(context);
    }

    public int getIndex() {
        return index;
    }

    public boolean isChangeStateOnClick() {
        return changeStateOnClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mText = (TextView) findViewById(R.id.text);
        mIcon = (ImageView) findViewById(R.id.icon);

        try {
            // A mutated copy of the inflated background is used as the selected background so
            // setUIProperties can recolor it. If it is not a GradientDrawable, this stays null and
            // shape_tag_selected is used instead.
            mSelectedBackground = (GradientDrawable) getBackground().getCurrent()
                    .getConstantState().newDrawable(getResources()).mutate();
        } catch (ClassCastException exc) {
            Log.e("Tag", "Shape cast fail: " + exc);
        }

        setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    // A click during an animation neither toggles the tag nor notifies the listener.
			    if (mAnimating) {
					return;
                }
				// A click toggle is always animated.
				if (changeStateOnClick)
					setSelected(!mSelected, true);

				if (mListener != null) {
					// v is this tag itself, so the cast always holds.
					mListener.onTagClicked((TagItem)v);
				}
			}
        });
    }

    /**
     * Does nothing for null or empty text; bolding is applied to the label's current text, so it
     * must follow setText.
     */
    public void setBoldText(String boldText, boolean isBold) {
        if (boldText != null && boldText.length() > 0) {
            mText.setText(StringTool.makeSectionOfTextBold(mText.getText().toString(), boldText, isBold));
        }
    }

    public void setChangeStateOnClick(boolean action) {
        changeStateOnClick = action;
    }

    public void setCrossVisibility(int value) {
        mIcon.setVisibility(value);
    }

    public void setIndex(int i) {
        index = i;
    }

    /**
     * State changes at once, even when animated. The icon rotates from its current rotation to 360
     * when selected or 45 when deselected, and without animation the rotation runs with zero
     * duration.
     */
    public void setSelected(final boolean isSelected, boolean animated) {
        mSelected = isSelected;

        final Resources resources = this.getResources();

        // Icon rotation animation
        Animation iconAnimation;

        if (mSelected) {
			int color = resources.getColor(R.color.color_white);
            mIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            mText.setTextColor(resources.getColor(R.color.color_white));
			// The same drawable instance is reused each time this tag is selected, so a colour set
			// by setUIProperties persists.
			Drawable background = mSelectedBackground;

			if (background == null) {
				// Fallback when no GradientDrawable copy could be made.
				background = ResourcesCompat.getDrawable(resources, R.drawable.shape_tag_selected, null);
			}

			setBackgroundDrawable(background);
            iconAnimation = new RotateAnimation(
                    mIcon.getRotation(),
                    360,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
        } else {
            mIcon.setColorFilter(resources.getColor(R.color.color_gl_gray_background),
					PorterDuff.Mode.SRC_ATOP);
            mText.setTextColor(resources.getColor(R.color.color_gl_black));

            Drawable background = ResourcesCompat.getDrawable(resources, R.drawable.shape_tag_deselected, null);
            setBackgroundDrawable(background);
            iconAnimation = new RotateAnimation(
                    mIcon.getRotation(),
                    45,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
        }

        // Keeps the end angle after the rotation finishes; the animation does not change the
        // icon's own properties.
        iconAnimation.setFillAfter(true);

        final View view = this;
        // Milliseconds between the call and the start of both animations.
        long delay = 100;
        if (!animated) {
            iconAnimation.setDuration(0);
            mIcon.startAnimation(iconAnimation);
        } else {
            // Set before the delay, so clicks during the wait are ignored too.
            mAnimating = true;
            Animation finalIconAnimation = iconAnimation;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animator animator;
                    if (isSelected) {
                        // Selecting rotates for 500 ms, deselecting for 250 ms.
                        finalIconAnimation.setDuration(500);
						animator = AnimatorInflater.loadAnimator(getContext(), R.animator.tag_bounce_in);
                    } else {
                        finalIconAnimation.setDuration(250);
						animator = AnimatorInflater.loadAnimator(getContext(), R.animator.tag_bounce_out);
                    }
                    // The bounce animator drives the whole tag with properties defined in its
                    // resource.
                    animator.setTarget(view);
                    animator.setInterpolator(new BounceInterpolator());
					animator.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							mAnimating = false;
						}

						@Override
						public void onAnimationCancel(Animator animation) {
							// Cancelling also clears the flag so clicks resume.
							mAnimating = false;
						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});
                    animator.start();
                    mIcon.startAnimation(finalIconAnimation);
				}
			}, delay);
        }
    }

    public void setTagListener(TagListener listener) {
		mListener = listener;
    }

    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * Sets text appearance, icon size, text and tag padding, and the selected colour. The colour
     * reaches only the copied background; when that copy is null, the fallback drawable keeps its
     * own colour.
     */
    public void setUIProperties(int selectedBackgroundColor,
								int textStyle,
                                ViewGroup.LayoutParams imageParams,
                                PaddingStruct textPadding,
                                PaddingStruct tagPadding) {
        mText.setTextAppearance(getContext(), textStyle);

        // The icon's existing layout params are changed in place, then requestLayout applies them.
        ViewGroup.LayoutParams params = mIcon.getLayoutParams();
        params.width = imageParams.width;
        params.height = imageParams.height;
        mIcon.requestLayout();

        mText.setPadding(
                textPadding.getLeft(),
                textPadding.getTop(),
                textPadding.getRight(),
                textPadding.getBottom());
        setPadding(
                tagPadding.getLeft(),
                tagPadding.getTop(),
                tagPadding.getRight(),
                tagPadding.getBottom());

        if (mSelectedBackground != null) {
			mSelectedBackground.setColor(selectedBackgroundColor);
		}
    }

    public boolean tagIsSelected() {
		return mSelected;
    }

    public TagItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
