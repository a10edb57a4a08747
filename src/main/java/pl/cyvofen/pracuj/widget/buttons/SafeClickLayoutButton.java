/*
 * LinearLayout container whose performClick drops clicks that come within CLICK_DELAY milliseconds
 * of the previously accepted one.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SafeClickLayoutButton extends LinearLayout {

    private static long CLICK_DELAY = 3000;

    private long mLastClickTime = 0;

    public SafeClickLayoutButton(Context context) {
        super(context);
    }

    public SafeClickLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeClickLayoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // The first click always passes because mLastClickTime starts at 0. A rejected click
        // returns false and never reaches the click listener. The window is inclusive, so 3000 ms
        // later is still rejected.
        if (System.currentTimeMillis() - mLastClickTime <= CLICK_DELAY) {
            return false;
        }

        // Only an accepted click stamps the time.
        mLastClickTime = System.currentTimeMillis();

        return super.performClick();
    }
}
