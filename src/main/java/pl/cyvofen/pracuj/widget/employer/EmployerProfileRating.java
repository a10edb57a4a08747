/*
 * Shows an employer-profile rating card: a title with one highlighted match, a subtitle, and a
 * rate button whose look follows a state value read from the native module. Every value comes from
 * native calls keyed by getModulePointer(). The constructor registers native callbacks, then
 * init() inflates the layout, binds views and fills them. A click swaps the button for a progress
 * indicator and asks native code to toggle the rating. Only changeRateUsButtonState() restores the
 * button and hides the progress again.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.EmployerProfileController;
import pl.cyvofen.pracuj.tools.LayoutTool;

@SuppressLint("ViewConstructor")
public class EmployerProfileRating extends EmployerProfileBaseSection {

    /**
     * Views are filled by the generated binding during init(). They are package-private so that
     * class can assign them, and unbind() sets them back to null.
     */
    @BindView(R.id.fl_employer_profile_rating_button_frame)
    View mButtonFrame;
    @BindView(R.id.pb_employer_profile_rating_progress)
    View mProgress;
    @BindView(R.id.tv_employer_profile_rating_button)
    TextView mRateUsButton;
    @BindView(R.id.tv_employer_profile_rating_text)
    TextView mText;
    @BindView(R.id.tv_employer_profile_rating_title)
    TextView mTitle;

/***********************************************************************************************************************
 * placeholder methods
 **********************************************************************************************************************/

    /**
     * No title.
     *
     * @return The title.
     */
    @Override
    public String getTitle() {
        return null;
    }

/***********************************************************************************************************************
 * callbacks
 **********************************************************************************************************************/

    /**
     * Update the current component.
     *
     * @param state    The state of the update button.
     * @param title    The title with highlighted elements.
     * @param subtitle The subtitle.
     */
    private void callbackStateChanged(int state, Pair<String, String> title, String subtitle) {
        // The text is updated before the button, so the title and subtitle are current by the time
        // the progress indicator is hidden.
        updateText(title, subtitle);
        changeRateUsButtonState(state);
    }

/***********************************************************************************************************************
 * private methods
 **********************************************************************************************************************/

    /**
     * Change the state of the button.
     *
     * @param state The state of the update button.
     */
    private void changeRateUsButtonState(int state) {
        // This returns early when the views were never bound or have been cleared by unbind(), so
        // a late state change cannot touch a detached layout.
        if (mRateUsButton == null) {
            return;
        }

        // The pair holds the INACTIVE label first and the ACTIVE label second.
        Pair<String, String> buttonLabel = nativeButtonLabel(getModulePointer());
        Drawable drawable = null;
        // Only ACTIVE and INACTIVE change the icon, text and color. Any other state leaves the old
        // text, removes the icon and gets a plain rounded background with no fill or stroke.
        if (state == EmployerProfileController.EActionState.ACTIVE) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.vec_check);
            if (drawable != null) {
                drawable.setTint(mFontColor);
            }
            mRateUsButton.setText(buttonLabel.second());
            mRateUsButton.setTextColor(mFontColor);
        } else if (state == EmployerProfileController.EActionState.INACTIVE) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.vec_thumb_up);
            if (drawable != null) {
                drawable.setTint(mMainColor);
            }
            mRateUsButton.setText(buttonLabel.first());
            mRateUsButton.setTextColor(mMainColor);
        }

        mButtonFrame.setBackground(getButtonBackground(state));
        mRateUsButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // This ends the loading state that onRatingButtonClick() starts by hiding the button and
        // showing progress.
        mProgress.setVisibility(View.GONE);
        mRateUsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Get the button background.
     *
     * @param state The state of the update button.
     * @return The button background.
     */
    private GradientDrawable getButtonBackground(int state) {
        // The 30dp radius rounds the frame into a pill. The 1.5dp stroke is used only for the
        // INACTIVE outline.
        int radius = LayoutTool.convertDpToPixels(getResources(), 30);
        int border = LayoutTool.convertDpToPixels(getResources(), 1.5f);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        // ACTIVE is filled with the main color, and the button text uses the font color to
        // contrast with it. INACTIVE is transparent with a main-color outline.
        if (state == EmployerProfileController.EActionState.ACTIVE) {
            background.setColor(mMainColor);
        } else if (state == EmployerProfileController.EActionState.INACTIVE) {
            background.setStroke(border, mMainColor);
        }

        return background;
    }

    /**
     * Set the components.
     *
     * @param title    The highlighted text.
     * @param subtitle The text.
     */
    private void updateText(Pair<String, String> title, String subtitle) {
        // title.first() is compiled as a regular expression, so regex metacharacters in it are not
        // matched literally. For example, pattern "4\\.5" in "Rated 4.5 here" matches characters 6
        // to 9, and only that span turns bold and takes the main color. Only the first match is
        // styled. With no match, the text is shown plain.
        Matcher matcher = Pattern.compile(title.first()).matcher(title.second());
        final SpannableString string = new SpannableString(title.second());
        if (matcher.find()) {
            // EXCLUSIVE_INCLUSIVE makes text inserted right after the match take on the bold and
            // color spans.
            string.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            string.setSpan(new ForegroundColorSpan(mMainColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        this.mTitle.setText(string);
        this.mText.setText(subtitle);
    }

/***********************************************************************************************************************
 * API
 **********************************************************************************************************************/

    /**
     * Init the component.
     */
    @Override
    public void init() {
        // Inflating with this as the root attaches the layout to this view. Binding must run next,
        // because updateText() and changeRateUsButtonState() use the bound fields.
        View view = FrameLayout.inflate(getContext(), R.layout.employer_profile_rating, this);
        ButterKnife.bind(this, view);

        updateText(nativeTitle(getModulePointer()), nativeSubtitle(getModulePointer()));
        changeRateUsButtonState(nativeState(getModulePointer()));
    }

/***********************************************************************************************************************
 * listeners
 **********************************************************************************************************************/

    /**
     * Update the current state of the button.
     */
    @OnClick(R.id.tv_employer_profile_rating_button)
    protected void onRatingButtonClick() {
        // The outlined INACTIVE background and the progress indicator show while the toggle is
        // pending. The button becomes INVISIBLE rather than GONE, so the frame keeps its size.
        mButtonFrame.setBackground(getButtonBackground(EmployerProfileController.EActionState.INACTIVE));
        mProgress.setVisibility(View.VISIBLE);
        mRateUsButton.setVisibility(View.INVISIBLE);

        // The Runnable passed to native code is this method itself.
        nativeToggleRating(getModulePointer(), this::onRatingButtonClick);
    }

/***********************************************************************************************************************
 * native methods
 **********************************************************************************************************************/

    private native void nativeCallbacksEmployerProfileRating(long modulePtr);

    private native String nativeSubtitle(long modulePtr);

    private native int nativeState(long modulePtr);

    private native Pair<String, String> nativeTitle(long modulePtr);

    private native Pair<String, String> nativeButtonLabel(long modulePtr);

    private native void nativeToggleRating(long modulePtr, Runnable callback);

/***********************************************************************************************************************
 * constructors
 **********************************************************************************************************************/

    public EmployerProfileRating(@NonNull final MainActivity activity, ObjectNative nativePtr, int mainColor, int fontColor) {
        super(activity, nativePtr, mainColor, fontColor);
        // Native callbacks are registered before init(), so the module is set up before its title,
        // subtitle and state are first read.
        nativeCallbacksEmployerProfileRating(getModulePointer());

        // init() runs in the constructor, so the view is inflated and filled by the time it is
        // returned.
        init();
    }
}
