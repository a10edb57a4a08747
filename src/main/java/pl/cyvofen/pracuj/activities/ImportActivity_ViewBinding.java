/*
 * Wires the list view and toolbar of the import screen by view id and clears them again on unbind.
 * Each field lookup fails with an exception naming the field if its view is missing or has another
 * type.
 */
package pl.cyvofen.pracuj.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;

public class ImportActivity_ViewBinding implements Unbinder {
    private ImportActivity target;

    @UiThread
    public ImportActivity_ViewBinding(ImportActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportActivity_ViewBinding(ImportActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_import, "field 'listView'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_main_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportActivity target = this.target;
        // Unbinding is one-shot: target is cleared below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.toolbar = null;
    }
}
