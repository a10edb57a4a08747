/*
 * Draws a pill-shaped button whose height is derived from its measured width. Child views stacked
 * on it provide a background click area, a description label, a circle label, a trailing action
 * area with an icon, and a message field. init creates the children and paints once. onMeasure
 * then places every child through its margins and sizes for the current mode, scales text to the
 * height, and rebuilds the border and message paths that dispatchDraw paints beneath the children.
 * Setters change paints, texts or mode and redraw or relayout only after a measure has set a
 * nonzero size; in message mode a background click toggles the field and the measured height grows
 * to include it.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import pl.cyvofen.pracuj.R;

public class FlexibleActionButton extends FrameLayout {
    /**
     * Selects the child layout in onMeasure and the shapes in dispatchDraw: MESSAGE_TO_EMPLOYER
     * adds a message field below the pill, USER_DOCUMENT_CHOOSE shows only the description and
     * action, and USER_DOCUMENT_DISPLAY draws a filled circle at the left instead of the border
     * and shows the circle text over it.
     */
    public enum EMode {
        MESSAGE_TO_EMPLOYER,
        USER_DOCUMENT_CHOOSE,
        USER_DOCUMENT_DISPLAY
    }

    /**
     * Height as a fraction of width; onMeasure multiplies the given width by it, so 1000 px wide
     * gives 133 px high (133.8 truncated).
     */
    private float mAspectRatioInversed = 0.1338f;
    /**
     * Size from the last onMeasure; both stay 0 until the first measure, which the setters check
     * before requesting layout or redraw.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    private final Paint mBorderPaint = new Paint();
    private final Path mBorderPath = new Path();
    /**
     * Border stroke width as a fraction of the height; it also sets the border path inset and
     * shrinks the circle radius.
     */
    private float mBorderSizeFactor = 0.03f;

    private final Paint mBackgroundPaint = new Paint();

    private final Paint mCirclePaint = new Paint();
    private float mCircleRadius = 0f;

    private View mBackgroundView = null;
    private TextView mCircleTextView = null;
    private TextView mDescriptionTextView = null;
    private View mActionBackgroundView = null;
    private ImageView mActionImageView = null;
    private EditText mMessageToEmployerEditText = null;

    private final Paint mMessageToEmployerPaint = new Paint();
    /**
     * Rounded rectangle behind the message field, placed below the pill and rebuilt on each
     * measure.
     */
    private final Path mMessageToEmployerPath = new Path();

    private EMode mMode = EMode.USER_DOCUMENT_CHOOSE;
    /**
     * Whether the message field shows in message mode; it starts true and setMode sets it back to
     * true on each mode change.
     */
    private boolean mMessageToEmployerExpanded = true;

    public FlexibleActionButton(@NonNull final Context context) {
        super(context);
        init();
    }

    public FlexibleActionButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlexibleActionButton(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public FlexibleActionButton(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Builds the children in a fixed order, which is also their drawing order, so the background
     * view sits under the others. Each starts with zero-size params that onMeasure fills in later.
     */
    private void init() {
        final Context context = getContext();

        mBackgroundView = new View(context);
        // These are FrameLayout params; updateLayoutParams casts to that type, so each child must
        // keep it.
        mBackgroundView.setLayoutParams(new LayoutParams(0, 0));
        mBackgroundView.setBackgroundColor(0x00000000);
        mBackgroundView.setClickable(false);
        addView(mBackgroundView);

        mDescriptionTextView = new TextView(context);
        mDescriptionTextView.setLayoutParams(new LayoutParams(0, 0));
        mDescriptionTextView.setBackgroundColor(0x00000000);
        mDescriptionTextView.setClickable(false);
        mDescriptionTextView.setText("");
        mDescriptionTextView.setTextColor(Color.rgb(27, 117, 188));
        mDescriptionTextView.setMaxLines(1);
        mDescriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mDescriptionTextView);

        mCircleTextView = new TextView(context);
        mCircleTextView.setLayoutParams(new LayoutParams(0, 0));
        mCircleTextView.setBackgroundColor(0x00000000);
        mCircleTextView.setClickable(false);
        mCircleTextView.setText("X");
        mCircleTextView.setTextColor(Color.rgb(255, 255, 255));
        mCircleTextView.setGravity(Gravity.CENTER);
        mCircleTextView.setMaxLines(1);
        mCircleTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mCircleTextView);

        mActionBackgroundView = new View(context);
        mActionBackgroundView.setLayoutParams(new LayoutParams(0, 0));
        mActionBackgroundView.setBackgroundColor(0x00000000);
        mActionBackgroundView.setClickable(false);
        addView(mActionBackgroundView);

        mActionImageView = new ImageView(context);
        mActionImageView.setLayoutParams(new LayoutParams(0, 0));
        mActionImageView.setBackgroundColor(0x00000000);
        mActionImageView.setClickable(false);
        mActionImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mActionImageView);

        mMessageToEmployerEditText = new EditText(context);
        mMessageToEmployerEditText.setLayoutParams(new LayoutParams(0, 0));
        mMessageToEmployerEditText.setBackgroundColor(0x00000000);
        mMessageToEmployerEditText.setTextColor(Color.rgb(38, 38, 38));
        mMessageToEmployerEditText.setMinLines(1);
        mMessageToEmployerEditText.setHorizontallyScrolling(false);
        mMessageToEmployerEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Any change in the field's bounds, such as a new line of text, relayouts this view so its
        // measured height and the rounded background follow the field.
        mMessageToEmployerEditText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                requestLayout();
            }
        });
        addView(mMessageToEmployerEditText);

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(Color.rgb(27, 117, 188));

        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(Color.rgb(241, 241, 241));

        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(Color.rgb(147, 149, 152));

        mMessageToEmployerPaint.setStyle(Paint.Style.FILL);
        mMessageToEmployerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mMessageToEmployerPaint.setColor(Color.rgb(255, 255, 255));

        // Fixed resource ids let the children be found by id.
        setInternalIds(R.id.v_fab_background, R.id.tv_fab_circle, R.id.tv_fab_description,
                R.id.v_fab_action_background, R.id.iv_fab_action, R.id.et_fab_message_to_employer);
    }

    /**
     * Turns a rectangle in this view's coordinates into width, height and left/top margins,
     * truncating each float to int. It edits the params in place, and super.onMeasure later in
     * onMeasure measures the children with them.
     */
    private void updateLayoutParams(View v, float left, float top, float right, float bottom) {
        LayoutParams lp = (LayoutParams) v.getLayoutParams();

        lp.width = (int) (right - left);
        lp.height = (int) (bottom - top);
        lp.leftMargin = (int) left;
        lp.topMargin = (int) top;
    }

    /**
     * Paints beneath the children: the pill fill, then the message background, then either the
     * gray circle in display mode or the pill border in the other modes; the children are drawn
     * last by super, with the canvas state saved and restored around them.
     */
    @Override
    protected void dispatchDraw(final Canvas canvas) {
        canvas.drawPath(mBorderPath, mBackgroundPaint);

        canvas.drawPath(mMessageToEmployerPath, mMessageToEmployerPaint);

        if (mMode == EMode.USER_DOCUMENT_DISPLAY) {
            // Circle is centered in the left height×height square of the pill.
            canvas.drawCircle(mHeight / 2.0f, mHeight / 2.0f, mCircleRadius, mCirclePaint);
        } else {
            canvas.drawPath(mBorderPath, mBorderPaint);
        }

        final int clipState = canvas.save();
        super.dispatchDraw(canvas);
        canvas.restoreToCount(clipState);
    }

    public String getMessageToEmployerText() {
        return mMessageToEmployerEditText.getText().toString();
    }

    /**
     * Ignores the height spec, since height is width times the ratio. Child params are set before
     * super.onMeasure so children are measured with them, and the paths are built afterwards
     * because the message path needs the field's measured height.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = (int) (mWidth * mAspectRatioInversed);

        updateLayoutParams(mBackgroundView, 0.0f, 0.0f, mWidth, mHeight);

        // Action area is a 0.8·height square, inset 0.1·height top and bottom, ending 0.25·height
        // from the right; for 1000×133 that gives left margin 860, width 106, top margin 13,
        // height 106.
        updateLayoutParams(mActionBackgroundView, (mWidth - mHeight * 0.5f * 0.5f) - (mHeight * 0.8f), mHeight * 0.1f,
                mWidth - mHeight * 0.5f * 0.5f, mHeight * 0.9f);

        // Icon is the inner 0.4·height square of the action area, leaving 0.2·height on each side.
        updateLayoutParams(mActionImageView, (mWidth - mHeight * 0.5f * 0.5f) - (mHeight * 0.6f), mHeight * 0.3f,
                (mWidth - mHeight * 0.5f * 0.5f) - (mHeight * 0.2f), mHeight * 0.7f);

        switch (mMode) {
            case MESSAGE_TO_EMPLOYER:
                // Description starts 0.5·height from the left, spans the middle half of the
                // height, and ends 0.025·width before the action area.
                updateLayoutParams(mDescriptionTextView, mHeight * 0.5f, 0.25f * mHeight, (mWidth * 0.975f -
                        mHeight * 0.5f * 0.5f) - (mHeight * 0.8f), mHeight * 0.75f);
                mDescriptionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                updateLayoutParams(mCircleTextView, 0, 0, 0, 0);
                mCircleTextView.setVisibility(View.GONE);

                // Field spans the full width with wrapped height, its top at 1.232·height,
                // slightly above the 1.25·height top of its rounded background.
                LayoutParams lp = (LayoutParams) mMessageToEmployerEditText.getLayoutParams();
                lp.width = mWidth;
                lp.height = LayoutParams.WRAP_CONTENT;
                lp.leftMargin = 0;
                lp.topMargin = (int) (mHeight * 1.232f);
                mMessageToEmployerEditText.setVisibility(mMessageToEmployerExpanded ? View.VISIBLE : View.GONE);
                break;
            case USER_DOCUMENT_CHOOSE:
                updateLayoutParams(mDescriptionTextView, mHeight * 0.5f, 0.25f * mHeight, (mWidth * 0.975f -
                        mHeight * 0.5f * 0.5f) - (mHeight * 0.8f), mHeight * 0.75f);
                mDescriptionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                updateLayoutParams(mCircleTextView, 0, 0, 0, 0);
                mCircleTextView.setVisibility(View.GONE);

                updateLayoutParams(mMessageToEmployerEditText, 0, 0, 0, 0);
                mMessageToEmployerEditText.setVisibility(View.GONE);
                break;
            case USER_DOCUMENT_DISPLAY:
                // Description shifts right by one height plus 0.025·width to clear the circle at
                // the left.
                updateLayoutParams(mDescriptionTextView, mWidth * 0.025f + mHeight * 0.5f * 2.0f, 0.25f * mHeight,
                        (mWidth * 0.975f - mHeight * 0.5f * 0.5f) - (mHeight * 0.8f), mHeight * 0.75f);
                mDescriptionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                // Circle label covers the same square as the drawn circle, so its centered text
                // sits inside it.
                updateLayoutParams(mCircleTextView, 0, 0, mHeight, mHeight);
                mCircleTextView.setVisibility(View.VISIBLE);

                updateLayoutParams(mMessageToEmployerEditText, 0, 0, 0, 0);
                mMessageToEmployerEditText.setVisibility(View.GONE);
                break;
        }

        // Side padding of 0.5·height keeps the field's text clear of its rounded ends.
        mMessageToEmployerEditText.setPaddingRelative((int) (mHeight * 0.5f), (int) (mHeight * 0.38f), (int) (mHeight * 0.5f), (int) (mHeight * 0.38f));
        mBorderPaint.setStrokeWidth(mHeight * mBorderSizeFactor);
        mDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeight * 0.34f);
        mCircleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeight * 0.28f);
        mMessageToEmployerEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeight * 0.34f);
        // Circle is inset one full border width from half the height; height 133 and factor 0.03
        // give 66.5 − 3.99 = 62.51.
        mCircleRadius = mHeight * 0.5f - mHeight * mBorderSizeFactor;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mBorderPath.reset();
        mMessageToEmployerPath.reset();

        // Half the stroke width, so a stroke centered on the path stays inside the view; height
        // 133 and factor 0.03 give about 2.0 px.
        final float borderOffset = mHeight * mBorderSizeFactor * 0.5f;

        // Corner radius of about half the height makes both ends fully round.
        mBorderPath.addRoundRect(new RectF(0.0f + borderOffset, 0.0f + borderOffset, mWidth - borderOffset, mHeight - borderOffset),
                (mHeight - borderOffset) * 0.5f, (mHeight - borderOffset) * 0.5f, Path.Direction.CW);
        // Top and bottom are cast to int, so the rectangle snaps to whole pixels below the pill.
        mMessageToEmployerPath.addRoundRect(new RectF(0.0f, (int) (1.25f * mHeight), mWidth,
                (int) (1.25f * mHeight + mMessageToEmployerEditText.getMeasuredHeight())), 0.5f * mHeight, 0.5f * mHeight, Path.Direction.CW);
        mBorderPath.close();
        mMessageToEmployerPath.close();

        // Only message mode with the field expanded reports the taller size, pill plus gap plus
        // field: for height 133 that is (int)(166.25 + field height).
        setMeasuredDimension(mWidth, mMode == EMode.MESSAGE_TO_EMPLOYER && mMessageToEmployerExpanded ?
                (int) (1.25f * mHeight + mMessageToEmployerEditText.getMeasuredHeight()) : mHeight);
    }

    public void setActionImage(@DrawableRes final int resId) {
        mActionImageView.setImageResource(resId);
    }

    /**
     * Takes effect on the next measure, which also rebuilds the paths and text sizes.
     */
    public void setAspectRatioInversed(final float aspectRatioInversed) {
        mAspectRatioInversed = aspectRatioInversed;
        if (mWidth > 0 && mHeight > 0) {
            requestLayout();
        }
    }

    /**
     * Overrides the View method so the color fills the pill path rather than the whole view
     * rectangle.
     */
    @Override
    public void setBackgroundColor(@ColorInt final int color) {
        mBackgroundPaint.setColor(color);
        if (mWidth > 0 && mHeight > 0) {
            invalidate();
        }
    }

    public void setBorderColor(@ColorInt final int color) {
        mBorderPaint.setColor(color);
        if (mWidth > 0 && mHeight > 0) {
            invalidate();
        }
    }

    public void setBorderSizeFactor(final float borderSizeFactor) {
        // Clamped to [0, 1], so 1.5 becomes 1 and −0.2 becomes 0; relayout is needed because
        // stroke width, inset and radius come from onMeasure.
        mBorderSizeFactor = Math.max(Math.min(borderSizeFactor, 1.0f), 0.0f);
        if (mWidth > 0 && mHeight > 0) {
            requestLayout();
        }
    }

    public void setCircleColor(@ColorInt final int color) {
        mCirclePaint.setColor(color);
        if (mWidth > 0 && mHeight > 0) {
            invalidate();
        }
    }

    /**
     * Shown only in USER_DOCUMENT_DISPLAY, where the circle label is visible.
     */
    public void setCircleText(final String text) {
        mCircleTextView.setText(text);
    }

    public void setCircleTextColor(@ColorInt final int color) {
        mCircleTextView.setTextColor(color);
    }

    public void setDescriptionText(final String text) {
        mDescriptionTextView.setText(text);
    }

    public void setDescriptionTextColor(@ColorInt final int color) {
        mDescriptionTextView.setTextColor(color);
    }

    public void setHintForMessageToEmployer(final String hint) {
        mMessageToEmployerEditText.setHint(hint);
    }

    /**
     * An id of 0 leaves that child's id unchanged, so callers can set ids for only some children.
     */
    void setInternalIds(int backgroundViewId, int circleTextViewId, int descriptionTextViewId,
                        int actionBackgroundViewId, int actionImageViewId, int messageToEmployerEditTextId) {
        if (backgroundViewId != 0) {
            mBackgroundView.setId(backgroundViewId);
        }

        if (circleTextViewId != 0) {
            mCircleTextView.setId(circleTextViewId);
        }

        if (descriptionTextViewId != 0) {
            mDescriptionTextView.setId(descriptionTextViewId);
        }

        if (actionBackgroundViewId != 0) {
            mActionBackgroundView.setId(actionBackgroundViewId);
        }

        if (actionImageViewId != 0) {
            mActionImageView.setId(actionImageViewId);
        }

        if (messageToEmployerEditTextId != 0) {
            mMessageToEmployerEditText.setId(messageToEmployerEditTextId);
        }
    }

    /**
     * No redraw is requested, so the color shows at the next draw pass.
     */
    public void setMessageToEmployerColor(@ColorInt final int color) {
        mMessageToEmployerPaint.setColor(color);
    }

    /**
     * Acts only on a real change; the icon rotation, 0 expanded and 180 collapsed, mirrors the
     * state. Switching the field between VISIBLE and GONE makes the framework relayout, which
     * recomputes the measured height.
     */
    public void setMessageToEmployerExpanded(final boolean expanded) {
        if (expanded != mMessageToEmployerExpanded) {
            mMessageToEmployerExpanded = expanded;

            if (expanded) {
                mMessageToEmployerEditText.setVisibility(View.VISIBLE);
                mActionImageView.setRotation(0.0f);
            } else {
                mMessageToEmployerEditText.setVisibility(View.GONE);
                mActionImageView.setRotation(180.0f);
            }
        }
    }

    public void setMessageToEmployerText(final String text) {
        mMessageToEmployerEditText.setText(text);
    }

    public void setMessageToEmployerTextColor(@ColorInt final int color) {
        mMessageToEmployerEditText.setTextColor(color);
    }

    /**
     * Entering message mode installs a background click handler with no callback, replacing any
     * earlier primary callback, so a pill click only toggles the field. Each mode change
     * re-expands the field.
     */
    public void setMode(final EMode mode) {
        if (mode != mMode) {
            mMode = mode;

            if (mode == EMode.MESSAGE_TO_EMPLOYER) {
                setPrimaryAction(null);
            }

            setMessageToEmployerExpanded(true);

            if (mWidth > 0 && mHeight > 0) {
                requestLayout();
            }
        }

    }

    /**
     * The listener reads the mode at click time, so toggling happens only in message mode after a
     * measure. The background stays clickable in message mode even with a null callback, so the
     * toggle still works.
     */
    public void setPrimaryAction(final View.OnClickListener callback) {
        mBackgroundView.setOnClickListener((view) -> {
            if (mMode == EMode.MESSAGE_TO_EMPLOYER && mWidth > 0 && mHeight > 0) {
                setMessageToEmployerExpanded(!mMessageToEmployerExpanded);
            }
            if (callback != null) {
                callback.onClick(view);
            }
        });

        mBackgroundView.setClickable(callback != null || mMode == EMode.MESSAGE_TO_EMPLOYER);
    }

    /**
     * The action area is clickable only with a non-null callback, which receives the action area
     * view.
     */
    public void setSecondaryAction(final OnClickListener callback) {
        mActionBackgroundView.setOnClickListener((view) -> {
            if (callback != null) {
                callback.onClick(view);
            }
        });

        mActionBackgroundView.setClickable(callback != null);
    }
}
