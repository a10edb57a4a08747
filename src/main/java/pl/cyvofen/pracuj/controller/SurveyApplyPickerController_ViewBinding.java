/*
 * Connects SurveyApplyPickerController to its layout. The constructor looks up each required view
 * by id, stores it in the controller's fields, and sends back-icon clicks to onBackClicked through
 * a debouncing listener. unbind reverses this by clearing those fields and the click listener, and
 * a second call throws because the target is already cleared.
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

public class SurveyApplyPickerController_ViewBinding implements Unbinder {

    private SurveyApplyPickerController target;

    private View backView;

    @UiThread
    public SurveyApplyPickerController_ViewBinding(SurveyApplyPickerController target, View source) {
        this.target = target;

        View view;
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_toolbar_title, "field 'mBarTitle'", TextView.class);
        target.mItems = Utils.findRequiredViewAsType(source, R.id.rv_survey_apply_picker_items, "field 'mItems'", RecyclerView.class);
        target.mQuestion = Utils.findRequiredViewAsType(source, R.id.tv_survey_apply_picker_items_question, "field 'mQuestion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_apply_toolbar_back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyApplyPickerController target = this.target;
        // Nulling target first makes unbind usable once per binding, so later calls fail here
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarTitle = null;
        target.mItems = null;
        target.mQuestion = null;

        // Removing the listener drops the anonymous class's reference to the controller.
        backView.setOnClickListener(null);
        backView = null;
    }
}
