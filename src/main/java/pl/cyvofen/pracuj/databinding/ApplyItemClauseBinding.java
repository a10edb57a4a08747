/*
 * Wraps the clause layout, whose root is a LinearLayout holding a container and an error text
 * view, both exposed as final fields. Inflating goes through bind, which resolves each child by ID
 * in order. It either returns the binding or throws a NullPointerException naming the first ID not
 * found. A root that is not a LinearLayout fails at the cast instead.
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

public final class ApplyItemClauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyItemClauseContainer;

  @NonNull
  public final TextView tvApplyItemClauseError;

  private ApplyItemClauseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyItemClauseContainer, @NonNull TextView tvApplyItemClauseError) {
    this.rootView = rootView;
    this.llApplyItemClauseContainer = llApplyItemClauseContainer;
    this.tvApplyItemClauseError = tvApplyItemClauseError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemClauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment happens only through the addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.apply_item_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemClauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_apply_item_clause_container;
      LinearLayout llApplyItemClauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemClauseContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_clause_error;
      TextView tvApplyItemClauseError = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemClauseError == null) {
        break missingId;
      }

      return new ApplyItemClauseBinding((LinearLayout) rootView, llApplyItemClauseContainer,
          tvApplyItemClauseError);
    }
    // Reached only by a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
