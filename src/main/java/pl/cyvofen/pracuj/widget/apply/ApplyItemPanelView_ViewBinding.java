/*
 * Binds six child views of ApplyItemPanelView by id from a source view. Five are checked against
 * their class, and the consent area is taken as a plain View. A missing or mistyped view fails
 * during construction. No listeners are registered here; the click listener is set by the panel
 * itself. unbind therefore only nulls the fields and the stored target, and a second call throws.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyItemPanelView_ViewBinding implements Unbinder {
  private ApplyItemPanelView target;

  @UiThread
  public ApplyItemPanelView_ViewBinding(ApplyItemPanelView target) {
    // Uses the target as its own source, so the ids are searched among the target's children.
    this(target, target);
  }

  @UiThread
  public ApplyItemPanelView_ViewBinding(ApplyItemPanelView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_panel_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_panel_description, "field 'mDescription'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_apply_item_panel_expand, "field 'mImage'", ImageView.class);
    target.mExpandPanel = Utils.findRequiredViewAsType(source, R.id.ll_apply_item_panel_expand, "field 'mExpandPanel'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_item_panel_container, "field 'mContainer'", LinearLayout.class);
    // No cast is needed because mConsentView is declared as View.
    target.mConsentView = Utils.findRequiredView(source, R.id.ll_apply_item_panel_consent, "field 'mConsentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemPanelView target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mImage = null;
    target.mExpandPanel = null;
    target.mContainer = null;
    target.mConsentView = null;
  }
}
