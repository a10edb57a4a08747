/*
 * Binds the eleven child views of organization_details_layout, a layout whose root must be a
 * LinearLayout, to typed public final fields. inflate creates the views and hands the root to
 * bind; callers with an existing view tree call bind directly. bind resolves every ID in field
 * order and calls the private constructor only when all are present. Otherwise it throws
 * NullPointerException naming the absent ID, so no partially filled binding ever escapes.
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

public final class OrganizationDetailsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the project's own CommonButtonTextView, so the view with this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonButtonTextView commonSaveOrganizationButton;

  @NonNull
  public final EditText etOrganizationDescription;

  @NonNull
  public final EditText etOrganizationLocation;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final SwitchCompat sDateSwitch;

  @NonNull
  public final ScrollView svScrollContainer;

  @NonNull
  public final TextInputLayout tilDateBegining;

  @NonNull
  public final TextInputLayout tilDateEndingWarning;

  @NonNull
  public final TextInputLayout tilOrganizationName;

  /**
   * Despite the tv prefix this field is an EditText, and the lookup in bind requires the view with
   * ID tv_date_begining to be one too; the same holds for tvDateEnding.
   */
  @NonNull
  public final EditText tvDateBegining;

  @NonNull
  public final EditText tvDateEnding;

  /**
   * Reached only from bind once all eleven lookups succeeded, so every field is non-null from
   * construction on.
   */
  private OrganizationDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveOrganizationButton,
      @NonNull EditText etOrganizationDescription, @NonNull EditText etOrganizationLocation,
      @NonNull EditText etOrganizationName, @NonNull SwitchCompat sDateSwitch,
      @NonNull ScrollView svScrollContainer, @NonNull TextInputLayout tilDateBegining,
      @NonNull TextInputLayout tilDateEndingWarning, @NonNull TextInputLayout tilOrganizationName,
      @NonNull EditText tvDateBegining, @NonNull EditText tvDateEnding) {
    this.rootView = rootView;
    this.commonSaveOrganizationButton = commonSaveOrganizationButton;
    this.etOrganizationDescription = etOrganizationDescription;
    this.etOrganizationLocation = etOrganizationLocation;
    this.etOrganizationName = etOrganizationName;
    this.sDateSwitch = sDateSwitch;
    this.svScrollContainer = svScrollContainer;
    this.tilDateBegining = tilDateBegining;
    this.tilDateEndingWarning = tilDateEndingWarning;
    this.tilOrganizationName = tilOrganizationName;
    this.tvDateBegining = tvDateBegining;
    this.tvDateEnding = tvDateEnding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root's layout_ attributes unused and the view
   * unattached.
   */
  @NonNull
  public static OrganizationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater create matching layout params. With attachToParent true the view is
   * added by addView, which requires parent to be non-null.
   */
  @NonNull
  public static OrganizationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; with attachToRoot true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.organization_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all eleven IDs. The root must also be a LinearLayout,
   * since it is cast at the end.
   */
  @NonNull
  public static OrganizationDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any check skips the return and falls through to the exception below, carrying
    // the last assigned id with it.
    missingId: {
      id = R.id.common_save_organization_button;
      CommonButtonTextView commonSaveOrganizationButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveOrganizationButton == null) {
        break missingId;
      }

      id = R.id.et_organization_description;
      EditText etOrganizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationDescription == null) {
        break missingId;
      }

      id = R.id.et_organization_location;
      EditText etOrganizationLocation = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationLocation == null) {
        break missingId;
      }

      id = R.id.et_organization_name;
      EditText etOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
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

      id = R.id.til_organization_name;
      TextInputLayout tilOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tilOrganizationName == null) {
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

      // Casting the root comes last, so with a non-LinearLayout root all lookups still run before
      // a ClassCastException is thrown.
      return new OrganizationDetailsLayoutBinding((LinearLayout) rootView,
          commonSaveOrganizationButton, etOrganizationDescription, etOrganizationLocation,
          etOrganizationName, sDateSwitch, svScrollContainer, tilDateBegining, tilDateEndingWarning,
          tilOrganizationName, tvDateBegining, tvDateEnding);
    }
    // Example: if the first five lookups succeed and sv_scroll_container is absent, id is
    // R.id.sv_scroll_container and the message reads "Missing required view with ID: " followed by
    // its name in the form package:id/sv_scroll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
