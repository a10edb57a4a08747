/*
 * A save toggle made of a star icon and an optional text label, inflated from a layout. setChecked
 * switches between a filled orange star with the "saved" text and a grey outlined star with the
 * "save" text. setCheckedWithAnimation does the same, then bounces the star and fades the label
 * out and back in. The showText attribute is read before inflation, and when it is false no label
 * text is ever set.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;

public class FavouriteStarWidget extends LinearLayout {

    @BindView(R.id.ivStartWhite)
    protected ImageView ivIcoStar;

    @BindView(R.id.tv_save_button)
    protected TextView tvSaveButton;

    /**
     * Read from XML only in the two-argument constructor; the one-argument constructor keeps true.
     */
    private boolean showText = true;

    public FavouriteStarWidget(Context context) {
        super(context);
        init(context);
    }

    public FavouriteStarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout.inflate(context, R.layout.favourite_widget_star_layout, this);
        // Fills the @BindView fields, which setChecked on the next line needs.
        ButterKnife.bind(this);
        setChecked(false);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
    }

    /**
     * When the attribute is absent, label text stays enabled.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FavouriteStarWidget);

        showText = a.getBoolean(0, true);

        a.recycle();
    }

    private void setText(boolean checked) {
        if (!showText) return;
        tvSaveButton.setText(checked ? getResources().getString(R.string.label_saved) : getResources().getString(R.string.label_save));
    }

    public void setChecked(boolean checked) {
        // The resource id is chosen first and then resolved to a colour int; SRC_ATOP tints the
        // drawable's opaque pixels with it.
        int color = checked ? R.color.color_gl_orange : R.color.color_gl_gray_9a9a9a;
        color = ContextCompat.getColor(getContext(), color);

        ivIcoStar.setImageResource(checked ? R.drawable.vec_star : R.drawable.vec_star_outline);
        ivIcoStar.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        setText(checked);

    }

    /**
     * The star and the label change at once through setChecked; the animators add only motion, and
     * they are loaded again on every call.
     */
    public void setCheckedWithAnimation(boolean isChecked) {
        setChecked(isChecked);

        Animator animator;

        if (isChecked) {
            animator = AnimatorInflater.loadAnimator(getContext(), R.animator.check_star_bounce_in);
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), R.animator.check_star_bounce_out);
        }

        // Replaces whatever interpolator the animator resource defines.
        animator.setInterpolator(new BounceInterpolator());
        animator.setTarget(ivIcoStar);
        animator.start();

        Animator fadeIn = AnimatorInflater.loadAnimator(getContext(), R.animator.save_text_fade_in);
        Animator fadeOut = AnimatorInflater.loadAnimator(getContext(), R.animator.save_text_fade_out);
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The label text is set again only after the fade-out ends, and then the fade-in runs
            // on the same view.
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(isChecked);
                fadeIn.setTarget(tvSaveButton);
                fadeIn.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOut.setTarget(tvSaveButton);
        fadeOut.start();
    }
}
