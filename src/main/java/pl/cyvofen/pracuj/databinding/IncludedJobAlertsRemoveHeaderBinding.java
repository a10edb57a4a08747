/*
 * Adds the included_job_alerts_remove_header layout's views into a required parent and binds from
 * that parent, which becomes the root. bind needs two TextViews, a description and a title, and
 * throws a NullPointerException naming whichever it fails to find first.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class IncludedJobAlertsRemoveHeaderBinding implements ViewBinding {
  /**
   * This is the parent the layout was inflated into, not a view of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRemoveDescription;

  @NonNull
  public final TextView tvRemoveTitle;

  private IncludedJobAlertsRemoveHeaderBinding(@NonNull View rootView,
      @NonNull TextView tvRemoveDescription, @NonNull TextView tvRemoveTitle) {
    this.rootView = rootView;
    this.tvRemoveDescription = tvRemoveDescription;
    this.tvRemoveTitle = tvRemoveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedJobAlertsRemoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent because the root argument is non-null. The return
    // value is ignored, since bind works on parent.
    inflater.inflate(R.layout.included_job_alerts_remove_header, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedJobAlertsRemoveHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // The description is looked up first, so if both TextViews are missing the error names
      // tv_remove_description.
      id = R.id.tv_remove_description;
      TextView tvRemoveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveDescription == null) {
        break missingId;
      }

      id = R.id.tv_remove_title;
      TextView tvRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTitle == null) {
        break missingId;
      }

      // Both views are known to be non-null here, because each failed lookup left the block early.
      return new IncludedJobAlertsRemoveHeaderBinding(rootView, tvRemoveDescription, tvRemoveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
