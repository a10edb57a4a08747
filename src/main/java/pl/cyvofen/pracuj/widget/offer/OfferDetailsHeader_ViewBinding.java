/*
 * Looks up the header's background, logo, title, company name and separator views under the source
 * view and stores them in an OfferDetailsHeader's fields; unbind nulls them all, once. The header
 * calls ButterKnife.bind with itself as both target and source after inflating, which is the case
 * the single-argument constructor covers.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsHeader_ViewBinding implements Unbinder {
    private OfferDetailsHeader target;

    @UiThread
    public OfferDetailsHeader_ViewBinding(OfferDetailsHeader target) {
        this(target, target);
    }

    @UiThread
    public OfferDetailsHeader_ViewBinding(OfferDetailsHeader target, View source) {
        this.target = target;

        target.mBackground  = Utils.findRequiredViewAsType(source, R.id.iv_offer_details_header_background, "field 'mBackground'", ImageView.class);
        target.mLogo        = Utils.findRequiredViewAsType(source, R.id.iv_offer_details_header_logo, "field 'mLogo'", ImageView.class);
        target.mJobTitle    = Utils.findRequiredViewAsType(source, R.id.tv_offer_details_header_job_title, "field 'mJobTitle'", TextView.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_offer_details_header_company_name, "field 'mCompanyName'", TextView.class);
        // The separator is bound as a plain View, so only a missing id can fail here, not its
        // type.
        target.mSeparatorH  = Utils.findRequiredView(source, R.id.v_offer_details_header_separator_h, "field 'mSeparatorH'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferDetailsHeader target = this.target;
        // This guards against unbinding twice, since target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBackground  = null;
        target.mLogo        = null;
        target.mJobTitle    = null;
        target.mCompanyName = null;
        target.mSeparatorH  = null;
    }
}
