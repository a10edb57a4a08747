/*
 * Binds the personal_offers_recommendation_container layout, a FrameLayout holding two included
 * layouts. bind finds each include by ID and wraps it with PersonalOffersRecommendationInfoBinding
 * or PersonalOffersRecommendationLoadingBinding, so one object gives typed access to both nested
 * layouts. PersonalOffersLayoutBinding also uses this bind for its ll_profiling_container child.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class PersonalOffersRecommendationContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersonalOffersRecommendationInfoBinding profilingInfo;

  @NonNull
  public final PersonalOffersRecommendationLoadingBinding profilingLoading;

  private PersonalOffersRecommendationContainerBinding(@NonNull FrameLayout rootView,
      @NonNull PersonalOffersRecommendationInfoBinding profilingInfo,
      @NonNull PersonalOffersRecommendationLoadingBinding profilingLoading) {
    this.rootView = rootView;
    this.profilingInfo = profilingInfo;
    this.profilingLoading = profilingLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalOffersRecommendationContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalOffersRecommendationContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.personal_offers_recommendation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalOffersRecommendationContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profiling_info;
      View profilingInfo = ViewBindings.findChildViewById(rootView, id);
      if (profilingInfo == null) {
        break missingId;
      }
      // The info binding checks its own tv_activate_profiling child; if that is missing, the
      // exception is thrown from there before profiling_loading is looked up.
      PersonalOffersRecommendationInfoBinding binding_profilingInfo = PersonalOffersRecommendationInfoBinding.bind(profilingInfo);

      id = R.id.profiling_loading;
      View profilingLoading = ViewBindings.findChildViewById(rootView, id);
      if (profilingLoading == null) {
        break missingId;
      }
      // The loading binding has no children to check and only casts the view, so at this point it
      // fails only if profiling_loading is not a LinearLayout.
      PersonalOffersRecommendationLoadingBinding binding_profilingLoading = PersonalOffersRecommendationLoadingBinding.bind(profilingLoading);

      // Requires the root to be a FrameLayout; the nested bindings are stored, not their root
      // views.
      return new PersonalOffersRecommendationContainerBinding((FrameLayout) rootView,
          binding_profilingInfo, binding_profilingLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
