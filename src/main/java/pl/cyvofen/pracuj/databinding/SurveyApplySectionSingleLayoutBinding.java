/*
 * Gives callers a typed handle on the single-choice survey row layout, whose root is a TextView.
 * Each inflate overload passes the inflated view to bind, which checks for null and casts. The
 * one-argument version inflates with no parent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class SurveyApplySectionSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SurveyApplySectionSingleLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyApplySectionSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyApplySectionSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. The
    // explicit addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_apply_section_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyApplySectionSingleLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Any view that is not a TextView fails this cast with ClassCastException.
    return new SurveyApplySectionSingleLayoutBinding((TextView) rootView);
  }
}
