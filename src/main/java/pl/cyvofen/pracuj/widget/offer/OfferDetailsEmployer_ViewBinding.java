/*
 * Connects an OfferDetailsEmployer to its inflated views and clicks. The constructor finds each
 * required view by id, stores it in the target's fields and attaches debounced click listeners
 * that call onOffersClick and onProfileClick. unbind reverses this once, nulling the fields and
 * removing the listeners. The two clickable views are also kept here, because unbind nulls the
 * target's fields before it detaches their listeners.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsEmployer_ViewBinding implements Unbinder {
    private OfferDetailsEmployer target;

    private View offersClickView;
    private View profileClickView;

    @UiThread
    public OfferDetailsEmployer_ViewBinding(OfferDetailsEmployer target) {
        // This uses the target itself as the root to search, which matches how the target inflates
        // its layout into itself.
        this(target, target);
    }

    @UiThread
    public OfferDetailsEmployer_ViewBinding(final OfferDetailsEmployer target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, so a mismatched
        // layout fails at bind time.
        target.mLogo      = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
        target.mCompany   = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompany'", TextView.class);
        // One lookup serves both the field and the click binding; castView then checks the type
        // under the same id.
        view              = Utils.findRequiredView(source, R.id.tv_employer_offers, "field 'mOffers' and method 'onOffersClick'");
        target.mOffers    = Utils.castView(view, R.id.tv_employer_offers, "field 'mOffers'", TextView.class);
        offersClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself through
        // the main thread's queue, so rapid repeat taps run onOffersClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOffersClick();
            }
        });
        view              = Utils.findRequiredView(source, R.id.tv_employer_profile, "field 'mProfile' and method 'onProfileClick'");
        target.mProfile   = Utils.castView(view, R.id.tv_employer_profile, "field 'mProfile'", TextView.class);
        profileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onProfileClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferDetailsEmployer target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLogo         = null;
        target.mContainer    = null;
        target.mCompany      = null;
        target.mOffers       = null;
        target.mProfile      = null;

        offersClickView.setOnClickListener(null);
        offersClickView = null;
        profileClickView.setOnClickListener(null);
        profileClickView = null;
    }
}
