/*
 * Connects OnboardingCategoryController to its layout. The constructor fills mTagLayout from a
 * required view and routes the next and close controls to onOpenResultPressed and close through
 * debouncing listeners. unbind clears the field and both listeners, and it throws if the target is
 * already cleared.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.TagLayout;

public class OnboardingCategoryController_ViewBinding implements Unbinder {

    private OnboardingCategoryController target;

    private View nextView;
    private View closeView;

    @UiThread
    public OnboardingCategoryController_ViewBinding(OnboardingCategoryController target, View source) {
        this.target = target;

        View view;
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tl_tag_layout, "field 'mTagLayout'", TagLayout.class);
        // The local view variable is reused for each clickable control, so each view is also kept
        // in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onOpenResultPressed'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOpenResultPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingCategoryController target = this.target;
        // Guards against a second unbind after target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagLayout = null;

        // Removing both listeners drops their references to the controller.
        nextView.setOnClickListener(null);
        nextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
