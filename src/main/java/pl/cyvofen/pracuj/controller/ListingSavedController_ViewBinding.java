/*
 * Connects ListingSavedController's annotated fields and click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor fills the tab rows, action button and
 * empty-state container, failing through Butter Knife's required-view lookups if an id is missing.
 * unbind must be called at most once; it clears the fields and click listener before the parent
 * binding clears its own.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import pl.cyvofen.pracuj.R;

public class ListingSavedController_ViewBinding extends ListingController_ViewBinding {
    private ListingSavedController target;

    /**
     * Kept so unbind can detach the click listener after the target's field is cleared.
     */
    private View actionButtonView;

    @UiThread
    public ListingSavedController_ViewBinding(final ListingSavedController target, View source) {
        super(target, source);
        this.target = target;

        target.mMainTabContainer = Utils.findRequiredViewAsType(source, R.id.tl_container, "field 'mMainTabContainer'", TabLayout.class);
        target.mJaTabContainer = Utils.findRequiredViewAsType(source, R.id.tl_ja_container, "field 'mJaTabContainer'", TabLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_action, "field 'mActionButton' and method 'onAddButtonClicked'");
        target.mActionButton = Utils.castView(view, R.id.btn_action, "field 'mActionButton'", FloatingActionButton.class);
        actionButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap asks to add
        // only one job alert.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddButtonClicked();
            }
        });
        target.mEmptyInformationContainer = Utils.findRequiredViewAsType(source, R.id.fl_empty_container, "field 'mEmptyInformationContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ListingSavedController target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainTabContainer = null;
        target.mJaTabContainer = null;
        target.mActionButton = null;
        target.mEmptyInformationContainer = null;

        actionButtonView.setOnClickListener(null);
        actionButtonView = null;

        // The parent binding is released last, after this class's own fields.
        super.unbind();
    }
}
