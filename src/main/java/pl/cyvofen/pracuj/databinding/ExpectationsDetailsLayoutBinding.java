/*
 * Ties the views of R.layout.expectations_details_layout to typed fields: a LinearLayout root
 * holding a save button, job location and salary inputs, an expandable agreement text, two
 * switches, two tag containers, two containers and two text views. Callers get an instance by
 * inflating the layout through one of the two inflate methods or by passing an already inflated
 * root to bind, and both inflate paths end in bind. bind resolves all thirteen child views by id
 * in a fixed order and builds the object only when every one is found; otherwise it throws before
 * any instance exists.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableTextView;
import pl.cyvofen.pracuj.widget.LinearLayoutWithFilter;
import pl.cyvofen.pracuj.widget.SmartSwitchCompat;
import pl.cyvofen.pracuj.widget.TagContainer;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

/**
 * Holds the root and its thirteen child views as final fields, so the references stay fixed for
 * the life of the instance even though the views themselves remain mutable.
 */
public final class ExpectationsDetailsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so binding a root of any
   * other class fails with ClassCastException just before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButtonTextView commonSaveExpectationDetailsButton;

  @NonNull
  public final EditText etJobLocation;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final ExpandableTextView etvAgreement;

  /**
   * Typed as LinearLayoutWithFilter, not ScrollView, so callers get that widget's own API; in this
   * class only svScrollContainer is a plain ScrollView.
   */
  @NonNull
  public final LinearLayoutWithFilter svEmployersScrollContainer;

  @NonNull
  public final ScrollView svScrollContainer;

  @NonNull
  public final SmartSwitchCompat swRemoteWork;

  @NonNull
  public final SmartSwitchCompat swVisibilityForEmployers;

  @NonNull
  public final TagContainer tagContainer;

  @NonNull
  public final TagContainer tcExcudeEmployersContainer;

  @NonNull
  public final TextInputLayout tilSalary;

  @NonNull
  public final TextView tvMoreEmployers;

  @NonNull
  public final TextView tvSetEmployersToExclude;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ExpectationsDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveExpectationDetailsButton,
      @NonNull EditText etJobLocation, @NonNull EditText etSalary,
      @NonNull ExpandableTextView etvAgreement,
      @NonNull LinearLayoutWithFilter svEmployersScrollContainer,
      @NonNull ScrollView svScrollContainer, @NonNull SmartSwitchCompat swRemoteWork,
      @NonNull SmartSwitchCompat swVisibilityForEmployers, @NonNull TagContainer tagContainer,
      @NonNull TagContainer tcExcudeEmployersContainer, @NonNull TextInputLayout tilSalary,
      @NonNull TextView tvMoreEmployers, @NonNull TextView tvSetEmployersToExclude) {
    this.rootView = rootView;
    this.commonSaveExpectationDetailsButton = commonSaveExpectationDetailsButton;
    this.etJobLocation = etJobLocation;
    this.etSalary = etSalary;
    this.etvAgreement = etvAgreement;
    this.svEmployersScrollContainer = svEmployersScrollContainer;
    this.svScrollContainer = svScrollContainer;
    this.swRemoteWork = swRemoteWork;
    this.swVisibilityForEmployers = swVisibilityForEmployers;
    this.tagContainer = tagContainer;
    this.tcExcudeEmployersContainer = tcExcudeEmployersContainer;
    this.tilSalary = tilSalary;
    this.tvMoreEmployers = tvMoreEmployers;
    this.tvSetEmployersToExclude = tvSetEmployersToExclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams for
   * any parent, and the result is left detached for the caller to place.
   */
  @NonNull
  public static ExpectationsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpectationsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes become LayoutParams for that parent, but with
    // attach fixed to false; attaching is then done by hand so that root, not parent, is what bind
    // receives. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.expectations_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectationsDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is declared outside the labeled block and overwritten before each lookup, so after a
    // break it still holds the id that failed; for example, if et_salary is absent, the button and
    // job location are found, id is R.id.et_salary, and the error names that id.
    missingId: {
      id = R.id.common_save_expectation_details_button;
      // findChildViewById searches the views under rootView and returns null when nothing there
      // has that id; the typed local relies on the XML declaring the matching class, otherwise a
      // ClassCastException is thrown at this assignment.
      CommonButtonTextView commonSaveExpectationDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveExpectationDetailsButton == null) {
        break missingId;
      }

      id = R.id.et_job_location;
      EditText etJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (etJobLocation == null) {
        break missingId;
      }

      id = R.id.et_salary;
      EditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.etv_agreement;
      ExpandableTextView etvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (etvAgreement == null) {
        break missingId;
      }

      id = R.id.sv_employers_scroll_container;
      LinearLayoutWithFilter svEmployersScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svEmployersScrollContainer == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContainer == null) {
        break missingId;
      }

      id = R.id.sw_remote_work;
      SmartSwitchCompat swRemoteWork = ViewBindings.findChildViewById(rootView, id);
      if (swRemoteWork == null) {
        break missingId;
      }

      id = R.id.sw_visibility_for_employers;
      SmartSwitchCompat swVisibilityForEmployers = ViewBindings.findChildViewById(rootView, id);
      if (swVisibilityForEmployers == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tc_excude_employers_container;
      TagContainer tcExcudeEmployersContainer = ViewBindings.findChildViewById(rootView, id);
      if (tcExcudeEmployersContainer == null) {
        break missingId;
      }

      id = R.id.til_salary;
      TextInputLayout tilSalary = ViewBindings.findChildViewById(rootView, id);
      if (tilSalary == null) {
        break missingId;
      }

      id = R.id.tv_more_employers;
      TextView tvMoreEmployers = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEmployers == null) {
        break missingId;
      }

      id = R.id.tv_set_employers_to_exclude;
      TextView tvSetEmployersToExclude = ViewBindings.findChildViewById(rootView, id);
      if (tvSetEmployersToExclude == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ExpectationsDetailsLayoutBinding((LinearLayout) rootView,
          commonSaveExpectationDetailsButton, etJobLocation, etSalary, etvAgreement,
          svEmployersScrollContainer, svScrollContainer, swRemoteWork, swVisibilityForEmployers,
          tagContainer, tcExcudeEmployersContainer, tilSalary, tvMoreEmployers,
          tvSetEmployersToExclude);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/et_salary, and throws Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
