/*
 * Gives typed access to one comparison_chart_item row: a LinearLayout root holding an ImageView,
 * an inner LinearLayout, two TextViews and a plain View. Both inflate overloads lead to bind,
 * which finds the five children by ID in a fixed order and constructs the instance only when all
 * are present. Otherwise it throws with the name of the first ID it could not find.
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

public final class ComparisonChartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconMine;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvPercent;

  /**
   * Typed as plain View, so any view class with the v_bar ID satisfies the lookup.
   */
  @NonNull
  public final View vBar;

  private ComparisonChartItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconMine, @NonNull LinearLayout llInfo, @NonNull TextView tvAnswer,
      @NonNull TextView tvPercent, @NonNull View vBar) {
    this.rootView = rootView;
    this.ivIconMine = ivIconMine;
    this.llInfo = llInfo;
    this.tvAnswer = tvAnswer;
    this.tvPercent = tvPercent;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparisonChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to; when attachToParent is true the
    // root is added explicitly, and a null parent then fails on addView.
    View root = inflater.inflate(R.layout.comparison_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonChartItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is iv_icon_mine, ll_info, tv_answer, tv_percent, v_bar; with ll_info and v_bar both
    // missing, only R.id.ll_info reaches the message because the block exits on the first miss.
    missingId: {
      id = R.id.iv_icon_mine;
      ImageView ivIconMine = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMine == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
      // after every child has been found.
      return new ComparisonChartItemBinding((LinearLayout) rootView, ivIconMine, llInfo, tvAnswer,
          tvPercent, vBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
