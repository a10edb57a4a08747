/*
 * Binds the employer_profile_actions_item layout: a CardView holding a title, a description, an
 * image, a progress bar and a button text inside a frame. Callers get an instance through inflate,
 * optionally into a parent, or through bind on an existing root; every path ends in bind, which
 * resolves six children by id and constructs the holder only when each lookup returns a view.
 * Because the root is a CardView, getRoot returns that type, and a layout whose top element is
 * anything else fails at bind's cast.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class EmployerProfileActionsItemBinding implements ViewBinding {
    /**
     * The CardView passed to bind; it is never looked up, so it cannot be reported missing.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout flEmployerProfileActionsItemButtonFrame;

    @NonNull
    public final ImageView ivEmployerProfileActionsItemImage;

    @NonNull
    public final ProgressBar pbEmployerProfileActionsItemProgress;

    /**
     * Found by its own id, separately from flEmployerProfileActionsItemButtonFrame, even if it
     * sits inside that frame in the layout.
     */
    @NonNull
    public final TextView tvEmployerProfileActionsItemButton;

    @NonNull
    public final TextView tvEmployerProfileActionsItemDesc;

    @NonNull
    public final TextView tvEmployerProfileActionsItemTitle;

    /**
     * Private, so instances come only from bind after all six lookups have succeeded.
     */
    private EmployerProfileActionsItemBinding(@NonNull CardView rootView,
            @NonNull FrameLayout flEmployerProfileActionsItemButtonFrame,
            @NonNull ImageView ivEmployerProfileActionsItemImage,
            @NonNull ProgressBar pbEmployerProfileActionsItemProgress,
            @NonNull TextView tvEmployerProfileActionsItemButton,
            @NonNull TextView tvEmployerProfileActionsItemDesc,
            @NonNull TextView tvEmployerProfileActionsItemTitle) {
        this.rootView = rootView;
        this.flEmployerProfileActionsItemButtonFrame = flEmployerProfileActionsItemButtonFrame;
        this.ivEmployerProfileActionsItemImage = ivEmployerProfileActionsItemImage;
        this.pbEmployerProfileActionsItemProgress = pbEmployerProfileActionsItemProgress;
        this.tvEmployerProfileActionsItemButton = tvEmployerProfileActionsItemButton;
        this.tvEmployerProfileActionsItemDesc = tvEmployerProfileActionsItemDesc;
        this.tvEmployerProfileActionsItemTitle = tvEmployerProfileActionsItemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployerProfileActionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployerProfileActionsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the card itself; with true, inflate would return
        // parent and bind would work on the wrong view.
        View root = inflater.inflate(R.layout.employer_profile_actions_item, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployerProfileActionsItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the id that returned
        // null; lookups run frame, image, progress, button, description, title.
        missingId: {
            id = R.id.fl_employer_profile_actions_item_button_frame;
            // findChildViewById skips rootView itself and casts its result to the declared type,
            // so a view with this id but a different class throws ClassCastException.
            FrameLayout flEmployerProfileActionsItemButtonFrame = ViewBindings.findChildViewById(rootView, id);
            if (flEmployerProfileActionsItemButtonFrame == null) {
                break missingId;
            }

            id = R.id.iv_employer_profile_actions_item_image;
            ImageView ivEmployerProfileActionsItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivEmployerProfileActionsItemImage == null) {
                break missingId;
            }

            id = R.id.pb_employer_profile_actions_item_progress;
            ProgressBar pbEmployerProfileActionsItemProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbEmployerProfileActionsItemProgress == null) {
                break missingId;
            }

            id = R.id.tv_employer_profile_actions_item_button;
            TextView tvEmployerProfileActionsItemButton = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployerProfileActionsItemButton == null) {
                break missingId;
            }

            id = R.id.tv_employer_profile_actions_item_desc;
            TextView tvEmployerProfileActionsItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployerProfileActionsItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_employer_profile_actions_item_title;
            TextView tvEmployerProfileActionsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployerProfileActionsItemTitle == null) {
                break missingId;
            }

            // Reached only once all six views are found.
            return new EmployerProfileActionsItemBinding((CardView) rootView,
                    flEmployerProfileActionsItemButtonFrame, ivEmployerProfileActionsItemImage,
                    pbEmployerProfileActionsItemProgress, tvEmployerProfileActionsItemButton,
                    tvEmployerProfileActionsItemDesc, tvEmployerProfileActionsItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the resource name of the missing view rather than leaving a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
