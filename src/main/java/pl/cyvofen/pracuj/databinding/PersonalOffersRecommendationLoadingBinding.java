/*
 * Wraps the personal_offers_recommendation_loading layout, which exposes no child views, only its
 * LinearLayout root. With nothing to look up, bind only checks for null and casts.
 * PersonalOffersRecommendationContainerBinding uses it for the included profiling_loading view.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class PersonalOffersRecommendationLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PersonalOffersRecommendationLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalOffersRecommendationLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalOffersRecommendationLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_offers_recommendation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalOffersRecommendationLoadingBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root could be
    // created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new PersonalOffersRecommendationLoadingBinding((LinearLayout) rootView);
  }
}
