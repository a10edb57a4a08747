/*
 * Adds a switch to InfoDialog: each change to it turns the positive button on when it is checked
 * and off when it is not, and then tells the caller's listener. The layout must contain sc_switch.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import pl.cyvofen.pracuj.R;

public class InfoDialogWithSwitch extends InfoDialog {

    @BindView(R.id.sc_switch)
    SwitchCompat switchButton;

    private CompoundButton.OnCheckedChangeListener switchListener;

    public InfoDialogWithSwitch(Activity context, int dialogLayout) {
        super(context, dialogLayout);
    }

    public boolean isSwitchChecked() {
        return switchButton.isChecked();
    }

    public void setSwitch(String text, CompoundButton.OnCheckedChangeListener switchListener) {
        switchButton.setText(text);
        // Sets only the label and the listener; the checked state and the positive button stay
        // unchanged.
        this.switchListener = switchListener;
    }

    @OnCheckedChanged(R.id.sc_switch)
    void switchStateChanged(boolean isChecked) {
        // Until the first change, the positive button keeps the enabled state set in the layout.
        positive.setEnabled(isChecked);

        if (switchListener != null) {
            switchListener.onCheckedChanged(switchButton, isChecked);
        }
    }
}
