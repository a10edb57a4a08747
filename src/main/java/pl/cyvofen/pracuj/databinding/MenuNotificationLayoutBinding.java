/*
 * Wraps a layout whose root is an ImageViewWithLabel, exposing only that typed root through
 * getRoot. bind does no child lookups, so the only failures are a null root or a root of the wrong
 * class.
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
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;

public final class MenuNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageViewWithLabel rootView;

  private MenuNotificationLayoutBinding(@NonNull ImageViewWithLabel rootView) {
    this.rootView = rootView;
  }

  /**
   * The covariant return type saves callers a cast to ImageViewWithLabel.
   */
  @Override
  @NonNull
  public ImageViewWithLabel getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if present, only supplies layout params, and addView
    // below needs it non-null.
    View root = inflater.inflate(R.layout.menu_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView, so a null never reaches the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not an ImageViewWithLabel throws ClassCastException.
    return new MenuNotificationLayoutBinding((ImageViewWithLabel) rootView);
  }
}
