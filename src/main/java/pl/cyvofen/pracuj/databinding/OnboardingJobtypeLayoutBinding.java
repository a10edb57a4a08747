/*
 * Gives typed access to the job type onboarding layout, whose root must be a RelativeLayout.
 * inflate loads R.layout.onboarding_jobtype_layout and passes it to bind. bind looks up five
 * required views by id and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id found missing.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class OnboardingJobtypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FrameLayout, so the layout's fl_progress element must be a FrameLayout or a subclass,
   * or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set here, so the caller has
   * to supply both.
   */
  @NonNull
  public final RecyclerView rvJobTypes;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNext;

  private OnboardingJobtypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivBack, @NonNull RecyclerView rvJobTypes,
      @NonNull TextView tvLabel, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.rvJobTypes = rvJobTypes;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
  }

  /**
   * Narrows the root type to RelativeLayout for callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingJobtypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes get no LayoutParams and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingJobtypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root, then adds it by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_jobtype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingJobtypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order fl_progress, iv_back, rv_job_types, tv_label, tv_next. If both
      // iv_back and tv_next are missing, iv_back is reported.
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_job_types;
      RecyclerView rvJobTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvJobTypes == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded.
      return new OnboardingJobtypeLayoutBinding((RelativeLayout) rootView, flProgress, ivBack,
          rvJobTypes, tvLabel, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
