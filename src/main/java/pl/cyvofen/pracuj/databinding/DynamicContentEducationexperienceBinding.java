/*
 * Binds dynamic_content_educationexperience: an edit icon and text views for education level,
 * period, field of studies with specialisation, and school name, all under a LinearLayout root.
 * Both inflate overloads hand the detached root to bind. bind checks the five ids in a fixed order
 * and builds the binding only when every one resolves. Otherwise it throws a NullPointerException
 * naming the first missing id, so callers never see a partially bound row.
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

public final class DynamicContentEducationexperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcoEdit;

  @NonNull
  public final TextView tvEducationLvl;

  @NonNull
  public final TextView tvEducationPeriod;

  @NonNull
  public final TextView tvFieldOfStudiesAndSpecialisation;

  @NonNull
  public final TextView tvSchoolName;

  private DynamicContentEducationexperienceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcoEdit, @NonNull TextView tvEducationLvl,
      @NonNull TextView tvEducationPeriod,
      @NonNull TextView tvFieldOfStudiesAndSpecialisation, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.ivIcoEdit = ivIcoEdit;
    this.tvEducationLvl = tvEducationLvl;
    this.tvEducationPeriod = tvEducationPeriod;
    this.tvFieldOfStudiesAndSpecialisation = tvFieldOfStudiesAndSpecialisation;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentEducationexperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentEducationexperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted for layout parameters only. Passing true instead would make inflate
    // return the parent, and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.dynamic_content_educationexperience, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentEducationexperienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is icon, level, period, field of studies, school name. Because id is
      // reassigned before each search, a missing period and school name together report only the
      // period.
      id = R.id.iv_ico_edit;
      ImageView ivIcoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoEdit == null) {
        break missingId;
      }

      id = R.id.tv_education_lvl;
      TextView tvEducationLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationLvl == null) {
        break missingId;
      }

      id = R.id.tv_education_period;
      TextView tvEducationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationPeriod == null) {
        break missingId;
      }

      id = R.id.tv_field_of_studies_and_specialisation;
      // The longest id here; renaming it in the layout without updating this line makes bind throw
      // at runtime rather than fail to build.
      TextView tvFieldOfStudiesAndSpecialisation = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldOfStudiesAndSpecialisation == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root with all children present still
      // fails, with ClassCastException.
      return new DynamicContentEducationexperienceBinding((LinearLayout) rootView, ivIcoEdit,
          tvEducationLvl, tvEducationPeriod, tvFieldOfStudiesAndSpecialisation, tvSchoolName);
    }
    // id holds the first lookup that returned null; getResourceName converts it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
