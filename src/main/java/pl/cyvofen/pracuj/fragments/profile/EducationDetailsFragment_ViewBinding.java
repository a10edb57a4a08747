/*
 * Binds the views of an EducationDetailsFragment layout to the fragment's fields on top of the
 * DataBasicFragment_ViewBinding parent binding. It wires three click handlers: one for the level
 * field, one for the field of studies and one for the save button. The constructor calls the
 * parent first, so the inherited fields are bound before this class binds its own. unbind clears
 * this class's fields and listeners and then calls super.unbind. A second unbind call throws.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.fragments.DataBasicFragment_ViewBinding;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public class EducationDetailsFragment_ViewBinding extends DataBasicFragment_ViewBinding {
  private EducationDetailsFragment target;

  /**
   * Each of these three fields keeps one clickable view so unbind can remove the listener set on
   * it.
   */
  private View view7f09047d;

  private View view7f0904b3;

  private View view7f0900c1;

  /**
   * A required view that is missing, or that has the wrong type, makes Utils throw here and stops
   * the binding.
   */
  @UiThread
  public EducationDetailsFragment_ViewBinding(final EducationDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_education_lvl, "field 'educationLvl' and method 'onEducationLvlClicked'");
    target.educationLvl = Utils.castView(view, R.id.tv_education_lvl, "field 'educationLvl'", EditText.class);
    view7f09047d = view;
    // The debouncing listener ignores a click that comes right after another one, which together
    // with the isShowing check keeps a single level dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationLvlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_field_of_studies, "field 'tvFieldOfStudies' and method 'onClickFieldOfStudies'");
    target.tvFieldOfStudies = Utils.castView(view, R.id.tv_field_of_studies, "field 'tvFieldOfStudies'", EditText.class);
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFieldOfStudies();
      }
    });
    target.tilSpecialization = Utils.findRequiredViewAsType(source, R.id.til_specialization, "field 'tilSpecialization'", TextInputLayout.class);
    target.etSpecialization = Utils.findRequiredViewAsType(source, R.id.et_specialization, "field 'etSpecialization'", EditText.class);
    target.tilSchoolName = Utils.findRequiredViewAsType(source, R.id.til_school_container, "field 'tilSchoolName'", TextInputLayout.class);
    target.tilEducationLevel = Utils.findRequiredViewAsType(source, R.id.til_lvl_container, "field 'tilEducationLevel'", TextInputLayout.class);
    target.tilFieldOfStudies = Utils.findRequiredViewAsType(source, R.id.til_field_of_studies, "field 'tilFieldOfStudies'", TextInputLayout.class);
    // The save button is bound last, and quick repeat taps are debounced so a single save request
    // starts per tap burst.
    view = Utils.findRequiredView(source, R.id.common_save_education_button, "field 'commonSaveEducationButton' and method 'onClickSaveEducationButton'");
    target.commonSaveEducationButton = Utils.castView(view, R.id.common_save_education_button, "field 'commonSaveEducationButton'", CommonButtonTextView.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveEducationButton();
      }
    });
  }

  @Override
  public void unbind() {
    EducationDetailsFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSchool = null;
    target.educationLvl = null;
    target.tvFieldOfStudies = null;
    target.tilSpecialization = null;
    target.etSpecialization = null;
    target.tilSchoolName = null;
    target.tilEducationLevel = null;
    target.tilFieldOfStudies = null;
    target.commonSaveEducationButton = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    view7f09047d.setOnClickListener(null);
    view7f09047d = null;
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;

    // The parent unbind runs last, after this class's own fields are released, in the reverse
    // order of construction.
    super.unbind();
  }
}
