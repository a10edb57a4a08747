/*
 * Binds the intro controller's proceed button. The constructor finds tv_ok, which must exist in
 * the layout, and routes debounced clicks to onProceedClicked; unbind detaches that listener and
 * may run only once.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OnboardingIntroController_ViewBinding implements Unbinder {
    private OnboardingIntroController target;

    private View okView;

    @UiThread
    public OnboardingIntroController_ViewBinding(OnboardingIntroController target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onProceedClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onProceedClicked();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of touching
        // okView again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        okView.setOnClickListener(null);
        okView = null;
    }
}
