/*
 * Wraps the bottom_info_dialog_layout layout, a single TextView, in a ViewBinding that exposes
 * only getRoot. inflate creates the view and hands it to bind, which checks it for null and casts
 * it.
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

public final class BottomInfoDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private BottomInfoDialogLayoutBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the TextView itself, not parent.
        View root = inflater.inflate(R.layout.bottom_info_dialog_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomInfoDialogLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a TextView.
        return new BottomInfoDialogLayoutBinding((TextView) rootView);
    }
}
