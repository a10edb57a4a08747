/*
 * Gives typed access to a message block (an icon, two message texts, two action texts and two
 * divider views) whose layout is inflated straight into a caller-supplied parent. inflate adds the
 * layout's content to that parent and then binds the parent itself, so the parent becomes the
 * binding's root. bind looks up all seven children by id in a fixed order and builds the binding
 * only when every one is found; on the first absent one it throws, naming that id.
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

public final class MessageContainerLayoutBinding implements ViewBinding {
  /**
   * The view bind received; through inflate this is the caller's parent, so several bindings made
   * into the same parent would share it as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvLeftAction;

  @NonNull
  public final TextView tvPrimaryMessage;

  @NonNull
  public final TextView tvRightAction;

  @NonNull
  public final TextView tvSecondaryMessage;

  /**
   * Typed as plain View, so whatever widget class carries v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Also a plain View, matched only by its id, with no class requirement.
   */
  @NonNull
  public final View vHorizontalDivider;

  private MessageContainerLayoutBinding(@NonNull View rootView, @NonNull ImageView ivMessageIcon,
      @NonNull TextView tvLeftAction, @NonNull TextView tvPrimaryMessage,
      @NonNull TextView tvRightAction, @NonNull TextView tvSecondaryMessage,
      @NonNull View vDivider, @NonNull View vHorizontalDivider) {
    this.rootView = rootView;
    this.ivMessageIcon = ivMessageIcon;
    this.tvLeftAction = tvLeftAction;
    this.tvPrimaryMessage = tvPrimaryMessage;
    this.tvRightAction = tvRightAction;
    this.tvSecondaryMessage = tvSecondaryMessage;
    this.vDivider = vDivider;
    this.vHorizontalDivider = vHorizontalDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this parent-taking form exists, since the content must be attached into an existing
   * container.
   */
  @NonNull
  public static MessageContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent; the inflate below must attach into a real
    // container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate attaches the content and returns parent, so the return
    // value is dropped and parent is bound.
    inflater.inflate(R.layout.message_container_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageContainerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Before each lookup the id is written into id, and a failed lookup breaks out of the labeled
    // block. Afterwards id therefore holds the first missing child; for example, if
    // tv_right_action is absent, the first three lookups pass and id ends as R.id.tv_right_action.
    missingId: {
      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_left_action;
      TextView tvLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAction == null) {
        break missingId;
      }

      id = R.id.tv_primary_message;
      TextView tvPrimaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryMessage == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      TextView tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = R.id.tv_secondary_message;
      TextView tvSecondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryMessage == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_horizontal_divider;
      View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every field of the new binding
      // is set.
      return new MessageContainerLayoutBinding(rootView, ivMessageIcon, tvLeftAction,
          tvPrimaryMessage, tvRightAction, tvSecondaryMessage, vDivider, vHorizontalDivider);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message; the
    // local variable may reuse the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
