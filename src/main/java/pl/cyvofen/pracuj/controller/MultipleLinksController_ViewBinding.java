/*
 * Connects a MultipleLinksController to its inflated view tree. The constructor looks up each view
 * by id in source and stores nine of them in the controller's fields. It also attaches debounced
 * click listeners that call next() and back(). A missing id or a wrong view type makes the lookup
 * throw. unbind reverses this once by nulling the fields and listeners, and a second call throws.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class MultipleLinksController_ViewBinding implements Unbinder {
	/**
	 * Null once unbind has run, which is how a repeated unbind is detected.
	 */
	private MultipleLinksController target;

	private View viewNext;

	/**
	 * iv_back has no controller field, so this is the only reference through which unbind can
	 * clear its listener.
	 */
	private View viewBack;

	@UiThread
	public MultipleLinksController_ViewBinding(final MultipleLinksController target, View source) {
		this.target = target;

		View view;
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
		target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubtitle'", TextView.class);
		target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mInfoTitle'", TextView.class);
		target.mAtsInformationContainer = Utils.findRequiredView(source, R.id.ll_ats_information_container, "field 'mAtsInformationContainer'");
		target.mAtsInformationLabel = Utils.findRequiredViewAsType(source, R.id.tv_ats_information_label, "field 'mAtsInformationLabel'", TextView.class);
		target.mLocationsContainer = Utils.findRequiredViewAsType(source, R.id.ll_locations_container, "field 'mLocationsContainer'", LinearLayout.class);
		target.mLocationsInfoContainer = Utils.findRequiredView(source, R.id.ll_locations_info_container, "field 'mLocationsInfoContainer'");
		target.mSingleLinkImage = Utils.findRequiredView(source, R.id.iv_single_link_image, "field 'mSingleLinkImage'");
		// One lookup serves both the mNext field and the next() click; the description names both
		// for the error message if the id is missing.
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'next'");
		target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
		viewNext = view;
		// The debouncing listener drops rapid repeated taps, so next() is not fired twice in quick
		// succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.next();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MultipleLinksController target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before anything else, so the check above fails on any later call.
		this.target = null;

		target.mTitle = null;
		target.mSubtitle = null;
		target.mInfoTitle = null;
		target.mAtsInformationContainer = null;
		target.mAtsInformationLabel = null;
		target.mLocationsContainer = null;
		target.mLocationsInfoContainer = null;
		target.mSingleLinkImage = null;
		target.mNext = null;

		viewNext.setOnClickListener(null);
		viewNext = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
