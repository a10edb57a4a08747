/*
 * FrameLayout that shows a fraction of its measured height by shrinking its reported height and
 * shifting its children upward. The fraction, expansion, runs from 0 (collapsed) to 1 (expanded).
 * setExpanded either jumps to 0 or 1 through setExpansion or runs animateSize, whose ValueAnimator
 * feeds setExpansion each frame while state tracks the direction. Each setExpansion requests a
 * layout, and onMeasure turns the current fraction into the clipped size. Duration and expansion
 * are saved in a Bundle with the instance state, and the listener hears only animations that
 * complete.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import pl.cyvofen.pracuj.R;

@Deprecated
public class ExpandableLayout extends FrameLayout {
    public interface OnExpansionListener {
        void onCollapsed();
        void onExpanded();
    }
    
    enum State {
        IDLE, EXPANDING, COLLAPSING
    }
    
    /**
     * Bundle keys written by onSaveInstanceState and read by onRestoreInstanceState.
     */
    public static final String KEY_EXPANSION = "expansion";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_VIEW_SAVED_STATE = "viewSavedState";
    private static final int DEFAULT_DURATION = 300;
    
    private int duration = DEFAULT_DURATION;
    private ValueAnimator animator;
    private float expansion;
    private int invisibilityState; // visibility used while fully collapsed
    private State state = State.IDLE;
    private OnExpansionListener listener;
    private Interpolator interpolator = new AccelerateInterpolator();
    
    public ExpandableLayout(Context context) {
        this(context, null);
    }
    
    /**
     * Without attributes the layout starts collapsed, with GONE as its collapsed visibility.
     * Otherwise styled attributes give the duration, the start state, and whether INVISIBLE
     * replaces GONE.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        invisibilityState = View.GONE;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            duration = typedArray.getInt(0, DEFAULT_DURATION);
            boolean isExpanded = typedArray.getBoolean(2, false);
            invisibilityState = typedArray.getBoolean(1, false) ? View.INVISIBLE : View.GONE;
            expansion = isExpanded ? 1 : 0;
            typedArray.recycle();
        }
    }
    
    /**
     * Any running animation is cancelled first, which sets state to IDLE. The new one starts from
     * the current expansion, so reversing mid-way continues from the present fraction instead of
     * jumping.
     */
    private void animateSize(final int targetExpansion) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        
        animator = ValueAnimator.ofFloat(expansion, targetExpansion);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = targetExpansion == 0 ? State.COLLAPSING : State.EXPANDING;
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                state = State.IDLE;
                if (listener != null) {
                    if (expansion == 0) {
                        listener.onCollapsed();
                    } else if (isExpanded()) {
                        listener.onExpanded();
                    }
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                state = State.IDLE;
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            
            }
        });
        
        animator.start();
    }
    
    public void collapse() {
        collapse(true);
    }
    
    public void expand() {
        expand(true);
    }
    
    public int getDuration() {
        return duration;
    }
    
    /**
     * True while expanding, or when expansion is within 0.0001 of 1, so a layout part way through
     * collapsing counts as not expanded.
     */
    public boolean isExpanded() {
        return state == State.EXPANDING || Math.abs(expansion - 1.0f) < 0.0001f;
    }
    
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        if (animator != null) {
            animator.cancel();
        }
        
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        
        // The collapsed visibility applies only when the fraction is 0 and the full measured
        // height is also 0.
        setVisibility(expansion == 0 && height == 0 ? invisibilityState : View.VISIBLE);
        
        int currentHeight = height - Math.round(height * expansion);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(-currentHeight);
        }
        
        setMeasuredDimension(width, height - currentHeight);
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            duration = bundle.getInt(KEY_DURATION);
            expansion = bundle.getFloat(KEY_EXPANSION);
            state = bundle.getParcelable(KEY_VIEW_SAVED_STATE);
        }
        super.onRestoreInstanceState(state);
    }
    
    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state together with the duration and expansion, so a half-open
        // layout is restored at the same fraction.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DURATION, duration);
        bundle.putFloat(KEY_EXPANSION, expansion);
        bundle.putParcelable(KEY_VIEW_SAVED_STATE, parcelable);
        return bundle;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }
    
    public void setExpanded(boolean expanding, boolean animate) {
        //not allowed to interfere mid-state and also if already expanded
        if (expanding && isExpanded()) {
            return;
        }
        // Collapsing is refused while already collapsing or fully closed, but it is allowed
        // mid-expansion, where it reverses the animation; expanding is likewise allowed
        // mid-collapse.
        if (!expanding && (state == State.COLLAPSING || expansion == 0)) {
        
            return;
        }
        
        if (animate) {
            animateSize(expanding ? 1 : 0);
        } else {
            setExpansion(expanding ? 1 : 0);
        }
    }
    
    /**
     * Equal values are ignored. Otherwise exactly 0 applies the collapsed visibility and any other
     * value makes the layout visible; the new layout pass then applies the fraction in onMeasure.
     */
    public void setExpansion(float expansion) {
        if (this.expansion == expansion) {
            return;
        }
        
        setVisibility(expansion == 0 ? invisibilityState : View.VISIBLE);
        this.expansion = expansion;
        requestLayout();
    }
    
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
    
    public void setOnExpansionListener(OnExpansionListener listener) {
        this.listener = listener;
    }
    
    public void toggle() {
        toggle(true);
    }
    
    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }
    
    public void expand(boolean animate) {
        setExpanded(true, animate);
    }
    
    /**
     * Relies on isExpanded, so toggling during an expansion collapses and toggling during a
     * collapse expands.
     */
    public void toggle(boolean animate) {
        if (isExpanded()) {
            collapse(animate);
        } else {
            expand(animate);
        }
    }
}
