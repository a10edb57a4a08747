/*
 * Binds employer_profile_advantages, whose LinearLayout root doubles as the background view. bind
 * looks up three children by id, the image container, the items container and the title, and
 * reuses the root itself for llEmployerProfileAdvantagesBackground, so the same LinearLayout is
 * reachable both through getRoot() and through that field. inflate never attaches during inflation
 * and leaves attaching to an explicit addView.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class EmployerProfileAdvantagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flEmployerProfileAdvantagesImageContainer;

    /**
     * Always the same object as rootView; assigned from the root in bind, not from a lookup.
     */
    @NonNull
    public final LinearLayout llEmployerProfileAdvantagesBackground;

    /**
     * A separate LinearLayout found below the root, distinct from the background one.
     */
    @NonNull
    public final LinearLayout llEmployerProfileAdvantagesItemsContainer;

    @NonNull
    public final TextView tvEmployerProfileAdvantagesTitle;

    private EmployerProfileAdvantagesBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flEmployerProfileAdvantagesImageContainer,
            @NonNull LinearLayout llEmployerProfileAdvantagesBackground,
            @NonNull LinearLayout llEmployerProfileAdvantagesItemsContainer,
            @NonNull TextView tvEmployerProfileAdvantagesTitle) {
        this.rootView = rootView;
        this.flEmployerProfileAdvantagesImageContainer = flEmployerProfileAdvantagesImageContainer;
        this.llEmployerProfileAdvantagesBackground = llEmployerProfileAdvantagesBackground;
        this.llEmployerProfileAdvantagesItemsContainer = llEmployerProfileAdvantagesItemsContainer;
        this.tvEmployerProfileAdvantagesTitle = tvEmployerProfileAdvantagesTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployerProfileAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployerProfileAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind casts and also
        // stores as the background.
        View root = inflater.inflate(R.layout.employer_profile_advantages, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployerProfileAdvantagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_employer_profile_advantages_image_container;
            FrameLayout flEmployerProfileAdvantagesImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (flEmployerProfileAdvantagesImageContainer == null) {
                break missingId;
            }

            // Taken from the root directly rather than looked up, since findChildViewById skips
            // the view it starts from; this step cannot fail and leaves id unchanged.
            LinearLayout llEmployerProfileAdvantagesBackground = (LinearLayout) rootView;

            id = R.id.ll_employer_profile_advantages_items_container;
            LinearLayout llEmployerProfileAdvantagesItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llEmployerProfileAdvantagesItemsContainer == null) {
                break missingId;
            }

            id = R.id.tv_employer_profile_advantages_title;
            TextView tvEmployerProfileAdvantagesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployerProfileAdvantagesTitle == null) {
                break missingId;
            }

            // rootView is passed twice in effect, once as the root and once as the background
            // argument, both through the same LinearLayout cast.
            return new EmployerProfileAdvantagesBinding((LinearLayout) rootView,
                    flEmployerProfileAdvantagesImageContainer, llEmployerProfileAdvantagesBackground,
                    llEmployerProfileAdvantagesItemsContainer, tvEmployerProfileAdvantagesTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the three looked-up ids can reach this point; the background view never does.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
