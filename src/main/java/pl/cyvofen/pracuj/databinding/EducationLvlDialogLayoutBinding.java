/*
 * Wraps the views of education_lvl_dialog_layout: a ListView and two TextViews under a
 * LinearLayout root. inflate produces that root detached and passes it to bind, which resolves the
 * three children by id and either returns the holder or throws naming the first id it could not
 * find.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class EducationLvlDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonSave;

    @NonNull
    public final ListView lvEducationLvl;

    @NonNull
    public final TextView tvCancel;

    private EducationLvlDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonSave, @NonNull ListView lvEducationLvl,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.lvEducationLvl = lvEducationLvl;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationLvlDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationLvlDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root; with true, inflate
        // would return parent instead.
        View root = inflater.inflate(R.layout.education_lvl_dialog_layout, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationLvlDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button_save, lv_education_lvl, tv_cancel; id keeps the one being tried, so a
        // layout lacking only tv_cancel passes the first two and reports tv_cancel.
        missingId: {
            id = R.id.button_save;
            TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.lv_education_lvl;
            ListView lvEducationLvl = ViewBindings.findChildViewById(rootView, id);
            if (lvEducationLvl == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Reached only with all three views found; the root must be a LinearLayout or this
            // cast throws.
            return new EducationLvlDialogLayoutBinding((LinearLayout) rootView, buttonSave,
                    lvEducationLvl, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as NullPointerException with the resource name, not as a
        // null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
