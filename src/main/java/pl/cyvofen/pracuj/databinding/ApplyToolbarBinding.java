/*
 * Binds the apply_toolbar layout to typed final fields: a RelativeLayout root holding two
 * navigation-side ImageViews, an error row (LinearLayout) with its own icon and text, and a title
 * TextView. Both inflate overloads create the layout and pass its root to bind. bind looks up the
 * six children by id in a fixed order and builds the binding only when all are found, so no field
 * of an instance is ever null. The first missing child ends the lookup with a NullPointerException
 * naming its id.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplyToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivApplyToolbarBack;

    @NonNull
    public final ImageView ivApplyToolbarErrorClose;

    @NonNull
    public final ImageView ivApplyToolbarErrorIcon;

    @NonNull
    public final LinearLayout llApplyToolbarError;

    @NonNull
    public final TextView tvApplyToolbarErrorText;

    @NonNull
    public final TextView tvApplyToolbarTitle;

    /**
     * The constructor is private, so instances are created only by bind.
     */
    private ApplyToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivApplyToolbarBack,
            @NonNull ImageView ivApplyToolbarErrorClose, @NonNull ImageView ivApplyToolbarErrorIcon,
            @NonNull LinearLayout llApplyToolbarError, @NonNull TextView tvApplyToolbarErrorText,
            @NonNull TextView tvApplyToolbarTitle) {
        this.rootView = rootView;
        this.ivApplyToolbarBack = ivApplyToolbarBack;
        this.ivApplyToolbarErrorClose = ivApplyToolbarErrorClose;
        this.ivApplyToolbarErrorIcon = ivApplyToolbarErrorIcon;
        this.llApplyToolbarError = llApplyToolbarError;
        this.tvApplyToolbarErrorText = tvApplyToolbarErrorText;
        this.tvApplyToolbarTitle = tvApplyToolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the RelativeLayout root itself; bind casts it
        // and searches its descendants.
        View root = inflater.inflate(R.layout.apply_toolbar, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // A break here skips the return and reaches the throw below with id still set to the
        // failed lookup. For example, if ll_apply_toolbar_error is missing, the three ImageViews
        // are found first, the message names ll_apply_toolbar_error, and the two TextView lookups
        // are skipped.
        missingId: {
            // Lookups run in this order, and only the earliest missing id is reported.
            id = R.id.iv_apply_toolbar_back;
            ImageView ivApplyToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyToolbarBack == null) {
                break missingId;
            }

            id = R.id.iv_apply_toolbar_error_close;
            ImageView ivApplyToolbarErrorClose = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyToolbarErrorClose == null) {
                break missingId;
            }

            id = R.id.iv_apply_toolbar_error_icon;
            ImageView ivApplyToolbarErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyToolbarErrorIcon == null) {
                break missingId;
            }

            id = R.id.ll_apply_toolbar_error;
            LinearLayout llApplyToolbarError = ViewBindings.findChildViewById(rootView, id);
            if (llApplyToolbarError == null) {
                break missingId;
            }

            id = R.id.tv_apply_toolbar_error_text;
            TextView tvApplyToolbarErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyToolbarErrorText == null) {
                break missingId;
            }

            id = R.id.tv_apply_toolbar_title;
            TextView tvApplyToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyToolbarTitle == null) {
                break missingId;
            }

            // The root is cast last; a non-RelativeLayout root throws ClassCastException here
            // rather than the missing-view exception.
            return new ApplyToolbarBinding((RelativeLayout) rootView, ivApplyToolbarBack, ivApplyToolbarErrorClose,
                    ivApplyToolbarErrorIcon, llApplyToolbarError, tvApplyToolbarErrorText, tvApplyToolbarTitle);
        }
        // getResourceName yields package:type/entry, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
