/*
 * Shows a full-width dialog that lists link types with one preselected, and reports the chosen
 * entry to a listener on save. ButterKnife wires the list view and both button handlers into the
 * inflated layout before the adapter is attached.
 */
package pl.cyvofen.pracuj.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.UserLinkAdapter;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.interfaces.OnSimpleDictionaryClickListener;

@Deprecated
public class UserLinkTypeDialog extends Dialog {

    @BindView(R.id.lv_education_lvl)
    ListView listView;

    private UserLinkAdapter adapter;
    private OnSimpleDictionaryClickListener listener;

    public UserLinkTypeDialog(Context context, OnSimpleDictionaryClickListener listener, int selectedItemId) {
        super(context, R.style.PracujTheme_Dialog);
        // Must run before setContentView, since Android requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.listener = listener;

        View view = getLayoutInflater().inflate(R.layout.user_linktype_dialog_layout, null);
        // Binds fields from the inflated view, so listView is set before the adapter is attached
        // below.
        ButterKnife.bind(this, view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.8f;

        getWindow().setAttributes(params);

        adapter = new UserLinkAdapter(context, selectedItemId);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelDialogClicked() {
        dismiss();
    }

    @OnClick(R.id.button_save)
    public void onSaveDialogClicked() {
        SimpleDictionary.Element selected = adapter.getSelectedItemPosition();
        // With no listener or no selection the dialog stays open, so save does nothing until an
        // item is picked.
        if (listener != null && selected != null) {
            listener.onSimpleDictionaryClicked(selected);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
