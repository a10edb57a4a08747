/*
 * Connects the organization form's views to the fragment's fields and routes save-button clicks to
 * onClickSaveDetailsButton. The constructor lets the parent binding handle the inherited date
 * views first, then fills this fragment's own fields. unbind reverses this: it nulls the fields,
 * removes the click listener and then defers to the parent.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.fragments.DataBasicFragment_ViewBinding;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public class OrganizationDetailsFragment_ViewBinding extends DataBasicFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrganizationDetailsFragment target;

  private View commonSaveOrganizationButtonView;

  @UiThread
  public OrganizationDetailsFragment_ViewBinding(OrganizationDetailsFragment target, View source) {
    // Binds the inherited views before this class's own ones.
    super(target, source);

    this.target = target;

    target.tilOrganizationName = Utils.findRequiredViewAsType(source, R.id.til_organization_name, "field 'tilOrganizationName'", TextInputLayout.class);
    target.etOrganizationName = Utils.findRequiredViewAsType(source, R.id.et_organization_name, "field 'etOrganizationName'", EditText.class);
    target.etOrganizationLocation = Utils.findRequiredViewAsType(source, R.id.et_organization_location, "field 'etOrganizationLocation'", EditText.class);
    target.etOrganizationDescription = Utils.findRequiredViewAsType(source, R.id.et_organization_description, "field 'etOrganizationDescription'", EditText.class);
    View view;
    // The button is looked up as a plain View first, because the same reference is kept to attach
    // and later remove the listener.
    view = Utils.findRequiredView(source, R.id.common_save_organization_button, "field 'commonSaveOrganizationButton' and method 'onClickSaveDetailsButton'");
    target.commonSaveOrganizationButton = Utils.castView(view, R.id.common_save_organization_button, "field 'commonSaveOrganizationButton'", CommonButtonTextView.class);
    // Kept only so that unbind can clear the listener.
    commonSaveOrganizationButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, which adds to the disabling
    // done by setButtonsClickEnabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveDetailsButton();
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationDetailsFragment target = this.target;
    // Unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilOrganizationName = null;
    target.etOrganizationName = null;
    target.etOrganizationLocation = null;
    target.etOrganizationDescription = null;
    target.commonSaveOrganizationButton = null;

    // Removing the listener stops a click on the detached view from reaching the fragment.
    commonSaveOrganizationButtonView.setOnClickListener(null);
    commonSaveOrganizationButtonView = null;

    // The parent clears the inherited bindings after this class's own ones.
    super.unbind();
  }
}
