/*
 * Sets DialogWithImageOnTop's four view fields from the given source view and clears them in
 * unbind. It registers no click listeners, because the dialog wires its buttons itself in
 * showDialog. A missing id or a wrong view type makes binding fail.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class DialogWithImageOnTop_ViewBinding implements Unbinder {
  private DialogWithImageOnTop target;

  /**
   * Searches the window's decor view, which holds the content only after setContentView.
   */
  @UiThread
  public DialogWithImageOnTop_ViewBinding(DialogWithImageOnTop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogWithImageOnTop_ViewBinding(DialogWithImageOnTop target, View source) {
    this.target = target;

    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'mPositiveButton'", TextView.class);
    target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'mNegativeButton'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWithImageOnTop target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
