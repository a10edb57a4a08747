/*
 * Binds apply_item_radio_item, whose root is itself a RadioButton, so the binding holds only that
 * root and has no child lookups. inflate creates the view, and bind wraps it after a null check
 * and a cast.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class ApplyItemRadioItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Private, so only bind creates instances, after the null check.
   */
  private ApplyItemRadioItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_item_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemRadioItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing to report by id, so this check is the only guard; a
    // null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RadioButton; any other view fails here with ClassCastException.
    return new ApplyItemRadioItemBinding((RadioButton) rootView);
  }
}
