/*
 * Holds the two text views of employer_profile_advantages_item, a CardView with a number and a
 * description. inflate builds the tree detached and hands it to bind, which resolves the
 * description first and the number second, returning the holder only if both exist.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class EmployerProfileAdvantagesItemBinding implements ViewBinding {
    /**
     * The CardView given to bind, returned by getRoot; not looked up by id.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvEmployerProfileAdvantagesItemDesc;

    @NonNull
    public final TextView tvEmployerProfileAdvantagesItemNumber;

    private EmployerProfileAdvantagesItemBinding(@NonNull CardView rootView,
            @NonNull TextView tvEmployerProfileAdvantagesItemDesc,
            @NonNull TextView tvEmployerProfileAdvantagesItemNumber) {
        this.rootView = rootView;
        this.tvEmployerProfileAdvantagesItemDesc = tvEmployerProfileAdvantagesItemDesc;
        this.tvEmployerProfileAdvantagesItemNumber = tvEmployerProfileAdvantagesItemNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployerProfileAdvantagesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployerProfileAdvantagesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the card root that bind casts.
        View root = inflater.inflate(R.layout.employer_profile_advantages_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployerProfileAdvantagesItemBinding bind(@NonNull View rootView) {
        int id;
        // If only the number view is absent, the description lookup succeeds, id moves on to
        // tv_employer_profile_advantages_item_number, and that name ends up in the message.
        missingId: {
            id = R.id.tv_employer_profile_advantages_item_desc;
            TextView tvEmployerProfileAdvantagesItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployerProfileAdvantagesItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_employer_profile_advantages_item_number;
            TextView tvEmployerProfileAdvantagesItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployerProfileAdvantagesItemNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a CardView.
            return new EmployerProfileAdvantagesItemBinding((CardView) rootView,
                    tvEmployerProfileAdvantagesItemDesc, tvEmployerProfileAdvantagesItemNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Raised at bind time rather than on first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
