/*
 * Binds recommendation_bar_layout, whose views are inflated straight into a caller-supplied parent
 * that then serves as the root. bind requires two children, the AnimArrowButton and the
 * CarouselRecyclerView. It returns a binding holding them together with the root, or throws a
 * NullPointerException naming the first id it could not find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.CarouselRecyclerView;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

public final class RecommendationBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimArrowButton aabRecommendations;

  @NonNull
  public final CarouselRecyclerView rvRecommendations;

  private RecommendationBarLayoutBinding(@NonNull View rootView,
      @NonNull AnimArrowButton aabRecommendations,
      @NonNull CarouselRecyclerView rvRecommendations) {
    this.rootView = rootView;
    this.aabRecommendations = aabRecommendations;
    this.rvRecommendations = rvRecommendations;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes first because both inflation and binding use parent as the container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recommendation_bar_layout, parent);
    // Binds against parent rather than against a separate inflated view, since the layout's views
    // now sit among parent's children.
    return bind(parent);
  }

  @NonNull
  public static RecommendationBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // aab_recommendations is looked up first, so if both children are missing the message names
      // that id.
      id = R.id.aab_recommendations;
      AnimArrowButton aabRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (aabRecommendations == null) {
        break missingId;
      }

      id = R.id.rv_recommendations;
      CarouselRecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }

      return new RecommendationBarLayoutBinding(rootView, aabRecommendations, rvRecommendations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
