/*
 * Binds the views of a CourseDetailsFragment layout to the fragment's fields and wires two click
 * handlers, and unbind undoes all of it. The constructor looks up each view by id inside the given
 * source view; ButterKnife's Utils throws if a required view is missing or has the wrong type. The
 * two clickable views are also kept in fields so their listeners can be removed later. unbind
 * works once per binding, and a second call throws.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public class CourseDetailsFragment_ViewBinding implements Unbinder {
  private CourseDetailsFragment target;

  /**
   * Held only so unbind can detach the click listener set on the course date field.
   */
  private View view7f090113;

  /**
   * Held only so unbind can detach the click listener set on the save button.
   */
  private View view7f0900c0;

  @UiThread
  public CourseDetailsFragment_ViewBinding(final CourseDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tilCourseName = Utils.findRequiredViewAsType(source, R.id.til_course_name, "field 'tilCourseName'", TextInputLayout.class);
    target.etCourseName = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'etCourseName'", EditText.class);
    target.etCourseOrganizer = Utils.findRequiredViewAsType(source, R.id.et_course_organizer, "field 'etCourseOrganizer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_course_date, "field 'etCourseDate' and method 'onClickCourseDate'");
    target.etCourseDate = Utils.castView(view, R.id.et_course_date, "field 'etCourseDate'", EditText.class);
    view7f090113 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls onClickCourseDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCourseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_save_course_button, "field 'commonSaveEducationButton' and method 'onClickSaveEducationButton'");
    target.commonSaveEducationButton = Utils.castView(view, R.id.common_save_course_button, "field 'commonSaveEducationButton'", CommonButtonTextView.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveEducationButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsFragment target = this.target;
    // Nulling target before anything else makes a second unbind fail fast instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilCourseName = null;
    target.etCourseName = null;
    target.etCourseOrganizer = null;
    target.etCourseDate = null;
    target.commonSaveEducationButton = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
