/*
 * Binds the apply_thank_you_page layout to typed final fields: a ConstraintLayout root holding two
 * Guidelines, two ImageViews and three TextViews. Both inflate overloads create the layout and
 * pass its root to bind, and bind also accepts a view inflated elsewhere. bind resolves the seven
 * children by id in a fixed order and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyThankYouPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineBackgroundImageStart;

    @NonNull
    public final Guideline guidelineTextEnd;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivCheckmark;

    @NonNull
    public final TextView tvInfoMessageBold;

    @NonNull
    public final TextView tvInfoPartOneMessage;

    @NonNull
    public final TextView tvInfoPartOneTitle;

    /**
     * The constructor is private, so every instance comes from bind with all seven children
     * already resolved.
     */
    private ApplyThankYouPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineBackgroundImageStart, @NonNull Guideline guidelineTextEnd,
            @NonNull ImageView ivBackground, @NonNull ImageView ivCheckmark, @NonNull TextView tvInfoMessageBold,
            @NonNull TextView tvInfoPartOneMessage, @NonNull TextView tvInfoPartOneTitle) {
        this.rootView = rootView;
        this.guidelineBackgroundImageStart = guidelineBackgroundImageStart;
        this.guidelineTextEnd = guidelineTextEnd;
        this.ivBackground = ivBackground;
        this.ivCheckmark = ivCheckmark;
        this.tvInfoMessageBold = tvInfoMessageBold;
        this.tvInfoPartOneMessage = tvInfoPartOneMessage;
        this.tvInfoPartOneTitle = tvInfoPartOneTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyThankYouPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no layout params from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyThankYouPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the ConstraintLayout root and not
        // parent; bind casts that view and searches below it.
        View root = inflater.inflate(R.layout.apply_thank_you_page, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyThankYouPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // A break here jumps past the return to the throw, with id holding the failed lookup. For
        // example, if iv_background is absent, both guidelines are found, id equals
        // R.id.iv_background, and the four later lookups never run.
        missingId: {
            // Guidelines are looked up like any other child view, so a layout without them fails
            // binding just as it would for a missing text.
            id = R.id.guideline_background_image_start;
            Guideline guidelineBackgroundImageStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBackgroundImageStart == null) {
                break missingId;
            }

            id = R.id.guideline_text_end;
            Guideline guidelineTextEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTextEnd == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_checkmark;
            ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckmark == null) {
                break missingId;
            }

            id = R.id.tv_info_message_bold;
            TextView tvInfoMessageBold = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoMessageBold == null) {
                break missingId;
            }

            id = R.id.tv_info_part_one_message;
            TextView tvInfoPartOneMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoPartOneMessage == null) {
                break missingId;
            }

            id = R.id.tv_info_part_one_title;
            TextView tvInfoPartOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoPartOneTitle == null) {
                break missingId;
            }

            // The root is cast only after every child lookup has succeeded; a root of another type
            // throws ClassCastException here.
            return new ApplyThankYouPageBinding((ConstraintLayout) rootView, guidelineBackgroundImageStart,
                    guidelineTextEnd, ivBackground, ivCheckmark, tvInfoMessageBold, tvInfoPartOneMessage,
                    tvInfoPartOneTitle);
        }
        // The resource name is in package:type/entry form, which identifies the absent view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
