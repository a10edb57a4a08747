/*
 * Wraps the apply_selection_radio_item layout, whose single view is a RadioButton, in a
 * ViewBinding. Both inflate overloads end in bind, and bind also accepts an existing view.
 * rootView and rbApplySelectionRadioItem therefore refer to the same object.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class ApplySelectionRadioItemBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    @NonNull
    public final RadioButton rbApplySelectionRadioItem;

    private ApplySelectionRadioItemBinding(@NonNull RadioButton rootView,
            @NonNull RadioButton rbApplySelectionRadioItem) {
        this.rootView = rootView;
        this.rbApplySelectionRadioItem = rbApplySelectionRadioItem;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplySelectionRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplySelectionRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the RadioButton itself rather than parent; parent
        // only provides layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.apply_selection_radio_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplySelectionRadioItemBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView" instead of failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a RadioButton.
        RadioButton rbApplySelectionRadioItem = (RadioButton) rootView;

        return new ApplySelectionRadioItemBinding((RadioButton) rootView, rbApplySelectionRadioItem);
    }
}
