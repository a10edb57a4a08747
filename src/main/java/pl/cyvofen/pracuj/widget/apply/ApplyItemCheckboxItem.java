/*
 * Builds one checkbox row of a multi-choice form item. The label and the optional show-more text
 * come from an IApplyTextExpandable, read at this row's fixed index. Check changes go to a
 * listener along with that same index. The layout is inflated and bound before init runs, so the
 * bound views already exist when init fills them in.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ApplyController;

public class ApplyItemCheckboxItem extends LinearLayout {

    /**
     * This row's position in the expandable's list. It is passed to every title, titleMore and
     * selectText call and to the listener.
     */
    private final int mIndex;

    @BindView(R.id.tv_apply_item_checkbox_item_show_more)
    TextView mExpandButton;
    @BindView(R.id.cb_apply_item_checkbox_item_box)
    CheckBox mCheckBox;

    private ApplyController.IApplyTextExpandable mApplyTextExpandable;
    /**
     * Null until setOnCheckedChangeListener is called. While it is null, check changes stay inside
     * the row, so a setChecked made before the listener is attached reports nothing.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     *
     * @param context {@link Context}
     * @param index selected item index
     * @param applyTextExpandable Expendable text tag content
     */
    public ApplyItemCheckboxItem(@NonNull Context context, int index, ApplyController.IApplyTextExpandable applyTextExpandable) {
        super(context);
        View v = LinearLayout.inflate(getContext(), R.layout.apply_item_checkbox_item, this);
        ButterKnife.bind(this, v);
        mIndex = index;
        mApplyTextExpandable = applyTextExpandable;

        init();
    }

    private void init(){
        mCheckBox.setText(mApplyTextExpandable.title(mIndex));
        // A null or empty titleMore means there is nothing more to show. The button then uses
        // GONE, so it takes no space instead of sitting there blank.
        if (!TextUtils.isEmpty(mApplyTextExpandable.titleMore(mIndex))){
            mExpandButton.setText(mApplyTextExpandable.titleMore(mIndex));
            mExpandButton.setVisibility(VISIBLE);
        }else {
            mExpandButton.setVisibility(GONE);
        }
    }

    @OnCheckedChanged(R.id.cb_apply_item_checkbox_item_box)
    void onCheckboxCheckedChanged(CompoundButton button, boolean checked){
        if (mOnCheckedChangeListener != null) mOnCheckedChangeListener.onCheckedChanged(mIndex, checked);
    }

    @OnClick(R.id.tv_apply_item_checkbox_item_show_more)
    void onShowMoreClick(){
        mApplyTextExpandable.selectText(mIndex);
        // init runs only from the constructor, so once this button is hidden it does not come back
        // for this row.
        mExpandButton.setVisibility(GONE);
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(int index, boolean checked);
    }
}
