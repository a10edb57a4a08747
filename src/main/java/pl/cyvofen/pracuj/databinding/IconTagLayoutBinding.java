/*
 * Gives typed access to the icon tag layout, whose root is a single ImageView exposed both through
 * getRoot and as ivIcon, so bind needs no child lookups.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class IconTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as the root view, set from the cast rootView in bind.
   */
  @NonNull
  public final ImageView ivIcon;

  private IconTagLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the ImageView root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.icon_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTagLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here, before the binding is built.
    ImageView ivIcon = (ImageView) rootView;

    return new IconTagLayoutBinding((ImageView) rootView, ivIcon);
  }
}
