/*
 * Wraps the apply_details_item_layout view tree. inflate creates the tree, adds it to a parent if
 * asked, and then calls bind. bind looks up the single required FlexibleActionButton and returns a
 * binding that holds it together with the root. If the button is missing, bind throws a
 * NullPointerException that names the resource.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.FlexibleActionButton;
import pl.cyvofen.pracuj.widget.apply.LinearLayoutWithAspectRatio;

public final class ApplyDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutWithAspectRatio rootView;

  @NonNull
  public final FlexibleActionButton fabOtherItem;

  private ApplyDetailsItemLayoutBinding(@NonNull LinearLayoutWithAspectRatio rootView,
      @NonNull FlexibleActionButton fabOtherItem) {
    this.rootView = rootView;
    this.fabOtherItem = fabOtherItem;
  }

  @Override
  @NonNull
  public LinearLayoutWithAspectRatio getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not generated, so the caller has to
    // supply its own when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent still supplies the layout parameters; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.apply_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDetailsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error code with id still set to
    // the missing view's ID.
    missingId: {
      id = R.id.fab_other_item;
      FlexibleActionButton fabOtherItem = ViewBindings.findChildViewById(rootView, id);
      if (fabOtherItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutWithAspectRatio, or it throws
      // ClassCastException.
      return new ApplyDetailsItemLayoutBinding((LinearLayoutWithAspectRatio) rootView, fabOtherItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, e.g. "pl.cyvofen.pracuj:id/fab_other_item".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
