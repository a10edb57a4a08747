/*
 * Shows the top of an employer profile: background image, logo, company name and a job alert
 * toggle button, all read from a native model through the module pointer. The constructor
 * registers this view for native callbacks, then init inflates the layout, binds the views and
 * pulls the current state once. Later image and job alert updates arrive through the private
 * callback methods, which reuse the same update helpers as init. A toggle click shows a spinner in
 * place of the button until jobAlertStateChanged runs, because that method always ends by calling
 * onLoading(false).
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.EmployerProfileController;
import pl.cyvofen.pracuj.tools.LayoutTool;

/**
 * Lint is silenced because the only constructor takes the activity, model and colours instead of
 * the standard View constructor signatures.
 */
@SuppressLint("ViewConstructor")
public class EmployerProfileHeader extends EmployerProfileBaseSection implements EmployerProfileController.OnLoadingListener {
    @BindView(R.id.siv_employer_profile_header_background)
    ShapeableImageView mBackground;
    @BindView(R.id.siv_employer_profile_header_logo)
    ShapeableImageView mLogo;
    @BindView(R.id.tv_employer_profile_header_name)
    TextView mCompanyName;
    @BindView(R.id.tv_employer_profile_header_ja)
    TextView mJobAlertButton;
    @BindView(R.id.pb_employer_profile_header_progress)
    View mProgress;
    /**
     * Frame behind the job alert button; its rounded, stroked background is replaced on every
     * state change.
     */
    @BindView(R.id.fl_employer_profile_header_button_frame)
    View mButtonFrame;

    /**
     * Native callbacks are registered before init, after super has set up the module pointer and
     * colours that init reads.
     */
    public EmployerProfileHeader(@NonNull MainActivity activity, ObjectNative modelPointer, int mainColor,
                                 int fontColor) {
        super(activity, modelPointer, mainColor, fontColor);
        nativeCallbacksEmployerProfileHeader(this.getModulePointer());
        init();
    }
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void init() {
        // Inflating and binding must come first because every update helper below writes into the
        // bound views.
        View childLayout = FrameLayout.inflate(getContext(), R.layout.employer_profile_header, this);
        ButterKnife.bind(this, childLayout);

        // jobAlertStateChanged also resets the loading state, so the button starts visible and the
        // spinner hidden.
        final int jobAlertState = nativeJobAlertState(getModulePointer());
        jobAlertStateChanged(jobAlertState);
        byte[] backgroundArray = nativeBackground(getModulePointer());
        updateBackground(backgroundArray);
        final byte[] logoArray = nativeLogo(getModulePointer());
        updateLogo(logoArray);
        final String companyName = nativeCompanyName(getModulePointer());
        mCompanyName.setText(companyName);
    }

    /**
     * Hides the button behind the spinner, then asks the native model to flip the job alert; the
     * spinner stays until jobAlertStateChanged runs again.
     */
    @OnClick(R.id.tv_employer_profile_header_ja)
    protected void onJobAlertClicked() {
        onLoading(true);
        nativeToggleJobAlert(getModulePointer(), this::onJobAlertClicked);
    }

    // region Callbacks
    private void callbackLogoUpdated(byte[] logo) {updateLogo(logo);}
    
    /**
     * These callbacks only forward their argument to the helpers init uses, so a late update is
     * drawn the same way as the initial state.
     */
    private void callbackJobAlertStateChanged(int state) {
        jobAlertStateChanged(state);
    }
    
    private void callbackBackgroundUpdated(byte[] background) {
        updateBackground(background);
    }
    // endregion Callbacks

    // region Native Interface
    private native void nativeCallbacksEmployerProfileHeader(long modelPointer);
    private native int nativeJobAlertState(long modelPointer);
    private native byte[] nativeLogo(long modelPointer);
    private native byte[] nativeBackground(long modelPointer);
    private native String nativeCompanyName(long modelPointer);
    private native void nativeToggleJobAlert(long modelPointer, Runnable callback);
    /**
     * Returns the labels used by jobAlertStateChanged: first for the inactive state, second for
     * the active one.
     */
    private native Pair<String, String> nativeButtonLabel(long modelPointer);
    // endregion Native Interface

    @Override
    public void onLoading(boolean loading) {
        // INVISIBLE keeps the button's space in the layout while loading, so the header does not
        // jump; the spinner is set GONE afterwards.
        if (loading) {
            mProgress.setVisibility(VISIBLE);
            mJobAlertButton.setVisibility(INVISIBLE);
        } else {
            mProgress.setVisibility(GONE);
            mJobAlertButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Null or empty data keeps whatever logo is already shown; bytes that BitmapFactory cannot
     * decode give a null bitmap, which clears the image.
     */
    private void updateLogo(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            mLogo.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    /**
     * ACTIVE gives a main-colour stroke, a check icon tinted the same and the second label;
     * INACTIVE gives a grey stroke, no icon and the first label. Any other value leaves the text
     * unchanged and draws only the 30 dp rounded shape with no stroke.
     */
    private void jobAlertStateChanged(int state) {
        Drawable vec = null;
        final int cornerRadius = LayoutTool.convertDpToPixels(getResources(), 30);
        final int strokeWidth = LayoutTool.convertDpToPixels(getResources(), 1.5f);
        final Pair<String, String> buttonName = nativeButtonLabel(getModulePointer());
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        if (state == EmployerProfileController.EActionState.ACTIVE) {
            background.setStroke(strokeWidth, mMainColor);
            vec = ContextCompat.getDrawable(getContext(), R.drawable.vec_check);
            if (vec != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // uses of the same check vector.
                vec.mutate().setTint(mMainColor);
            }
            mJobAlertButton.setText(buttonName.second());
        } else if (state == EmployerProfileController.EActionState.INACTIVE) {
            background.setStroke(strokeWidth, getActivity().getResources().getColor(R.color.color_gl_9a9a9a));
            mJobAlertButton.setText(buttonName.first());
        }
        // The text colour is the main colour in every state, including values that match neither
        // branch.
        mJobAlertButton.setTextColor(mMainColor);
        mJobAlertButton.setCompoundDrawablesWithIntrinsicBounds(vec, null, null, null);
        mButtonFrame.setBackground(background);
        this.onLoading(false);
    }
    /**
     * Same rule as updateLogo: empty input keeps the current background image.
     */
    private void updateBackground(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            mBackground.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }
}
