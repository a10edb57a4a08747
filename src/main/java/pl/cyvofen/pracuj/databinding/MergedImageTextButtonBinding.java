/*
 * Binds an icon and a text view whose layout is inflated directly into a caller's parent. inflate
 * attaches the content to that parent and then binds the parent itself, so getRoot gives back the
 * caller's container. bind fails with an exception if either child is absent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class MergedImageTextButtonBinding implements ViewBinding {
  /**
   * Set to the view passed to bind, which through inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private MergedImageTextButtonBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, so this binding has no detached inflate variant.
   */
  @NonNull
  public static MergedImageTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate attaches the content and returns parent, so the result
    // is not needed; bind searches parent instead.
    inflater.inflate(R.layout.merged_image_text_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MergedImageTextButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the child that was missing; with no
    // icon, id stays R.id.iv_icon and tv_text is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so a binding made from inflate has the caller's
      // parent as its root.
      return new MergedImageTextButtonBinding(rootView, ivIcon, tvText);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
