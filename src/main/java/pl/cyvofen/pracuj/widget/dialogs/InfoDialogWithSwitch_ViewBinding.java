/*
 * Extends the base info-dialog binding with one switch: sc_switch is stored on the dialog as
 * switchButton, and each checked-state change calls switchStateChanged. The base constructor binds
 * the shared views first. unbind clears this switch's listener and field before the base unbind
 * runs.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class InfoDialogWithSwitch_ViewBinding extends InfoDialog_ViewBinding {
  private InfoDialogWithSwitch target;

  private View switchView;

  @UiThread
  public InfoDialogWithSwitch_ViewBinding(InfoDialogWithSwitch target) {
    // Views are searched under the dialog window's decor view, so the dialog's content must
    // already be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDialogWithSwitch_ViewBinding(final InfoDialogWithSwitch target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sc_switch, "field 'switchButton' and method 'switchStateChanged'");
    target.switchButton = Utils.castView(view, R.id.sc_switch, "field 'switchButton'", SwitchCompat.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.switchStateChanged(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    InfoDialogWithSwitch target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;

    super.unbind();
  }
}
