/*
 * Builds the row of note, save and share actions for an offer, with labels and icons driven by a
 * native module. init reads the note status, saved state and share availability, inflates the
 * layout and wires clicks to native calls. Later changes arrive through callbackNoteStatus,
 * callbackSave or setNoteStatus. A save change animates the icon and label in place. A note change
 * either pops the icon and label, or, when the note action appears or disappears, animates its
 * width while share and save split the rest.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.Controller;

public class OfferDetailsActions extends LinearLayout {

    // widget
    private LinearLayout mNoteContainer;
    private LinearLayout mSaveContainer;
    private LinearLayout mShareContainer;
    private ImageView mNoteImage;
    private ImageView mSaveImage;
    private TextView mNoteLabel;
    private TextView mSaveLabel;
    private View mNoteDivider;

    // variable
    private ObjectNative mModule;
    /**
     * Last status applied by noteSet; callbackNoteStatus reads it before it is overwritten to
     * decide whether the note cell must appear or disappear.
     */
    private int mNoteStatus;

    // constructor
    public OfferDetailsActions(final Context context, final ObjectNative module) {
        super(context);

        // method
        mModule = module;
        // Callbacks are registered before init queries the note, share and saved states.
        nativeCallbacksOfferDetailsActions(module.pointer());
        init(context);
    }

    // callback
    private void callbackNoteStatus(final int noteStatus) {

        // valid?
        if (noteStatus != Controller.ENoteStatus.NotAvailable) {
            // Both the new and the previous status are available, so the cell keeps its width;
            // only the icon and label are scaled in from 0 and updated.
            if (mNoteStatus != Controller.ENoteStatus.NotAvailable) {

                // animation
                ObjectAnimator.ofFloat(mNoteImage, View.SCALE_X, 0.f, 1.f).setDuration(300).start();
                ObjectAnimator.ofFloat(mNoteLabel, View.SCALE_Y, 0.f, 1.f).setDuration(300).start();
                noteSet(noteStatus);

                return;
            }
        }

        // variable
        int width;
        boolean show;

        // config (animation)
        show = mNoteStatus == Controller.ENoteStatus.NotAvailable && noteStatus != Controller.ENoteStatus.NotAvailable;
        // A full-size note cell takes a third of the row's measured width, read once before the
        // animation starts; a row not yet laid out gives 0.
        width = getMeasuredWidth() / 3;

        // show/hide
        ValueAnimator valueAnimator = ValueAnimator.ofInt(show ? 0 : 100, show ? 100 : 0);
        valueAnimator.addUpdateListener(valueAnimator1 -> {

            // layout
            mNoteContainer.getLayoutParams().width = (int) valueAnimator1.getAnimatedValue() * width / 100;
            mNoteContainer.requestLayout();

            // remaining space is split between share and save
            int offset = width + (width - mNoteContainer.getLayoutParams().width) / 2;

            // layout
            mShareContainer.getLayoutParams().width = offset;
            mShareContainer.requestLayout();

            // layout
            mSaveContainer.getLayoutParams().width = offset;
            mSaveContainer.requestLayout();
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // hide once collapsed
                if (!show) {
                    // Hidden only after collapsing so the shrinking stays visible; the divider is
                    // hidden with it.
                    mNoteContainer.setVisibility(View.GONE);
                    mNoteDivider.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {

                // show before expanding
                if (show) {
                    // Made visible at the start so the width can be seen growing from 0.
                    mNoteContainer.setVisibility(View.VISIBLE);
                    mNoteDivider.setVisibility(View.VISIBLE);
                }
            }
        });
        valueAnimator.start();
        // noteSet runs after the animation starts, but show was already computed from the old
        // mNoteStatus. For NotAvailable, noteSet only stores the status and leaves the label and
        // icon as they were.
        noteSet(noteStatus);
    }

    private void callbackSave(final boolean saved) {

        // animation
        ObjectAnimator.ofFloat(mSaveImage, View.ROTATION, 0.f, 360.f).setDuration(300).start();
        ObjectAnimator.ofFloat(mSaveLabel, View.SCALE_Y, 0.f, 1.f).setDuration(300).start();
        saveSet(saved);
    }

    // native
    private native void nativeCallbacksOfferDetailsActions(final long module);

    private native void nativeNoteOpen(final long module);
    private native void nativeSaveToggle(final long module);
    private native void nativeShare(final long module);

    private native boolean nativeSaved(final long module);
    private native boolean nativeShareEnabled(final long module);

    private native int nativeNoteStatus(final long module);

    // helper
    private void init(Context context) {
        boolean shareEnabled;
        int noteStatus;

        // config
        noteStatus = nativeNoteStatus(mModule.pointer());
        shareEnabled = nativeShareEnabled(mModule.pointer());

        // layout
        setId(R.id.section_actions);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Height comes from a dimension resource; width fills the parent.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.salary_actions_height)));
        setBackgroundResource(R.drawable.offer_detail_item_background);
        LayoutInflater.from(context).inflate(R.layout.offer_details_actions_layout, this);

        // widget
        mNoteContainer = findViewById(R.id.ll_note);
        mSaveContainer = findViewById(R.id.ll_save);
        mShareContainer = findViewById(R.id.ll_share);
        mNoteImage = findViewById(R.id.iv_note);
        mSaveImage = findViewById(R.id.iv_save);
        mNoteLabel = findViewById(R.id.tv_note);
        mSaveLabel = findViewById(R.id.tv_save);
        mNoteDivider = findViewById(R.id.v_note_divider);
        ((TextView) findViewById(R.id.tv_share)).setTextColor(ContextCompat.getColor(context, shareEnabled ? R.color.color_gl_black : R.color.color_gl_9a9a9a));
        ((ImageView) findViewById(R.id.iv_share)).setImageResource(shareEnabled ? R.drawable.ico_share_blue : R.drawable.ico_share_gray);

        // listener
        mNoteContainer.setOnClickListener(view -> nativeNoteOpen(mModule.pointer()));
        mSaveContainer.setOnClickListener(view -> nativeSaveToggle(mModule.pointer()));
        // Share gets a click listener only when it is enabled; when disabled, it is greyed out and
        // taps do nothing.
        if (shareEnabled) mShareContainer.setOnClickListener(view -> nativeShare(mModule.pointer()));

        // config
        mNoteContainer.setVisibility(noteStatus == Controller.ENoteStatus.NotAvailable ? View.GONE : View.VISIBLE);
        noteSet(noteStatus);
        saveSet(nativeSaved(mModule.pointer()));
    }

    /**
     * Only Add and Edit change the label and icon; any other status, such as NotAvailable, is
     * stored but leaves them unchanged.
     */
    private void noteSet(final int noteStatus) {

        // store
        mNoteStatus = noteStatus;

        // config
        if (noteStatus == Controller.ENoteStatus.Add) {
            mNoteLabel.setText(R.string.offer_details_actions_text_note_add);
            mNoteImage.setImageResource(R.drawable.ico_note_add_blue);
        } else if (noteStatus == Controller.ENoteStatus.Edit) {
            mNoteLabel.setText(R.string.offer_details_actions_text_note_edit);
            mNoteImage.setImageResource(R.drawable.ico_note_edit_blue);
        }
    }

    private void saveSet(final boolean saved) {
        mSaveLabel.setText(saved ? R.string.offer_details_actions_text_save_checked : R.string.offer_details_actions_text_save_unchecked);
        mSaveImage.setImageResource(saved ? R.drawable.ico_saved_blue : R.drawable.ico_not_saved_blue);
    }

    // set
    public void setNoteStatus(final int noteStatus) {
        // Takes the same path as the native callback, including the width animation when the note
        // cell appears or disappears.
        callbackNoteStatus(noteStatus);
    }
}
