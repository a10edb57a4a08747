/*
 * A dialog with a switch and an OK button. Changing the switch passes the new value to the
 * supplied listener and closes the dialog, while OK only closes it. The constructor binds the
 * views with ButterKnife and sets the switch off before setting the content.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;

@Deprecated
public class RecommendProfileDialog extends BasicDialog {

    SwitchCompat mSwitch;
    TextView mButton;

    private OnCheckedChangeListener onCheckedChangeListener;

    public RecommendProfileDialog(BasicActivity owner, OnCheckedChangeListener onCheckedChangeListener) {
        super(owner, R.style.AppThemeDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.onCheckedChangeListener = onCheckedChangeListener;

        View layout = getLayoutInflater().inflate(R.layout.profile_recommend_dialog_layout, null);
        ButterKnife.bind(this, layout);
        // bind has already attached the change listener, so if the layout starts checked, this
        // call reports false to the listener and dismisses the dialog.
        mSwitch.setChecked(false);
        setContentView(layout);
    }

    protected void onButtonClicked() {
        if (isShowing())
            dismiss();
    }

    public void onSwitchChanged(boolean newValue) {
        // A null listener is allowed, and the dialog still closes.
        if (onCheckedChangeListener != null)
            onCheckedChangeListener.onCheckedChanged(newValue);
        // Unlike onButtonClicked, this calls dismiss without first checking isShowing.
        dismiss();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean newValue);
    }
}
