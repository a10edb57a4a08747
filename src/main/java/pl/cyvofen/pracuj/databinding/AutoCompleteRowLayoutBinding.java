/*
 * Wraps the auto_complete_row_layout layout, a single TextView, in a ViewBinding. inflate creates
 * the view and passes it to bind, which casts it and stores it as both rootView and tvLabel. Both
 * fields therefore always refer to the same object.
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

public final class AutoCompleteRowLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvLabel;

    private AutoCompleteRowLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCompleteRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoCompleteRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the TextView instead of parent; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.auto_complete_row_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoCompleteRowLayoutBinding bind(@NonNull View rootView) {
        // Rejects a null view with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a TextView.
        TextView tvLabel = (TextView) rootView;

        return new AutoCompleteRowLayoutBinding((TextView) rootView, tvLabel);
    }
}
