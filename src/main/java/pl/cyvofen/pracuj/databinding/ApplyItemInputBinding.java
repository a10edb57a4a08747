/*
 * Wraps the input-field layout: a LinearLayout root with an editable text, a title, an error text
 * and a second text view for a selected value, each exposed as a final field. The inflate
 * overloads and direct callers all go through bind, which looks up the four children by ID in
 * order. The binding is built only when every child is found; otherwise a NullPointerException
 * names the first missing ID.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etApplyItemInputValue;

  @NonNull
  public final TextView tvApplyItemInputError;

  @NonNull
  public final TextView tvApplyItemInputTitle;

  @NonNull
  public final TextView tvApplyItemSelectValue;

  private ApplyItemInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etApplyItemInputValue, @NonNull TextView tvApplyItemInputError,
      @NonNull TextView tvApplyItemInputTitle, @NonNull TextView tvApplyItemSelectValue) {
    this.rootView = rootView;
    this.etApplyItemInputValue = etApplyItemInputValue;
    this.tvApplyItemInputError = tvApplyItemInputError;
    this.tvApplyItemInputTitle = tvApplyItemInputTitle;
    this.tvApplyItemSelectValue = tvApplyItemSelectValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.apply_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it holding the ID that was not
      // found.
      id = R.id.et_apply_item_input_value;
      EditText etApplyItemInputValue = ViewBindings.findChildViewById(rootView, id);
      if (etApplyItemInputValue == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_input_error;
      TextView tvApplyItemInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemInputError == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_input_title;
      TextView tvApplyItemInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_select_value;
      TextView tvApplyItemSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemSelectValue == null) {
        break missingId;
      }

      // The root is cast last, after all four lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ApplyItemInputBinding((LinearLayout) rootView, etApplyItemInputValue,
          tvApplyItemInputError, tvApplyItemInputTitle, tvApplyItemSelectValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
