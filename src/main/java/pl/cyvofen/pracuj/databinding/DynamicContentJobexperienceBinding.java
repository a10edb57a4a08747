/*
 * Binds one job-experience entry, a LinearLayout root holding three TextViews and an ImageView.
 * Instances are created only by bind. It is reached either directly with an existing view or from
 * the inflate overloads after R.layout.dynamic_content_jobexperience is inflated. bind checks the
 * four ids in a fixed order and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class DynamicContentJobexperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etFirstname;

  @NonNull
  public final ImageView ivIcoEdit;

  @NonNull
  public final TextView tvEmployer;

  @NonNull
  public final TextView tvWorkDuration;

  private DynamicContentJobexperienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etFirstname, @NonNull ImageView ivIcoEdit, @NonNull TextView tvEmployer,
      @NonNull TextView tvWorkDuration) {
    this.rootView = rootView;
    this.etFirstname = etFirstname;
    this.ivIcoEdit = ivIcoEdit;
    this.tvEmployer = tvEmployer;
    this.tvWorkDuration = tvWorkDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentJobexperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentJobexperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is this layout's root and not the parent. The
    // parent still shapes the layout params, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dynamic_content_jobexperience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentJobexperienceBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    // Order only affects the error message. With both tv_employer and tv_work_duration missing,
    // the message names tv_employer.
    missingId: {
      // The lookup's result is assigned to a TextView, so the view under R.id.et_firstname must be
      // a TextView or a subclass. Otherwise the assignment throws ClassCastException.
      id = R.id.et_firstname;
      TextView etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.iv_ico_edit;
      ImageView ivIcoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoEdit == null) {
        break missingId;
      }

      id = R.id.tv_employer;
      TextView tvEmployer = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployer == null) {
        break missingId;
      }

      id = R.id.tv_work_duration;
      TextView tvWorkDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDuration == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException after all four
      // children were found.
      return new DynamicContentJobexperienceBinding((LinearLayout) rootView, etFirstname, ivIcoEdit,
          tvEmployer, tvWorkDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
