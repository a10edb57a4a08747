/*
 * Delays each click on a view by 300 ms and blocks further clicks in the meantime. The internal
 * listener turns clicking off through the view's WrapperInterface. A Handler runnable later
 * restores the user's clickable value and then calls the user's listener. isClickableSetByUser is
 * the shared state: it is captured at construction, updated by handleSetClickable and reapplied
 * when the view is attached. Detaching cancels the pending runnable, so a click made just before
 * detachment never reaches the user's listener.
 */
package pl.cyvofen.pracuj.widget.buttons;

import android.os.Handler;
import android.view.View;

import pl.cyvofen.pracuj.tools.Loghelper;

/*
    Logic to prevent double click:
        after click disable button
        when you set click listener / setClickable() -> keep value before set to restore after delay and set delay to restore.
 */
@Deprecated
public class CommonButtonWrapper implements View.OnAttachStateChangeListener{
    /**
     * Milliseconds between the click and the call to the user's listener.
     */
    private final long FIRE_LISTENER_DELAY = 300;
    protected View commonButtonView;
    View.OnClickListener internalOnClickListener;
    private View.OnClickListener externalOnClickListener;
    private Handler handler;
    private Runnable runnable;

    /**
     * The clickability the user asked for, restored after each delayed click and on attach; clicks
     * are ignored while it is false.
     */
    private boolean isClickableSetByUser;

    public CommonButtonWrapper(View commonButtonView) {
        init(commonButtonView);
    }

    private void clearClickCallback() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void fireExternalListener() {
        if (externalOnClickListener != null) {
            externalOnClickListener.onClick(commonButtonView);
        }
    }

    private void disableButtonClickAndSetDelayedExternalClickListener() {
        // Removing any pending runnable first keeps at most one queued, so the user's listener
        // fires once per accepted click.
        clearClickCallback();
        setClickableByButton(false);
        setDelayedExternalListenerCallback();
    }

    private void init(View commonButtonView) {
        this.commonButtonView = commonButtonView;
        this.commonButtonView.addOnAttachStateChangeListener(this);

        if (handler == null) {
            // The no-argument Handler posts to the looper of the thread that builds the wrapper,
            // so the wrapper must be created on a thread with a Looper, such as the main thread.
            handler = new Handler();
        }

        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    handleAfterDelayAction();
                }
            };
        }
        this.isClickableSetByUser = this.commonButtonView.isClickable();
    }

    private void setClickableByButton(boolean clickable) {
        Loghelper.logDebug("Set clickable by button " + clickable);
        ((WrapperInterface) commonButtonView).setClickableByButton(clickable);
    }

    private void setDelayedExternalListenerCallback() {
        handler.postDelayed(runnable, FIRE_LISTENER_DELAY);
    }

    private void handleAfterDelayAction() {
        Loghelper.logDebug("Common button handleAfterDelayAction");
        // Clickability is restored before the listener runs, so a setClickable call made by the
        // listener itself is the value that stays.
        setClickableByButton(isClickableSetByUser);
        fireExternalListener();
    }

    void handleOnClickListener(View.OnClickListener userOnClickListener) {
        externalOnClickListener = userOnClickListener;
        internalOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickableSetByUser) {
                    disableButtonClickAndSetDelayedExternalClickListener();
                }
            }
        };
    }

    void handleSetClickable() {
        clearClickCallback();
        isClickableSetByUser = commonButtonView.isClickable();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Loghelper.logDebug("Common button On attached to window");
        // This goes through the view's own setClickable; on CommonButtonTextView that reaches
        // handleSetClickable, which clears pending clicks and records the value again.
        commonButtonView.setClickable(isClickableSetByUser);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        clearClickCallback();
    }

    interface WrapperInterface {
        void setClickableByButton(boolean clickableByButton);
    }
}
