/*
 * Connects the header's fields and click handler to the views of its inflated layout, and releases
 * them again. The constructor looks up each view by id through Butter Knife's Utils, which throw
 * if a view is missing or of the wrong type, and wires the job alert button to onJobAlertClicked.
 * unbind clears the fields and the listener and may run only once.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.pracuj.R;

public class EmployerProfileHeader_ViewBinding implements Unbinder {
  private EmployerProfileHeader target;

  private View viewJobAlertButton;

  @UiThread
  public EmployerProfileHeader_ViewBinding(EmployerProfileHeader target) {
    // The header itself is the search root, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public EmployerProfileHeader_ViewBinding(final EmployerProfileHeader target, View source) {
    this.target = target;

    View view;
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.siv_employer_profile_header_background, "field 'mBackground'", ShapeableImageView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.siv_employer_profile_header_logo, "field 'mLogo'", ShapeableImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_header_name, "field 'mCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_employer_profile_header_ja, "field 'mJobAlertButton' and method 'onJobAlertClicked'");
    target.mJobAlertButton = Utils.castView(view, R.id.tv_employer_profile_header_ja, "field 'mJobAlertButton'", TextView.class);
    viewJobAlertButton = view;
    // The debouncing listener drops a click that follows another too soon, so a double tap does
    // not send two toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJobAlertClicked();
      }
    });
    target.mProgress = Utils.findRequiredView(source, R.id.pb_employer_profile_header_progress, "field 'mProgress'");
    target.mButtonFrame = Utils.findRequiredView(source, R.id.fl_employer_profile_header_button_frame, "field 'mButtonFrame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerProfileHeader target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mLogo = null;
    target.mCompanyName = null;
    target.mJobAlertButton = null;
    target.mProgress = null;
    target.mButtonFrame = null;

    // The button view is kept separately so its listener can still be removed after the target's
    // fields are null.
    viewJobAlertButton.setOnClickListener(null);
    viewJobAlertButton = null;
  }
}
