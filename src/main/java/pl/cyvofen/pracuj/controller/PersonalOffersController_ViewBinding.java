/*
 * Binds PersonalOffersController's layout views: the constructor finds each required view, stores
 * it in the controller's fields, and wires debounced clicks to notificationOpen and
 * onEnableProfilingClicked. unbind clears these references and listeners, then calls the
 * superclass unbind.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ImageViewWithLabel;

public class PersonalOffersController_ViewBinding extends ListingController_ViewBinding
{
	/**
	 * Cleared by the first unbind; a second call finds it null and throws.
	 */
	private PersonalOffersController target;

	private View notificationView;

	private View activateProfilingView;

	@UiThread
	public PersonalOffersController_ViewBinding(final PersonalOffersController target, View source)
	{
		super(target, source);

		this.target = target;

		target.mListsContainer = Utils.findRequiredViewAsType(source, R.id.ll_lists_container, "field 'mListsContainer'", LinearLayout.class);

		target.mDefaultProgressBar = Utils.findRequiredView(source, R.id.pb_progress_default, "field 'mDefaultProgressBar'");

		target.mAnimatedProgressBar = Utils.findRequiredView(source, R.id.ll_progress_animated, "field 'mAnimatedProgressBar'");

		target.mContainerProgressBar = Utils.findRequiredView(source, R.id.fl_progress_container, "field 'mContainerProgressBar'");

		target.mProfilingContainer = Utils.findRequiredView(source, R.id.ll_profiling_container, "field 'mProfilingContainer'");

		target.mProfilingContainerInfo = Utils.findRequiredView(source, R.id.profiling_info, "field 'mProfilingContainerInfo'");

		target.mProfilingContainerLoading = Utils.findRequiredView(source, R.id.profiling_loading, "field 'mProfilingContainerLoading'");

		// One lookup serves both the mNotification field and its click handler, so the view is
		// kept for removing the listener in unbind.
		notificationView = Utils.findRequiredView(source, R.id.iv_notification, "field 'mNotification' and method 'notificationOpen'");

		target.mNotification = Utils.castView(notificationView, R.id.iv_notification, "field 'mNotification'", ImageViewWithLabel.class);

		notificationView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View source)
			{
				target.notificationOpen();
			}
		});

		(activateProfilingView = Utils.findRequiredView(source, R.id.tv_activate_profiling, "method 'onEnableProfilingClicked'")).setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View source)
			{
				target.onEnableProfilingClicked();
			}
		});
	}

	@Override
	public void unbind()
	{
		PersonalOffersController target = this.target;

		if (target != null)
		{
			this.target = null;
		}
		else throw new IllegalStateException("Bindings already cleared.");

		target.mListsContainer = null;

		target.mDefaultProgressBar = null;

		target.mAnimatedProgressBar = null;

		target.mContainerProgressBar = null;

		target.mProfilingContainer = null;

		target.mProfilingContainerInfo = null;

		target.mProfilingContainerLoading = null;
		
		target.mNotification = null;

		// Listeners are removed so the views no longer reference the controller after unbinding.
		notificationView.setOnClickListener(null);
		notificationView = null;

		activateProfilingView.setOnClickListener(null);
		activateProfilingView = null;

		super.unbind();
	}
}
