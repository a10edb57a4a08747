/*
 * Extends the listing binding with this screen's offer counter, its tab layout and the edit
 * action. The superclass binds the inherited views first, then this class binds its own. unbind
 * clears this class's fields and listener before handing over to the superclass.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;

public class JobAlertDetailsController_ViewBinding extends ListingController_ViewBinding {
    private JobAlertDetailsController target;

    private View viewEdit;

    @UiThread
    public JobAlertDetailsController_ViewBinding(final JobAlertDetailsController target, View source) {
        // Inherited views are bound first, so they are in place before this controller's own
        // fields.
        super(target, source);

        this.target = target;

        View view;
        // Both lookups throw if the view is missing from the layout or has another type.
        target.mOfferCounter = Utils.findRequiredViewAsType(source, R.id.tv_items_counter, "field 'mOfferCounter'", TextView.class);
        target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabContainer'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onEditClicked'");
        viewEdit = view;
        // Taps on the edit view are debounced, so a quick double tap does not call nativeEdit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditClicked();
            }
        });
    }

    @Override
    public void unbind() {
        JobAlertDetailsController target = this.target;
        // Guards against a second unbind; the check uses this class's own target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOfferCounter = null;
        target.mTabContainer = null;

        viewEdit.setOnClickListener(null);
        viewEdit = null;

        // The superclass is unbound last, after this class's own references are released.
        super.unbind();
    }
}
