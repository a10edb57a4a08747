/*
 * Onboarding screen that lists native categories as toggle buttons in a TagLayout, so the user can
 * pick some and then save or close. initTags asks native code for the count, then for each index
 * asks for the name and selected flag. Each button click flips the button and reports its index to
 * native code, so the Java and native selections change together. The next button saves the search
 * and the close icon closes the module through native calls, while the back press is consumed.
 */
package pl.cyvofen.pracuj.controller.onboarding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.widget.TagLayout;
import pl.cyvofen.pracuj.widget.buttons.CategoryToggleButton;

@SuppressLint("ValidFragment")
public class OnboardingCategoryController extends Controller {

    @BindView(R.id.tl_tag_layout)
    protected TagLayout mTagLayout;

    public OnboardingCategoryController(MainActivity activity, ObjectNative module) {
        super(activity, module);
    }

    @Override
    public void callbackErrorDeprecated(int errorCode, int moduleCode, String errorInfo, ObjectNative result) {
        // Apart from releasing a non-null result object, the error is ignored.
        if (result != null) {
            result.destroy();
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        nativeClose(mModule.pointer());
    }

    @Override
    protected void createView(ViewGroup container) {
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        final View mainView = inflater.inflate(R.layout.onboarding_category_layout, container, false);
        mMainView = mainView;
        ButterKnife.bind(this, mainView);

        mTagLayout.setIgnorePaddings(true);

        initTags();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_transparent;
    }

    /**
     * Lets content lay out behind the status bar, which getStatusBarColor makes transparent.
     */
    @Override
    protected int getSystemUiVisibility() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    void initTags() {
        // Clearing first stops repeated calls from adding a second set of buttons.
        mTagLayout.removeAllViews();
        long count = nativeCount(mModule.pointer());

        for (long i = 0; i < count; ++i) {
            final CategoryToggleButton button = new CategoryToggleButton(mActivity);
            button.setText(nativeGetCategoryName(mModule.pointer(), i));
            button.setChecked(nativeGetCategorySelected(mModule.pointer(), i));
            button.setIndex(i);
            // The button's visible state flips before native code is told, using the index stored
            // on the button. With count 3, tapping the second button toggles it and sends index 1.
            button.setOnClickListener(v -> {
                button.toggle();
                nativeToggle(mModule.pointer(), button.getIndex());
            });
            button.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            mTagLayout.addView(button);
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @OnClick(R.id.tv_next)
    public void onOpenResultPressed() {
        nativeSaveSearch(mModule.pointer());
    }

    private native void nativeClose(long module);

    private native long nativeCount(long module);

    private native String nativeGetCategoryName(long module, long index);

    private native boolean nativeGetCategorySelected(long module, long index);

    private native void nativeSaveSearch(long module);

    private native void nativeToggle(long module, long index);
}
