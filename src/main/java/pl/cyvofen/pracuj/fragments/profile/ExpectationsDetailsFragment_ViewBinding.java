/*
 * Connects ExpectationsDetailsFragment's views and handlers to an inflated layout, and removes
 * them again on unbind. Two SmartSwitchCompat views get check listeners that pass the new checked
 * state to the fragment. Four other views get debouncing click listeners, and the save button has
 * a click handler but no field. Every view that gets a listener is also kept in a field of this
 * class, so unbind can clear those listeners after nulling the fragment's fields. Calling unbind a
 * second time throws.
 */
package pl.cyvofen.pracuj.fragments.profile;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableTextView;
import pl.cyvofen.pracuj.widget.LinearLayoutWithFilter;
import pl.cyvofen.pracuj.widget.SmartSwitchCompat;
import pl.cyvofen.pracuj.widget.TagContainer;

public class ExpectationsDetailsFragment_ViewBinding implements Unbinder {
    private View view7f0900c3;
    private View view7f0904f0;
    private View view7f0903b1;
    private View view7f09011e;
    private View view7f0903af;
    private ExpectationsDetailsFragment target;
    private View view7f090538;

    @UiThread
    public ExpectationsDetailsFragment_ViewBinding(final ExpectationsDetailsFragment target, View source) {
        this.target = target;
        // The switch is bound both as a field and as the source of check changes.
        View view = Utils.findRequiredView(source, R.id.sw_visibility_for_employers, "field 'swVisibilityForEmployers' and method 'onCheckChangedVisibilityForEmployers'");
        target.swVisibilityForEmployers = Utils.castView(view, R.id.sw_visibility_for_employers, "field 'swVisibilityForEmployers'", SmartSwitchCompat.class);
        this.view7f0903b1 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckChangedVisibilityForEmployers(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_remote_work, "field 'swRemoteWork' and method 'onCheckChangedRemoteWork'");
        target.swRemoteWork = Utils.castView(view, R.id.sw_remote_work, "field 'swRemoteWork'", SmartSwitchCompat.class);
        this.view7f0903af = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckChangedRemoteWork(isChecked);
            }
        });
        target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", EditText.class);
        // view2 is reused for every later lookup in this constructor; each view is stored in its
        // own field before view2 is reassigned.
        View view2 = Utils.findRequiredView(source, R.id.et_job_location, "field 'etJobLocation' and method 'onClickJobLocation'");
        target.etJobLocation = Utils.castView(view2, R.id.et_job_location, "field 'etJobLocation'", EditText.class);
        this.view7f09011e = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickJobLocation();
            }
        });
        target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", TagContainer.class);
        target.etvAgreement = Utils.findRequiredViewAsType(source, R.id.etv_agreement, "field 'etvAgreement'", ExpandableTextView.class);
        target.excludeEmployersContainer = Utils.findRequiredViewAsType(source, R.id.tc_excude_employers_container, "field 'excludeEmployersContainer'", TagContainer.class);
        // This view and tv_set_employers_to_exclude both lead to
        // onGetEmployersToExcludeButtonClicked, so either tap opens the same flow.
        view2 = Utils.findRequiredView(source, R.id.tv_more_employers, "field 'moreExcludedEmployers' and method 'onGetEmployersToExcludeButtonClicked'");
        // moreExcludedEmployers takes the view as it is. The other fields with listeners pass
        // through Utils.castView with a class argument.
        target.moreExcludedEmployers = view2;
        this.view7f0904f0 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onGetEmployersToExcludeButtonClicked();
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tv_set_employers_to_exclude, "field 'setEmployersToExclude' and method 'onGetEmployersToExcludeButtonClicked'");
        target.setEmployersToExclude = Utils.castView(view2, R.id.tv_set_employers_to_exclude, "field 'setEmployersToExclude'", TextView.class);
        this.view7f090538 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onGetEmployersToExcludeButtonClicked();
            }
        });
        target.employersScrollContainer = Utils.findRequiredViewAsType(source, R.id.sv_employers_scroll_container, "field 'employersScrollContainer'", LinearLayoutWithFilter.class);
        // The save button gets only a click handler and is not stored on the fragment.
        view2 = Utils.findRequiredView(source, R.id.common_save_expectation_details_button, "method 'onClickSaveExpectationDetails'");
        this.view7f0900c3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickSaveExpectationDetails();
            }
        });
    }

    @CallSuper
    public void unbind() {
        ExpectationsDetailsFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeated call fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.swVisibilityForEmployers = null;
        target.swRemoteWork = null;
        target.etSalary = null;
        target.etJobLocation = null;
        target.tagContainer = null;
        target.etvAgreement = null;
        target.excludeEmployersContainer = null;
        target.moreExcludedEmployers = null;
        target.setEmployersToExclude = null;
        target.employersScrollContainer = null;
        ((CompoundButton) this.view7f0903b1).setOnCheckedChangeListener(null);
        this.view7f0903b1 = null;
        ((CompoundButton) this.view7f0903af).setOnCheckedChangeListener(null);
        this.view7f0903af = null;
        this.view7f09011e.setOnClickListener(null);
        this.view7f09011e = null;
        this.view7f0904f0.setOnClickListener(null);
        this.view7f0904f0 = null;
        this.view7f090538.setOnClickListener(null);
        this.view7f090538 = null;
        this.view7f0900c3.setOnClickListener(null);
        this.view7f0900c3 = null;
    }
}
