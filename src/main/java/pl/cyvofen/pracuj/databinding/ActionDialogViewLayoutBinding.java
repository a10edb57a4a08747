/*
 * Binds the action dialog view layout, which is inflated straight into a caller-supplied parent
 * rather than into a new root. inflate adds the layout's views to parent and passes parent to
 * bind, so the parent becomes the binding root. bind looks up seven required children in a fixed
 * order and stops at the first one absent, throwing with that view's resource name.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

/**
 * Unlike the other bindings here, the root is typed as a plain View, so no cast is made and any
 * view holding the right children can be bound.
 */
public final class ActionDialogViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnExtra;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleDivider;

  private ActionDialogViewLayoutBinding(@NonNull View rootView, @NonNull Button btnAction,
      @NonNull Button btnExtra, @NonNull FrameLayout flProgress, @NonNull LinearLayout llDialog,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vTitleDivider) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnExtra = btnExtra;
    this.flProgress = flProgress;
    this.llDialog = llDialog;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required since it becomes the binding root; a null parent fails at once with a
    // NullPointerException carrying the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so every call adds another set of these views
    // to it.
    inflater.inflate(R.layout.action_dialog_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionDialogViewLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so after a break it names the view that was
    // missing; for example, if tv_title is absent, the message ends with a resource name ending in
    // id/tv_title.
    int id;
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_extra;
      Button btnExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      return new ActionDialogViewLayoutBinding(rootView, btnAction, btnExtra, flProgress, llDialog,
          tvDescription, tvTitle, vTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
