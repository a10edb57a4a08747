/*
 * Shows a progress dialog whose window dims the content behind it to 0.8, reapplied on every show.
 */
package pl.cyvofen.pracuj.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

@Deprecated
public class DimedProgressDialog extends ProgressDialog {

    public DimedProgressDialog(Context context) {
        super(context);
    }

    public DimedProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        super.show();
        init();
    }

    /**
     * Reads the window attributes, changes only dimAmount and writes them back, keeping every
     * other attribute.
     */
    private void init () {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);
    }
}
