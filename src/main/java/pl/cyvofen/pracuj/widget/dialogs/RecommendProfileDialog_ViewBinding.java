/*
 * Binds RecommendProfileDialog's switch and OK button by id. The switch gets a checked-change
 * listener that passes the new state to onSwitchChanged, and the button gets a debouncing click
 * listener that calls onButtonClicked. Both views are kept here so unbind can remove their
 * listeners and null the dialog's fields, and a second unbind throws IllegalStateException.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class RecommendProfileDialog_ViewBinding implements Unbinder {
  private RecommendProfileDialog target;

  private View view7f09024b;

  private View view7f09037a;

  @UiThread
  public RecommendProfileDialog_ViewBinding(RecommendProfileDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendProfileDialog_ViewBinding(final RecommendProfileDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sc_visibility_for_employers_switch, "field 'mSwitch' and method 'onSwitchChanged'");
    target.mSwitch = Utils.castView(view, R.id.sc_visibility_for_employers_switch, "field 'mSwitch'", SwitchCompat.class);
    view7f09024b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.tv_ok, "field 'mButton'", TextView.class);
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProfileDialog target = this.target;
    // Checking and then clearing target makes a repeated unbind throw before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mButton = null;

    ((CompoundButton) view7f09024b).setOnCheckedChangeListener(null);
    view7f09024b = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
  }
}
