/*
 * Binds the dynamic_content_course layout, exposing an edit icon plus course name, date and
 * organizer text under a LinearLayout root. Each inflate path passes through bind. bind resolves
 * the four children by id and refuses to build a partial binding: the first id not found becomes a
 * NullPointerException naming that resource.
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

public final class DynamicContentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcoEdit;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOrganizer;

  private DynamicContentCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcoEdit,
      @NonNull TextView tvCourseDate, @NonNull TextView tvCourseName,
      @NonNull TextView tvOrganizer) {
    this.rootView = rootView;
    this.ivIcoEdit = ivIcoEdit;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
    this.tvOrganizer = tvOrganizer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters. The caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the new LinearLayout; the optional addView
    // below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_content_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContentCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is edit icon, date, name, organizer; id is set before each lookup so a break leaves
      // the failing one in place. If both date and organizer are absent, only the date id is
      // reported.
      id = R.id.iv_ico_edit;
      ImageView ivIcoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoEdit == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      TextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_organizer;
      TextView tvOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all children
      // were found.
      return new DynamicContentCourseBinding((LinearLayout) rootView, ivIcoEdit, tvCourseDate,
          tvCourseName, tvOrganizer);
    }
    // Maps the int id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
