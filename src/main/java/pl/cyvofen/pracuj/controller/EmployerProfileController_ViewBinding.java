/*
 * Binds the controller's annotated fields to views in its inflated layout and wires the back
 * click. The constructor looks up each required view by ID, casts it to the field's type and
 * assigns it to the target. Lookups with "Required" in their name fail rather than leave a field
 * null when an ID is missing. unbind reverses all of this and can run only once.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmployerProfileController_ViewBinding implements Unbinder {
    private EmployerProfileController target;
    private View backView;

    @UiThread
    public EmployerProfileController_ViewBinding(final EmployerProfileController target, View view) {
        this.target = target;

        target.mMainScroll = Utils.findRequiredViewAsType(view, R.id.nsv_employer_profile_main_scroll, "field 'mMainScroll'", NestedScrollView.class);
        View view1;
        view1 = Utils.findRequiredView(view, R.id.tv_employer_profile_back, "field 'mBackText' and method 'back'");
        target.mBackText = Utils.castView(view1, R.id.tv_employer_profile_back, "field 'mBackText'", TextView.class);
        backView = view1;
        // The debouncing listener ignores rapid repeat clicks before calling back().
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mLanguageView = Utils.findRequiredViewAsType(view, R.id.s_employer_profile_language, "field 'mLanguageView'", Spinner.class);
        target.mControllerView = Utils.findRequiredViewAsType(view, R.id.hsv_employer_profile_view_controller, "field 'mControllerView'", HorizontalScrollView.class);
        target.mControlItemsContainer = Utils.findRequiredViewAsType(view, R.id.rg_employer_profile_control_items_container, "field 'mControlItemsContainer'", RadioGroup.class);
        target.mMainItemsContainer = Utils.findRequiredViewAsType(view, R.id.ll_employer_profile_main_container, "field 'mMainItemsContainer'", LinearLayout.class);
        target.mProgress = Utils.findRequiredView(view, R.id.pb_employer_profile_progress, "field 'mProgress'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployerProfileController target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMainScroll = null;
        target.mBackText = null;
        target.mLanguageView = null;
        target.mControllerView = null;
        target.mControlItemsContainer = null;
        target.mMainItemsContainer = null;
        target.mProgress = null;

        // The click listener is removed, so the view no longer calls back() on the now-unbound
        // controller.
        backView.setOnClickListener(null);
        backView = null;
    }
}
