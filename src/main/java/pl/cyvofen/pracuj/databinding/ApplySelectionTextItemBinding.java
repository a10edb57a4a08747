/*
 * Wraps the apply_selection_text_item layout, which is a single TextView, in a ViewBinding.
 * inflate creates the view and hands it to bind, which casts it and stores it twice, as root and
 * as tvApplySelectionTextItem. Both fields therefore hold the same object.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.cyvofen.pracuj.R;

public final class ApplySelectionTextItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvApplySelectionTextItem;

    private ApplySelectionTextItemBinding(@NonNull TextView rootView,
            @NonNull TextView tvApplySelectionTextItem) {
        this.rootView = rootView;
        this.tvApplySelectionTextItem = tvApplySelectionTextItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplySelectionTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplySelectionTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps LayoutInflater from attaching the view and makes it return the TextView
        // itself, which bind expects; parent only shapes the layout params.
        View root = inflater.inflate(R.layout.apply_selection_text_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplySelectionTextItemBinding bind(@NonNull View rootView) {
        // Rejects a null view with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a TextView.
        TextView tvApplySelectionTextItem = (TextView) rootView;

        return new ApplySelectionTextItemBinding((TextView) rootView, tvApplySelectionTextItem);
    }
}
