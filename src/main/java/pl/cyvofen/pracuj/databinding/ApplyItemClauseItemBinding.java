/*
 * Wraps a layout whose root is itself a TextView, so there is nothing to look up. bind checks the
 * view for null, casts it, and stores the same object both as the root and as the text field.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class ApplyItemClauseItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvApplyItemClauseText;

  private ApplyItemClauseItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvApplyItemClauseText) {
    this.rootView = rootView;
    this.tvApplyItemClauseText = tvApplyItemClauseText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemClauseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemClauseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_item_clause_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemClauseItemBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException with the message rootView before the cast is
    // tried.
    Objects.requireNonNull(rootView, "rootView");

    // The layout's only view is the root, so the field aliases rootView; a root of another type
    // throws ClassCastException.
    TextView tvApplyItemClauseText = (TextView) rootView;

    return new ApplyItemClauseItemBinding((TextView) rootView, tvApplyItemClauseText);
  }
}
