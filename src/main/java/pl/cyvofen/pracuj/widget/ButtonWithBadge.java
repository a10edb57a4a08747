/*
 * A text view used as a menu action button. It draws a numeric badge circle near its right edge
 * and gates clicks by a three-valued state. setButtonStateAndShowBadgeIfValueGreaterThanZero
 * drives both: it shows or hides the menu item, dims the text for DISABLED, and for ENABLED shows
 * the badge only for positive counts. onDraw paints the badge while canRedrawBadge is true;
 * showBadgeWithValue sets the flag and hideBadge clears it, and each then requests a redraw.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.TextView;

import pl.cyvofen.pracuj.R;

@Deprecated
public class ButtonWithBadge extends TextView{

    private String circleValue = "";
    /**
     * Also cleared by drawMe at the start of every badge draw, so the badge is painted in one pass
     * and skipped on later redraws until showBadgeWithValue sets the flag again.
     */
    private boolean canRedrawBadge = false;
    /**
     * Starts null, which the click gate treats the same as a non-ENABLED state.
     */
    private ButtonState buttonState;

    private OnClickListener listenerIfEnabled;

    public ButtonWithBadge(Context context) {
        super(context);
    }

    public ButtonWithBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonWithBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawMe(Canvas canvas){
        canRedrawBadge = false;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The radius is half the content height. Example: height 48 with top and bottom padding of
        // 8 gives radius 16 and circleRadius 12.8. The center then sits 6.4 px right of the right
        // padding edge and 6.4 px above mid-height, at y 17.6.
        float radius = (float)(getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 2;
        float circleRadius = (radius*0.8f);
        float circleX = getMeasuredWidth() + circleRadius - getPaddingRight() - circleRadius*0.5f;
        float circleY = (float)getMeasuredHeight()/2 - circleRadius*0.5f;

        paint.setColor(this.getResources().getColor(R.color.color_gl_green));

        canvas.drawCircle(circleX, circleY, circleRadius, paint);

        paintTextOnCircleCenter(canvas, circleValue, circleX, circleY, circleRadius);
    }

    private void paintTextOnCircleCenter(Canvas canvas, final String textValue, final float centerX, final float centerY, final float circleRadius) {
        Paint textPainter = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        textPainter.setStyle(Paint.Style.FILL);
        textPainter.setColor(this.getResources().getColor(R.color.color_white));
        textPainter.setTextAlign(Paint.Align.CENTER);
        // The text size equals the circle radius, so the digits scale with the badge.
        textPainter.setTextSize(circleRadius);

        Rect textBounds = new Rect();
        textPainter.getTextBounds(textValue,0,textValue.length(), textBounds);

        // drawText places the baseline at y, so adding half the text height brings the text's
        // middle to the circle center.
        float bottomOfTextCenter = textBounds.height()/2.0f;
        canvas.drawText(textValue, centerX, centerY + bottomOfTextCenter, textPainter);
    }

    public void hideBadge(){
        canRedrawBadge = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canRedrawBadge){
            drawMe(canvas);
        }
    }

    public void setButtonStateAndShowBadgeIfValueGreaterThanZero(MenuItem currentMenuItem,
                                                                 ButtonState buttonState,
                                                                 int numberOfUnreadMessages){
        this.buttonState = buttonState;

        if (this.buttonState != ButtonState.HIDDEN) {

            currentMenuItem.setVisible(true);

            // Without an action view, the item is still made visible, but the text color and badge
            // are left unchanged.
            if (currentMenuItem.getActionView()!= null) {

                if (this.buttonState == ButtonState.DISABLED) {

                    setIsDisabled();

                } else {

                    setTextColor(getResources().getColor(R.color.color_white));

                    boolean showBadgeBecauseValueIsGreaterThanZero = numberOfUnreadMessages > 0;
                    if (showBadgeBecauseValueIsGreaterThanZero) {
                        showBadgeWithValue(numberOfUnreadMessages);
                    } else {
                        hideBadge();
                    }
                }
            }

        } else {

            currentMenuItem.setVisible(false);

        }
    }

    public void setIsDisabled() {
        hideBadge();

        setTextColor(getResources().getColor(R.color.color_white_alpha2));
    }

    public enum ButtonState {
        HIDDEN, DISABLED, ENABLED
    }

    public void setLabel(String label){
        setText(label);
    }

    /**
     * Stores the listener and installs a wrapper that forwards clicks only while the state is
     * ENABLED. Clicks are dropped in the HIDDEN and DISABLED states and before any state has been
     * set.
     */
    public void setOnClickListenerIfEnabled(final OnClickListener listener) {
        listenerIfEnabled = listener;
        setOnClickListener(v -> {

            boolean noListenerBecauseButtonIsDisabled = buttonState != ButtonState.ENABLED;
            if (noListenerBecauseButtonIsDisabled) {
                return;
            }
            if (listenerIfEnabled != null) {
                listenerIfEnabled.onClick(v);
            }

        });
    }

    public void showBadgeWithValue(final int badgeValue){
        circleValue = String.valueOf(badgeValue);
        canRedrawBadge = true;
        invalidate();
    }

}
