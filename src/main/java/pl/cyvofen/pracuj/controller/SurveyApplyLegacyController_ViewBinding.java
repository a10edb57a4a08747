/*
 * Connects SurveyApplyLegacyController to its inflated layout by setting the six view fields and
 * attaching click handlers for next, skip and back. unbind reverses this by clearing the fields
 * and listeners, and it can run only once per binding.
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
import pl.cyvofen.pracuj.tools.CommunicationView;

public class SurveyApplyLegacyController_ViewBinding implements Unbinder {

    private SurveyApplyLegacyController target;

    private View mNextClickView;
    private View mSkipClickView;
    private View mBackClickView;

    @UiThread
    public SurveyApplyLegacyController_ViewBinding(SurveyApplyLegacyController target, View source) {

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout lacking any of these views fails at bind time.
        target.mMessageBold = Utils.findRequiredViewAsType(source, R.id.tv_message_bold, "field 'mMessageBold'", TextView.class);
        target.mMessageLight = Utils.findRequiredViewAsType(source, R.id.tv_message_light, "field 'mMessageLight'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
        target.mIcon = Utils.findRequiredView(source, R.id.iv_bg_ico, "field 'mIcon'");
        target.mValidationView = Utils.findRequiredViewAsType(source, R.id.v_validation, "field 'mValidationView'", CommunicationView.class);
        // The next view is both a field and a click target, so it is looked up once, cast for the
        // field and kept for removing its listener later.
        View R8Temp = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextView' and method 'onPositiveClicked'");
        target.mNextView = Utils.castView(R8Temp, R.id.tv_next, "field 'mNextView'", TextView.class);
        mNextClickView = R8Temp;

        // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap
        // calls onPositiveClicked only once.
        R8Temp.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onPositiveClicked(); } });
        R8Temp = Utils.findRequiredView(source, R.id.tv_skip, "method 'onNegativeClicked'");
        mSkipClickView = R8Temp;

        R8Temp.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onNegativeClicked(); } });
        R8Temp = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackedClicked'");
        mBackClickView = R8Temp;

        R8Temp.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onBackedClicked(); } });
    }

    @Override @CallSuper public void unbind() {

        SurveyApplyLegacyController bound = target;

        // A second unbind throws, because target is cleared on the first one.
        if (bound == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        bound.mMessageBold = null;
        bound.mMessageLight = null;
        bound.mContent = null;
        bound.mIcon = null;
        bound.mValidationView = null;
        bound.mNextView = null;

        // Listeners are removed so the retained views no longer call into the released controller.
        mNextClickView.setOnClickListener(null);
        mNextClickView = null;

        mSkipClickView.setOnClickListener(null);
        mSkipClickView = null;

        mBackClickView.setOnClickListener(null);
        mBackClickView = null;
    }
}
