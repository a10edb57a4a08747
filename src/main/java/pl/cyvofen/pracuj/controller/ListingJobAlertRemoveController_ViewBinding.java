/*
 * Binds the title, description and add button of ListingJobAlertRemoveController and routes
 * debounced taps on the add button to onAddButtonClicked. unbind clears these fields and the
 * listener and then defers to the base bindings.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ListingJobAlertRemoveController_ViewBinding extends ListingController_ViewBinding {

    private ListingJobAlertRemoveController target;

    private View addView;

    @UiThread
    public ListingJobAlertRemoveController_ViewBinding(final ListingJobAlertRemoveController target, View source) {
        super(target, source);

        this.target = target;

        // Each field is looked up by its own id, so the title and the description are bound to
        // separate views.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
        // The raw add view is kept in addView so that its listener can be removed in unbind.
        target.mAddButton = Utils.castView(addView = Utils.findRequiredView(source, R.id.tv_add, "field 'mAddButton' and method 'onAddButtonClicked'"), R.id.tv_add, "field 'mAddButton'", TextView.class);

        addView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onAddButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListingJobAlertRemoveController target = this.target;
        // Calling unbind twice throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDescription = null;
        target.mAddButton = null;

        // Removing the listener releases the anonymous listener that references the target.
        addView.setOnClickListener(null);
        addView = null;

        super.unbind();
    }
}
