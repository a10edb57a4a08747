/*
 * Wires the controller's ButterKnife-annotated fields to views in the inflated layout, and routes
 * taps on the back view to onBackIcoPressed. The constructor does all the lookups at once. unbind
 * reverses them, and it may run only once per binding.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ErecruiterDetailsController_ViewBinding implements Unbinder {
    private ErecruiterDetailsController target;

    private View viewBack;

    @UiThread
    public ErecruiterDetailsController_ViewBinding(final ErecruiterDetailsController target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // without any of these views fails right away at bind time.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
        target.jobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'jobTitle'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onBackIcoPressed'");
        viewBack = view;
        // A debouncing listener is used so that rapid repeated taps do not trigger several back
        // navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackIcoPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ErecruiterDetailsController target = this.target;
        // A second unbind is rejected instead of silently clearing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mWebView = null;
        target.progressBar = null;
        target.jobTitle = null;
        target.companyName = null;

        // The listener is removed so the view no longer holds a reference to the controller.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
