/*
 * Binds job_alert_remove_layout, a LinearLayout with title, description and add TextViews and a
 * PostponeScrollRecyclerView for offers. Inflating and binding follow one path: inflate without
 * attaching, optionally add to the parent, then bind. bind resolves the four children in order and
 * throws with the name of the first missing one.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.PostponeScrollRecyclerView;

public final class JobAlertRemoveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostponeScrollRecyclerView rvOffers;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private JobAlertRemoveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PostponeScrollRecyclerView rvOffers, @NonNull TextView tvAdd,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvOffers = rvOffers;
    this.tvAdd = tvAdd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAlertRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_alert_remove_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertRemoveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_offers;
      // The declared type is PostponeScrollRecyclerView, so the view at rv_offers must be that
      // class or a subclass. A plain RecyclerView there would throw ClassCastException on this
      // assignment.
      PostponeScrollRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_title also appears in JobAlertItemBinding and JobAlertsLayoutBinding. R IDs are shared
      // across the app, but this lookup is limited to this root, so the views do not clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's top element is not a LinearLayout, this
      // throws ClassCastException instead of the missing-view error.
      return new JobAlertRemoveLayoutBinding((LinearLayout) rootView, rvOffers, tvAdd, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
