/*
 * Binds the employer header views of ListingEmployerOffersRecommendedController from an inflated
 * view, on top of the base listing bindings. The offers and profile links get debouncing click
 * listeners that call openOffers and openProfile. unbind reverses all of this and then lets the
 * base class clear its own bindings.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ListingEmployerOffersRecommendedController_ViewBinding extends ListingController_ViewBinding {
    private ListingEmployerOffersRecommendedController target;

    private View employerOffersView;

    private View employerProfileView;

    @UiThread
    public ListingEmployerOffersRecommendedController_ViewBinding(final ListingEmployerOffersRecommendedController target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails with an exception naming the field if the layout lacks the
        // id.
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompany'", TextView.class);
        // The found view is also kept in employerOffersView so that unbind can detach its listener
        // after the target's field has been cleared.
        target.mEmployerOffers = Utils.castView(
            employerOffersView = Utils.findRequiredView(source, R.id.tv_employer_offers, "field 'mEmployerOffers' and method 'openOffers'"),
            R.id.tv_employer_offers, "field 'mEmployerOffers'", TextView.class
        );
        // The debouncing listener drops rapid repeat taps, so a double tap sends one open request
        // to the native side.
        employerOffersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openOffers();
            }
        });
        target.mEmployerProfile = Utils.castView(
            employerProfileView = Utils.findRequiredView(source, R.id.tv_employer_profile, "field 'mEmployerProfile' and method 'openProfile'"),
            R.id.tv_employer_profile, "field 'mEmployerProfile'", TextView.class
        );
        employerProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openProfile();
            }
        });
    }

    @Override
    public void unbind() {
        ListingEmployerOffersRecommendedController target = this.target;
        // A second call to unbind fails here instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogo = null;
        target.mCompany = null;
        target.mEmployerOffers = null;
        target.mEmployerProfile = null;

        // Detaching the listeners releases the anonymous listeners, which hold a reference to the
        // target.
        employerOffersView.setOnClickListener(null);
        employerOffersView = null;

        employerProfileView.setOnClickListener(null);
        employerProfileView = null;

        // The base unbind runs last, after this subclass's own bindings are released.
        super.unbind();
    }
}
