/*
 * Runs a countdown dialog whose progress bar fills from 0 to 100 over a duration the caller gives,
 * then passes the held native object's pointer to a native method and closes. show stores that
 * object, posts a delayed send on the progress bar and starts the animation. dismiss is reached
 * from cancel, close, send or the timer. It cancels the pending send, destroys the native object
 * and clears the enabled flag, so any later send finds nothing to act on.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;

public class OneClickApplyDialog extends Dialog
{
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;
    /**
     * True only between show and dismiss; send skips the native call while it is false.
     */
    private boolean mEnabled = false;
    /**
     * Its duration is reset on every show, so the bar reaches 100 just as the delayed send fires.
     */
    private ValueAnimator mProgressAnimation = ValueAnimator.ofInt(0, 100);

    /**
     * Kept as a single instance so that removeCallbacks in dismiss matches the exact runnable that
     * show posted.
     */
    private Runnable mActionSend = this::send;

    private ObjectNative mAction = null;

    public OneClickApplyDialog(Activity context)
    {
        super(context, R.style.AppThemeDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_one_click_apply_layout, null);
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);
        final Window w = getWindow();
        if(w != null)
        {
            final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            final Point size = new Point();
            display.getSize(size);
            final WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.8f;
            w.setAttributes(lp);
            // A transparent window background leaves only the layout's own shape visible over the
            // 0.8 dim.
            w.setBackgroundDrawable(new ColorDrawable(0));
            lp.height =WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // On each animation frame, the current integer 0..100 is copied into the bar.
        mProgressAnimation.addUpdateListener(animation -> mProgressBar.setProgress((Integer) animation.getAnimatedValue()));
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.iv_close})
    public void dismiss()
    {
        mEnabled = false;
        // Without this, closing through cancel or close would still fire send once the delay ran
        // out.
        mProgressBar.removeCallbacks(mActionSend);
        if(mAction != null) {
            // Destroyed and then nulled, so a second dismiss neither destroys it twice nor leaves
            // a pointer for send.
            mAction.destroy();
            mAction = null;
        }
        super.dismiss();
    }

    @OnClick(R.id.tv_send)
    protected void send()
    {
        // Both checks together mean the pointer is used only while the object is still alive and
        // the dialog is active.
        if(mEnabled && mAction != null)
            nativeAction(mAction.pointer());
        // The dialog always closes here, which releases the native object after its pointer was
        // used.
        dismiss();
    }

    private native void nativeAction(long pointer);

    public void show(long duration, ObjectNative action)
    {
        mAction = action;
        mEnabled = true;
        // With a duration of 5000 ms, the bar reaches 100 at about 5000 ms, the same moment the
        // posted send runs.
        mProgressAnimation.setDuration(duration);
        mProgressBar.postDelayed(mActionSend, duration);
        mProgressAnimation.start();
        super.show();
    }
}
