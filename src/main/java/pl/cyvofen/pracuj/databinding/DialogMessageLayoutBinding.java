/*
 * Holds typed references to the views of dialog_message_layout so callers can reach the title,
 * message, image, close icon and actions row without repeated lookups. Both inflate overloads end
 * in bind. bind resolves every child by id and either returns a fully populated binding or throws,
 * naming the first id it could not find. The CardView root is also exposed as dialogContainer, so
 * the two fields point at one object.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class DialogMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; bind passes its single cast of the root for both constructor
   * arguments.
   */
  @NonNull
  public final CardView dialogContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llActionsContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogMessageLayoutBinding(@NonNull CardView rootView, @NonNull CardView dialogContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull LinearLayout llActionsContainer, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llActionsContainer = llActionsContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a parent and must
    // be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id variable holds exactly
    // the view that was missing. If several are absent, the earliest in this order is reported:
    // close, image, actions, message, title.
    missingId: {
      // Throws ClassCastException if the supplied root is not a CardView; this happens before any
      // child lookup.
      CardView dialogContainer = (CardView) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_actions_container;
      LinearLayout llActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMessageLayoutBinding((CardView) rootView, dialogContainer, ivClose, ivImage,
          llActionsContainer, tvMessage, tvTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the error reads
    // as a layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
