/*
 * Binds the job_alert_edit_tags_layout layout, a LinearLayout holding a SectionToggleView and a
 * TextView label. The inflate overloads inflate the resource and hand the root to bind. bind looks
 * up both children in order and fails fast if either is absent, so a returned binding always has
 * every field filled.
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
import pl.cyvofen.pracuj.widget.SectionToggleView;

public final class JobAlertEditTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionToggleView stvFrequency;

  @NonNull
  public final TextView tvTagLabel;

  private JobAlertEditTagsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SectionToggleView stvFrequency, @NonNull TextView tvTagLabel) {
    this.rootView = rootView;
    this.stvFrequency = stvFrequency;
    this.tvTagLabel = tvTagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAlertEditTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertEditTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_alert_edit_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertEditTagsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched, so the exception names the first missing view. For example, if
    // stv_frequency is found but tv_tag_label is not, id equals R.id.tv_tag_label when the block
    // is left.
    missingId: {
      id = R.id.stv_frequency;
      SectionToggleView stvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (stvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_tag_label;
      TextView tvTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
        break missingId;
      }

      return new JobAlertEditTagsLayoutBinding((LinearLayout) rootView, stvFrequency, tvTagLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
