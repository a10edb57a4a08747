/*
 * Shows one multi-choice form item: an optional title, a container of ApplyItemCheckboxItem rows,
 * and an error line that slides open or shut. When the item is required, the title gets a red
 * star. Callers add one row per choice with addCheckbox, and each row carries its own index,
 * starting value and listener. The ApplyItemView base holds the title, the required flag and the
 * error state, and this class mirrors them into its views.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ApplyController;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.tools.StringTool;

public class ApplyItemCheckboxesView extends ApplyItemView {

    @BindView(R.id.ll_apply_item_checkbox_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_apply_item_checkbox_title)
    TextView mTitleView;
    @BindView(R.id.tv_apply_item_checkbox_error)
    TextView mErrorText;

    public ApplyItemCheckboxesView(@NonNull Context context, int index, int id, String title, boolean isEditable, boolean isRequired) {
        super(context, index, id, title, isEditable, isRequired);

        View v = FrameLayout.inflate(getContext(), R.layout.apply_item_checkbox, this);
        ButterKnife.bind(this, v);

        // An empty title leaves the title view as the layout sets it. When the item is required,
        // the star text replaces the plain text set just above: for example, the title "Skills"
        // becomes "Skills *", with the "*" part given color_apply_red.
        if (!TextUtils.isEmpty(getTitle())){
            mTitleView.setVisibility(VISIBLE);
            mTitleView.setText(getTitle());
            if (isRequired()){
                mTitleView.setText(StringTool.getPartStringColored(getContext(), getTitle() + " *", "*", R.color.color_apply_red));
            }
        }
    }

    public void addCheckbox(int index, boolean value, ApplyItemCheckboxItem.OnCheckedChangeListener onCheckedChangeListener, ApplyController.IApplyTextExpandable applyTextExpandable){
        ApplyItemCheckboxItem item = new ApplyItemCheckboxItem(getContext(), index, applyTextExpandable);
        // The value is set before the listener is attached, so setting the starting value does not
        // fire the caller's callback.
        item.setChecked(value);
        item.setOnCheckedChangeListener(onCheckedChangeListener);
        mContainer.addView(item);
    }

    @Override
    public void removeAllViews() {
        // Clears only the checkbox rows. The title and error views stay in place, so the item can
        // be refilled with new rows.
        mContainer.removeAllViews();
    }

    @Override
    public void setTitle(String title) {
        // Keeps the shown title, with its star when required, in step with the stored one.
        super.setTitle(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        mTitleView.setText(isRequired() ? StringTool.getPartStringColored(getContext(), title + " *", "*", R.color.color_apply_red) : title);
    }

    @Override
    public void setError(String error) {
        super.setError(error);
        // The shown text is read back through getError, and hasError picks the animation. A
        // cleared error therefore runs collapse and hides the line over 200.
        mErrorText.setText(getError());
        if (hasError()){
            AnimationTool.expand(mErrorText, 200);
        }else {
            AnimationTool.collapse(mErrorText, 200);
        }
    }
}
