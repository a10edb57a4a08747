/*
 * Looks up the five child views of an OfferDetailsApplicationInfoItem by id and assigns them to
 * its fields; unbind clears them again.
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

public class OfferDetailsApplicationInfoItem_ViewBinding implements Unbinder {

	private OfferDetailsApplicationInfoItem target;

	@UiThread
	public OfferDetailsApplicationInfoItem_ViewBinding(OfferDetailsApplicationInfoItem target) {
		// Uses the item itself as the root of the search.
		this(target, target);
	}

	@UiThread
	public OfferDetailsApplicationInfoItem_ViewBinding(OfferDetailsApplicationInfoItem target, View source) {
		this.target = target;

		// A missing view, or one of another type, makes the lookup throw with the field name in
		// the message.
		target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
		target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
		target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
		target.mTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'mTopLine'");
		target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
	}

	@CallSuper
	@Override
	public void unbind() {
		OfferDetailsApplicationInfoItem target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mIcon = null;
		target.mDate = null;
		target.mStatus = null;
		target.mTopLine = null;
		target.mBottomLine = null;
	}

}
