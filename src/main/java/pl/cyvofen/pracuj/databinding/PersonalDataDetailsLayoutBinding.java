/*
 * Binds the views of the personal_data_details_layout resource to typed fields, so callers reach
 * the form's text inputs, their TextInputLayout wrappers, the scroll container and the save button
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind can also be called directly on a tree inflated elsewhere. It resolves thirteen
 * child IDs in a fixed order and passes them to the private constructor. A missing child stops
 * binding with an exception naming that ID, so an instance only ever holds non-null view
 * references.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PhoneEditText;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class PersonalDataDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButtonTextView commonSaveJobdetailsButton;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etJobTitle;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etUserEmail;

  @NonNull
  public final PhoneEditText etUserPhone;

  @NonNull
  public final ScrollView svScrollContainer;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilFirstnameContainer;

  @NonNull
  public final TextInputLayout tilLastnameContainer;

  @NonNull
  public final TextInputLayout tilLocation;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null.
   */
  private PersonalDataDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveJobdetailsButton, @NonNull EditText etDateOfBirth,
      @NonNull EditText etFirstname, @NonNull EditText etJobTitle, @NonNull EditText etLastname,
      @NonNull EditText etLocation, @NonNull EditText etUserEmail,
      @NonNull PhoneEditText etUserPhone, @NonNull ScrollView svScrollContainer,
      @NonNull TextInputLayout tilDateOfBirth, @NonNull TextInputLayout tilFirstnameContainer,
      @NonNull TextInputLayout tilLastnameContainer, @NonNull TextInputLayout tilLocation) {
    this.rootView = rootView;
    this.commonSaveJobdetailsButton = commonSaveJobdetailsButton;
    this.etDateOfBirth = etDateOfBirth;
    this.etFirstname = etFirstname;
    this.etJobTitle = etJobTitle;
    this.etLastname = etLastname;
    this.etLocation = etLocation;
    this.etUserEmail = etUserEmail;
    this.etUserPhone = etUserPhone;
    this.svScrollContainer = svScrollContainer;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilFirstnameContainer = tilFirstnameContainer;
    this.tilLastnameContainer = tilLastnameContainer;
    this.tilLocation = tilLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent LayoutParams, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent build LayoutParams for the root,
    // while leaving attaching to the next step.
    View root = inflater.inflate(R.layout.personal_data_details_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach means the returned object refers to the same views that
    // parent now shows.
    return bind(root);
  }

  @NonNull
  public static PersonalDataDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break out of this labeled block leaves
    // id naming the first missing view. Because lookups run in the listed order, only the first of
    // several missing views is reported.
    missingId: {
      id = R.id.common_save_jobdetails_button;
      CommonButtonTextView commonSaveJobdetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveJobdetailsButton == null) {
        break missingId;
      }

      id = R.id.et_date_of_birth;
      EditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      EditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_job_title;
      EditText etJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (etJobTitle == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_user_email;
      EditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      PhoneEditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContainer == null) {
        break missingId;
      }

      id = R.id.til_date_of_birth;
      TextInputLayout tilDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfBirth == null) {
        break missingId;
      }

      id = R.id.til_firstname_container;
      TextInputLayout tilFirstnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstnameContainer == null) {
        break missingId;
      }

      id = R.id.til_lastname_container;
      TextInputLayout tilLastnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilLastnameContainer == null) {
        break missingId;
      }

      id = R.id.til_location;
      TextInputLayout tilLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type fails here with
      // ClassCastException, after all lookups have passed.
      return new PersonalDataDetailsLayoutBinding((LinearLayout) rootView,
          commonSaveJobdetailsButton, etDateOfBirth, etFirstname, etJobTitle, etLastname,
          etLocation, etUserEmail, etUserPhone, svScrollContainer, tilDateOfBirth,
          tilFirstnameContainer, tilLastnameContainer, tilLocation);
    }
    // Reached only through a break: the numeric ID left in id becomes its resource name, such as
    // pl.cyvofen.pracuj:id/et_firstname, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
