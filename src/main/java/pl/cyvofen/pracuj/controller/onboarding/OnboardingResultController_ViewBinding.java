/*
 * Connects the controller's layout to its fields and tap handlers. The constructor looks up each
 * required view in the given root, stores it on the controller and attaches listeners that forward
 * taps to the controller's methods; unbind undoes all of that. The binding keeps its own
 * references to the six tappable views so it can detach their listeners later, and it holds the
 * controller only until unbind clears it. The constructor is marked for the UI thread and expects
 * an inflated layout, and unbind works only once: a second call throws.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

/**
 * The OnboardingResultController_ViewBinding class binds views and click listeners to the controller.
 */
public class OnboardingResultController_ViewBinding implements Unbinder {

    //==================================================================================================
    //                                            PRIVATE FIELDS                                        |
    //==================================================================================================

    /**
     * Reference to the controller the views are bound to.
     */
    private OnboardingResultController target;

    //==================================================================================================
    //                                          CLICKABLE VIEWS FIELDS                                  |
    //==================================================================================================

    /**
     * View finish.
     */
    private View mFinishView;
    /**
     * View positive.
     */
    private View mPositiveView;
    /**
     * View negative.
     */
    private View mNegativeView;
    /**
     * View back
     */
    private View mBackView;
    /**
     * View close.
     */
    private View mCloseView;
    /**
     * View refresh.
     */
    private View mRefreshView;

    //==================================================================================================
    //                                          CONSTRUCTORS                                            |
    //==================================================================================================

    /**
     * The Constructor of OnboardingResultController_ViewBinding class that binds views to the controller.
     *
     * @param target Reference to the controller be linked with view.
     * @param source Reference to view be injected.
     */
    @UiThread
    public OnboardingResultController_ViewBinding(OnboardingResultController target, View source) {
        // Kept so that unbind can reach the controller later, and so that a null value marks
        // bindings that were already cleared.
        this.target = target;

        // The description string is used only in the error raised when the id is absent from the
        // layout or the view has the wrong type, so a missing view fails here at bind time rather
        // than later on first use.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'mCardView'", LinearLayout.class);
        target.mJobTitleView = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mJobTitleView'", TextView.class);
        target.mCompanyNameWithLocationView = Utils.findRequiredViewAsType(source, R.id.tv_company_name_location, "field 'mCompanyNameWithLocationView'", TextView.class);
        // The finish view is fetched once as a plain View and then cast, because the same instance
        // serves as a controller field and as a tap target; the uncast reference is also kept in
        // mFinishView so unbind can detach its listener.
        View finishView = Utils.findRequiredView(source, R.id.tv_finish, "field 'mFinishOnboardingButton' and method 'onFinishClicked'");
        target.mFinishOnboardingButton = Utils.castView(finishView, R.id.tv_finish, "field 'mFinishOnboardingButton'", TextView.class);
        mFinishView = finishView;
        // DebouncingOnClickListener ignores taps that arrive before the main thread has handled
        // the previous one, across all of its instances, so a quick double tap calls
        // onFinishClicked only once.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishClicked();
            }
        });
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
        target.mConnectionProblemsView = Utils.findRequiredViewAsType(source, R.id.rl_internet_connection, "field 'mConnectionProblemsView'", RelativeLayout.class);
        target.mProgress = Utils.findRequiredView(source, R.id.pb_progress, "field 'mProgress'");
        // The controller types these fields as View, so no cast is needed and the same reference
        // goes to the field, to this binding and to the listener.
        View positiveView = Utils.findRequiredView(source, R.id.iv_positive, "field 'mPositiveButton' and method 'onPositiveClicked'");
        target.mPositiveButton = positiveView;
        mPositiveView = positiveView;
        positiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPositiveClicked();
            }
        });
        View negativeView = Utils.findRequiredView(source, R.id.iv_negative, "field 'mNegativeButton' and method 'onNegativeClicked'");
        target.mNegativeButton = negativeView;
        mNegativeView = negativeView;
        negativeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeClicked();
            }
        });
        // Back, close and refresh have no field on the controller, so this binding is the only
        // holder of these views and keeps them only to clear their listeners in unbind.
        mBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        mBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        mCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        mCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        mRefreshView = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onRefreshClicked'");
        mRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRefreshClicked();
            }
        });
    }

    //==================================================================================================
    //                                          OVERRIDDEN METHODS                                      |
    //==================================================================================================

    @CallSuper
    @Override
    public void unbind() {
        // Target is read and nulled before any cleanup, so a repeated call hits the null check and
        // throws instead of clearing the views twice.
        OnboardingResultController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the controller holds no view references, and any controller code that touches
        // these fields later will see null.
        target.mCardView = null;
        target.mJobTitleView = null;
        target.mCompanyNameWithLocationView = null;
        target.mFinishOnboardingButton = null;
        target.mLogo = null;
        target.mConnectionProblemsView = null;
        target.mProgress = null;
        target.mPositiveButton = null;
        target.mNegativeButton = null;

        // Listeners are removed before the references are dropped, because each one captures the
        // controller and would otherwise keep forwarding taps from views that are no longer bound.
        mFinishView.setOnClickListener(null);
        mFinishView = null;
        mPositiveView.setOnClickListener(null);
        mPositiveView = null;
        mNegativeView.setOnClickListener(null);
        mNegativeView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mCloseView.setOnClickListener(null);
        mCloseView = null;
        mRefreshView.setOnClickListener(null);
        mRefreshView = null;
    }
}
