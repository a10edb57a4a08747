/*
 * Gives callers a typed handle on the open-answer survey row layout, whose root is an EditText.
 * Both inflate overloads funnel into bind, which checks for null and casts. The no-parent overload
 * inflates the row without a container.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.cyvofen.pracuj.R;

public final class SurveyApplySectionOpenLayoutBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private SurveyApplySectionOpenLayoutBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyApplySectionOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyApplySectionOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still returns the layout's root and not the parent. Adding it manually
    // afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_apply_section_open_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyApplySectionOpenLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not an EditText causes a ClassCastException here.
    return new SurveyApplySectionOpenLayoutBinding((EditText) rootView);
  }
}
