/*
 * Binds the apply_selection_dialog layout to typed final fields: a RelativeLayout root plus eight
 * descendant views of frame, linear, scroll, recycler and text types. Both inflate overloads
 * create the layout and pass its root to bind, and bind also accepts a view inflated elsewhere.
 * bind looks up each child by id in a fixed order and builds the binding only when all eight are
 * found. Otherwise it throws a NullPointerException that names the first missing id, so no field
 * of a constructed instance is ever null.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class ApplySelectionDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flApplySelectionDialogAcceptLayout;

    @NonNull
    public final LinearLayout llApplySelectionDialogToolbarBack;

    @NonNull
    public final NestedScrollView nsvApplySelectionDialogNormalLayout;

    @NonNull
    public final RelativeLayout rlApplySelectionDialogToolbar;

    @NonNull
    public final RecyclerView rvApplySelectionDialog;

    @NonNull
    public final TextView tvApplySelectionDialogAcceptButton;

    @NonNull
    public final TextView tvApplySelectionDialogInfo;

    @NonNull
    public final TextView tvApplySelectionDialogToolbarTitle;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private ApplySelectionDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flApplySelectionDialogAcceptLayout,
            @NonNull LinearLayout llApplySelectionDialogToolbarBack,
            @NonNull NestedScrollView nsvApplySelectionDialogNormalLayout,
            @NonNull RelativeLayout rlApplySelectionDialogToolbar, @NonNull RecyclerView rvApplySelectionDialog,
            @NonNull TextView tvApplySelectionDialogAcceptButton, @NonNull TextView tvApplySelectionDialogInfo,
            @NonNull TextView tvApplySelectionDialogToolbarTitle) {
        this.rootView = rootView;
        this.flApplySelectionDialogAcceptLayout = flApplySelectionDialogAcceptLayout;
        this.llApplySelectionDialogToolbarBack = llApplySelectionDialogToolbarBack;
        this.nsvApplySelectionDialogNormalLayout = nsvApplySelectionDialogNormalLayout;
        this.rlApplySelectionDialogToolbar = rlApplySelectionDialogToolbar;
        this.rvApplySelectionDialog = rvApplySelectionDialog;
        this.tvApplySelectionDialogAcceptButton = tvApplySelectionDialogAcceptButton;
        this.tvApplySelectionDialogInfo = tvApplySelectionDialogInfo;
        this.tvApplySelectionDialogToolbarTitle = tvApplySelectionDialogToolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplySelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater produces no layout params for the root, so the root's
        // layout_* attributes are not applied until the view is added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplySelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than parent; bind
        // casts that root to RelativeLayout and searches below it, and neither would work on
        // parent.
        View root = inflater.inflate(R.layout.apply_selection_dialog, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, and parent must be non-null when
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView, so rootView itself is only cast, never
     * looked up by id.
     */
    @NonNull
    public static ApplySelectionDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // A break from this labeled block skips the return and reaches the throw below while id
        // still holds the failed lookup. For example, if the RecyclerView is absent, the first
        // four lookups succeed, id equals R.id.rv_apply_selection_dialog, and the last three
        // lookups are never run.
        missingId: {
            // The order of the lookups decides which id is reported when several views are
            // missing: only the earliest one is named.
            id = R.id.fl_apply_selection_dialog_accept_layout;
            FrameLayout flApplySelectionDialogAcceptLayout = ViewBindings.findChildViewById(rootView, id);
            if (flApplySelectionDialogAcceptLayout == null) {
                break missingId;
            }

            id = R.id.ll_apply_selection_dialog_toolbar_back;
            LinearLayout llApplySelectionDialogToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (llApplySelectionDialogToolbarBack == null) {
                break missingId;
            }

            id = R.id.nsv_apply_selection_dialog_normal_layout;
            NestedScrollView nsvApplySelectionDialogNormalLayout = ViewBindings.findChildViewById(rootView, id);
            if (nsvApplySelectionDialogNormalLayout == null) {
                break missingId;
            }

            id = R.id.rl_apply_selection_dialog_toolbar;
            RelativeLayout rlApplySelectionDialogToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlApplySelectionDialogToolbar == null) {
                break missingId;
            }

            id = R.id.rv_apply_selection_dialog;
            RecyclerView rvApplySelectionDialog = ViewBindings.findChildViewById(rootView, id);
            if (rvApplySelectionDialog == null) {
                break missingId;
            }

            id = R.id.tv_apply_selection_dialog_accept_button;
            TextView tvApplySelectionDialogAcceptButton = ViewBindings.findChildViewById(rootView, id);
            if (tvApplySelectionDialogAcceptButton == null) {
                break missingId;
            }

            id = R.id.tv_apply_selection_dialog_info;
            TextView tvApplySelectionDialogInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvApplySelectionDialogInfo == null) {
                break missingId;
            }

            id = R.id.tv_apply_selection_dialog_toolbar_title;
            TextView tvApplySelectionDialogToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApplySelectionDialogToolbarTitle == null) {
                break missingId;
            }

            // The root is cast only after all children have been found; a root that is not a
            // RelativeLayout throws ClassCastException here rather than the missing-view
            // exception.
            return new ApplySelectionDialogBinding((RelativeLayout) rootView, flApplySelectionDialogAcceptLayout,
                    llApplySelectionDialogToolbarBack, nsvApplySelectionDialogNormalLayout,
                    rlApplySelectionDialogToolbar, rvApplySelectionDialog, tvApplySelectionDialogAcceptButton,
                    tvApplySelectionDialogInfo, tvApplySelectionDialogToolbarTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // absent view inside the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
