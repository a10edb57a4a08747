/*
 * Wraps the inflated action dialog layout, whose root FrameLayout doubles as the background and
 * holds one ActionDialogView child. inflate creates the view tree and hands it to bind, which
 * looks up the child and either builds the binding or throws naming the missing ID.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ActionDialogView;

public final class ActionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ActionDialogView vDialog;

  private ActionDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull ActionDialogView vDialog) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.vDialog = vDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent;
    // attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as flBackground; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout flBackground = (FrameLayout) rootView;

      id = R.id.v_dialog;
      ActionDialogView vDialog = ViewBindings.findChildViewById(rootView, id);
      if (vDialog == null) {
        break missingId;
      }

      return new ActionDialogLayoutBinding((FrameLayout) rootView, flBackground, vDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
