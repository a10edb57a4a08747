/*
 * Wraps comparison_unanswered_questions_item, a LinearLayout root with one ImageView and two
 * TextViews, in typed final fields. inflate builds the view tree and hands it to bind, which
 * checks each child in a fixed order and only then constructs the binding. If any lookup fails, it
 * throws naming the first missing ID.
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

public final class ComparisonUnansweredQuestionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvUpdateSurvey;

  /**
   * Private, so bind is the only route in, and bind passes views only after checking each is
   * non-null.
   */
  private ComparisonUnansweredQuestionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCount, @NonNull TextView tvCount, @NonNull TextView tvUpdateSurvey) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.tvCount = tvCount;
    this.tvUpdateSurvey = tvUpdateSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonUnansweredQuestionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparisonUnansweredQuestionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater for layout params only; attachToParent true adds the root
    // afterward and needs parent to be non-null.
    View root = inflater.inflate(R.layout.comparison_unanswered_questions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonUnansweredQuestionsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is iv_count, tv_count, tv_update_survey; a layout without iv_count breaks at once,
    // leaving the other two unchecked and unreported.
    missingId: {
      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_update_survey;
      TextView tvUpdateSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSurvey == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookups, so a root of another type
      // throws ClassCastException rather than a missing-view error.
      return new ComparisonUnansweredQuestionsItemBinding((LinearLayout) rootView, ivCount, tvCount,
          tvUpdateSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
