/*
 * A dialog built from dialog_ats_layout that offers proceed, postpone and cancel actions, with its
 * texts and postpone visibility taken from remote config. The constructor binds the views with
 * ButterKnife before filling them through setRemoteConfigItems. Postponing hides the postpone
 * button and description, shows the information view and remembers the earlier visibilities.
 * dismiss restores those visibilities and reapplies remote config, so the next showing starts as
 * the first did. Each action logs a Firebase event carrying the postpone_visible flag, and
 * showing, postponing and proceeding also report to TrackerManager.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import pl.cyvofen.pracuj.RemoteConfig;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.tracking.ETrackerEvent;
import pl.cyvofen.pracuj.tools.tracking.ETrackerMask;
import pl.cyvofen.pracuj.tools.tracking.TrackerManager;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;
import pl.cyvofen.pracuj.widget.LinearLayoutWithImageOnTop;

public class ATSDialog extends Dialog {

    private static final String KEY_BUTTON_TEXT = "ats_button_text";
    private static final String KEY_DESCRIPTION_TEXT = "ats_description_text";
    private static final String KEY_INFO_TEXT = "ats_info_text";
    private static final String KEY_POSTPONE_ACTIVE = "ats_postpone_active";

    protected CommunicationView mInformation;
    protected TextView mPostpone;
    protected TextView mPostponeDescription;

    private LinearLayoutWithImageOnTop mRootView;
    private Consumer mProceedConsumer = null;
    private Consumer mCancelConsumer = null;
    /**
     * Stays false unless a successful remote config fetch sets it, and it is attached to every
     * Firebase event.
     */
    boolean mPostponeVisible = false;
    /**
     * Holds the visibilities of the postpone button, its description and the information view, in
     * that order; null means there is nothing to restore.
     */
    private int[] mVisibilityBeforePostpone = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RemoteConfig mRemoteConfig;

    public ATSDialog(Activity owner) {
        super(owner, R.style.AppThemeDialog);
        setOwnerActivity(owner);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = (LinearLayoutWithImageOnTop) getLayoutInflater().inflate(R.layout.dialog_ats_layout, null);
        ButterKnife.bind(this, mRootView);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(owner);
        // The owner must be a MainActivity, and any other Activity fails this cast with
        // ClassCastException.
        mRemoteConfig = ((MainActivity) owner).getRemoteConfig();
        // This must come after ButterKnife.bind, because it writes to the bound views.
        setRemoteConfigItems();
        setContentView(mRootView);
        // wrap-content window with a dimmed backdrop and a transparent window background
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.8f;
            window.setAttributes(params);
            Drawable dim = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(dim);
        }
    }

    private void sendFirebaseCustomEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("postpone_visible", String.valueOf(mPostponeVisible));
        mFirebaseAnalytics.logEvent(name, bundle);
    }

    private void setRemoteConfigItems() {
        // With no config or a failed last fetch, the views keep their layout defaults and
        // mPostponeVisible keeps its current value.
        if (mRemoteConfig != null && mRemoteConfig.statusLastFetch()) {
            mPostponeVisible = mRemoteConfig.valueBoolean(KEY_POSTPONE_ACTIVE);
            int postponeVisibility = mPostponeVisible ? View.VISIBLE : View.GONE;
            // The information view starts hidden and is shown only after a postpone click.
            mInformation.setVisibility(View.GONE);
            mInformation.clearText();
            mInformation.addText(mRemoteConfig.valueString(KEY_INFO_TEXT));
            mPostpone.setText(mRemoteConfig.valueString(KEY_BUTTON_TEXT));
            mPostponeDescription.setText(mRemoteConfig.valueString(KEY_DESCRIPTION_TEXT));
            mPostpone.setVisibility(postponeVisibility);
            mPostponeDescription.setVisibility(postponeVisibility);
        }
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing does nothing, not even the visibility restore.
        if (isShowing()) {
            // Restores the pre-postpone state; setRemoteConfigItems then overrides these values
            // again whenever the last fetch succeeded.
            if (mVisibilityBeforePostpone != null) {
                mPostpone.setVisibility(mVisibilityBeforePostpone[0]);
                mPostponeDescription.setVisibility(mVisibilityBeforePostpone[1]);
                mInformation.setVisibility(mVisibilityBeforePostpone[2]);
                mVisibilityBeforePostpone = null;
            }
            setRemoteConfigItems();
            super.dismiss();
        }
    }

    protected void onCancelClicked() {
        sendFirebaseCustomEvent("press_ats_dialog_cancel");
        dismiss();
        // The consumer runs after dismissal, so it sees the dialog already closed.
        if (mCancelConsumer != null) {
            mCancelConsumer.apply();
        }
    }

    protected void onPostponeClicked() {
        TrackerManager.getInstance().sendEvent(ETrackerEvent.PressOfferATSPostpone, ETrackerMask.GoogleAnalytics);
        sendFirebaseCustomEvent("press_ats_dialog_postpone");
        // Only the first click records the state; a second click would otherwise capture the
        // already hidden views and lose the originals.
        if (mVisibilityBeforePostpone == null) {
            mVisibilityBeforePostpone = new int[] {mPostpone.getVisibility(),
                    mPostponeDescription.getVisibility(), mInformation.getVisibility()};
        }
        mPostpone.setVisibility(View.GONE);
        mPostponeDescription.setVisibility(View.GONE);
        mInformation.setVisibility(View.VISIBLE);
        mInformation.autoSizeText(true);
        mInformation.show(CommunicationView.ECommunicationType.BLUE, false);
    }

    protected void onProceedClicked() {
        // Without a proceed consumer, nothing is tracked and the dialog only closes.
        if (mProceedConsumer != null) {
            mProceedConsumer.apply();
            TrackerManager.getInstance().sendEvent(ETrackerEvent.PressOfferATSContinueApplyATS, ETrackerMask.GoogleAnalytics);
            sendFirebaseCustomEvent("press_ats_dialog_continue_apply");
        }
        dismiss();
    }

    public void setCancelConsumer(Consumer cancelConsumer) {
        mCancelConsumer = cancelConsumer;
    }

    public void setProceedConsumer(Consumer proceedConsumer) {
        mProceedConsumer = proceedConsumer;
    }

    public void showDialog() {
        // Calls made while the dialog is visible send no duplicate screen events and do not reset
        // the image.
        if (!isShowing()) {
            TrackerManager.getInstance().sendEvent(ETrackerEvent.ScreenOfferATS, ETrackerMask.GoogleAnalytics);
            sendFirebaseCustomEvent("screen_ats_dialog");
            mRootView.setImage(R.drawable.background_ats, false, true);
            show();
        }
    }
}
