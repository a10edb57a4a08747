/*
 * Shows the screen for removing a job alert in the listing's remove state. createView picks
 * between two title and description texts and shows or hides the add button, depending on whether
 * native allows adding. Tapping add calls nativeAdd. The native side can then call back
 * callbackJobAlertAddOpen with a module, which loads the job alert editor.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

public class ListingJobAlertRemoveController extends ListingController {

    private native void nativeAdd(long pointer);

    private native boolean nativeAddAllow(long pointer);

    private native void nativeCallbacksListingJobAlertRemove(long pointer);
    // End Native

    @BindView(R.id.tv_title)
    TextView mAddButton, mDescription, mTitle;

    public ListingJobAlertRemoveController(MainActivity activity, ObjectNative module) {
        super(activity, module, null, 0);
    }

    // Callbacks
    private void callbackJobAlertAddOpen(ObjectNative module) {
        // The editor is created with the module supplied by the native callback and the flag
        // false.
        mActivity.loadController(new JobAlertEditController(mActivity, module, false));
    }

    // Callbacks End
    @Override
    protected int getLayoutResId() {
        return R.layout.job_alert_remove_layout;
    }

    @Override
    protected boolean isRemoveState() {
        return true;
    }

    @Override
    public void createView(ViewGroup parent) {
        super.createView(parent);

        // When adding is allowed, the remove texts are shown with the add button. Otherwise the
        // no-space texts are shown and the button is set to GONE.
        if (nativeAddAllow(mModule.pointer())) {
            mTitle.setText(R.string.job_alerts_remove_title);
            mDescription.setText(R.string.job_alerts_remove_description);
            mAddButton.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText(R.string.job_alerts_remove_no_space_title);
            mDescription.setText(R.string.job_alerts_remove_no_space_description);
            mAddButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_add)
    protected void onAddButtonClicked() {
        // Only signals native; any screen change comes back through callbackJobAlertAddOpen.
        nativeAdd(mModule.pointer());
    }

    @Override
    public void setCallbacks() {
        super.setCallbacks();

        // Native remove callbacks are registered after the base ones, and only when a module is
        // present.
        if (mModule != null) {
            nativeCallbacksListingJobAlertRemove(mModule.pointer());
        }
    }
}
