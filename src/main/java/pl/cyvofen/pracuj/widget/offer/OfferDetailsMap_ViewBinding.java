/*
 * Finds the map container, the company and location text views and the background view under the
 * source view and assigns them to an OfferDetailsMap's fields. unbind clears them once and throws
 * if called again. OfferDetailsMap binds itself after inflating, which fits the single-argument
 * constructor's use of the target as the source.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsMap_ViewBinding implements Unbinder {
    private OfferDetailsMap target;

    @UiThread
    public OfferDetailsMap_ViewBinding(OfferDetailsMap target) {
        this(target, target);
    }

    @UiThread
    public OfferDetailsMap_ViewBinding(OfferDetailsMap target, View source) {
        this.target = target;

        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_map_container, "field 'mMapContainer'", FrameLayout.class);
        target.mCompany      = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompany'", TextView.class);
        target.mLocation     = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
        // mBackground only receives a background colour, so it is bound as a plain View and no
        // type check applies.
        target.mBackground   = Utils.findRequiredView(source, R.id.ll_location_background, "field 'mBackground'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferDetailsMap target = this.target;
        // target is set to null on the first unbind, so this rejects a second one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMapContainer = null;
        target.mCompany      = null;
        target.mLocation     = null;
        target.mBackground   = null;
    }
}
