/*
 * Wraps the apply_item_literal layout, a LinearLayout root with two TextViews, and exposes those
 * views as final fields. Both inflate overloads end in bind, and a caller can also hand an already
 * inflated view straight to bind. bind finds each child by id and builds the binding only when
 * every one is present; otherwise it throws an exception naming the first missing id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyItemLiteralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyItemLiteralError;

  @NonNull
  public final TextView tvApplyLiteralText;

  private ApplyItemLiteralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplyItemLiteralError, @NonNull TextView tvApplyLiteralText) {
    this.rootView = rootView;
    this.tvApplyItemLiteralError = tvApplyItemLiteralError;
    this.tvApplyLiteralText = tvApplyLiteralText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemLiteralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the inflater gives the root no
    // layout params from a container and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemLiteralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but return the layout's own root rather than parent, so bind always receives the
    // LinearLayout; attaching is then done by hand.
    View root = inflater.inflate(R.layout.apply_item_literal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemLiteralBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_apply_item_literal_error;
      TextView tvApplyItemLiteralError = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemLiteralError == null) {
        break missingId;
      }

      id = R.id.tv_apply_literal_text;
      TextView tvApplyLiteralText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLiteralText == null) {
        break missingId;
      }

      return new ApplyItemLiteralBinding((LinearLayout) rootView, tvApplyItemLiteralError,
          tvApplyLiteralText);
    }
    // Runs only after a break; id still holds the failed lookup, and getResourceName turns it into
    // a package:type/entry name such as pl.cyvofen.pracuj:id/tv_apply_literal_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
