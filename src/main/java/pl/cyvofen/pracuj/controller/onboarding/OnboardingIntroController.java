/*
 * Shows the onboarding intro screen with a single proceed button. Tapping it asks the native
 * module to open the employment step. The module to use comes back through
 * callbackOnboardingEmploymentOpen, which loads an OnboardingEmploymentController in place of this
 * screen. Unlike the employment step, this controller registers its callbacks in the constructor
 * rather than in createView.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;

public class OnboardingIntroController extends Controller {
    public OnboardingIntroController(MainActivity activity, ObjectNative module) {
        super(activity, module);

        // Registered at construction, before any view exists.
        nativeSetCallbacks(mModule.pointer());
    }

    /**
     * Hands the received module to a new employment controller and loads it.
     */
    private void callbackOnboardingEmploymentOpen(ObjectNative module) {
        mActivity.loadController(new OnboardingEmploymentController(mActivity, module));
    }

    @Override
    protected void createView(ViewGroup parent) {
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.onboarding_intro_layout, parent, false);

        ButterKnife.bind(this, mMainView);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_transparent;
    }

    @Override
    protected int getSystemUiVisibility() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @OnClick(R.id.tv_ok)
    public void onProceedClicked() {
        // Only makes the request; the screen changes when callbackOnboardingEmploymentOpen runs.
        nativeOnboardingEmploymentOpen(mModule.pointer());
    }

    /*region native handlers*/
    private native void nativeOnboardingEmploymentOpen(long pointer);

    private native void nativeSetCallbacks(long pointer);
    /*endregion*/
}
