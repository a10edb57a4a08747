/*
 * Binds the background view, title, subtitle and logo of EmployerProfileZoneHeader by id beneath a
 * source view, and nulls those fields on unbind.
 */
package pl.cyvofen.pracuj.widget.employer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

import pl.cyvofen.pracuj.R;

public class EmployerProfileZoneHeader_ViewBinding implements Unbinder {

    private EmployerProfileZoneHeader target;

    @UiThread
    public EmployerProfileZoneHeader_ViewBinding(EmployerProfileZoneHeader target) {
        // The header itself is the source view, because its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public EmployerProfileZoneHeader_ViewBinding(EmployerProfileZoneHeader target, View source) {
        this.target = target;

        // findRequiredView is used without a type because mBackground is a plain View; the other
        // three lookups are checked against TextView and ShapeableImageView.
        target.mBackground = Utils.findRequiredView(source, R.id.ll_employer_profile_section_header_texts_container, "field 'mBackground'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_section_header_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_profile_section_header_message, "field 'mSubtitle'", TextView.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.siv_employer_profile_section_header_logo_image, "field 'mLogo'", ShapeableImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployerProfileZoneHeader target = this.target;
        // Unbinding twice throws; target is cleared before the fields so this binding cannot be
        // run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackground = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mLogo = null;
    }
}
