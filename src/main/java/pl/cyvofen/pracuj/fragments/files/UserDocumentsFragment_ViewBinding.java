/*
 * Binds UserDocumentsFragment's views and its add-button click handler from a root view, and
 * releases them again on unbind. The fields must exist in the layout or the constructor fails.
 */
package pl.cyvofen.pracuj.fragments.files;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.cyvofen.pracuj.R;

public class UserDocumentsFragment_ViewBinding implements Unbinder {
    private UserDocumentsFragment target;

    private View viewAddCv;

    private View viewActionButton;

    @UiThread
    public UserDocumentsFragment_ViewBinding(final UserDocumentsFragment target, View source) {
        this.target = target;

        target.mEmptyFilesView = Utils.findRequiredView(source, R.id.v_empty_files, "field 'mEmptyFilesView'");
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.cl_main_container, "field 'mMainContainer'", CoordinatorLayout.class);
        target.mSectionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sections, "field 'mSectionContainer'", LinearLayout.class);
        target.mGenerateCvView = Utils.findRequiredViewAsType(source, R.id.fl_cv_gen_info, "field 'mGenerateCvView'", RelativeLayout.class);
        target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", NestedScrollView.class);
        // The action button is both stored in mActionButton and wired to onAddButtonClicked; the
        // debouncing listener drops rapid repeat clicks.
        View view = Utils.findRequiredView(source, R.id.btn_action, "field 'mActionButton' and method 'onAddButtonClicked'");
        target.mActionButton = Utils.castView(view, R.id.btn_action, "field 'mActionButton'", FloatingActionButton.class);
        viewActionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClicked();
            }
        });
        // The add-CV text only triggers onAddButtonClicked; no field holds it.
        view = Utils.findRequiredView(source, R.id.tv_add_cv, "method 'onAddButtonClicked'");
        viewAddCv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDocumentsFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyFilesView = null;
        target.mMainContainer = null;
        target.mSectionContainer = null;
        target.mGenerateCvView = null;
        target.mScrollContainer = null;
        target.mActionButton = null;

        // Removes both click listeners so the views no longer call back into the fragment.
        viewActionButton.setOnClickListener(null);
        viewActionButton = null;
        viewAddCv.setOnClickListener(null);
        viewAddCv = null;
    }
}
