/*
 * Binds the apply date dialog layout: a LinearLayout root with three NumberPickers for days,
 * months and years, cancel and save TextViews, and four separator Views, all kept in public final
 * fields. inflate creates the view tree and passes its root to bind, which resolves the nine
 * children by id in a fixed order and builds the binding only after all are found. A binding
 * obtained this way never has a null field; a layout lacking any of these ids produces a
 * NullPointerException instead.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npApplyDateDialogDays;

  @NonNull
  public final NumberPicker npApplyDateDialogMonths;

  @NonNull
  public final NumberPicker npApplyDateDialogYears;

  @NonNull
  public final TextView tvApplyDateDialogCancel;

  @NonNull
  public final TextView tvApplyDateDialogSave;

  /**
   * The separators are typed as plain View, so a child of any view class with these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View vApplyDateDialogSeparator1;

  @NonNull
  public final View vApplyDateDialogSeparator2;

  @NonNull
  public final View vApplyDateDialogSeparator3;

  @NonNull
  public final View vApplyDateDialogSeparator4;

  private ApplyDateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npApplyDateDialogDays, @NonNull NumberPicker npApplyDateDialogMonths,
      @NonNull NumberPicker npApplyDateDialogYears, @NonNull TextView tvApplyDateDialogCancel,
      @NonNull TextView tvApplyDateDialogSave, @NonNull View vApplyDateDialogSeparator1,
      @NonNull View vApplyDateDialogSeparator2, @NonNull View vApplyDateDialogSeparator3,
      @NonNull View vApplyDateDialogSeparator4) {
    this.rootView = rootView;
    this.npApplyDateDialogDays = npApplyDateDialogDays;
    this.npApplyDateDialogMonths = npApplyDateDialogMonths;
    this.npApplyDateDialogYears = npApplyDateDialogYears;
    this.tvApplyDateDialogCancel = tvApplyDateDialogCancel;
    this.tvApplyDateDialogSave = tvApplyDateDialogSave;
    this.vApplyDateDialogSeparator1 = vApplyDateDialogSeparator1;
    this.vApplyDateDialogSeparator2 = vApplyDateDialogSeparator2;
    this.vApplyDateDialogSeparator3 = vApplyDateDialogSeparator3;
    this.vApplyDateDialogSeparator4 = vApplyDateDialogSeparator4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated from a container and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so inflate returns the LinearLayout root rather than
    // the parent. With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.apply_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Each of the nine steps stores its id before searching. For example, if
    // v_apply_date_dialog_separator_3 is absent, the pickers, text views and first two separators
    // are found, separator 4 is never searched, and the message names separator 3.
    missingId: {
      id = R.id.np_apply_date_dialog_days;
      NumberPicker npApplyDateDialogDays = ViewBindings.findChildViewById(rootView, id);
      if (npApplyDateDialogDays == null) {
        break missingId;
      }

      id = R.id.np_apply_date_dialog_months;
      NumberPicker npApplyDateDialogMonths = ViewBindings.findChildViewById(rootView, id);
      if (npApplyDateDialogMonths == null) {
        break missingId;
      }

      id = R.id.np_apply_date_dialog_years;
      NumberPicker npApplyDateDialogYears = ViewBindings.findChildViewById(rootView, id);
      if (npApplyDateDialogYears == null) {
        break missingId;
      }

      id = R.id.tv_apply_date_dialog_cancel;
      TextView tvApplyDateDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDateDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_apply_date_dialog_save;
      TextView tvApplyDateDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDateDialogSave == null) {
        break missingId;
      }

      id = R.id.v_apply_date_dialog_separator_1;
      View vApplyDateDialogSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vApplyDateDialogSeparator1 == null) {
        break missingId;
      }

      id = R.id.v_apply_date_dialog_separator_2;
      View vApplyDateDialogSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vApplyDateDialogSeparator2 == null) {
        break missingId;
      }

      id = R.id.v_apply_date_dialog_separator_3;
      View vApplyDateDialogSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vApplyDateDialogSeparator3 == null) {
        break missingId;
      }

      id = R.id.v_apply_date_dialog_separator_4;
      View vApplyDateDialogSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (vApplyDateDialogSeparator4 == null) {
        break missingId;
      }

      // All nine references are non-null at this point; the LinearLayout cast throws
      // ClassCastException for a root of another type.
      return new ApplyDateDialogBinding((LinearLayout) rootView, npApplyDateDialogDays,
          npApplyDateDialogMonths, npApplyDateDialogYears, tvApplyDateDialogCancel,
          tvApplyDateDialogSave, vApplyDateDialogSeparator1, vApplyDateDialogSeparator2,
          vApplyDateDialogSeparator3, vApplyDateDialogSeparator4);
    }
    // Reached only through a break. The id is mapped to its resource name so the error identifies
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
