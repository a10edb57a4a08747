/*
 * A FrameLayout whose click handling goes through a CommonButtonWrapper that is created lazily.
 * Both setClickable and setOnClickListener create the wrapper on first use and then hand it the
 * new state or listener. The listener actually registered on the view is the wrapper's
 * internalOnClickListener, not the caller's. setClickableByButton sets the plain FrameLayout flag
 * without passing through the wrapper.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import pl.cyvofen.pracuj.tools.Loghelper;

@Deprecated
public class CommonButtonFrameLayout extends FrameLayout implements CommonButtonWrapper.WrapperInterface {

    /**
     * Stays null until the first setClickable or setOnClickListener call, and each of those
     * creates it if needed.
     */
    CommonButtonWrapper commonButtonWrapper;

    public CommonButtonFrameLayout(Context context) {
        super(context);
    }

    public CommonButtonFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonButtonFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CommonButtonFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setClickable(boolean clickable) {
        if (commonButtonWrapper == null)
            commonButtonWrapper = new CommonButtonWrapper(this);

        Loghelper.logDebug("Common button setClickable() wasClickable : " + isClickable() + " isClickable : " + clickable);

        // The flag is stored before handleSetClickable runs, so the wrapper reads the updated
        // isClickable() value.
        super.setClickable(clickable);

        commonButtonWrapper.handleSetClickable();
    }

    @Override
    public void setClickableByButton(boolean clickable) {
        // Calls the superclass directly, so this skips the wrapper, the debug log and the override
        // above.
        super.setClickable(clickable);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (commonButtonWrapper == null) {
            commonButtonWrapper = new CommonButtonWrapper(this);
        }
        commonButtonWrapper.handleOnClickListener(onClickListener);
        // The caller's listener goes only to the wrapper, so every click reaches the wrapper's
        // internal listener first.
        super.setOnClickListener(commonButtonWrapper.internalOnClickListener);
    }
}
