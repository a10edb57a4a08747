/*
 * Wraps the apply_selection_checkbox_item layout in a ViewBinding, where the layout's root view is
 * itself the checkbox. Both inflate overloads end in bind, and bind also accepts a view inflated
 * elsewhere. Because the layout has only one view, rootView and cbApplySelectionCheckboxItem hold
 * the same AppCompatCheckBox.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class ApplySelectionCheckboxItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatCheckBox rootView;

    @NonNull
    public final AppCompatCheckBox cbApplySelectionCheckboxItem;

    private ApplySelectionCheckboxItemBinding(@NonNull AppCompatCheckBox rootView,
            @NonNull AppCompatCheckBox cbApplySelectionCheckboxItem) {
        this.rootView = rootView;
        this.cbApplySelectionCheckboxItem = cbApplySelectionCheckboxItem;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplySelectionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplySelectionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the layout's own root instead of
        // parent, which is what bind needs; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.apply_selection_checkbox_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplySelectionCheckboxItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not an AppCompatCheckBox.
        AppCompatCheckBox cbApplySelectionCheckboxItem = (AppCompatCheckBox) rootView;

        return new ApplySelectionCheckboxItemBinding((AppCompatCheckBox) rootView, cbApplySelectionCheckboxItem);
    }
}
