/*
 * Lays out RadioLayoutSE children in a horizontal row of equal-width slots and keeps one of them
 * checked, sliding a background indicator view under the checked one. Children of that type are
 * redirected from addView into an internal LinearLayout and registered so their taps come back to
 * onRadioLayoutClicked. That method calls setCheckedId, which unchecks the old child, checks the
 * new one and animates the indicator from its last x position to the new child's x. Taps are
 * ignored while that animation runs, and a registered outside listener hears each accepted change.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.interfaces.OnRadioLayoutClickListener;

/**
 * Groups the RadioLayout SE objects and handles movement of indicator view.
 */
@Deprecated
public class RadioLayoutGroupSE extends RelativeLayout implements OnRadioLayoutClickListener {

    /**
     * Length in milliseconds of the indicator slide started in setupLayoutParams.
     */
    public static final int ANIMATION_DURATION = 200;
    /**
     * -1 means nothing is checked; setCheckedId and updateView skip unchecking or moving the
     * indicator while it holds this value.
     */
    private int checkedId = -1;
    /**
     * X the last indicator animation ended at; each new animation starts here, so the slide runs
     * from the previous child to the new one.
     */
    private float oldXposition = 0;
    private View indicator;
    private LinearLayout buttonContainer;
    private OnRadioLayoutClickListener fragmentRadioLayoutListener;
    /**
     * Set once the first RadioLayoutSE is added, so only that first child triggers an initial
     * indicator move from addView.
     */
    private boolean wasInitialized = false;
    /**
     * True while an indicator animation runs; onRadioLayoutClicked drops taps while it is set.
     */
    private boolean blockClick = false;

    /**
     * Code-created groups pass null attributes, so they get no initial selection, no indicator
     * background and no indicator sizing.
     */
    public RadioLayoutGroupSE (Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        // creating container to layout radiolayouts
        buttonContainer = new LinearLayout(getContext());
        buttonContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        buttonContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        // creating indicator which will move and show which button is chosen
        indicator = new View(getContext());
        // Placeholder 1x1 size; the posted runnable below resizes it once the group has been
        // measured.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
        indicator.setLayoutParams(params);

        // The indicator is added before the container so it is drawn beneath the buttons; neither
        // view is a RadioLayoutSE, so both take the plain super path of addView.
        this.addView(indicator);
        this.addView(buttonContainer);

        // Without attributes the method stops here, before the initial selection is read and
        // before the sizing runnable is posted.
        if (attrs == null) return;
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RadioLayoutGroupSE, 0, 0);
        final int tmpCheckedId;
        try {
            // Index 0 is the initially checked child id and index 1 the indicator background; both
            // default to -1.
            tmpCheckedId = a.getResourceId(0, -1);
            indicator.setBackgroundResource(a.getResourceId(1, -1));
        } finally {
            a.recycle();
        }

        // Posted so it runs after layout, when measured sizes are known.
        post(new Runnable() {
            @Override
            public void run() {
                // The indicator gets one equal share of the group's width, e.g. 900 px with 3
                // children gives 300 px, and the group's full height.
                int width = getMeasuredWidth() / buttonContainer.getChildCount();
                int height = getMeasuredHeight();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                indicator.setLayoutParams(params);
                // Cleared so the initial selection below is not dropped by a click block left by
                // an earlier animation.
                blockClick = false;
                // fromUser is false because this selection comes from the layout attribute, not a
                // tap.
                onRadioLayoutClicked(tmpCheckedId, false);
                invalidate();
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // RadioLayoutSE children go into the horizontal container rather than the RelativeLayout
        // itself; any other view is added normally.
        if (child instanceof RadioLayoutSE) {
            RadioLayoutSE childEnum = (RadioLayoutSE) child;
            childEnum.setChecked(child.getId() == checkedId);
            childEnum.setRadioLayoutListener(this);
            // Width 0 with weight 1 gives each child an equal share of the row; the params passed
            // in are ignored for these children.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            buttonContainer.addView(child, index, params1);
            // Only the first child added moves the indicator here, to that child's x.
            if(!wasInitialized) {
                setupLayoutParams(childEnum);
                wasInitialized = true;
            }
        } else {
            super.addView(child, index, params);
        }
    }

    public int getCheckedId() {
        return checkedId;
    }

    @Override
    public void onRadioLayoutClicked(int id, boolean fromUser) {
        // Taps on the already checked child and taps during an animation are ignored, so the
        // outside listener only hears accepted changes.
        if (checkedId != id && !blockClick) {
            setCheckedId(id);
            if (fragmentRadioLayoutListener != null)
                fragmentRadioLayoutListener.onRadioLayoutClicked(checkedId, fromUser);
        }
    }


    /**
     * This sets id of currently checked view and calls setupLayoutParams on it.
     * The previously checked button is set to checked = false.
     * @param id - id of the view which will be checked.
     */
    public void setCheckedId(int id) {
        // Both lookups cast the found view to RadioLayoutSE; the old child is unchecked before the
        // new one is checked.
        if (checkedId != -1) {
            ((RadioLayoutSE) findViewById(checkedId)).setChecked(false);
        }
        RadioLayoutSE v = (RadioLayoutSE) findViewById(id);
        v.setChecked(true);
        setupLayoutParams(v);
        checkedId = id;
    }

    public void setFragmentRadioLayoutListener(OnRadioLayoutClickListener fragmentRadioLayoutListener) {
        this.fragmentRadioLayoutListener = fragmentRadioLayoutListener;
    }


    /**
     * This runs animation between two RadioLayouts
     * @param v - view that was selected.
     */
    public void setupLayoutParams(RadioLayoutSE v) {
        float newXPosition = v.getX();
        TranslateAnimation animation = new TranslateAnimation(
                oldXposition,
                newXPosition,
                indicator.getY(),
                indicator.getY());
        animation.setDuration(ANIMATION_DURATION);
        // Fill-after keeps the indicator drawn at the end point, since a TranslateAnimation does
        // not move the view's layout position.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                blockClick = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                blockClick = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        indicator.startAnimation(animation);
        // Stored as the next start point, e.g. a move from x 0 to x 300 leaves 300 here, so the
        // next slide begins at 300.
        oldXposition = newXPosition;
    }

    /**
     * Replays the indicator move to the checked child; does nothing when nothing is checked.
     */
    public void updateView() {
        if (checkedId != -1) {
            setupLayoutParams((RadioLayoutSE) findViewById(checkedId));
        }
    }

    /**
     * XML-inflated groups pass their attributes, so init reads the initial checked id and
     * indicator background from them.
     */
    public RadioLayoutGroupSE(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public RadioLayoutGroupSE(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public RadioLayoutGroupSE(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRedId) {
        super(context, attributeSet, defStyleAttr, defStyleRedId);
        init(attributeSet);
    }
}
