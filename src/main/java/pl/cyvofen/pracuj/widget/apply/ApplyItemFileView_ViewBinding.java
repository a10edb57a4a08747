/*
 * Connects ApplyItemFileView to its inflated layout by finding each required view by id, casting
 * it, and writing it into the view's package-private fields. The three source buttons also get
 * debouncing click listeners that forward to the view's onAdd and onGenerate methods. unbind
 * reverses this: it clears those fields and listeners, and can run only once.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ApplyItemFileView_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear its fields, and set to null to mark the bindings as released.
   */
  private ApplyItemFileView target;

  /**
   * Kept apart from the target's fields so their click listeners can still be removed after the
   * fields are cleared.
   */
  private View viewDeviceButton;
  private View viewAccountButton;
  private View viewProfileButton;

  @UiThread
  public ApplyItemFileView_ViewBinding(ApplyItemFileView target) {
    // The view is its own source, since ApplyItemFileView is the root of the layout it inflated.
    this(target, target);
  }

  @UiThread
  public ApplyItemFileView_ViewBinding(ApplyItemFileView target, View source) {
    this.target = target;

    target.mFileContentView = Utils.findRequiredViewAsType(source, R.id.ll_apply_item_file_items_content, "field 'mFileContentView'", LinearLayout.class);
    target.mButtonsView = Utils.findRequiredView(source, R.id.ll_apply_item_file_buttons, "field 'mButtonsView'");
    View view;
    // The description names both the field and the click method, so a missing view gives an error
    // message that covers both.
    view = Utils.findRequiredView(source, R.id.tv_apply_item_file_device_button, "field 'mDeviceButton' and method 'onAddFromDeviceClicked'");
    target.mDeviceButton = Utils.castView(view, R.id.tv_apply_item_file_device_button, "field 'mDeviceButton'", TextView.class);
    viewDeviceButton = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFromDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_item_file_account_button, "field 'mAccountButton' and method 'onAddFromAccountClicked'");
    target.mAccountButton = Utils.castView(view, R.id.tv_apply_item_file_account_button, "field 'mAccountButton'", TextView.class);
    viewAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFromAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_item_file_profile_button, "field 'mProfileButton' and method 'onGenerateCVFromProfileClicked'");
    target.mProfileButton = Utils.castView(view, R.id.tv_apply_item_file_profile_button, "field 'mProfileButton'", TextView.class);
    viewProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateCVFromProfileClicked();
      }
    });
    target.mContainerView = Utils.findRequiredView(source, R.id.ll_apply_item_file_container, "field 'mContainerView'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_apply_item_file_error, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItemFileView target = this.target;
    // A second unbind fails here instead of quietly touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileContentView = null;
    target.mButtonsView = null;
    target.mDeviceButton = null;
    target.mAccountButton = null;
    target.mProfileButton = null;
    target.mContainerView = null;
    target.mErrorText = null;

    // Listeners are removed so the buttons no longer hold a reference back to the target.
    viewDeviceButton.setOnClickListener(null);
    viewDeviceButton = null;
    viewAccountButton.setOnClickListener(null);
    viewAccountButton = null;
    viewProfileButton.setOnClickListener(null);
    viewProfileButton = null;
  }
}
