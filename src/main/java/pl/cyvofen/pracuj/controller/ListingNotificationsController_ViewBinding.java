/*
 * Adds the binding of the notifications tab container to the base listing bindings. unbind clears
 * this field before the base class clears its own.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;

public class ListingNotificationsController_ViewBinding extends ListingController_ViewBinding {
    private ListingNotificationsController target;

    @UiThread
    public ListingNotificationsController_ViewBinding(ListingNotificationsController target, View source) {
        super(target, source);

        this.target = target;

        target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.tl_container, "field 'mTabContainer'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ListingNotificationsController target = this.target;
        // A second unbind throws rather than clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabContainer = null;

        super.unbind();
    }
}
