package pl.cyvofen.pracuj.tools;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import pl.cyvofen.pracuj.tools.utils.function.Consumer;

/**
 * Small view animations shared by the apply items and the communication banner.
 */
public class AnimationTool {

    public enum AnimType {FADE}

    private static final int DEFAULT_DURATION = 300;

    /**
     * Grows the view from its current height (0 when hidden) to its wrap-content height and leaves
     * it at WRAP_CONTENT, so later content changes resize it.
     */
    public static void expand(final View view, int duration) {
        final int parentWidth = ((View) view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int startHeight = view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;
        final int targetHeight = view.getMeasuredHeight();

        // Height 1 rather than 0: some layouts skip a zero-height child and never lay it out.
        view.getLayoutParams().height = Math.max(startHeight, 1);
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : startHeight + (int) ((targetHeight - startHeight) * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view to nothing and then sets it GONE.
     */
    public static void collapse(final View view, int duration) {
        final int startHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Cross-fades from the current drawable to the new one.
     */
    public static void setImageDrawableWithAnimation(ImageView imageView, Drawable drawable) {
        Drawable current = imageView.getDrawable();
        if (current == null) {
            imageView.setImageDrawable(drawable);
            return;
        }
        // A drawable left by an earlier call is unwrapped, so transitions do not nest.
        if (current instanceof TransitionDrawable) {
            current = ((TransitionDrawable) current).getDrawable(1);
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{current, drawable});
        transition.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transition);
        transition.startTransition(DEFAULT_DURATION);
    }

    /**
     * Shows (VISIBLE) or hides (GONE) the view with the given animation. onEnd may be null.
     */
    public static void changeVisibilityWithAnim(final View view, AnimType type, final boolean isVisible, final Consumer onEnd) {
        switch (type) {
            case FADE:
                if (isVisible) {
                    view.setAlpha(0f);
                    view.setVisibility(View.VISIBLE);
                }
                view.animate()
                        .alpha(isVisible ? 1f : 0f)
                        .setDuration(DEFAULT_DURATION)
                        .withEndAction(() -> {
                            if (!isVisible) {
                                view.setVisibility(View.GONE);
                                view.setAlpha(1f);
                            }
                            if (onEnd != null) onEnd.apply();
                        });
                break;
        }
    }
}
