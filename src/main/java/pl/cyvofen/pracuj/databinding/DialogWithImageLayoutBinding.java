/*
 * Gives typed access to the dialog_with_image_layout views: title, message, and positive and
 * negative labels, all under a LinearLayoutWithImageOnTop root. Inflation goes through bind. bind
 * requires all four TextViews to be present and otherwise throws a NullPointerException naming the
 * first absent id. dialogContainer and the root are the same instance, so changes made through
 * either field affect a single view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.LinearLayoutWithImageOnTop;

public final class DialogWithImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutWithImageOnTop rootView;

  /**
   * Same instance as rootView, set from the one cast in bind.
   */
  @NonNull
  public final LinearLayoutWithImageOnTop dialogContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogWithImageLayoutBinding(@NonNull LinearLayoutWithImageOnTop rootView,
      @NonNull LinearLayoutWithImageOnTop dialogContainer, @NonNull TextView tvMessage,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutWithImageOnTop getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching here would make inflate return the
    // parent, which bind would then try to cast as the dialog root.
    View root = inflater.inflate(R.layout.dialog_with_image_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      LinearLayoutWithImageOnTop dialogContainer = (LinearLayoutWithImageOnTop) rootView;

      // Lookup order is message, negative, positive, title. id is updated before each search so
      // the catch-all below reports the right one.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWithImageLayoutBinding((LinearLayoutWithImageOnTop) rootView,
          dialogContainer, tvMessage, tvNegative, tvPositive, tvTitle);
    }
    // Reached only through a break; id then holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
