/*
 * ButterKnife view binding for UserLinkDetailsFragment. The constructor finds each view in source
 * by id, casts it and assigns it to the fragment's field. It also attaches debounced click
 * listeners that call onClickUserLinkType and onClickSaveHobbyButton. The two clickable views are
 * kept so that unbind can detach their listeners after it nulls the fragment's fields. unbind
 * works once only.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public class UserLinkDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private UserLinkDetailsFragment target;

  private View etLinkTypeView;

  private View commonSaveHobbyButtonView;

  @UiThread
  public UserLinkDetailsFragment_ViewBinding(final UserLinkDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.etLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_link_url, "field 'etLinkUrl'", EditText.class);
    target.tilLinkUrl = Utils.findRequiredViewAsType(source, R.id.til_link_url, "field 'tilLinkUrl'", TextInputLayout.class);
    // The type field is both a bound field and a click target, so it is found as a plain View,
    // then cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_link_type, "field 'etLinkType' and method 'onClickUserLinkType'");
    target.etLinkType = Utils.castView(view, R.id.et_link_type, "field 'etLinkType'", EditText.class);
    etLinkTypeView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another one, so rapid
    // taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserLinkType();
      }
    });
    target.tilLinkType = Utils.findRequiredViewAsType(source, R.id.til_link_type, "field 'tilLinkType'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.common_save_link_button, "field 'commonSaveHobbyButton' and method 'onClickSaveHobbyButton'");
    target.commonSaveHobbyButton = Utils.castView(view, R.id.common_save_link_button, "field 'commonSaveHobbyButton'", CommonButtonTextView.class);
    commonSaveHobbyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveHobbyButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLinkDetailsFragment target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLinkUrl = null;
    target.tilLinkUrl = null;
    target.etLinkType = null;
    target.tilLinkType = null;
    target.commonSaveHobbyButton = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // fragment reachable.
    etLinkTypeView.setOnClickListener(null);
    etLinkTypeView = null;
    commonSaveHobbyButtonView.setOnClickListener(null);
    commonSaveHobbyButtonView = null;
  }
}
