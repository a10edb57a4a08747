/*
 * Binds the progress dialog layout, a LinearLayout root holding a message text and a progress bar.
 * bind treats the root itself as progressDialogLayout instead of searching for it, and then looks
 * up the two children. As a result the binding holds the root under two fields, and only the two
 * children can be reported missing.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is never looked up by id, so it cannot be reported missing.
   */
  @NonNull
  public final LinearLayout progressDialogLayout;

  @NonNull
  public final TextView progressDialogMessage;

  @NonNull
  public final ProgressBar progressDialogProgress;

  private ProgressDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressDialogLayout, @NonNull TextView progressDialogMessage,
      @NonNull ProgressBar progressDialogProgress) {
    this.rootView = rootView;
    this.progressDialogLayout = progressDialogLayout;
    this.progressDialogMessage = progressDialogMessage;
    this.progressDialogProgress = progressDialogProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned; a true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked, while absent children fail later with NullPointerException.
      LinearLayout progressDialogLayout = (LinearLayout) rootView;

      id = R.id.progress_dialog_message;
      TextView progressDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogMessage == null) {
        break missingId;
      }

      id = R.id.progress_dialog_progress;
      ProgressBar progressDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogProgress == null) {
        break missingId;
      }

      return new ProgressDialogLayoutBinding((LinearLayout) rootView, progressDialogLayout,
          progressDialogMessage, progressDialogProgress);
    }
    // Only progress_dialog_message or progress_dialog_progress can reach this point, since the
    // root needs no id lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
