/*
 * Gives typed access to a layout made of a header FrameLayout, a TabLayout and a ViewPager under a
 * LinearLayout root. Both inflate overloads inflate employer_profile_actions detached and call
 * bind, which looks up the three children by id in header, tabs, pager order and builds the holder
 * only if all exist. The holder only stores the views; linking the tabs to the pager is left to
 * the caller.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;

public final class EmployerProfileActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flEmployerProfileActionsHeader;

    @NonNull
    public final TabLayout tlEmployerProfileActionsTabs;

    @NonNull
    public final ViewPager vpEmployerProfileActionsPager;

    private EmployerProfileActionsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flEmployerProfileActionsHeader,
            @NonNull TabLayout tlEmployerProfileActionsTabs,
            @NonNull ViewPager vpEmployerProfileActionsPager) {
        this.rootView = rootView;
        this.flEmployerProfileActionsHeader = flEmployerProfileActionsHeader;
        this.tlEmployerProfileActionsTabs = tlEmployerProfileActionsTabs;
        this.vpEmployerProfileActionsPager = vpEmployerProfileActionsPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployerProfileActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and its XML layout params unresolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployerProfileActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root, which bind
        // needs; parent only informs the layout params.
        View root = inflater.inflate(R.layout.employer_profile_actions, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployerProfileActionsBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the lookup that failed, so the exception names that view, e.g.
        // vp_employer_profile_actions_pager when only the pager is absent.
        missingId: {
            id = R.id.fl_employer_profile_actions_header;
            FrameLayout flEmployerProfileActionsHeader = ViewBindings.findChildViewById(rootView, id);
            if (flEmployerProfileActionsHeader == null) {
                break missingId;
            }

            id = R.id.tl_employer_profile_actions_tabs;
            TabLayout tlEmployerProfileActionsTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlEmployerProfileActionsTabs == null) {
                break missingId;
            }

            id = R.id.vp_employer_profile_actions_pager;
            ViewPager vpEmployerProfileActionsPager = ViewBindings.findChildViewById(rootView, id);
            if (vpEmployerProfileActionsPager == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new EmployerProfileActionsBinding((LinearLayout) rootView,
                    flEmployerProfileActionsHeader, tlEmployerProfileActionsTabs,
                    vpEmployerProfileActionsPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
