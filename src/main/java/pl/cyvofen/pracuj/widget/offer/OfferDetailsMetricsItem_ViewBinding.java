package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

/**
 * Fills the five view fields of an OfferDetailsMetricsItem by looking up their ids in a source
 * view, and unbind sets them back to null. The one-argument constructor searches the target
 * itself. Each lookup is required, so a missing id or a view of another type throws instead of
 * leaving a field null. Bindings can be cleared once only.
 */
public class OfferDetailsMetricsItem_ViewBinding implements Unbinder
{
    private OfferDetailsMetricsItem target;

    @UiThread
    public OfferDetailsMetricsItem_ViewBinding(OfferDetailsMetricsItem target)
    {
        // The item itself is the view searched for the bound ids.
        this(target, target);
    }

    @UiThread
    public OfferDetailsMetricsItem_ViewBinding(OfferDetailsMetricsItem target, View source)
    {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
        target.mMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'mMain'", TextView.class);
        target.mMainMore = Utils.findRequiredViewAsType(source, R.id.tv_main_more, "field 'mMainMore'", TextView.class);
        target.mAdditional = Utils.findRequiredViewAsType(source, R.id.tv_additional, "field 'mAdditional'", TextView.class);
        target.mAdditionalMore = Utils.findRequiredViewAsType(source, R.id.tv_additional_more, "field 'mAdditionalMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OfferDetailsMetricsItem target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mIcon = null;
        target.mMain = null;
        target.mMainMore = null;
        target.mAdditional = null;
        target.mAdditionalMore = null;
    }
}
