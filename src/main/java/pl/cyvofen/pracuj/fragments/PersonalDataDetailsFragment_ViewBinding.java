/*
 * Connects a PersonalDataDetailsFragment to the views of its layout, wires three click handlers,
 * and undoes both in unbind. The constructor looks up each id in source and stores the view
 * straight into the fragment's field, casting it where a widget type is needed. A missing id or a
 * wrong type throws IllegalStateException naming the field. The location field, date-of-birth
 * field and save button keep their View here so unbind can detach their listeners. unbind may run
 * only once per binding.
 */
package pl.cyvofen.pracuj.fragments;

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

public class PersonalDataDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding was already released.
   */
  private PersonalDataDetailsFragment target;

  /**
   * Held only so unbind can remove the location field's listener; viewDateOfBirth and
   * viewSaveDetails do the same for their views.
   */
  private View viewLocation;

  private View viewDateOfBirth;

  private View viewSaveDetails;

  @UiThread
  public PersonalDataDetailsFragment_ViewBinding(PersonalDataDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_firstname_container, "field 'tilFirstName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'etFirstName'", EditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_lastname_container, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'etLastName'", EditText.class);
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", EditText.class);
    target.tilLocation = Utils.findRequiredViewAsType(source, R.id.til_location, "field 'tilLocation'", TextInputLayout.class);
    // Found once as a plain View and then cast, because the same view becomes both etLocation and
    // the click source. The description names both uses, so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'onClickLocation'");
    target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", EditText.class);
    viewLocation = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap calls onClickLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLocation();
      }
    });
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'tvUserEmail'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tilDateOfBirth = Utils.findRequiredViewAsType(source, R.id.til_date_of_birth, "field 'tilDateOfBirth'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_date_of_birth, "field 'etDateOfBirth' and method 'onClickDateOfBirth'");
    target.etDateOfBirth = Utils.castView(view, R.id.et_date_of_birth, "field 'etDateOfBirth'", EditText.class);
    viewDateOfBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateOfBirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_save_jobdetails_button, "field 'commonSaveJobDetailsButton' and method 'onClickSaveDetailsButton'");
    target.commonSaveJobDetailsButton = Utils.castView(view, R.id.common_save_jobdetails_button, "field 'commonSaveJobDetailsButton'", CommonButtonTextView.class);
    viewSaveDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveDetailsButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails at the check above instead of
    // repeating the work.
    this.target = null;

    target.tilFirstName = null;
    target.etFirstName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.etJobTitle = null;
    target.tilLocation = null;
    target.etLocation = null;
    target.tvUserEmail = null;
    target.etUserPhone = null;
    target.tilDateOfBirth = null;
    target.etDateOfBirth = null;
    target.commonSaveJobDetailsButton = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so taps on these
    // views no longer reach it.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewDateOfBirth.setOnClickListener(null);
    viewDateOfBirth = null;
    viewSaveDetails.setOnClickListener(null);
    viewSaveDetails = null;
  }
}
