/*
 * Abstract dialog base that implements ResponseListener by turning error bodies into text through
 * NetworkTool, using the dialog's own context.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

import pl.cyvofen.pracuj.network.responses.ErrorResponse;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.ResponseListener;

@Deprecated
public abstract class BasicDialog extends Dialog implements ResponseListener {

    public BasicDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        
        // Adds nothing to the platform dismiss.
        super.dismiss();
    }

    @Override
    public String getMessageForBody(List<ErrorResponse> body) {
        // The dialog's context is passed along, so message lookups use this dialog's resources.
        return NetworkTool.getMessageForBody(getContext(), body);
    }
}
