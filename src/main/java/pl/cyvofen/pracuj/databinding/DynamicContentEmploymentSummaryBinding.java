/*
 * Binds dynamic_content_employment_summary: a plain TextView for the employment level and a
 * TextViewWithShowMore for the summary, both inside a LinearLayout root. The inflate overloads
 * delegate to bind. bind looks up both children by id and throws a NullPointerException naming the
 * first absent one, so both fields are non-null on any returned binding.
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
import pl.cyvofen.pracuj.widget.textviews.TextViewWithShowMore;

public final class DynamicContentEmploymentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmploymentLvl;

  @NonNull
  public final TextViewWithShowMore tvEmploymentSummary;

  private DynamicContentEmploymentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmploymentLvl, @NonNull TextViewWithShowMore tvEmploymentSummary) {
    this.rootView = rootView;
    this.tvEmploymentLvl = tvEmploymentLvl;
    this.tvEmploymentSummary = tvEmploymentSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentEmploymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no parent-derived layout parameters until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentEmploymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the row root; parent, if given, only shapes its
    // layout parameters and is added to below.
    View root = inflater.inflate(R.layout.dynamic_content_employment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentEmploymentSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Level is checked before summary, so when both are missing the level id is the one
      // reported.
      id = R.id.tv_employment_lvl;
      TextView tvEmploymentLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentLvl == null) {
        break missingId;
      }

      id = R.id.tv_employment_summary;
      // findChildViewById is generic, so the cast to TextViewWithShowMore happens at this
      // assignment. A view of another type under tv_employment_summary throws ClassCastException
      // here rather than returning null.
      TextViewWithShowMore tvEmploymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentSummary == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DynamicContentEmploymentSummaryBinding((LinearLayout) rootView, tvEmploymentLvl,
          tvEmploymentSummary);
    }
    // Converts the missing id to its resource name so the exception identifies the view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
