/*
 * Wraps a layout whose root is itself a CheckboxWithLabel. The binding has no child fields, only
 * that typed root, which is reached through getRoot.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.CheckboxWithLabel;

public final class MenuButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckboxWithLabel rootView;

  private MenuButtonLayoutBinding(@NonNull CheckboxWithLabel rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckboxWithLabel getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only contributes layout params; attachToParent true with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.menu_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuButtonLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup; a root of any other class throws ClassCastException.
    return new MenuButtonLayoutBinding((CheckboxWithLabel) rootView);
  }
}
