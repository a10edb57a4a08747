/*
 * Builds a fixed-height top navigation bar entirely in code: a gradient backdrop, a back button, a
 * bottom separator, three action icons placed right to left, and a title area. The title area
 * switches between one generic title and a two-line job title and company block through
 * cross-fades in setMode. The icons start hidden or off-screen and appear once listeners or
 * statuses are set. setSaveStatus and setNoteStatus swap drawables and animate them. Every
 * constructor runs init, which casts the context to MainActivity, so the view only works inside
 * that activity.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.graphics.drawable.DrawableCompat;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;

public class OfferDetailsNavigation extends FrameLayout {

    /**
     * Last value given to setSaveStatus.
     */
    private boolean mSaveStatus;

    private ImageView mBack;
    private View mBackgroundGradient;
    private TextView mCompanyName;
    /**
     * Chooses white icon variants over blue ones in setNoteStatus and setSaveStatus; this class
     * never sets it, so blue is used unless something else changes it.
     */
    private boolean mHasLogo;
    private TextView mJobTitle;
    /**
     * Current title mode; false by default, so a first setMode(false) does nothing.
     */
    private boolean mModeDetails;
    private ImageView mNote;
    /**
     * Starts as NotAvailable to match the note icon, which init pushes below the bar;
     * setNoteStatus relies on this pairing to decide whether to slide the icon in.
     */
    private int mNoteStatus = Controller.ENoteStatus.NotAvailable;
    private ImageView mSave;
    private View mSeparator;
    private ImageView mShare;
    private TextView mTitle;

    public OfferDetailsNavigation(@NonNull Context context) {
        super(context);
        init();
    }

    public OfferDetailsNavigation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfferDetailsNavigation(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OfferDetailsNavigation(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public boolean hasBackgroundLogo() {
        return mHasLogo;
    }

    /**
     * Creates and positions every child with absolute margins computed once, so later layout
     * changes do not move them. The children are added in a fixed order, and several positions are
     * read back from earlier children's layout params.
     */
    private void init() {
        Context context = this.getContext();
        Resources resources = context.getResources();
        ((MainActivity) this.getContext()).setStatusBarLightColor(true);

        // Display size in pixels; r.x places the right-hand icons, so the layout assumes the bar
        // spans the full display width.
        Point r = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(r);

        //Sizes are derived from the header margin and the navigation height
        final int margin = resources.getDimensionPixelSize(R.dimen.offer_details_header_margin);
        final int height = resources.getDimensionPixelSize(R.dimen.offer_details_navigation_height);
        final int separatorHeight = resources.getDimensionPixelSize(R.dimen.offer_details_header_separator_width);
        // The icons and text sit in the lower two thirds of the bar. For example, height 60 and
        // margin 10 give visibleSize 40 and margin2 20, so content occupies rows 20 to 60.
        final int visibleSize = height - (height / 3);
        final int margin2 = height / 3;

        // Fixes the bar's own height; a parent that applies its own layout params overrides this.
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        //Gradient background, hidden by default
        mBackgroundGradient = new View(context);

        // Two-stop vertical gradient running from the first color at the top to the second at the
        // bottom.
        mBackgroundGradient.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x99000000, 0x0ffffff}));

        mBackgroundGradient.setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Hidden by default; nothing in this class makes it visible, while setMode still resizes
        // it.
        mBackgroundGradient.setVisibility(View.GONE);
        this.addView(mBackgroundGradient);

        //Back button
        mBack = new ImageView(context);
        mBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBack.setImageResource(R.drawable.vec_arrow_left);
        // Tints the arrow drawable with the blue brand color instead of using its own color.
        DrawableCompat.setTint(mBack.getDrawable(), resources.getColor(R.color.color_gl_1b75bc));

        // Square icon, inset by 0.8 margin on each side of the visible area: with visibleSize 40
        // and margin 10 the side is 40 - 16 = 24.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            visibleSize - (int) (1.6f * margin),
            visibleSize - (int) (1.6f * margin));

        // Centers the icon vertically in the visible area: 8 + 20 = 28, so it spans rows 28 to 52,
        // leaving 8 px below it within the 60 px bar.
        params.topMargin = (int) (0.8f * margin) + margin2;
        params.leftMargin = margin;

        mBack.setLayoutParams(params);
        // Back delegates to the activity, so the cast to MainActivity must hold when the view is
        // clicked.
        mBack.setOnClickListener(v -> ((MainActivity) this.getContext()).onBackPressed());
        mBack.setBackgroundResource(R.drawable.button_transparent);
        this.addView(mBack);

        //Grey separator bar at the bottom
        mSeparator = new View(context);
        mSeparator.setBackgroundColor(resources.getColor(R.color.color_gl_e5e5e5));

        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight);
        // Pins the separator to the last separatorHeight pixels of the bar.
        params.topMargin = height - separatorHeight;
        mSeparator.setLayoutParams(params);
        this.addView(mSeparator);

        //Share icon
        mShare = new ImageView(context);
        mShare.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mShare.setImageResource(R.drawable.ico_share_blue);

        params = new FrameLayout.LayoutParams(
                visibleSize - (int) (1.6f * margin),
                visibleSize - (int) (1.6f * margin));
        params.topMargin = (int) (0.8f * margin) + margin2;
        // Right-aligns share with one margin of space: display width 1080, margin 10 and side 24
        // give left 1046.
        params.leftMargin = (r.x - margin - params.width);
        mShare.setLayoutParams(params);

        // Stays hidden until setShareClickListener receives a non-null listener.
        mShare.setVisibility(View.GONE);
        mShare.setBackgroundResource(R.drawable.button_transparent);
        this.addView(mShare);

        //Save icon
        mSave = new ImageView(context);
        mSave.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mSave.setImageResource(R.drawable.ico_not_saved_blue);

        params = new FrameLayout.LayoutParams(
                visibleSize - (int) (1.6f * margin),
                visibleSize - (int) (1.6f * margin));
        params.topMargin = (int) (0.8f * margin) + margin2;
        // Save sits half a margin to the left of share: 1046 - 5 - 24 = 1017 in the running
        // example. This depends on share's params being set first.
        params.leftMargin = (((FrameLayout.LayoutParams) mShare.getLayoutParams()).leftMargin - margin / 2 - params.width);
        mSave.setLayoutParams(params);

        // Stays hidden until setSaveClickListener receives a non-null listener.
        mSave.setVisibility(View.GONE);
        mSave.setBackgroundResource(R.drawable.button_transparent);
        this.addView(mSave);

        //Note icon
        mNote = new ImageView(context);
        mNote.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mNote.setImageResource(R.drawable.ico_note_add_blue);

        params = new FrameLayout.LayoutParams(
                visibleSize - (int) (1.6f * margin),
                visibleSize - (int) (1.6f * margin));
        params.topMargin = (int) (0.8f * margin) + margin2;
        // Note sits left of save by the same rule: 1017 - 5 - 24 = 988.
        params.leftMargin = (((FrameLayout.LayoutParams) mSave.getLayoutParams()).leftMargin - margin / 2 - params.width);
        mNote.setLayoutParams(params);

        // Moved down by the full bar height so it is out of view, matching the initial
        // NotAvailable status; setNoteStatus slides it back to 0.
        mNote.setTranslationY(height);
        mNote.setBackgroundResource(R.drawable.button_transparent);
        this.addView(mNote);

        //Offer title
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin * 1.5f);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTitle.setTextColor(resources.getColor(R.color.color_gl_262626));
        mTitle.setText(resources.getString(R.string.offer_details_title));
        mTitle.setMaxLines(1);

        final FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams) mBack.getLayoutParams();
        // The title fills the gap between the back button and the note icon, with one margin on
        // each side. In the example the left is 10 + 24 + 10 = 44 and the width is 988 - 10 - 44 =
        // 934. It ignores whether the right-hand icons are visible.
        params = new FrameLayout.LayoutParams(
                ((FrameLayout.LayoutParams) mNote.getLayoutParams()).leftMargin - margin
                        - (backParams.leftMargin + backParams.width + margin),
                visibleSize);
        params.topMargin = margin2;
        params.leftMargin = backParams.leftMargin + backParams.width + margin;
        mTitle.setLayoutParams(params);
        this.addView(mTitle);

        //Job title (details mode)
        mJobTitle = new TextView(context);
        mJobTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin * 1.1f);
        mJobTitle.setEllipsize(TextUtils.TruncateAt.END);
        mJobTitle.setGravity(Gravity.BOTTOM);
        mJobTitle.setTextColor(resources.getColor(R.color.color_gl_262626));
        mJobTitle.setText("");
        mJobTitle.setMaxLines(1);

        // Top half of the visible area, for example 20 px tall, with the same width and left edge
        // as the generic title.
        params = new FrameLayout.LayoutParams(mTitle.getLayoutParams().width, visibleSize / 2);
        params.topMargin = margin2;
        params.leftMargin = ((FrameLayout.LayoutParams) mTitle.getLayoutParams()).leftMargin;
        mJobTitle.setLayoutParams(params);
        // Both GONE and fully transparent, so the setMode fade-in starts from alpha 0.
        mJobTitle.setVisibility(View.GONE);
        mJobTitle.setAlpha(0.f);
        this.addView(mJobTitle);

        //Company name (details mode)
        mCompanyName = new TextView(context);
        mCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
        mCompanyName.setEllipsize(TextUtils.TruncateAt.END);
        mCompanyName.setGravity(Gravity.TOP);
        mCompanyName.setTextColor(resources.getColor(R.color.color_gl_262626));
        mCompanyName.setText("");
        mCompanyName.setMaxLines(1);

        // Same size as the job title, stacked directly below it (top 20 + 20 = 40 in the example),
        // so the two lines fill the visible area.
        params = new FrameLayout.LayoutParams(mJobTitle.getLayoutParams().width, mJobTitle.getLayoutParams().height);
        params.topMargin = margin2 + mJobTitle.getLayoutParams().height;
        params.leftMargin = ((FrameLayout.LayoutParams) mTitle.getLayoutParams()).leftMargin;
        mCompanyName.setLayoutParams(params);
        mCompanyName.setVisibility(View.GONE);
        mCompanyName.setAlpha(0.f);
        this.addView(mCompanyName);
    }

    /**
     * Assigns caller-chosen IDs to the buttons, for example so they can be found or referenced
     * from outside.
     */
    public void setInternalIds(int backId, int noteId, int saveId, int shareId) {
        mBack.setId(backId);
        mNote.setId(noteId);
        mSave.setId(saveId);
        mShare.setId(shareId);
    }

    /**
     * Cross-fades the generic title against the job title and company lines over 300 ms, and only
     * when the mode actually changes. Each onAnimationStart resets alpha and makes the view
     * VISIBLE, so a fade always starts from a known state. The views fading out are set to GONE in
     * onAnimationEnd.
     */
    void setMode(boolean details) {
        if(details != mModeDetails) {
            mModeDetails = details;
            final int height = this.getContext().getResources().getDimensionPixelSize(R.dimen.offer_details_navigation_height);

            if(mModeDetails) {
                // The details mode stretches the gradient to 110 % of the bar height; the layout
                // params are changed in place, and requestLayout at the end applies the change.
                mBackgroundGradient.getLayoutParams().height = (int) (1.1f * height);

                // clearAnimation is called before each animate() on the view being faded.
                mTitle.clearAnimation();
                mTitle.animate()
                        .alpha(0.f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                mTitle.setAlpha(1.f);
                                mTitle.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mTitle.setVisibility(View.GONE);
                            }
                        });

                mJobTitle.clearAnimation();
                mJobTitle.animate()
                        .alpha(1.f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                mJobTitle.setAlpha(0.f);
                                mJobTitle.setVisibility(View.VISIBLE);
                            }
                        });

                mCompanyName.clearAnimation();
                mCompanyName.animate()
                        .alpha(1.f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                mCompanyName.setAlpha(0.f);
                                mCompanyName.setVisibility(View.VISIBLE);
                            }
                        });

            } else {
                // Restores the gradient to exactly the bar height.
                mBackgroundGradient.getLayoutParams().height = height;

                mTitle.clearAnimation();
                mTitle.animate()
                        .alpha(1.f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                mTitle.setAlpha(0.f);
                                mTitle.setVisibility(View.VISIBLE);
                            }
                        });

                mJobTitle.clearAnimation();
                mJobTitle.animate()
                        .alpha(0.f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                mJobTitle.setAlpha(1.f);
                                mJobTitle.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mJobTitle.setVisibility(View.GONE);
                            }
                        });

                mCompanyName.clearAnimation();
                mCompanyName.animate()
                        .alpha(0.f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                mCompanyName.setAlpha(1.f);
                                mCompanyName.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mCompanyName.setVisibility(View.GONE);
                            }
                        });
            }

            // Needed because the height was written straight into the existing layout params
            // object, which does not trigger a layout by itself.
            mBackgroundGradient.requestLayout();
        }
    }

    /**
     * A null listener hides the note icon; its vertical position is still controlled separately by
     * setNoteStatus.
     */
    public void setNoteClickListener(View.OnClickListener listener) {
        mNote.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        mNote.setOnClickListener(listener);
    }

    /**
     * Animated by default.
     */
    public void setNoteStatus(int status) {
        setNoteStatus(status, true);
    }

    /**
     * A null listener hides the save icon, and a non-null one shows it.
     */
    public void setSaveClickListener(View.OnClickListener listener) {
        mSave.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        mSave.setOnClickListener(listener);
    }

    /**
     * Animated by default.
     */
    public void setSaveStatus(boolean status) {
        setSaveStatus(status, true);
    }

    public void setShareClickListener(View.OnClickListener listener) {
        mShare.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        mShare.setOnClickListener(listener);
    }

    /**
     * Only fills the details-mode lines; they become visible after setMode(true).
     */
    void setText(@NonNull CharSequence title, @NonNull CharSequence companyName) {
        mJobTitle.setText(title);
        mCompanyName.setText(companyName);
    }

    /**
     * Does nothing when the status is unchanged. Moving to NotAvailable slides the icon down by
     * the bar height. Leaving NotAvailable slides it back to 0, and moving between two available
     * statuses swaps only the drawable. Each animated slide lasts 300 ms.
     */
    public void setNoteStatus(int status, boolean animate) {
        if(status != mNoteStatus) {
            final int height = this.getContext().getResources().getDimensionPixelSize(R.dimen.offer_details_navigation_height);

            if(status == Controller.ENoteStatus.NotAvailable) {
                if(animate) {
                    mNote.clearAnimation();
                    mNote.animate()
                            .translationY(height)
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // Resets the start point so the slide always runs the full
                                    // distance, from 0 down to the bar height.
                                    mNote.setTranslationY(0.f);
                                }
                            });
                } else {
                    mNote.clearAnimation();
                    mNote.setTranslationY(height);
                }
            } else { //Non-unavailable status

                // Slides the icon in only when it was previously out of view; otherwise it is
                // already in place.
                if(mNoteStatus == Controller.ENoteStatus.NotAvailable) {
                    if(animate) {
                        mNote.clearAnimation();
                        mNote.animate()
                                .translationY(0.f)
                                .setDuration(300)
                                .setListener(new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // Starts the slide from fully below the bar.
                                        mNote.setTranslationY(height);
                                    }
                                });
                    } else {
                        mNote.clearAnimation();
                        mNote.setTranslationY(0.f);
                    }
                }

                int resId;
                // Add shows the add icon, and any other available status shows the edit icon.
                if(status == Controller.ENoteStatus.Add) {
                    resId = mHasLogo ? R.drawable.ico_note_add_white :  R.drawable.ico_note_add_blue;
                } else {
                    resId = mHasLogo ? R.drawable.ico_note_edit_white :  R.drawable.ico_note_edit_blue;
                }

                mNote.setImageResource(resId);
            }

            // Stored even for NotAvailable, so the next available status knows it must slide the
            // icon back in.
            mNoteStatus = status;
        }
    }

    /**
     * Unlike setNoteStatus, this runs on every call, even when the status is unchanged, so
     * repeated calls still spin the icon.
     */
    public void setSaveStatus(boolean status, boolean animate) {
        mSaveStatus = status;

        int resId;
        if(mSaveStatus) {
            resId = mHasLogo ? R.drawable.ico_saved_white :  R.drawable.ico_saved_blue;
        } else {
            resId = mHasLogo ? R.drawable.ico_not_saved_white :  R.drawable.ico_not_saved_blue;
        }

        if(animate) {
            // One full 360-degree turn over 300 ms, which ends on the original orientation. The
            // new drawable is set at once, before the spin plays out.
            ObjectAnimator.ofFloat(mSave, View.ROTATION, 0, 360).setDuration(300).start();
        }

        mSave.setImageResource(resId);
    }
}
