/*
 * Shows a full-screen overlay that tells the user the app version is outdated and offers an update
 * button, plus cancel for a plain update notice. checkVersion picks texts and button visibility
 * from the status and the days left, stores the callback and plays the show animation. hideScreen
 * and cancel play the hide animation, and its end sets the view GONE. Visibility doubles as state:
 * while the overlay is visible, further checkVersion calls change nothing, except that an
 * up-to-date status hides it.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;

public class VersionControl extends ScrollView {

    private VersionControlInterface mVersionControlInterface;
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @BindView(R.id.tv_message)
    protected TextView mMessage;
    @BindView(R.id.tv_cancel)
    protected View mCancelButton;
    @BindView(R.id.tv_update)
    protected View mUpdateButton;
    @BindView(R.id.ll_info_container)
    protected View mInfoContainer;
    private Animation mShowMainViewAnim;
    private Animation mShowMessageAnim;
    private Animation mHideMainViewAnim;

    public VersionControl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VersionControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VersionControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VersionControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Children must be inflated into this view before ButterKnife binds its fields and click
        // handlers.
        inflate(context, R.layout.version_control_laout, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.color_gl_black_alpha_80);
        mShowMainViewAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_version_control_anim);
        mHideMainViewAnim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_version_control_anim);
        mShowMessageAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_message_version_control_anim);

        // The info container stays hidden while the overlay animates in, then appears and plays
        // mShowMessageAnim.
        mShowMainViewAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mInfoContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mInfoContainer.setVisibility(View.VISIBLE);
                mInfoContainer.startAnimation(mShowMessageAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The view becomes GONE only when the hide animation ends, so it stays visible while
        // animating out.
        mHideMainViewAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                VersionControl.this.clearAnimation();
                VersionControl.this.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void checkVersion(int state, int daysLeft, VersionControlInterface viewControlInterface) {

        // An up-to-date status only hides a visible overlay; otherwise it does nothing.
        if (state == MainActivity.EApplicationVersionStatus.UpToDate) {
            if (getVisibility() == VISIBLE) {
                hideScreen();
            }

            return;
        }

        if (getVisibility() == VISIBLE) {
            //the version screen is already shown
            return;
        }

        int cancelVisibility;
        int updateVisibility;
        String title;
        String message;

        // Unsupported versions get a fixed message and no buttons, so the overlay cannot be
        // dismissed or used to update from here.
        if (state == MainActivity.EApplicationVersionStatus.LockForUnsupportedVersions) {
            title = getResources().getString(R.string.attention);
            message = getResources().getString(R.string.update_message_unsupported_version);

            cancelVisibility = GONE;
            updateVisibility = GONE;
        } else {
            // Negative days and the redirect status both clamp to 0, which selects the "can't use"
            // texts; for example, daysLeft -3 shows the same title and message as 0.
            if (daysLeft < 0 || state == MainActivity.EApplicationVersionStatus.LockAndRedirectToStore) {
                daysLeft = 0;
            }

            title = getTitleForWarning(daysLeft);
            message = getMessageForWarning(daysLeft);
            // Cancel appears only for NeedsUpdate; every other warning state shows just the update
            // button.
            cancelVisibility = state == MainActivity.EApplicationVersionStatus.NeedsUpdate ? VISIBLE : GONE;

            updateVisibility = VISIBLE;
        }

        mTitle.setText(title);
        mMessage.setText(message);
        mCancelButton.setVisibility(cancelVisibility);
        mUpdateButton.setVisibility(updateVisibility);
        // The callback is replaced only when the overlay is shown, so clicks go to the caller of
        // the last check that displayed it.
        mVersionControlInterface = viewControlInterface;

        setVisibility(VISIBLE);
        // The show animation's start listener hides the container again until that animation ends.
        mInfoContainer.setVisibility(VISIBLE);
        startAnimation(mShowMainViewAnim);
    }

    /**
     * The day count selects one of three strings: 0 for can't use, 1 for the last day, and any
     * other value formatted into the text, so 5 gives the can-use string with 5.
     */
    public String getMessageForWarning(int days) {
        switch (days) {
            case 0:
                return getResources().getString(R.string.update_message_cant_use);
            case 1:
                return getResources().getString(R.string.update_message_can_use_last_day);
            default:
                return getResources().getString(R.string.update_message_can_use, days);
        }
    }

    /**
     * Mirrors getMessageForWarning with title strings for the same three cases.
     */
    public String getTitleForWarning(int days) {
        switch (days) {
            case 0:
                return getResources().getString(R.string.update_title_cant_use);
            case 1:
                return getResources().getString(R.string.update_title_can_use_last_day);
            default:
                return getResources().getString(R.string.update_title_can_use, days);
        }
    }

    public void hideScreen() {
        startAnimation(mHideMainViewAnim);
    }

    @OnClick(R.id.tv_cancel)
    protected void onCancelClicked() {
        if (mVersionControlInterface != null) {
            mVersionControlInterface.dismissVersionControlView();
        }

        // The callback is told first, and the hide animation runs whether or not a callback is
        // set.
        startAnimation(mHideMainViewAnim);
    }

    @OnClick(R.id.tv_update)
    protected void onUpdateClicked() {
        // Update leaves the overlay shown; only the callback reacts.
        if (mVersionControlInterface != null) {
            mVersionControlInterface.redirectToStore();
        }
    }

    public interface VersionControlInterface {
        void dismissVersionControlView();

        void redirectToStore();
    }
}
