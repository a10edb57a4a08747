/*
 * Shows a first-name and last-name field pair that collapses into one read-only row holding the
 * full name and expands into two editable fields when that row is tapped. The name strings live in
 * mFirstNameValue and mLastNameValue while collapsed, and in the two fields while expanded.
 * setExpanded copies field text back into the strings when it leaves the expanded state. The
 * public setters and setFields store strings, then textSet redraws whichever layout is active.
 */
package pl.cyvofen.pracuj.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.InputValidator;
import pl.cyvofen.pracuj.tools.EditTextUtils;
import pl.cyvofen.pracuj.widget.apply.EditTextWithClear;

/**
 * The first row also carries the user icon, and the last row is hidden whenever the view is
 * collapsed.
 */
public class UserNameView extends LinearLayout {
    private EditTextWithClear mFirstNameView;
    private EditTextWithClear mLastNameView;
    private InputValidator mFirstNameInputValidator;
    /**
     * These strings hold the source of truth while collapsed. While expanded they can be stale
     * until setExpanded saves the field text.
     */
    private String mFirstNameValue = "";
    private String mLastNameValue = "";
    private boolean mExpanded = false;

    public UserNameView(Context context) {
        this(context, null);
    }

    public UserNameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public UserNameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context pContext) {
        setOrientation(VERTICAL);

        mFirstNameView = (EditTextWithClear) LayoutInflater.from(pContext).inflate(R.layout.user_name_row, this, false);
        mLastNameView = (EditTextWithClear) LayoutInflater.from(pContext).inflate(R.layout.user_name_row, this, false);
        // Gap above the last row is 0.025 of its measured width, so a 400 px row sits 10 px below
        // the first.
        mLastNameView.setTopMarginAspectRatio(0.025f);

        addView(mFirstNameView);
        addView(mLastNameView);

        mFirstNameView.setHint(R.string.hint_name);
        mLastNameView.setHint(R.string.hint_secname);

        mFirstNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_apply_details_user),
                                                                       null,
                                                                       null,
                                                                       null);

        // Align the last name text with the first name text, which follows the user icon
        int ico_apply_details_user_w = mFirstNameView.getCompoundDrawablesRelative()[0].getIntrinsicWidth();
        // EditTextWithClear records this padding as its base, so its onMeasure adds width-based
        // padding on top of it instead of dropping it.
        mLastNameView.setPaddingRelative(mLastNameView.getPaddingStart() + mFirstNameView.getCompoundDrawablePadding() + ico_apply_details_user_w,
                                         mLastNameView.getPaddingTop(),
                                         mLastNameView.getPaddingEnd(),
                                         mLastNameView.getPaddingBottom());

        // Runs while mExpanded is already false, so nothing is saved from the fields. It only sets
        // the collapsed state and hides the last row without animation, since the view is not yet
        // attached.
        setExpanded(false);
    }

    /**
     * Collapsed mode writes the joined name into the first field only. "Ann" and "Lee" give "Ann
     * Lee", "Ann" and "" give "Ann", and two empty strings give "". Calling this while expanded
     * replaces any unsaved typing with the stored strings.
     */
    private void textSet() {
        if (mExpanded) {
            mFirstNameView.setText(mFirstNameValue);
            mLastNameView.setText(mLastNameValue);
        } else {
            mFirstNameView.setText(String.format("%s %s", mFirstNameValue, mLastNameValue).trim());
        }
    }

    /**
     * Collapsed, the first field shows the joined name, so the stored string is returned instead
     * of the field text.
     */
    public String getFirstName() {
        return mExpanded ? mFirstNameView.getText().toString() : mFirstNameValue;
    }

    public String getLastName() {
        return mExpanded ? mLastNameView.getText().toString() : mLastNameValue;
    }

    public void setExpanded(boolean pExpanded) {
        // Checks the old state. Only an expanded view holds newer text in its fields, and it must
        // be saved before textSet overwrites them.
        if (mExpanded) {
            mFirstNameValue = mFirstNameView.getText().toString();
            mLastNameValue = mLastNameView.getText().toString();
        }
        mExpanded = pExpanded;

        if (mFirstNameInputValidator != null) {
            // Validation stays off while collapsed, because the field then holds the full name
            // rather than the first name alone.
            mFirstNameInputValidator.seDisabled(!pExpanded);
        }

        textSet();

        mFirstNameView.setFocusable(pExpanded);
        mFirstNameView.setFocusableInTouchMode(pExpanded);
        mFirstNameView.setCursorVisible(pExpanded);

        // A non-focusable collapsed field delivers taps as clicks, and a click expands the view.
        // Once expanded, the listener is removed so taps edit normally.
        mFirstNameView.setOnClickListener(pExpanded ? null : v -> setExpanded(true));

        if (isAttachedToWindow()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), pExpanded ? R.anim.scale_in : R.anim.scale_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Shown at the start so the scale-in animation is visible. Hidden only at the
                    // end so the scale-out animation plays out first.
                    if (pExpanded) {
                        mLastNameView.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!pExpanded) {
                        mLastNameView.setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // no implementation
                }
            });

            mLastNameView.startAnimation(animation);
        } else {
            // Not attached, as during init, so visibility changes at once without animating.
            mLastNameView.setVisibility(pExpanded ? VISIBLE : GONE);
        }

        if (pExpanded) {
            EditTextUtils.showKeyboard(getContext(), mFirstNameView);
        }
    }

    public void setFields(@NonNull String pFirstName, @NonNull String pLastName) {
        mFirstNameValue = pFirstName;
        mLastNameValue = pLastName;
        textSet();
    }

    public void setFirstName(@NonNull String pFirstNameValue) {
        mFirstNameValue = pFirstNameValue;
        textSet();
    }

    public void setFirstNameInputValidator(@NonNull InputValidator.Validate pDetails) {
        mFirstNameInputValidator = new InputValidator(mFirstNameView, null, pDetails);
        // Matches the validator to the current mode. Later setExpanded calls keep it in step.
        mFirstNameInputValidator.seDisabled(!mExpanded);
        mFirstNameView.addTextChangedListener(mFirstNameInputValidator);
    }

    public void setLastName(@NonNull String pLastNameValue) {
        mLastNameValue = pLastNameValue;
        textSet();
    }

    public void setLastNameInputValidator(@NonNull InputValidator.Validate pDetails) {
        // This validator is not kept in a field, so setExpanded does not enable or disable it.
        mLastNameView.addTextChangedListener(new InputValidator(mLastNameView, null, pDetails));
    }
}
