/*
 * Wires the three FrameLayout fields of EmployerProfileWorkInformation to views looked up by id
 * beneath a source view, and clears them again on unbind.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmployerProfileWorkInformation_ViewBinding implements Unbinder {
    private EmployerProfileWorkInformation target;

    @UiThread
    public EmployerProfileWorkInformation_ViewBinding(EmployerProfileWorkInformation target) {
        // Uses the section itself as the source view, since its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public EmployerProfileWorkInformation_ViewBinding(EmployerProfileWorkInformation target, View source) {
        this.target = target;

        // Each lookup is required: a missing view, or one of another type, makes ButterKnife throw
        // at bind time.
        target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.fl_employer_profile_work_information_header, "field 'mHeaderContainer'", FrameLayout.class);
        target.mSelectorContainer = Utils.findRequiredViewAsType(source, R.id.fl_employer_profile_work_information_selector, "field 'mSelectorContainer'", FrameLayout.class);
        target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_employer_profile_work_information_image, "field 'mImageContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployerProfileWorkInformation target = this.target;
        // A second unbind throws; clearing target before the fields marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderContainer = null;
        target.mSelectorContainer = null;
        target.mImageContainer = null;
    }
}
