/*
 * Binds the job alert limit dialog under a CardView root. It holds a close icon, an image, a
 * message text view and two text views acting as close and redirect buttons. inflate creates the
 * dialog content and passes it to bind. bind checks the five IDs in a fixed order and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the full
 * resource name of the first missing ID, so a layout mismatch is reported at bind time rather than
 * when a field is first used.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class DialogJobAlertLimitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDialogJobAlertLimitClose;

  @NonNull
  public final ImageView ivDialogJobAlertLimitImage;

  @NonNull
  public final TextView tvDialogJobAlertLimitButtonClose;

  @NonNull
  public final TextView tvDialogJobAlertLimitButtonRedirect;

  @NonNull
  public final TextView tvDialogJobAlertLimitMessage;

  /**
   * bind supplies the two ImageViews and the three TextViews positionally, so the parameter order
   * must match its call. Swapping the close and redirect text views would compile but wire each
   * field to the other view.
   */
  private DialogJobAlertLimitBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDialogJobAlertLimitClose, @NonNull ImageView ivDialogJobAlertLimitImage,
      @NonNull TextView tvDialogJobAlertLimitButtonClose,
      @NonNull TextView tvDialogJobAlertLimitButtonRedirect,
      @NonNull TextView tvDialogJobAlertLimitMessage) {
    this.rootView = rootView;
    this.ivDialogJobAlertLimitClose = ivDialogJobAlertLimitClose;
    this.ivDialogJobAlertLimitImage = ivDialogJobAlertLimitImage;
    this.tvDialogJobAlertLimitButtonClose = tvDialogJobAlertLimitButtonClose;
    this.tvDialogJobAlertLimitButtonRedirect = tvDialogJobAlertLimitButtonRedirect;
    this.tvDialogJobAlertLimitMessage = tvDialogJobAlertLimitMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobAlertLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobAlertLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the card layout parameters suited to
    // that parent without attaching it. Attaching happens below only on request, and a null parent
    // there makes addView fail.
    View root = inflater.inflate(R.layout.dialog_job_alert_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobAlertLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The close icon is checked first, so if it is missing the error names it even when other
      // views are missing too.
      id = R.id.iv_dialog_job_alert_limit_close;
      ImageView ivDialogJobAlertLimitClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogJobAlertLimitClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_job_alert_limit_image;
      ImageView ivDialogJobAlertLimitImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogJobAlertLimitImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_job_alert_limit_button_close;
      TextView tvDialogJobAlertLimitButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogJobAlertLimitButtonClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_job_alert_limit_button_redirect;
      TextView tvDialogJobAlertLimitButtonRedirect = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogJobAlertLimitButtonRedirect == null) {
        break missingId;
      }

      id = R.id.tv_dialog_job_alert_limit_message;
      TextView tvDialogJobAlertLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogJobAlertLimitMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level element must be a
      // CardView or this throws a ClassCastException.
      return new DialogJobAlertLimitBinding((CardView) rootView, ivDialogJobAlertLimitClose,
          ivDialogJobAlertLimitImage, tvDialogJobAlertLimitButtonClose,
          tvDialogJobAlertLimitButtonRedirect, tvDialogJobAlertLimitMessage);
    }
    // id holds the ID whose lookup returned null, e.g. tv_dialog_job_alert_limit_message when all
    // four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
