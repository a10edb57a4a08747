/*
 * Connects an ApplySelectionDialog to its layout. It looks up the title, info text, list and
 * accept button under a root view and stores them in the dialog's fields. Accept and back taps go
 * through debouncing listeners to onConfirmClick and onBackClick. unbind clears these once; a
 * second call throws.
 */
package pl.cyvofen.pracuj.widget.dialogs.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplySelectionDialog_ViewBinding implements Unbinder {
  private ApplySelectionDialog target;

  private View acceptView;

  private View backView;

  @UiThread
  public ApplySelectionDialog_ViewBinding(ApplySelectionDialog target) {
    // The decor view is searched, so this constructor only works after the dialog's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySelectionDialog_ViewBinding(final ApplySelectionDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_apply_selection_dialog_toolbar_title, "field 'mTitleText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.tv_apply_selection_dialog_info, "field 'mInfoText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_apply_selection_dialog, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves two purposes: the same view becomes the mAcceptButton field and also gets
    // the accept click handler.
    view = Utils.findRequiredView(source, R.id.tv_apply_selection_dialog_accept_button, "field 'mAcceptButton' and method 'onConfirmClick'");
    // The cast fails with the quoted description if the accept view is not a TextView.
    target.mAcceptButton = Utils.castView(view, R.id.tv_apply_selection_dialog_accept_button, "field 'mAcceptButton'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The back area is needed only for its click, so it is looked up without storing it in a
    // field.
    view = Utils.findRequiredView(source, R.id.ll_apply_selection_dialog_toolbar_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySelectionDialog target = this.target;
    // target is nulled immediately, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the adapter's selection callback, which enables mAcceptButton, would hit null
    // if it fired.
    target.mTitleText = null;
    target.mInfoText = null;
    target.mRecyclerView = null;
    target.mAcceptButton = null;

    // Both listeners are removed so the views stop referring to the dialog.
    acceptView.setOnClickListener(null);
    acceptView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
