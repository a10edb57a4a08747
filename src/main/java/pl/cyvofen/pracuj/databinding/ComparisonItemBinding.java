/*
 * Binds a comparison_item row: a LinearLayout root, a nested LinearLayout container and two
 * question TextViews. inflate produces the tree and bind resolves the three children by ID,
 * returning a full instance or throwing a NullPointerException that names the first absent view.
 * Every public field is therefore non-null.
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

public final class ComparisonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionInfo;

  private ComparisonItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionInfo) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.tvQuestion = tvQuestion;
    this.tvQuestionInfo = tvQuestionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparisonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attachToParent then decides whether the root
    // is added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comparison_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups go ll_item_container, tv_question, tv_question_info; if only tv_question_info is
    // missing, id holds R.id.tv_question_info at the break and that name is reported.
    missingId: {
      id = R.id.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_info;
      TextView tvQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionInfo == null) {
        break missingId;
      }

      // Cast to LinearLayout happens only after all three children are found, so a wrong root type
      // shows up as ClassCastException.
      return new ComparisonItemBinding((LinearLayout) rootView, llItemContainer, tvQuestion,
          tvQuestionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
