/*
 * Shows a collapsible bar with a header button, drawn with an arrow, and a list of recommendations
 * below it that opens and closes. init inflates and binds the views, caches colours and the corner
 * radius from resources, hides the bar, and attaches a gesture detector to the header so a tap or
 * a vertical fling toggles it. toggle reads the button's state before flipping it, animates the
 * change, recolours the header, shows or hides the list and reports the new state to the optional
 * listener. Each change of colours builds a new layered background drawable.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

public class RecommendationBar extends LinearLayout {

    @BindView(R.id.aab_recommendations)
    protected AnimArrowButton mRecommendationsButton;

    @BindView(R.id.rv_recommendations)
    protected RecyclerView mRecommendations;


    public interface OnToggleListener {

        void onToggle(boolean open);
    }

    /**
     * The colour fields are filled once in init from resources and reused whenever the background
     * is rebuilt.
     */
    int mBackgroundColor;

    int mPrimaryColor;

    int mSecondaryColor;

    int[] mShadowColors;

    int mStrokeColor;

    float mCornerRadius;

    OnToggleListener mListener;

    private Transition mTransition;

    /**
     * MIN_DISTANCE compares raw event y values in pixels, and THRESHOLD_VELOCITY compares against
     * the detector's velocity in pixels per second.
     */
    class BarGestureDetector extends GestureDetector.SimpleOnGestureListener {

        private final static int MIN_DISTANCE = 20;
        private final static int THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onDown(MotionEvent pE) {

            // The detector reports a later tap or fling only if onDown returns true.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            toggle();

            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean fast = Math.abs(velocityY) > THRESHOLD_VELOCITY;

            // Upward fling example: e1.y 300 and e2.y 250 give a 50 px rise (more than 20), and a
            // velocityY of -500 passes the 200 check, so a closed bar opens. The same move
            // downward closes an open bar, and every other combination is ignored.
            if (e1.getY() - e2.getY() > MIN_DISTANCE && fast && !mRecommendationsButton.isToggled() ||
                    e2.getY() - e1.getY() > MIN_DISTANCE && fast && mRecommendationsButton.isToggled()) {

                toggle();
            }

            return false;
        }
    }

    public RecommendationBar(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public RecommendationBar(final Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public RecommendationBar(final Context context, AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    public RecommendationBar(final Context context) {
        super(context);

        init(context);
    }

    void init(final Context context) {

        inflate(context, R.layout.recommendation_bar_layout, this);

        // The bar acts as both the binding target and the root for the id lookups.
        ButterKnife.bind(this);

        mTransition = new AutoTransition();

        mBackgroundColor = ContextCompat.getColor(context, R.color.color_gl_gray_f4f4f4);
        mPrimaryColor = ContextCompat.getColor(context, R.color.color_gl_1825aa);
        mSecondaryColor = ContextCompat.getColor(context, R.color.color_gl_40b4e5);
        mStrokeColor = ContextCompat.getColor(context, R.color.color_gl_e5e5e5);
        mShadowColors = new int[]{ContextCompat.getColor(context, R.color.color_gl_white_alpha_10),
                ContextCompat.getColor(context, R.color.color_gl_black_alpha_80)};
        mCornerRadius = getResources().getDimension(R.dimen.recommendation_corners_radius);

        setFocusable(true);
        setClickable(true);
        setOrientation(VERTICAL);
        // The bar starts hidden, so a caller must make it visible.
        setVisibility(GONE);

        setRecommendationButtonColors(mPrimaryColor, mBackgroundColor, R.style.OfferSearchRecommendation, true);

        // With long press turned off, a press held for a long time still counts as a tap on
        // release.
        final GestureDetectorCompat detector = new GestureDetectorCompat(context, new BarGestureDetector());
        detector.setIsLongpressEnabled(false);

        mRecommendationsButton.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        // The list's first visibility follows whatever toggle state the button starts in.
        mRecommendations.setVisibility(mRecommendationsButton.isToggled() ? VISIBLE : GONE);
    }

    /**
     * The background has two layers: a top-to-bottom gradient used as a shadow, with a rounded
     * rectangle above it that is moved down by half the corner radius.
     */
    private void setRecommendationButtonColors(int colorButton, int colorBackground,
                                               @StyleRes int style, boolean border) {

        GradientDrawable effect = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mShadowColors);
        effect.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // The radii come as x,y pairs starting at the top-left and going clockwise, so only the
        // two top corners are rounded and the bottom stays square.
        background.setCornerRadii(new float[]{mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius,
                0, 0, 0, 0});
        background.setColor(colorBackground);

        if (border) {
            background.setStroke(getResources().getDimensionPixelSize(R.dimen.padding_1dp), mStrokeColor);
        }

        mRecommendationsButton.setArrowColor(colorButton);
        mRecommendationsButton.setLeftIconColor(colorButton);
        mRecommendationsButton.setTitleStyle(style);

        // With a 16 px corner radius the rectangle starts 8 px down, which leaves the top 8 px of
        // the gradient showing as a shadow.
        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[]{effect,
                new InsetDrawable(background, 0, (int) (mCornerRadius / 2), 0, 0)});

        // Limit the shadow layer to twice the corner radius
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            backgroundDrawable.setLayerHeight(0, (int) mCornerRadius * 2);

        setBackground(backgroundDrawable);
    }

    public void initAdapter(RecyclerView.Adapter adapter) {

        // The adapter is replaced only when a different one is passed, so calling again with the
        // same adapter does not reset the list.
        if (mRecommendations.getAdapter() != adapter) {

            mRecommendations.setHasFixedSize(true);
            mRecommendations.setAdapter(adapter);
        }
    }

    public boolean isToggled() {

        return mRecommendationsButton.isToggled();
    }

    /**
     * The toggled value holds the state before the flip. For a closed bar it is false, so the
     * header turns secondary, the list becomes visible and the listener receives true.
     */
    public void toggle() {

        final boolean toggled = mRecommendationsButton.isToggled();

        // The transition must start before the visibility and background changes so that they are
        // the ones animated.
        TransitionManager.beginDelayedTransition(this, mTransition);

        setRecommendationButtonColors(toggled ? mPrimaryColor : mSecondaryColor, mBackgroundColor,
                R.style.OfferSearchRecommendation, true);

        mRecommendations.setVisibility(toggled ? GONE : VISIBLE);

        mRecommendationsButton.toggleArrow(true);

        // Raises the bar to a z of 5 px so it draws above siblings that sit lower.
        setZ(5);

        if (mListener != null) {

            mListener.onToggle(!toggled);
        }
    }

    public void setBlueStyle() {

        // This look lasts only until the next toggle, which restores the default background colour
        // and the border.
        setRecommendationButtonColors(mSecondaryColor, mPrimaryColor, R.style.OfferSearchRecommendation_White, false);
    }

    public void labelUpdate(String label) {

        mRecommendationsButton.setText(StringTool.getLocalText(getContext(), label));
    }

    public void stopScroll() {

        // Stops any fling in progress, then rebinds every item; with no adapter set, only the
        // scroll is stopped.
        mRecommendations.stopScroll();

        RecyclerView.Adapter adapter = mRecommendations.getAdapter();

        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
    }

    public void setOnToggleListener(OnToggleListener listener) {

        mListener = listener;
    }

}
