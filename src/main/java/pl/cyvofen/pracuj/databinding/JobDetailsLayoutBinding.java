/*
 * Wraps the view tree of job_details_layout. inflate builds the tree from the layout resource and
 * hands its root to bind, which finds twelve required child views by id. bind stores them in
 * public final fields next to the root LinearLayout. Callers can inflate a new tree or call bind
 * on one that already exists; the object only holds references into that tree. If any child is
 * missing, bind stops with a NullPointerException that names its resource.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class JobDetailsLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButtonTextView commonSaveJobdetailsButton;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etJobLocation;

  @NonNull
  public final EditText etJobPosition;

  @NonNull
  public final SwitchCompat sDateSwitch;

  @NonNull
  public final ScrollView svScrollContainer;

  @NonNull
  public final TextInputLayout tilDateBegining;

  @NonNull
  public final TextInputLayout tilDateEndingWarning;

  @NonNull
  public final TextInputLayout tilJobPosition;

  @NonNull
  public final EditText tvDateBegining;

  @NonNull
  public final EditText tvDateEnding;

  @NonNull
  public final EditText tvDescription;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private JobDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveJobdetailsButton, @NonNull EditText etCompany,
      @NonNull EditText etJobLocation, @NonNull EditText etJobPosition,
      @NonNull SwitchCompat sDateSwitch, @NonNull ScrollView svScrollContainer,
      @NonNull TextInputLayout tilDateBegining, @NonNull TextInputLayout tilDateEndingWarning,
      @NonNull TextInputLayout tilJobPosition, @NonNull EditText tvDateBegining,
      @NonNull EditText tvDateEnding, @NonNull EditText tvDescription) {
    this.rootView = rootView;
    this.commonSaveJobdetailsButton = commonSaveJobdetailsButton;
    this.etCompany = etCompany;
    this.etJobLocation = etJobLocation;
    this.etJobPosition = etJobPosition;
    this.sDateSwitch = sDateSwitch;
    this.svScrollContainer = svScrollContainer;
    this.tilDateBegining = tilDateBegining;
    this.tilDateEndingWarning = tilDateEndingWarning;
    this.tilJobPosition = tilJobPosition;
    this.tvDateBegining = tvDateBegining;
    this.tvDateEnding = tvDateEnding;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout attributes have no parent to resolve against and the
   * root is not attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static JobDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. A parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.job_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first absent one breaks out of the labelled
   * block with id still set to it, so the exception names only that view even if later ones are
   * missing too. For example, if et_company is absent, id equals R.id.et_company at the break and
   * the message ends in that resource's name.
   */
  @NonNull
  public static JobDetailsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.common_save_jobdetails_button;
      CommonButtonTextView commonSaveJobdetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveJobdetailsButton == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_job_location;
      EditText etJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (etJobLocation == null) {
        break missingId;
      }

      id = R.id.et_job_position;
      EditText etJobPosition = ViewBindings.findChildViewById(rootView, id);
      if (etJobPosition == null) {
        break missingId;
      }

      id = R.id.s_date_switch;
      SwitchCompat sDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sDateSwitch == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContainer == null) {
        break missingId;
      }

      id = R.id.til_date_begining;
      TextInputLayout tilDateBegining = ViewBindings.findChildViewById(rootView, id);
      if (tilDateBegining == null) {
        break missingId;
      }

      id = R.id.til_date_ending_warning;
      TextInputLayout tilDateEndingWarning = ViewBindings.findChildViewById(rootView, id);
      if (tilDateEndingWarning == null) {
        break missingId;
      }

      id = R.id.til_job_position;
      TextInputLayout tilJobPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilJobPosition == null) {
        break missingId;
      }

      id = R.id.tv_date_begining;
      EditText tvDateBegining = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBegining == null) {
        break missingId;
      }

      id = R.id.tv_date_ending;
      EditText tvDateEnding = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnding == null) {
        break missingId;
      }

      id = R.id.tv_description;
      EditText tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here. Any other root type fails this cast with a
      // ClassCastException instead of the missing-view message.
      return new JobDetailsLayoutBinding((LinearLayout) rootView, commonSaveJobdetailsButton,
          etCompany, etJobLocation, etJobPosition, sDateSwitch, svScrollContainer,
          tilDateBegining, tilDateEndingWarning, tilJobPosition, tvDateBegining, tvDateEnding,
          tvDescription);
    }
    // getResourceName gives the full package:type/entry form of the id, and the message appends
    // that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
