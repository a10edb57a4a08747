/*
 * Binds job_alert_remove_mode_item, a RelativeLayout row with an ImageView, a date TextView and a
 * description TextView. bind checks the three children in order and throws with the name of the
 * first missing one. The root itself doubles as the llMainLayout field.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class JobAlertRemoveModeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHide;

  /**
   * This is the same object as the root, so getRoot() and llMainLayout refer to one view; a change
   * made through either one shows in both.
   */
  @NonNull
  public final RelativeLayout llMainLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  private JobAlertRemoveModeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHide, @NonNull RelativeLayout llMainLayout, @NonNull TextView tvDate,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.llMainLayout = llMainLayout;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAlertRemoveModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertRemoveModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_alert_remove_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertRemoveModeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      // This view is the root, so it is taken by a cast. findChildViewById only searches the
      // root's children and could never return it.
      RelativeLayout llMainLayout = (RelativeLayout) rootView;

      // id still holds R.id.iv_hide after the cast step. No lookup runs between the two, so no
      // wrong ID can be reported.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new JobAlertRemoveModeItemBinding((RelativeLayout) rootView, ivHide, llMainLayout,
          tvDate, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
