/*
 * Gives typed access to the course details form under a LinearLayout root. It holds three
 * EditTexts for course name, organizer and date, each with a TextInputLayout; a further EditText
 * for the ending date and its own TextInputLayout; a scroll container; and a save button of the
 * app's CommonButtonTextView type. inflate creates the layout and delegates to bind. bind checks
 * ten IDs in order and builds an instance whose public fields are final, so the references stay
 * fixed for the binding's lifetime.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class CourseDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButtonTextView commonSaveCourseButton;

  @NonNull
  public final EditText etCourseDate;

  @NonNull
  public final EditText etCourseName;

  @NonNull
  public final EditText etCourseOrganizer;

  @NonNull
  public final ScrollView svScrollContainer;

  @NonNull
  public final TextInputLayout tilCourseDate;

  @NonNull
  public final TextInputLayout tilCourseName;

  @NonNull
  public final TextInputLayout tilCourseOrganizer;

  @NonNull
  public final TextInputLayout tilDateEndingWarning;

  /**
   * Declared as EditText, so the view found under tv_date_ending must be an EditText or a
   * subclass; any other type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final EditText tvDateEnding;

  /**
   * bind passes arguments by position, and seven of the ten are EditText or TextInputLayout.
   * Reordering same-typed parameters, such as etCourseDate and etCourseName, would compile but
   * attach each field to the wrong view.
   */
  private CourseDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButtonTextView commonSaveCourseButton, @NonNull EditText etCourseDate,
      @NonNull EditText etCourseName, @NonNull EditText etCourseOrganizer,
      @NonNull ScrollView svScrollContainer, @NonNull TextInputLayout tilCourseDate,
      @NonNull TextInputLayout tilCourseName, @NonNull TextInputLayout tilCourseOrganizer,
      @NonNull TextInputLayout tilDateEndingWarning, @NonNull EditText tvDateEnding) {
    this.rootView = rootView;
    this.commonSaveCourseButton = commonSaveCourseButton;
    this.etCourseDate = etCourseDate;
    this.etCourseName = etCourseName;
    this.etCourseOrganizer = etCourseOrganizer;
    this.svScrollContainer = svScrollContainer;
    this.tilCourseDate = tilCourseDate;
    this.tilCourseName = tilCourseName;
    this.tilCourseOrganizer = tilCourseOrganizer;
    this.tilDateEndingWarning = tilDateEndingWarning;
    this.tvDateEnding = tvDateEnding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout parameters
    // suited to that parent; the explicit addView below then attaches it only when asked. A null
    // parent with attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.course_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The first failed lookup ends the block and later IDs are not checked. A layout missing
      // both the save button and tv_date_ending therefore reports only common_save_course_button.
      id = R.id.common_save_course_button;
      CommonButtonTextView commonSaveCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (commonSaveCourseButton == null) {
        break missingId;
      }

      id = R.id.et_course_date;
      EditText etCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (etCourseDate == null) {
        break missingId;
      }

      id = R.id.et_course_name;
      EditText etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.et_course_organizer;
      EditText etCourseOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (etCourseOrganizer == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (svScrollContainer == null) {
        break missingId;
      }

      id = R.id.til_course_date;
      TextInputLayout tilCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tilCourseDate == null) {
        break missingId;
      }

      id = R.id.til_course_name;
      TextInputLayout tilCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tilCourseName == null) {
        break missingId;
      }

      id = R.id.til_course_organizer;
      TextInputLayout tilCourseOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tilCourseOrganizer == null) {
        break missingId;
      }

      id = R.id.til_date_ending_warning;
      TextInputLayout tilDateEndingWarning = ViewBindings.findChildViewById(rootView, id);
      if (tilDateEndingWarning == null) {
        break missingId;
      }

      id = R.id.tv_date_ending;
      EditText tvDateEnding = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnding == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level element must be a
      // LinearLayout or this line throws a ClassCastException.
      return new CourseDetailsLayoutBinding((LinearLayout) rootView, commonSaveCourseButton,
          etCourseDate, etCourseName, etCourseOrganizer, svScrollContainer, tilCourseDate,
          tilCourseName, tilCourseOrganizer, tilDateEndingWarning, tvDateEnding);
    }
    // getResourceName returns the full package:type/entry form, so the exception message carries
    // the package and the id type as well as the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
