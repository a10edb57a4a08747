/*
 * Binds and releases the two TextView fields of OfferDetailsAgreement by looking up tv_header and
 * tv_body in a source view.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsAgreement_ViewBinding implements Unbinder {
    private OfferDetailsAgreement target;

    @UiThread
    public OfferDetailsAgreement_ViewBinding(OfferDetailsAgreement target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public OfferDetailsAgreement_ViewBinding(OfferDetailsAgreement target, View source) {
        this.target = target;
        // Throws if the id is absent or the view found is not a TextView.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeader'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'mBody'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OfferDetailsAgreement target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mHeader = null;
        target.mBody = null;
    }
}
