/*
 * Fills the header-button and list fields of a RecommendationBar from the views found by id under
 * source, and clears those fields on unbind. No click listeners are set here, because the bar
 * handles touches itself.
 */
package pl.cyvofen.pracuj.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

public class RecommendationBar_ViewBinding implements Unbinder {
  private RecommendationBar target;

  @UiThread
  public RecommendationBar_ViewBinding(RecommendationBar target) {
    // The bar itself serves as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public RecommendationBar_ViewBinding(RecommendationBar target, View source) {
    this.target = target;

    target.mRecommendationsButton = Utils.findRequiredViewAsType(source, R.id.aab_recommendations, "field 'mRecommendationsButton'", AnimArrowButton.class);
    target.mRecommendations = Utils.findRequiredViewAsType(source, R.id.rv_recommendations, "field 'mRecommendations'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationBar target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendationsButton = null;
    target.mRecommendations = null;
  }
}
