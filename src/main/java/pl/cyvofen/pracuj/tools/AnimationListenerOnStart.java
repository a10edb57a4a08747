package pl.cyvofen.pracuj.tools;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener for callers that only react to the start of an animation.
 */
public abstract class AnimationListenerOnStart implements Animation.AnimationListener {

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
