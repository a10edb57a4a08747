/*
 * A full-width, title-less dialog listing education levels with one preselected, which reports the
 * chosen element to a listener. Views are bound from the inflated layout before it becomes the
 * content, so listView exists when the adapter is attached; button clicks arrive through the
 * binding class.
 */
package pl.cyvofen.pracuj.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.ExperienceLevelAdapter;
import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.SimpleDictionary;
import pl.cyvofen.pracuj.interfaces.OnSimpleDictionaryClickListener;

@Deprecated
public class EducationLvlDialog extends Dialog {

    private OnSimpleDictionaryClickListener listener;

    @BindView(R.id.lv_education_lvl)
    ListView listView;

    private ExperienceLevelAdapter adapter;


    public EducationLvlDialog(@NonNull Context context, OnSimpleDictionaryClickListener listener, int selectedLevelEducationPosition) {
        super(context, R.style.PracujTheme_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.listener = listener;
        View view = this.getLayoutInflater().inflate(R.layout.education_lvl_dialog_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Dims what lies behind the dialog at 80% strength.
        lp.dimAmount = 0.8f;
        this.getWindow().setAttributes(lp);

        // The given position marks the preselected row, and the data type selects the education
        // level list.
        adapter = new ExperienceLevelAdapter(context, selectedLevelEducationPosition, EDataType.EducationLevelDictionary);
        listView.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelDialogClicked() {
        // Closes without notifying the listener.
        dismiss();
    }

    @OnClick(R.id.button_save)
    public void onSaveDialogClicked() {
        SimpleDictionary.Element element = adapter.getSelectedItemPosition();
        // Without a listener or a selection the dialog stays open and nothing is reported.
        if (listener != null && element != null) {
            listener.onSimpleDictionaryClicked(element);
            dismiss();
        }
    }
}
