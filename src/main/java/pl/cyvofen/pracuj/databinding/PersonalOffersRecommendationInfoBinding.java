/*
 * Binds the personal_offers_recommendation_info layout, whose LinearLayout root holds a
 * tv_activate_profiling TextView. bind is reached either through inflate or from
 * PersonalOffersRecommendationContainerBinding, which passes it the included profiling_info view.
 * A missing TextView ends binding with a NullPointerException naming its ID.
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

public final class PersonalOffersRecommendationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivateProfiling;

  private PersonalOffersRecommendationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivateProfiling) {
    this.rootView = rootView;
    this.tvActivateProfiling = tvActivateProfiling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalOffersRecommendationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalOffersRecommendationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends LayoutParams; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_offers_recommendation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalOffersRecommendationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the ID being searched, so the exception below can name it.
      id = R.id.tv_activate_profiling;
      TextView tvActivateProfiling = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateProfiling == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new PersonalOffersRecommendationInfoBinding((LinearLayout) rootView,
          tvActivateProfiling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
