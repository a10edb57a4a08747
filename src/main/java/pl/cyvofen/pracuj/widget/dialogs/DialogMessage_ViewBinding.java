/*
 * Sets DialogMessage's five view fields from the given source view, routes clicks on the close
 * icon to dismiss, and undoes both in unbind. findRequiredViewAsType fails when an id is missing
 * or a view has the wrong type, so the layout must contain all five ids.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class DialogMessage_ViewBinding implements Unbinder {
  private DialogMessage target;

  private View viewClose;

  /**
   * Looks in the window's decor view, which holds the content only after setContentView;
   * DialogMessage itself binds against its inflated root instead.
   */
  @UiThread
  public DialogMessage_ViewBinding(DialogMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogMessage_ViewBinding(final DialogMessage target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
    target.mActionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_actions_container, "field 'mActionsContainer'", LinearLayout.class);
    // A single lookup serves as both the mClose field and the dismiss trigger.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'dismiss'");
    target.mClose = view;
    viewClose = view;
    // The debounced listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMessage target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mMessage = null;
    target.mActionsContainer = null;
    target.mClose = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
