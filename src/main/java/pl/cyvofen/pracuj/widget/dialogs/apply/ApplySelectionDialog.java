/*
 * A full-screen list dialog for choosing one or several options, backed by ApplySelectAdapter with
 * the given preselection and item callback. When isOnlyOneSelection is true, the accept button
 * starts disabled and is enabled only while the adapter reports a selection; otherwise it stays
 * enabled. Accept notifies the callback and then closes, while back only closes. Callers read the
 * result through the two getters, which delegate to the adapter.
 */
package pl.cyvofen.pracuj.widget.dialogs.apply;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.adapters.ApplySelectAdapter;
import pl.cyvofen.pracuj.adapters.DividerItemDecorator;
import pl.cyvofen.pracuj.widget.apply.ApplyItemInputView;

public class ApplySelectionDialog extends Dialog
{
    @BindView(R.id.tv_apply_selection_dialog_toolbar_title) protected TextView mTitleText;
    @BindView(R.id.tv_apply_selection_dialog_info) protected TextView mInfoText;
    @BindView(R.id.rv_apply_selection_dialog) protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_apply_selection_dialog_accept_button) protected TextView mAcceptButton;
    private ApplySelectAdapter mAdapter;
    private ApplySelectAdapter.ApplySelectAdapterItemsListener mItemsCallback;

    public ApplySelectionDialog(@NonNull Context context, String infoText, boolean isOnlyOneSelection, int singleSelectedIndex, List<Integer> multiSelectedIndex, ApplyItemInputView.EType type, ApplySelectAdapter.ApplySelectAdapterItemsListener itemsCallback)
    {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View contentView = LayoutInflater.from(context).inflate(R.layout.apply_selection_dialog, null);
        ButterKnife.bind(this, contentView);

        this.mItemsCallback = itemsCallback;

        // A null or empty info text hides the line, but setText still runs, so the view holds the
        // same value either way.
        if(TextUtils.isEmpty(infoText))
        {
            mInfoText.setVisibility(View.GONE);
        }
        mInfoText.setText(infoText);
        // Any type other than SINGLE_SELECT gets the multi-select title.
        mTitleText.setText(type == ApplyItemInputView.EType.SINGLE_SELECT ? R.string.apply_dialog_single_title : R.string.apply_dialog_multi_title);

        // This is the state before the adapter reports anything: disabled only in the must-select
        // mode.
        mAcceptButton.setEnabled(!isOnlyOneSelection);
        // The adapter calls this with whether something is selected. The button is enabled when
        // selection is not required, or when something is selected.
        mAdapter = new ApplySelectAdapter(type, singleSelectedIndex, multiSelectedIndex, mItemsCallback, (isSelection) -> mAcceptButton.setEnabled(!isOnlyOneSelection || isSelection));

        mRecyclerView.addItemDecoration(new DividerItemDecorator(ContextCompat.getDrawable(getContext(), R.drawable.divider_recycler_view)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        // The views were bound from the inflated view rather than the window, so setup can run
        // before the content is set.
        setContentView(contentView);
    }

    public int getSelectedPosition()
    {
        // Delegates to the adapter, which keeps the current choice even after the dialog is
        // dismissed.
        return mAdapter.getSelectedPosition();
    }

    public List<Integer> getSelectedPositions()
    {
        return mAdapter.getSelectedPositions();
    }

    @OnClick(R.id.ll_apply_selection_dialog_toolbar_back)
    void onBackClick()
    {
        dismiss();
    }

    @OnClick(R.id.tv_apply_selection_dialog_accept_button)
    void onConfirmClick()
    {
        // The callback runs before dismiss.
        mItemsCallback.onAcceptClicked();
        dismiss();
    }
}
