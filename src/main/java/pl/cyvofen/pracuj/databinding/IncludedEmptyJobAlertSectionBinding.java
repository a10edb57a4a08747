/*
 * Wraps the included_empty_job_alert_section layout. Both inflate overloads build the tree and
 * hand it to bind. bind finds the description and title TextViews, and it keeps the root, which
 * must be a LinearLayout, both as the root and as vEmptySection. A failed lookup ends in a
 * NullPointerException naming the missing id, so a returned binding never holds null views.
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

public final class IncludedEmptyJobAlertSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyViewDescription;

  @NonNull
  public final TextView tvEmptyViewTitle;

  /**
   * Refers to the root LinearLayout itself, not to a child of it.
   */
  @NonNull
  public final LinearLayout vEmptySection;

  private IncludedEmptyJobAlertSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyViewDescription, @NonNull TextView tvEmptyViewTitle,
      @NonNull LinearLayout vEmptySection) {
    this.rootView = rootView;
    this.tvEmptyViewDescription = tvEmptyViewDescription;
    this.tvEmptyViewTitle = tvEmptyViewTitle;
    this.vEmptySection = vEmptySection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedEmptyJobAlertSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedEmptyJobAlertSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added at most once, by the addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.included_empty_job_alert_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedEmptyJobAlertSectionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // The description is looked up before the title, so when both are missing the error names
      // tv_empty_view_description.
      id = R.id.tv_empty_view_description;
      TextView tvEmptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_view_title;
      TextView tvEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This runs only after both
      // TextViews were found.
      LinearLayout vEmptySection = (LinearLayout) rootView;

      return new IncludedEmptyJobAlertSectionBinding((LinearLayout) rootView,
          tvEmptyViewDescription, tvEmptyViewTitle, vEmptySection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
