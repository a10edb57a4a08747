/*
 * Binds six child views of MessageView by resource id and assigns them to its package-visible
 * fields, following ButterKnife's binding pattern. unbind clears those fields again and can run
 * only once per binding.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class MessageView_ViewBinding implements Unbinder {
  private MessageView target;

  @UiThread
  public MessageView_ViewBinding(MessageView target) {
    // Uses the view itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public MessageView_ViewBinding(MessageView target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing; the quoted field name is used in that failure
    // message.
    target.mPrimaryMessage = Utils.findRequiredViewAsType(source, R.id.tv_primary_message, "field 'mPrimaryMessage'", TextView.class);
    target.mSecondaryMessage = Utils.findRequiredViewAsType(source, R.id.tv_secondary_message, "field 'mSecondaryMessage'", TextView.class);
    target.mLeftActionMessage = Utils.findRequiredViewAsType(source, R.id.tv_left_action, "field 'mLeftActionMessage'", TextView.class);
    target.mRightActionMessage = Utils.findRequiredViewAsType(source, R.id.tv_right_action, "field 'mRightActionMessage'", TextView.class);
    target.mIcoMessage = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'mIcoMessage'", ImageView.class);
    // The divider needs no specific type, so it is looked up as a plain View without a cast.
    target.mActionDividerMessage = Utils.findRequiredView(source, R.id.v_horizontal_divider, "field 'mActionDividerMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageView target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrimaryMessage = null;
    target.mSecondaryMessage = null;
    target.mLeftActionMessage = null;
    target.mRightActionMessage = null;
    target.mIcoMessage = null;
    target.mActionDividerMessage = null;
  }
}
