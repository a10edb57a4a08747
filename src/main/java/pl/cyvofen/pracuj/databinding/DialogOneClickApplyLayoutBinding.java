/*
 * Binds the dialog_one_click_apply_layout views to final fields on a LinearLayout root: a close
 * icon, a progress bar, and the cancel and send labels. Callers either inflate through an overload
 * or hand an existing root to bind. bind looks up all four children in a fixed order and fails
 * fast with the resource name of the first one absent. A returned binding therefore never holds a
 * null view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class DialogOneClickApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  private DialogOneClickApplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ProgressBar pbProgress, @NonNull TextView tvCancel,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pbProgress = pbProgress;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneClickApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneClickApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the new root, and bind
    // could not cast that to LinearLayout. So the root is inflated detached, with the parent only
    // lending layout parameters, and added afterwards.
    View root = inflater.inflate(R.layout.dialog_one_click_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneClickApplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run close, progress, cancel, send. Only the first failure is reported, so fixing
      // one missing id can reveal the next on a later run.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout; none of the
      // bound children shares the root.
      return new DialogOneClickApplyLayoutBinding((LinearLayout) rootView, ivClose, pbProgress,
          tvCancel, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled as a NullPointerException carrying the id's resource
    // name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
