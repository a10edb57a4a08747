/*
 * Connects EmployerProfileRating's view fields to the views in its inflated layout by id. It also
 * routes clicks on the rate button to onRatingButtonClick() through ButterKnife's debouncing
 * listener. unbind() clears these links.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class EmployerProfileRating_ViewBinding implements Unbinder {

    private EmployerProfileRating target;

    private View rateUsButtonView;

    @UiThread
    public EmployerProfileRating_ViewBinding(EmployerProfileRating target) {
        // The target itself is the lookup root, which works because init() inflates the layout
        // into the target.
        this(target, target);
    }

/***********************************************************************************************************************
 * API
 **********************************************************************************************************************/

    @CallSuper
    @Override
    public void unbind() {
        EmployerProfileRating target = this.target;
        // A second unbind() call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields makes the null guard in changeRateUsButtonState() return early after
        // unbinding.
        target.mTitle = null;
        target.mText = null;
        target.mRateUsButton = null;
        target.mProgress = null;
        target.mButtonFrame = null;

        // The listener is removed because the anonymous listener holds a reference to the target.
        rateUsButtonView.setOnClickListener(null);
        rateUsButtonView = null;
    }

/***********************************************************************************************************************
 * constructors
 **********************************************************************************************************************/

    @UiThread
    public EmployerProfileRating_ViewBinding(EmployerProfileRating target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_rating_title, "field 'mTitle'", TextView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_rating_text, "field 'mText'", TextView.class);
        // Each required lookup throws when the id is missing from the layout, and the description
        // string names the field in that error. The rate button is looked up once, then cast to
        // TextView and also kept for unbind().
        View rateUsButton = Utils.findRequiredView(source, R.id.tv_employer_profile_rating_button, "field 'mRateUsButton' and method 'onRatingButtonClick'");
        target.mRateUsButton = Utils.castView(rateUsButton, R.id.tv_employer_profile_rating_button, "field 'mRateUsButton'", TextView.class);
        rateUsButtonView = rateUsButton;
        // The debouncing listener ignores repeat clicks that arrive in quick succession.
        rateUsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRatingButtonClick();
            }
        });
        target.mProgress = Utils.findRequiredView(source, R.id.pb_employer_profile_rating_progress, "field 'mProgress'");
        target.mButtonFrame = Utils.findRequiredView(source, R.id.fl_employer_profile_rating_button_frame, "field 'mButtonFrame'");
    }
}
