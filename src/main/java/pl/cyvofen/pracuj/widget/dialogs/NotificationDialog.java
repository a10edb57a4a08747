/*
 * A full-width dialog at the top of the screen that shows an icon with text. It closes when its
 * close icon is tapped, when the user touches outside it, or three seconds after showing.
 * FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it. show(icon,
 * text) ignores calls while the dialog is visible and counts each showing, so only the timer of
 * the latest showing can dismiss it.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import pl.cyvofen.pracuj.R;

@Deprecated
public class NotificationDialog extends Dialog {

    private TextView label;
    /**
     * Incremented on each showing, and each delayed dismiss compares its own number with this
     * value.
     */
    private int showCount;

    public NotificationDialog(@NonNull Context context) {
        super(context, R.style.StatsThemeDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = getLayoutInflater().inflate(R.layout.notification_dialog_layout, null);
        label = layout.findViewById(R.id.tv_label);
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (isShowing())
                dismiss();
        });
        setContentView(layout);
        // Assumes getWindow() is non-null here and in show.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogSlideUpAnimation;
        getWindow().setAttributes(params);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setGravity(Gravity.TOP);
        setCanceledOnTouchOutside(true);
    }

    public void show(@DrawableRes int icon, @StringRes int text) {
        // While the dialog is visible, a new icon and text are dropped rather than queued.
        if (isShowing())
            return;

        label.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        label.setText(text);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        show();
        // Example: the first showing takes 1, the close icon dismisses it, and a reshow takes 2;
        // when the first timer fires it sees 1 != 2 and leaves the second showing open.
        final int shown = ++showCount;
        label.postDelayed(() -> {
            // The check covers the case where the close icon already dismissed the dialog
            // and the case where a later show(icon, text) started its own timer.
            if (shown == showCount && isShowing())
                dismiss();
        }, 3000);
    }
}
