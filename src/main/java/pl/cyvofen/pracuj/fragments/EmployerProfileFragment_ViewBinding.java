/*
 * Connects EmployerProfileFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's package-private fields, and attaches click listeners
 * that forward the five section buttons to onItemClick. unbind reverses this by clearing the
 * fields and listeners, and it may run once per binding; afterwards the fragment's view fields are
 * null.
 */
package pl.cyvofen.pracuj.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ExpandableLayout;
import pl.cyvofen.pracuj.widget.buttons.AnimArrowButton;

public class EmployerProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private EmployerProfileFragment target;

    /**
     * The button views are kept so unbind can remove their listeners.
     */
    private View btnBenefitsView;
    private View btnRecruitmentView;
    private View btnContactView;
    private View btnGalleryView;
    private View btnOverviewView;

    @UiThread
    public EmployerProfileFragment_ViewBinding(EmployerProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when an id is
        // missing or has the wrong view type, so the layout must contain all seven views.
        target.expandContainer = Utils.findRequiredViewAsType(source, R.id.ll_expand_container, "field 'expandContainer'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'mainLayout'", LinearLayout.class);
        target.offersCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_offers_count, "field 'offersCountLayout'", LinearLayout.class);
        target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'companyName'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'address'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_benefits, "method 'onItemClick'");
        btnBenefitsView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so a quick
        // second tap on any of these buttons is dropped until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // castParam checks that the clicked view is an AnimArrowButton before it reaches
                // onItemClick, which positions the panel relative to it.
                target.onItemClick(Utils.castParam(source, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recruitment, "method 'onItemClick'");
        btnRecruitmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onItemClick(Utils.castParam(source, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onItemClick'");
        btnContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onItemClick(Utils.castParam(source, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onItemClick'");
        btnGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onItemClick(Utils.castParam(source, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_overview, "method 'onItemClick'");
        btnOverviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onItemClick(Utils.castParam(source, "doClick", 0, "onItemClick", 0, AnimArrowButton.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployerProfileFragment target = this.target;
        // A second unbind fails instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandContainer = null;
        target.mainLayout = null;
        target.offersCountLayout = null;
        target.expandableLayout = null;
        target.companyName = null;
        target.address = null;
        target.logo = null;

        // Removing the listeners drops the references from these views to the fragment held by the
        // anonymous listeners.
        btnBenefitsView.setOnClickListener(null);
        btnBenefitsView = null;
        btnRecruitmentView.setOnClickListener(null);
        btnRecruitmentView = null;
        btnContactView.setOnClickListener(null);
        btnContactView = null;
        btnGalleryView.setOnClickListener(null);
        btnGalleryView = null;
        btnOverviewView.setOnClickListener(null);
        btnOverviewView = null;
    }
}
