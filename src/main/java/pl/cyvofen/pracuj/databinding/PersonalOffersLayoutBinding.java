/*
 * Binds the views of personal_offers_layout: an AppBarLayout, a header title, notification and
 * refresh images, list and progress containers, a default ProgressBar and an included
 * recommendation block. inflate builds the tree and calls bind, which looks up nine children in a
 * fixed order and passes them to the private constructor. The ll_profiling_container child is not
 * kept as a view. PersonalOffersRecommendationContainerBinding binds it in turn, so a failure
 * inside that nested layout also stops this bind.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;

public final class PersonalOffersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final FrameLayout flProgressContainer;

  @NonNull
  public final ImageViewWithLabel ivNotification;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llListsContainer;

  /**
   * A nested binding rather than a view: its getRoot returns the ll_profiling_container view, and
   * its own fields reach the recommendation info and loading layouts inside it.
   */
  @NonNull
  public final PersonalOffersRecommendationContainerBinding llProfilingContainer;

  @NonNull
  public final LinearLayout llProgressAnimated;

  @NonNull
  public final ProgressBar pbProgressDefault;

  @NonNull
  public final TextView tvHeaderTitle;

  private PersonalOffersLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablBar,
      @NonNull FrameLayout flProgressContainer, @NonNull ImageViewWithLabel ivNotification,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llListsContainer,
      @NonNull PersonalOffersRecommendationContainerBinding llProfilingContainer,
      @NonNull LinearLayout llProgressAnimated, @NonNull ProgressBar pbProgressDefault,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.flProgressContainer = flProgressContainer;
    this.ivNotification = ivNotification;
    this.ivRefresh = ivRefresh;
    this.llListsContainer = llListsContainer;
    this.llProfilingContainer = llProfilingContainer;
    this.llProgressAnimated = llProgressAnimated;
    this.pbProgressDefault = pbProgressDefault;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies LayoutParams; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.personal_offers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalOffersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first missing view, in
    // the order listed.
    missingId: {
      id = R.id.abl_bar;
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.fl_progress_container;
      FrameLayout flProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressContainer == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageViewWithLabel ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_lists_container;
      LinearLayout llListsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListsContainer == null) {
        break missingId;
      }

      id = R.id.ll_profiling_container;
      View llProfilingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProfilingContainer == null) {
        break missingId;
      }
      // The included container's own children are checked here, before the remaining lookups run.
      // If one of them is absent, the exception comes from the nested bind and names that inner
      // ID, not one from this layout.
      PersonalOffersRecommendationContainerBinding binding_llProfilingContainer = PersonalOffersRecommendationContainerBinding.bind(llProfilingContainer);

      id = R.id.ll_progress_animated;
      LinearLayout llProgressAnimated = ViewBindings.findChildViewById(rootView, id);
      if (llProgressAnimated == null) {
        break missingId;
      }

      id = R.id.pb_progress_default;
      ProgressBar pbProgressDefault = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressDefault == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw container view; the cast requires the root
      // to be a LinearLayout.
      return new PersonalOffersLayoutBinding((LinearLayout) rootView, ablBar, flProgressContainer,
          ivNotification, ivRefresh, llListsContainer, binding_llProfilingContainer,
          llProgressAnimated, pbProgressDefault, tvHeaderTitle);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
