/*
 * Binds the close view, title text and item list of a PickItemDialogFragment into its fields and
 * clears them in unbind. It sets no listeners, because the dialog wires the close click itself.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class PickItemDialogFragment_ViewBinding implements Unbinder {
  private PickItemDialogFragment target;

  @UiThread
  public PickItemDialogFragment_ViewBinding(PickItemDialogFragment target) {
    // Searches the window's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickItemDialogFragment_ViewBinding(PickItemDialogFragment target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickItemDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind call throws instead of clearing again.
    this.target = null;

    target.mClose = null;
    target.mTvTitle = null;
    target.mRvItems = null;
  }
}
