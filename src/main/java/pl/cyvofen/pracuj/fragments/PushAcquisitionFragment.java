/*
 * Full-screen dialog built around a PushAcquisitionView, which reports its accept and extra
 * buttons back here. Accepting sends a tracking event, runs the optional callback set through
 * setOnAcquisitionPushesOn, and closes. The extra button closes the dialog; if the dialog was made
 * disableable, it first records the disabled flag in shared preferences. A tap on the background
 * only closes.
 */
package pl.cyvofen.pracuj.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.widget.PushAcquisitionView;

public class PushAcquisitionFragment extends Dialog implements PushAcquisitionView.PushAcquisitionListener{

	@BindView(R.id.v_acquistion)
	PushAcquisitionView acquisitionView;

	Runnable onAcquisitionPushesOn;

	boolean extraButton;

	public PushAcquisitionFragment(@NonNull Context context, boolean disableable) {
		super(context, R.style.PracujTheme_Dialog);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.extraButton = disableable;
		final View view = getLayoutInflater().inflate(R.layout.push_acquisition_dialog_layout,null);
		ButterKnife.bind(this, view);
		setContentView(view);

		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.dimAmount = 0.8f;
		getWindow().setAttributes(lp);

		// Example: disableable true shows the do-not-show-again label, and onExtra then persists
		// the disabled flag. False shows the later label, and onExtra only dismisses.
		acquisitionView.setExtraButton(context.getString(disableable ? R.string.label_do_not_show_again : R.string.label_later));
		acquisitionView.setListener(this);
	}

	@Override
	public void onAccept() {
		TrackerManager.getInstance().sendEvent(ETrackerEvent.PressPersonalOffersAcquisitionPushesOnDialog, ETrackerMask.FirebaseAnalytics);
		// Null when no callback was set; the event is still sent and the dialog still closes.
		if (onAcquisitionPushesOn != null)
			onAcquisitionPushesOn.run();
		dismiss();
	}

	@OnClick(R.id.fl_background)
	void onBackgroundClick() {
		dismiss();
	}

	@Override
	public void onExtra() {
		if (extraButton)
			SharedPreferencesHelper.setAcquisitionDialogDisabled(getContext(), true);
		dismiss();
	}

	public void setOnAcquisitionPushesOn(Runnable onAcquisitionPushesOn) {
		this.onAcquisitionPushesOn = onAcquisitionPushesOn;
	}
}
