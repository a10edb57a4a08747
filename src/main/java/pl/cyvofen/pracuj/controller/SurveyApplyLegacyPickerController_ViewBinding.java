/*
 * Connects SurveyApplyLegacyPickerController to its layout by setting the list and question fields
 * and the back click handler; unbind clears them, and a second call throws.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class SurveyApplyLegacyPickerController_ViewBinding implements Unbinder {

    private SurveyApplyLegacyPickerController target;

    private View mBackClickView;

    @UiThread
    public SurveyApplyLegacyPickerController_ViewBinding(SurveyApplyLegacyPickerController target, View source) {

        this.target = target;

        target.mItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mItems'", RecyclerView.class);
        target.mQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestion'", TextView.class);
        // The back view is kept only so that unbind can detach its listener.
        View R8Temp = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        mBackClickView = R8Temp;

        R8Temp.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onBackClicked(); } });
    }

    @Override @CallSuper public void unbind() {

        SurveyApplyLegacyPickerController bound = target;

        // target is nulled on the first unbind, which makes a repeated call throw.
        if (bound == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        bound.mItems = null;
        bound.mQuestion = null;

        // Removing the listener stops the view from calling into the released controller.
        mBackClickView.setOnClickListener(null);
        mBackClickView = null;
    }
}
