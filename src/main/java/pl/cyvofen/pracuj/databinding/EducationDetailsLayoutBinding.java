/*
 * Holds typed references to the views of the education_details_layout resource, so callers can
 * reach each input without repeated lookups. Both inflate overloads inflate the layout detached
 * and end in bind, and a caller with an already inflated root can call bind directly. bind looks
 * up fifteen child views by id in a fixed order and builds the holder only when every one is
 * found; otherwise it throws, naming the first id it could not find. All references are final and
 * set once in the private constructor, so the object keeps no other state.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.buttons.CommonButtonTextView;

public final class EducationDetailsLayoutBinding implements ViewBinding {
    /**
     * The same view bind received, cast to LinearLayout; it is not looked up by id, so it can
     * never be the view reported as missing.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonButtonTextView commonSaveEducationButton;

    @NonNull
    public final EditText etSchool;

    @NonNull
    public final EditText etSpecialization;

    @NonNull
    public final SwitchCompat sDateSwitch;

    @NonNull
    public final ScrollView svScrollContainer;

    @NonNull
    public final TextInputLayout tilDateBegining;

    @NonNull
    public final TextInputLayout tilDateEndingWarning;

    @NonNull
    public final TextInputLayout tilFieldOfStudies;

    @NonNull
    public final TextInputLayout tilLvlContainer;

    @NonNull
    public final TextInputLayout tilSchoolContainer;

    @NonNull
    public final TextInputLayout tilSpecialization;

    /**
     * Typed EditText despite the tv prefix, like tvDateEnding, tvEducationLvl and
     * tvFieldOfStudies; bind's assignment casts to EditText, so the layout must hold an EditText
     * under this id.
     */
    @NonNull
    public final EditText tvDateBegining;

    @NonNull
    public final EditText tvDateEnding;

    @NonNull
    public final EditText tvEducationLvl;

    @NonNull
    public final EditText tvFieldOfStudies;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned a
     * non-null view.
     */
    private EducationDetailsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CommonButtonTextView commonSaveEducationButton, @NonNull EditText etSchool,
            @NonNull EditText etSpecialization, @NonNull SwitchCompat sDateSwitch,
            @NonNull ScrollView svScrollContainer, @NonNull TextInputLayout tilDateBegining,
            @NonNull TextInputLayout tilDateEndingWarning, @NonNull TextInputLayout tilFieldOfStudies,
            @NonNull TextInputLayout tilLvlContainer, @NonNull TextInputLayout tilSchoolContainer,
            @NonNull TextInputLayout tilSpecialization, @NonNull EditText tvDateBegining,
            @NonNull EditText tvDateEnding, @NonNull EditText tvEducationLvl,
            @NonNull EditText tvFieldOfStudies) {
        this.rootView = rootView;
        this.commonSaveEducationButton = commonSaveEducationButton;
        this.etSchool = etSchool;
        this.etSpecialization = etSpecialization;
        this.sDateSwitch = sDateSwitch;
        this.svScrollContainer = svScrollContainer;
        this.tilDateBegining = tilDateBegining;
        this.tilDateEndingWarning = tilDateEndingWarning;
        this.tilFieldOfStudies = tilFieldOfStudies;
        this.tilLvlContainer = tilLvlContainer;
        this.tilSchoolContainer = tilSchoolContainer;
        this.tilSpecialization = tilSpecialization;
        this.tvDateBegining = tvDateBegining;
        this.tvDateEnding = tvDateEnding;
        this.tvEducationLvl = tvEducationLvl;
        this.tvFieldOfStudies = tvFieldOfStudies;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's XML layout params are not resolved against any container, and
     * the view stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static EducationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: with true, inflate would return
        // parent instead of the layout root, and bind would then cast and search the wrong view.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.education_details_layout, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationDetailsLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        // Every lookup breaks out of this block on null, skipping the constructor. The order
        // decides which id is reported when several are missing: if both et_school and
        // tv_date_ending are absent, et_school is tried first and is the one named.
        missingId: {
            id = R.id.common_save_education_button;
            // findChildViewById searches below rootView, skipping rootView itself, and the
            // assignment casts to the declared type, so a view with the right id but another class
            // fails with ClassCastException rather than null.
            CommonButtonTextView commonSaveEducationButton = ViewBindings.findChildViewById(rootView, id);
            if (commonSaveEducationButton == null) {
                break missingId;
            }

            id = R.id.et_school;
            EditText etSchool = ViewBindings.findChildViewById(rootView, id);
            if (etSchool == null) {
                break missingId;
            }

            id = R.id.et_specialization;
            EditText etSpecialization = ViewBindings.findChildViewById(rootView, id);
            if (etSpecialization == null) {
                break missingId;
            }

            id = R.id.s_date_switch;
            SwitchCompat sDateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sDateSwitch == null) {
                break missingId;
            }

            id = R.id.sv_scroll_container;
            ScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (svScrollContainer == null) {
                break missingId;
            }

            id = R.id.til_date_begining;
            TextInputLayout tilDateBegining = ViewBindings.findChildViewById(rootView, id);
            if (tilDateBegining == null) {
                break missingId;
            }

            id = R.id.til_date_ending_warning;
            TextInputLayout tilDateEndingWarning = ViewBindings.findChildViewById(rootView, id);
            if (tilDateEndingWarning == null) {
                break missingId;
            }

            id = R.id.til_field_of_studies;
            TextInputLayout tilFieldOfStudies = ViewBindings.findChildViewById(rootView, id);
            if (tilFieldOfStudies == null) {
                break missingId;
            }

            id = R.id.til_lvl_container;
            TextInputLayout tilLvlContainer = ViewBindings.findChildViewById(rootView, id);
            if (tilLvlContainer == null) {
                break missingId;
            }

            id = R.id.til_school_container;
            TextInputLayout tilSchoolContainer = ViewBindings.findChildViewById(rootView, id);
            if (tilSchoolContainer == null) {
                break missingId;
            }

            id = R.id.til_specialization;
            TextInputLayout tilSpecialization = ViewBindings.findChildViewById(rootView, id);
            if (tilSpecialization == null) {
                break missingId;
            }

            id = R.id.tv_date_begining;
            EditText tvDateBegining = ViewBindings.findChildViewById(rootView, id);
            if (tvDateBegining == null) {
                break missingId;
            }

            id = R.id.tv_date_ending;
            EditText tvDateEnding = ViewBindings.findChildViewById(rootView, id);
            if (tvDateEnding == null) {
                break missingId;
            }

            id = R.id.tv_education_lvl;
            EditText tvEducationLvl = ViewBindings.findChildViewById(rootView, id);
            if (tvEducationLvl == null) {
                break missingId;
            }

            id = R.id.tv_field_of_studies;
            EditText tvFieldOfStudies = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldOfStudies == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the layout's top element is not a LinearLayout.
            return new EducationDetailsLayoutBinding((LinearLayout) rootView, commonSaveEducationButton,
                    etSchool, etSpecialization, sDateSwitch, svScrollContainer, tilDateBegining,
                    tilDateEndingWarning, tilFieldOfStudies, tilLvlContainer, tilSchoolContainer,
                    tilSpecialization, tvDateBegining, tvDateEnding, tvEducationLvl, tvFieldOfStudies);
        }
        // getResourceName yields "package:type/entry", such as
        // "pl.cyvofen.pracuj:id/et_school". The message then names the view rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time, so a layout lacking a required view fails when the binding is built
        // rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
