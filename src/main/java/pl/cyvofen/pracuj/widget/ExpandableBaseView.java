/*
 * Vertical layout that stacks a header, a content view and a footer supplied by a subclass, with a
 * divider above and below the content, and animates the content's height to open or close it.
 * Every constructor funnels into init, which reads styled attributes, pads and adds the five
 * children, and makes this view both listeners of the shared ValueAnimator. A toggle flips isOpen
 * and animates the content height between zero and a computed height. When the animation ends, the
 * fixed pixel height is replaced by WRAP_CONTENT or zero. Clicks routed through
 * initSwitchClickListener are ignored while an animation runs, and an optional StateListener hears
 * the start and the end state.
 */
package pl.cyvofen.pracuj.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;

public abstract class ExpandableBaseView extends LinearLayout
        implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private View vTopDivider;
    private View vBottomDivider;
    private View vContent;
    private StateListener stateListener;
    /**
     * Starts false, so the content is collapsed to zero height once construction finishes.
     */
    private boolean isOpen = false;
    /**
     * One animator is reused for every toggle; init attaches this view as both its lifecycle
     * listener and its update listener.
     */
    private ValueAnimator animator = new ValueAnimator();
    /**
     * Cleared while the animator runs, so the switch click listener cannot start an overlapping
     * toggle.
     */
    private boolean isEnabled = true;
    /**
     * A styled attribute in init can override this, and it is reapplied to the animator on each
     * toggle.
     */
    private int animateDuration = 500; // milliseconds

    public ExpandableBaseView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ExpandableBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * Adds each non-null view in the given order. The single-argument addView call inside resolves
     * to the ViewGroup overload, not back to this varargs one.
     */
    private void addView(View ... views) {
        for (View view : views) {
            if(view != null) {
                addView(view);
            }
        }
    }


    /**
     * These are called from init during construction, so they run before the subclass's own field
     * initializers and constructor body.
     */
    protected abstract View getHeader(Context context);
    protected abstract View getContent(Context context);
    protected abstract View getFooter(Context context);

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        int topDivColor = getResources().getColor(R.color.color_gray);
        int bottomDivColor = getResources().getColor(R.color.color_gray);
        int divHeight = getResources().getDimensionPixelSize(R.dimen.divider_height);
        int divAndContentVPadding = 0;
        int headerVPadding = 0;
        int contentTopPadding = 0;
        int contentBottomPadding = 0;
        int headerHPadding = 0;
        int contentLeftPadding = 0;


        View header = getHeader(context);
        vContent = getContent(context);
        View footer = getFooter(context);
        vTopDivider = new View(context);
        vBottomDivider = new View(context);

        // Each styled value falls back to the default set above when its attribute is absent, and
        // the TypedArray is recycled even if a read throws.
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableBaseView, 0, 0);
            try {
                // dividers
                topDivColor = a.getColor(9, topDivColor);
                bottomDivColor = a.getColor(0, bottomDivColor);
                divHeight = a.getDimensionPixelSize(4, divHeight);
                divAndContentVPadding = a.getDimensionPixelSize(5, divAndContentVPadding);

                headerVPadding = a.getDimensionPixelSize(8, headerVPadding);
                contentTopPadding = a.getDimensionPixelSize(3, contentTopPadding);
                contentBottomPadding = a.getDimensionPixelSize(1, contentBottomPadding);
                headerHPadding = a.getDimensionPixelSize(7, headerHPadding);
                contentLeftPadding = a.getDimensionPixelSize(2, contentLeftPadding);

                animateDuration = a.getInt(6, animateDuration);
            } finally {
                a.recycle();
            }
        }

        // Margin layout params let setMargins adjust these children later.
        header.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vContent.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setDividerHeight(divHeight);
        header.setPadding(headerHPadding, headerVPadding, headerHPadding, headerVPadding);
        footer.setPadding(headerHPadding, headerVPadding, headerHPadding, headerVPadding);
        vContent.setPadding(contentLeftPadding, contentTopPadding, 0, contentBottomPadding);


        vTopDivider.setPadding(0, divAndContentVPadding, 0, divAndContentVPadding);
        vBottomDivider.setPadding(0, divAndContentVPadding, 0, divAndContentVPadding);

        vTopDivider.setBackgroundColor(topDivColor);
        vBottomDivider.setBackgroundColor(bottomDivColor);

        // The child order is header, top divider, content, bottom divider, footer.
        addView(header, vTopDivider, vContent, vBottomDivider, footer);

        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setDuration(animateDuration);
        // Applies the initial closed state: the content height is zero and both dividers are
        // invisible.
        refreshContentLayout();
    }

    /**
     * A ViewGroup goes to the overload that sums its children; any other view goes to the
     * single-view overload.
     */
    protected int calculateContentHeight(View view) {
        return view instanceof ViewGroup ? calculateItemHeight((ViewGroup) view) : calculateItemHeight(view);
    }

    /**
     * Sums the heights of the direct children, which fits a vertically stacked group; an empty
     * group gives 0.
     */
    protected int calculateItemHeight(ViewGroup viewGroup) {
        int sumHeight = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            sumHeight += calculateItemHeight(viewGroup.getChildAt(i));
        }
        return sumHeight;
    }

    protected int calculateItemHeight(View view) {
        // For a text content view, the height comes from its laid-out lines rather than a measure
        // pass. For example, 3 lines with a 20 px line height and 8 px top and bottom compound
        // padding give 3 × 20 + 8 + 8 = 76.
        if (view == vContent && view instanceof TextView) {
            TextView textView = (TextView) view;
            return textView.getLineCount() * textView.getLineHeight()
                    + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        } else if (view instanceof ExpandableBaseView) {
            return calculateContentHeight(view);
        } else {
            // Any other view is measured on the spot, and a null view counts as 0.
            if (view != null) {
                view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                return view.getMeasuredHeight();
            }
            return 0;
        }
    }

    public int getAnimateDuration() {
        return animateDuration;
    }

    /**
     * The given view toggles the content when tapped; taps during an animation are dropped.
     */
    public void initSwitchClickListener(View view) {
        view.setOnClickListener(v -> {
            if (!isEnabled)
                return;
            switchMessageVisibility();
        });
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        isEnabled = false;
        if (stateListener != null) {
            stateListener.onChange();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        isEnabled = true;
        refreshContentLayout();
        if (stateListener != null) {
            if (isOpen) {
                stateListener.onExpanded();
            } else {
                stateListener.onCollapsed();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        vContent.getLayoutParams().height = (int) animator.getAnimatedValue();
        vContent.requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator.isRunning())
            animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Puts the content at its resting height for the current isOpen. If called mid-animation, the
     * next update frame overwrites this height.
     */
    public void refreshContentLayout() {
        vContent.getLayoutParams().height = isOpen ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        vContent.requestLayout();
        refreshDividers();
    }

    /**
     * Both dividers show only while open. When closed they are INVISIBLE, so they still take up
     * their height.
     */
    public void refreshDividers() {
        vTopDivider.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);
        vBottomDivider.setVisibility(!isOpen ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Replaces both dividers' layout params with full-width params of the given pixel height.
     */
    public void setDividerHeight(int height) {
        vTopDivider.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        vBottomDivider.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Only views whose params are MarginLayoutParams are changed; others are left as they are.
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Jumps straight to the open or closed state, with no animation and no listener calls.
     */
    public void setOpen(boolean open) {
        isOpen = open;
        refreshContentLayout();
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * isOpen is flipped first, so the start and end values describe the new state: opening
     * animates from 0 up to the computed content height and closing goes back down, e.g. 0→120 or
     * 120→0. Only the click listener checks isEnabled, so a direct call here is not blocked by a
     * running animation.
     */
    public void switchMessageVisibility() {
        isOpen = !isOpen;

        int beginValue = isOpen ? 0 : calculateContentHeight(vContent);
        int endValue = isOpen ? calculateContentHeight(vContent) : 0;

        animator.setIntValues(beginValue, endValue);
        animator.setDuration(animateDuration);
        animator.start();

        // Dividers appear at once when opening; when closing, they are hidden only by
        // refreshContentLayout at animation end.
        if (isOpen) {
            refreshDividers();
        }
    }

    /**
     * onChange fires when an animation starts; onExpanded or onCollapsed fires when it ends,
     * chosen by isOpen.
     */
    public interface StateListener {
        void onExpanded();
        void onCollapsed();
        void onChange();
    }
}
