/*
 * Binds the action layout: a RelativeLayout root holding one ButtonWithBadge child. inflate
 * creates the tree detached from any parent, attaches it only when asked, and hands it to bind,
 * which fails with a NullPointerException naming tv_button_with_badge when that child is absent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ButtonWithBadge;

public final class ActionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonWithBadge tvButtonWithBadge;

  private ActionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonWithBadge tvButtonWithBadge) {
    this.rootView = rootView;
    this.tvButtonWithBadge = tvButtonWithBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
   * layout_* attributes are not applied.
   */
  @NonNull
  public static ActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_button_with_badge;
      ButtonWithBadge tvButtonWithBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonWithBadge == null) {
        break missingId;
      }

      // The cast happens only after the child lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException rather than the missing-ID error.
      return new ActionLayoutBinding((RelativeLayout) rootView, tvButtonWithBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
