/*
 * Connects an OfferDetailsController to its inflated view tree. The constructor looks up every
 * view by id in source, casting where a field has a specific type, and stores eighteen of them in
 * the controller's fields. It also attaches debounced click listeners to seven views. Several
 * views share one handler: both call controls trigger onPhoneCallClick, the CV label and icon
 * trigger onCVClick, and the CV edit label and icon trigger onCVEditClick, while the progress view
 * triggers onProgressClicked. unbind can run only once; it nulls all the fields and detaches the
 * seven listeners.
 */
package pl.cyvofen.pracuj.controller;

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
import pl.cyvofen.pracuj.widget.EdgeAnimationView;
import pl.cyvofen.pracuj.widget.ScrollingDependLayout;
import pl.cyvofen.pracuj.widget.buttons.SafeClickLayoutButton;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsNavigation;

public class OfferDetailsController_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; its null check is what makes a second unbind throw.
	 */
	private OfferDetailsController target;

	/**
	 * Each view that gets a listener is kept in a field like this, so unbind can detach the
	 * listener after the controller fields are nulled.
	 */
	private View viewCallTo;

	private View viewCallToShort;

	private View viewCVLabel;

	private View viewCVIcon;

	private View viewProgress;

	/**
	 * The only reference to iv_cv_edit_ico, which has no controller field.
	 */
	private View viewCVEditIcon;

	private View viewCVEditLabel;

	@UiThread
	public OfferDetailsController_ViewBinding(final OfferDetailsController target, View source) {
		this.target = target;

		View view;
		target.mNavigation = Utils.findRequiredViewAsType(source, R.id.odc_navigation, "field 'mNavigation'", OfferDetailsNavigation.class);
		// The view with this id must be an instance of the controller's nested ScrollView type, or
		// the lookup throws.
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.odc_scroll, "field 'mScrollView'", OfferDetailsController.ScrollView.class);
		target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
		target.mApplyContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_container, "field 'mApplyContainer'", LinearLayout.class);
		target.mApplyInfo = Utils.findRequiredViewAsType(source, R.id.tv_apply_info, "field 'mApplyInfo'", TextView.class);
		target.mMainAction = Utils.findRequiredViewAsType(source, R.id.scb_action, "field 'mMainAction'", SafeClickLayoutButton.class);
		target.mMainActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_icon, "field 'mMainActionIcon'", ImageView.class);
		target.mMainActionLabel = Utils.findRequiredViewAsType(source, R.id.tv_action_label, "field 'mMainActionLabel'", TextView.class);
		// One lookup feeds both the mCallTo field and the phone-call click; the description names
		// both for the error message.
		view = Utils.findRequiredView(source, R.id.scb_call, "field 'mCallTo' and method 'onPhoneCallClick'");
		target.mCallTo = Utils.castView(view, R.id.scb_call, "field 'mCallTo'", SafeClickLayoutButton.class);
		viewCallTo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPhoneCallClick();
			}
		});
		// A second view for the same handler, so either call control starts onPhoneCallClick.
		view = Utils.findRequiredView(source, R.id.iv_call_short, "field 'mCallToShort' and method 'onPhoneCallClick'");
		target.mCallToShort = Utils.castView(view, R.id.iv_call_short, "field 'mCallToShort'", ImageView.class);
		viewCallToShort = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPhoneCallClick();
			}
		});
		target.mSwipeEdgeIndicator = Utils.findRequiredViewAsType(source, R.id.eav_swipe_indicator, "field 'mSwipeEdgeIndicator'", EdgeAnimationView.class);
		target.mOneClickApplyContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_fast_container, "field 'mOneClickApplyContainer'", ScrollingDependLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_cv_label, "field 'mCVLabel' and method 'onCVClick'");
		target.mCVLabel = Utils.castView(view, R.id.tv_cv_label, "field 'mCVLabel'", TextView.class);
		viewCVLabel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCVClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_cv_ico, "field 'mCVIcon' and method 'onCVClick'");
		// Assigned as a plain View without a cast, like mCVEditLabel and mProgress below.
		target.mCVIcon = view;
		viewCVIcon = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCVClick();
			}
		});
		// Field-only bindings: the CV progress and divider views get no click listener.
		target.mCVProgress = Utils.findRequiredView(source, R.id.pb_cv_progress, "field 'mCVProgress'");
		target.mCVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mCVDivider'");
		view = Utils.findRequiredView(source, R.id.tv_cv_edit_label, "field 'mCVEditLabel' and method 'onCVEditClick'");
		target.mCVEditLabel = view;
		viewCVEditLabel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCVEditClick();
			}
		});
		// The progress view is clickable too and routes to onProgressClicked.
		view = Utils.findRequiredView(source, R.id.pb_progress, "field 'mProgress' and method 'onProgressClicked'");
		target.mProgress = view;
		viewProgress = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onProgressClicked();
			}
		});
		// Bound only for its click; the controller has no field for this icon.
		view = Utils.findRequiredView(source, R.id.iv_cv_edit_ico, "method 'onCVEditClick'");
		viewCVEditIcon = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCVEditClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OfferDetailsController target = this.target;
		// A second unbind throws here, because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNavigation = null;
		target.mScrollView = null;
		target.mContainer = null;
		target.mApplyContainer = null;
		target.mApplyInfo = null;
		target.mMainAction = null;
		target.mMainActionIcon = null;
		target.mMainActionLabel = null;
		target.mCallTo = null;
		target.mCallToShort = null;
		target.mSwipeEdgeIndicator = null;
		target.mOneClickApplyContainer = null;
		target.mCVLabel = null;
		target.mCVIcon = null;
		target.mCVProgress = null;
		target.mCVDivider = null;
		target.mCVEditLabel = null;
		target.mProgress = null;

		// Listeners are cleared through the saved views, because the controller fields above are
		// already null and iv_cv_edit_ico never had one.
		viewCallTo.setOnClickListener(null);
		viewCallTo = null;
		viewCallToShort.setOnClickListener(null);
		viewCallToShort = null;
		viewCVLabel.setOnClickListener(null);
		viewCVLabel = null;
		viewCVIcon.setOnClickListener(null);
		viewCVIcon = null;
		viewCVEditLabel.setOnClickListener(null);
		viewCVEditLabel = null;
		viewProgress.setOnClickListener(null);
		viewProgress = null;
		viewCVEditIcon.setOnClickListener(null);
		viewCVEditIcon = null;
	}
}
