/*
 * Assigns the container and expand button of an OfferDetailsApplicationInfo from views under
 * source. unbind nulls both fields, and a second unbind throws IllegalStateException.
 */
package pl.cyvofen.pracuj.widget.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class OfferDetailsApplicationInfo_ViewBinding implements Unbinder {

	private OfferDetailsApplicationInfo target;

	@UiThread
	public OfferDetailsApplicationInfo_ViewBinding(OfferDetailsApplicationInfo target) {
		this(target, target);
	}

	@UiThread
	public OfferDetailsApplicationInfo_ViewBinding(OfferDetailsApplicationInfo target, View source) {
		this.target = target;

		// Either lookup throws if its id is missing or belongs to a view of another type.
		target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_status_container, "field 'mContainer'", LinearLayout.class);
		target.mExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand_button, "field 'mExpand'", ImageView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		OfferDetailsApplicationInfo target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mContainer = null;
		target.mExpand = null;
	}

}
