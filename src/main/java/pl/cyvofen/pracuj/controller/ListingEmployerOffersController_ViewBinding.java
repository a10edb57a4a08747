/*
 * Binds the four header views of ListingEmployerOffersController (logo, company, location and
 * offer counter) on top of the base listing binding, casting each to its field type. unbind clears
 * the target and those fields before delegating to the base, and throws IllegalStateException on a
 * second call.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ListingEmployerOffersController_ViewBinding extends ListingController_ViewBinding {
    private ListingEmployerOffersController target;

    @UiThread
    public ListingEmployerOffersController_ViewBinding(ListingEmployerOffersController target, View source) {
        super(target, source);

        this.target = target;

        target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'mCompany'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'mLocation'", TextView.class);
        target.mCounter = Utils.findRequiredViewAsType(source, R.id.tv_offers_count_value, "field 'mCounter'", TextView.class);
    }

    @Override
    public void unbind() {
        ListingEmployerOffersController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing this.target here is what makes the null check above reject a repeated unbind.
        this.target = null;

        target.mLogo = null;
        target.mCompany = null;
        target.mLocation = null;
        target.mCounter = null;

        super.unbind();
    }
}
