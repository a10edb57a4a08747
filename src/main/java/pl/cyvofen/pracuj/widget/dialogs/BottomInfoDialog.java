/*
 * Bottom-sheet style dialog that shows a single string resource. It is sized from the screen,
 * slides in from the bottom with a transparent window background, and closes on an outside touch.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommonTools;

public class BottomInfoDialog extends Dialog {

    public BottomInfoDialog(Activity activity, @StringRes int infoStringId) {
        super(activity, R.style.AppThemeDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The cast requires the layout's root view to be a TextView. Any other root type would
        // fail here.
        View content = getLayoutInflater().inflate(R.layout.bottom_info_dialog_layout, null);
        ((TextView) content).setText(infoStringId);

        setContentView(content);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // The width is the first entry of CommonTools.getScreenSize, and the height wraps the
        // text.
        layoutParams.width = CommonTools.getScreenSize(activity)[0];
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.DialogSlideAnimation;

        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent window background, so only the inflated view's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCanceledOnTouchOutside(true);
    }
}
