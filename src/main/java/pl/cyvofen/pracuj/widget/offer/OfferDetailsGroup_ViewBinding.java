/*
 * Assigns the icon, label and arrow views found by id under the source view into an
 * OfferDetailsGroup's fields, and unbind clears them again. No click listeners are bound here, so
 * unbinding only nulls the fields.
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

public class OfferDetailsGroup_ViewBinding implements Unbinder {
    private OfferDetailsGroup target;

    @UiThread
    public OfferDetailsGroup_ViewBinding(OfferDetailsGroup target) {
        this(target, target);
    }

    @UiThread
    public OfferDetailsGroup_ViewBinding(OfferDetailsGroup target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type.
        target.mIcon   = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
        target.mLabel  = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
        target.mExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand_button, "field 'mExpand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferDetailsGroup target = this.target;
        // unbind works only once; a second call throws because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIcon   = null;
        target.mLabel  = null;
        target.mExpand = null;
    }
}
