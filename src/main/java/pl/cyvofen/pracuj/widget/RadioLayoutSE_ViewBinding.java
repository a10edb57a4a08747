/*
 * Binds RadioLayoutSE's button field to the TextView with id tv_rl_button inside a source view,
 * and clears that field on unbind.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class RadioLayoutSE_ViewBinding implements Unbinder {
  private RadioLayoutSE target;

  @UiThread
  public RadioLayoutSE_ViewBinding(RadioLayoutSE target) {
    this(target, target);
  }

  @UiThread
  public RadioLayoutSE_ViewBinding(RadioLayoutSE target, View source) {
    this.target = target;

    // Throws if the source has no view with that id or the view is not a TextView.
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_rl_button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioLayoutSE target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
