/*
 * Holds direct references to the views of the employment summary layout: a LinearLayout root with
 * a scroll container, two text input layouts with their edit texts, and a save button. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated root
 * to bind. Both paths end in bind, which looks up every child by id before it builds the holder.
 * Once built, the binding's fields never change, so it stays tied to the view tree it was made
 * from.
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
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class EmploymentSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButtonTextView commonSaveEmploymentSummaryButton;

  @NonNull
  public final EditText etEmploymentLevel;

  @NonNull
  public final EditText etEmploymentSummary;

  @NonNull
  public final ScrollView svScrollContainer;

  @NonNull
  public final TextInputLayout tilEmploymentLevel;

  @NonNull
  public final TextInputLayout tilEmploymentSummary;

  /**
   * Private, so an instance only comes from bind, after every view has been found.
   */
  private EmploymentSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveEmploymentSummaryButton,
      @NonNull EditText etEmploymentLevel, @NonNull EditText etEmploymentSummary,
      @NonNull ScrollView svScrollContainer, @NonNull TextInputLayout tilEmploymentLevel,
      @NonNull TextInputLayout tilEmploymentSummary) {
    this.rootView = rootView;
    this.commonSaveEmploymentSummaryButton = commonSaveEmploymentSummaryButton;
    this.etEmploymentLevel = etEmploymentLevel;
    this.etEmploymentSummary = etEmploymentSummary;
    this.svScrollContainer = svScrollContainer;
    this.tilEmploymentLevel = tilEmploymentLevel;
    this.tilEmploymentSummary = tilEmploymentSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; no new inflation happens here.
    return rootView;
  }

  @NonNull
  public static EmploymentSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but the
    // inflater does not attach the root. When attachToParent is true, addView attaches it below,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.employment_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentSummaryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its search, so after a break it holds the id that failed. The
    // checks run in field order, so if both text input layouts are missing, til_employment_level
    // is the one reported.
    missingId: {
      id = R.id.common_save_employment_summary_button;
      // findChildViewById searches the views below rootView and returns null when none matches;
      // that null is the case this block turns into an exception.
      CommonButtonTextView commonSaveEmploymentSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveEmploymentSummaryButton == null) {
        break missingId;
      }

      id = R.id.et_employment_level;
      EditText etEmploymentLevel = ViewBindings.findChildViewById(rootView, id);
      if (etEmploymentLevel == null) {
        break missingId;
      }

      id = R.id.et_employment_summary;
      EditText etEmploymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (etEmploymentSummary == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContainer == null) {
        break missingId;
      }

      id = R.id.til_employment_level;
      TextInputLayout tilEmploymentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tilEmploymentLevel == null) {
        break missingId;
      }

      id = R.id.til_employment_summary;
      TextInputLayout tilEmploymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tilEmploymentSummary == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; if the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new EmploymentSummaryLayoutBinding((LinearLayout) rootView,
          commonSaveEmploymentSummaryButton, etEmploymentLevel, etEmploymentSummary,
          svScrollContainer, tilEmploymentLevel, tilEmploymentSummary);
    }
    // getResourceName turns the numeric id back into a package:type/entry name, so the message
    // names the view, for example ending in id/et_employment_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
