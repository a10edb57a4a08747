/*
 * Connects the job-details layout to JobDetailsFragment's fields and click handlers. The
 * superclass binds its part first. The constructor then finds each required view by id and casts
 * it to the field's type. The location field and save button are wired to their handler methods
 * through debouncing listeners. unbind clears every field and listener and may run only once.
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

public class JobDetailsFragment_ViewBinding extends DataBasicFragment_ViewBinding {

  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private JobDetailsFragment target;

  /**
   * Held here so unbind can detach the listeners after the target's fields are already nulled.
   */
  private View etJobLocationClickView;
  private View saveDetailsClickView;

  @UiThread public JobDetailsFragment_ViewBinding(JobDetailsFragment target, View view) {
    super(target, view);
    this.target = target;

    target.tilJobTitle =
        Utils.findRequiredViewAsType(view, R.id.til_job_position, "field 'tilJobTitle'",
            TextInputLayout.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.et_job_position, "field 'title'",
        EditText.class);
    // Found untyped first because the same view fills a field and gets the click listener; the
    // message names both, so a missing id points at each.
    View etJobLocationView =
        Utils.findRequiredView(view, R.id.et_job_location, "field 'etJobLocation' and method 'onClickSelectJobLocation'");
    target.etJobLocation =
        Utils.castView(etJobLocationView, R.id.et_job_location, "field 'etJobLocation'",
            EditText.class);
    etJobLocationClickView = etJobLocationView;
    // The debouncing listener ignores a repeat click that arrives before the first is handled, so
    // a double tap does not start two saves or open two location screens.
    etJobLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelectJobLocation();
      }
    });
    target.company = Utils.findRequiredViewAsType(view, R.id.et_company, "field 'company'",
        EditText.class);
    target.description =
        Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'description'",
            EditText.class);
    View saveDetailsView =
        Utils.findRequiredView(view, R.id.common_save_jobdetails_button, "field 'commonSaveJobDetailsButton' and method 'onClickSaveDetailsButton'");
    target.commonSaveJobDetailsButton =
        Utils.castView(saveDetailsView, R.id.common_save_jobdetails_button,
            "field 'commonSaveJobDetailsButton'", CommonButtonTextView.class);
    saveDetailsClickView = saveDetailsView;
    saveDetailsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSaveDetailsButton();
      }
    });
  }

  @Override public void unbind() {
    JobDetailsFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilJobTitle = null;
    target.title = null;
    target.etJobLocation = null;
    target.company = null;
    target.description = null;
    target.commonSaveJobDetailsButton = null;

    etJobLocationClickView.setOnClickListener(null);
    etJobLocationClickView = null;
    saveDetailsClickView.setOnClickListener(null);
    saveDetailsClickView = null;

    // Superclass unbinding runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
