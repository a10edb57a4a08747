/*
 * Changelog dialog whose views are bound by ButterKnife, sized to 85% of the display width.
 * Pressing OK stores whether the changelog should show again, the inverse of the "don't show
 * again" switch, and then dismisses.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;

public class ChangelogDialog extends BasicDialog {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_message)
    TextView mMessage;

    @BindView(R.id.sc_dont_show_again)
    SwitchCompat mSwitch;

    @BindView(R.id.tv_ok)
    TextView mButton;

    public ChangelogDialog(BasicActivity context) {
        super(context, R.style.AppThemeDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View content = getLayoutInflater().inflate(R.layout.changelog_dialog_layout, null);
        // Binds the annotated fields from the inflated content, so they are usable from this point
        // on.
        ButterKnife.bind(this, content);

        // Starts unchecked, so pressing OK without touching it keeps the changelog visible.
        mSwitch.setChecked(false);

        setContentView(content);

        Point size = new Point();
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getSize(size);

        // 85% of the display width. Example: 1080px gives 918px.
        double pixels = size.x * 0.85;

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.width = (int) pixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(layoutParams);
    }

    @OnClick(R.id.tv_ok)
    protected void onButtonClicked() {
        // The isShowing guard stops a click that arrives after dismissal from writing the
        // preference again.
        if (isShowing()) {
            // Stores the inverse of the switch: checked means "don't show again", so false is
            // saved.
            SharedPreferencesHelper.setChangelogVisibility(getContext(), !mSwitch.isChecked());
            dismiss();
        }
    }
}
