/*
 * Gives callers a typed handle on the multi-choice survey row layout, whose root is an
 * AppCompatCheckBox. Both inflate overloads end in bind, which checks the view for null and casts
 * it. The one-argument inflate creates the row with no parent.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class SurveyApplySectionMultiLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private SurveyApplySectionMultiLayoutBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyApplySectionMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyApplySectionMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses the parent's layout params but returns the
    // layout's own root rather than the parent, which is the view bind needs. Attaching is then
    // done by hand, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.survey_apply_section_multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyApplySectionMultiLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A view that is not an AppCompatCheckBox makes this cast throw ClassCastException.
    return new SurveyApplySectionMultiLayoutBinding((AppCompatCheckBox) rootView);
  }
}
