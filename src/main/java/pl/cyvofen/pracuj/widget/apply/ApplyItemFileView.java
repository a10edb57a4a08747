/*
 * A form field for attaching files to an application, with a row of source buttons (device,
 * account, profile) and a list of attached files. It holds no files itself: every add, view or
 * delete is reported through OnButtonClickListener with a file id, a file-type mask and an
 * EButtonType, and the caller answers by calling addFile or clearAllFiles. Both of those change
 * the list and then re-run checkButtonsVisibility, which hides the source buttons once a
 * single-file field holds a file. mSupportedFileTypes is a bitmask tested through the isSupported
 * helpers, and it decides both the labels and which type a new file is requested as.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.ApplyController;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.widget.dialogs.files.SelectFileDialog;

public class ApplyItemFileView extends ApplyItemView {
    /**
     * Tells the listener which action fired: VIEW and DELETE come from a listed file, and DEVICE,
     * ACCOUNT and PROFILE come from the source buttons.
     */
    public enum EButtonType {
        VIEW,
        DELETE,
        DEVICE,
        ACCOUNT,
        PROFILE
    }

    @BindView(R.id.ll_apply_item_file_items_content)
    LinearLayout mFileContentView;

    @BindView(R.id.ll_apply_item_file_buttons)
    View mButtonsView;

    @BindView(R.id.tv_apply_item_file_device_button)
    TextView mDeviceButton;

    @BindView(R.id.tv_apply_item_file_account_button)
    TextView mAccountButton;

    @BindView(R.id.tv_apply_item_file_profile_button)
    TextView mProfileButton;

    @BindView(R.id.ll_apply_item_file_container)
    View mContainerView;

    @BindView(R.id.tv_apply_item_file_error)
    TextView mErrorText;

    /**
     * Bitmask of ApplyController.EApplyItemFileMask flags this field accepts. It drives the add
     * flow, the button labels and what the account button asks for.
     */
    private final int mSupportedFileTypes;
    /**
     * When false, the source buttons collapse as soon as one file is listed.
     */
    private final boolean mSupportedMultipleFiles;

    /**
     * May be null, and every call site checks it, so clicks before a listener is set are dropped.
     */
    private OnButtonClickListener mOnButtonClickListener;

    public ApplyItemFileView(@NonNull Context context,
                             int id,
                             int itemId,
                             String title,
                             boolean required,
                             int supportedFileTypes,
                             int availableSources,
                             int optionCount,
                             boolean supportedMultipleFiles,
                             boolean visible) {
        super(context, id, itemId, title, required, visible);

        // The layout must be inflated and bound before init, because init and updateButtonsText
        // write straight into the bound buttons.
        final View view = inflate(getContext(), R.layout.apply_item_file, this);
        ButterKnife.bind(this, view);

        mSupportedMultipleFiles = supportedMultipleFiles;
        mSupportedFileTypes = supportedFileTypes;

        // The masks must already be stored here, because updateButtonsText reads
        // mSupportedFileTypes.
        init(availableSources, optionCount);

        // The container is bound by this point, so the visibility is applied at once without
        // animation.
        setForceVisible(visible);
    }

    @OnClick(R.id.tv_apply_item_file_device_button)
    void onAddFromDeviceClicked() {
        // The CV bit wins: a mask holding CV together with Letter requests a CV directly and never
        // shows the picker.
        if (isSupportedCV(mSupportedFileTypes)) {
            addFromDevice(ApplyController.EApplyItemFileMask.CV);
        } else {
            // The picker's choice is mapped to a mask: CoverLetter gives Letter and any other
            // choice gives Other. The dialog's own type ids are never passed on.
            final SelectFileDialog selectFileDialog = new SelectFileDialog(getContext(), type ->
                    addFromDevice(type == veles.file.EPolicyDescriptor.CoverLetter ? ApplyController.EApplyItemFileMask.Letter : ApplyController.EApplyItemFileMask.Other));

            selectFileDialog.setCanceledOnTouchOutside(true);
            selectFileDialog.setItems(new int[]{veles.file.EPolicyDescriptor.CoverLetter, veles.file.EPolicyDescriptor.Other});

            if (!selectFileDialog.isShowing())
                selectFileDialog.show();
        }
    }

    @OnClick(R.id.tv_apply_item_file_account_button)
    void onAddFromAccountClicked() {
        // Passes the whole supported mask, not one type, with fileId -1, the same value every add
        // action uses.
        if (mOnButtonClickListener != null)
            mOnButtonClickListener.onButtonClick(-1, mSupportedFileTypes, EButtonType.ACCOUNT);
    }

    @OnClick(R.id.tv_apply_item_file_profile_button)
    void onGenerateCVFromProfileClicked() {
        // A profile can only produce a CV, so the mask is fixed to CV whatever this field
        // supports.
        if (mOnButtonClickListener != null)
            mOnButtonClickListener.onButtonClick(-1, ApplyController.EApplyItemFileMask.CV, EButtonType.PROFILE);
    }

    private void init(int availableSources, int optionCount) {
        // A button is made visible only when its source bit is set. Buttons whose bit is clear
        // keep the visibility set in the layout.
        if ((availableSources & ApplyController.EApplyItemFileSourceMask.Account) != ApplyController.EApplyItemFileSourceMask.None)
            mAccountButton.setVisibility(VISIBLE);
        if ((availableSources & ApplyController.EApplyItemFileSourceMask.Device) != ApplyController.EApplyItemFileSourceMask.None)
            mDeviceButton.setVisibility(VISIBLE);
        if ((availableSources & ApplyController.EApplyItemFileSourceMask.Profile) != ApplyController.EApplyItemFileSourceMask.None)
            mProfileButton.setVisibility(VISIBLE);

        updateButtonsText(optionCount);
    }

    /**
     * Animated 300 ms helper for any child view. It is separate from the public
     * setVisible(boolean), which always targets the container.
     */
    private void setVisible(View view, boolean visible) {
        if (visible)
            AnimationTool.expand(view, 300);
        else
            AnimationTool.collapse(view, 300);
    }

    private void checkButtonsVisibility() {
        // For example, a single-file field holding one child collapses the buttons, and after
        // clearAllFiles the count is 0, so they expand again. Multi-file fields always expand.
        if (!mSupportedMultipleFiles && mFileContentView.getChildCount() > 0)
            setVisible(mButtonsView, false);
        else
            setVisible(mButtonsView, true);
    }

    private void addFromDevice(int type) {
        if (mOnButtonClickListener != null)
            mOnButtonClickListener.onButtonClick(-1, type, EButtonType.DEVICE);
    }

    public void addFile(int fileId, int type, String name, String date) {
        // Inflated with attachToRoot false so that it can be set up before addView. Each call adds
        // a new row, and duplicate fileIds are not checked.
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View viewItem = mInflater.inflate(R.layout.apply_item_file_item, mFileContentView, false);

        View viewButton = viewItem.findViewById(R.id.iv_apply_item_file_item_view);
        View deleteButton = viewItem.findViewById(R.id.iv_apply_item_file_item_delete);
        TextView tvDate = viewItem.findViewById(R.id.tv_apply_item_file_item_date);
        TextView tvName = viewItem.findViewById(R.id.tv_apply_item_file_item_name);
        TextView tvTag = viewItem.findViewById(R.id.tv_apply_item_file_item_tag);

        // CV takes precedence for the tag. Otherwise Other is checked before Letter, so a type
        // carrying both is tagged as Other.
        if (isSupportedCV(type)) {
            tvTag.setText(getResources().getString(R.string.apply_item_file_CV));
            tvTag.setTextColor(getResources().getColor(R.color.color_white));
            tvTag.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_apply_tag_cv)));
        } else {
            // If neither Other nor Letter matches, the tag keeps its layout text but still gets
            // the grey colours set below.
            if (isSupportedOther(type))
                tvTag.setText(getResources().getString(R.string.apply_item_file_other));
            else if (isSupportedLetter(type))
                tvTag.setText(getResources().getString(R.string.apply_item_file_letter));

            tvTag.setTextColor(getResources().getColor(R.color.color_apply_very_dark));
            tvTag.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_apply_tag_other)));
        }

        // The row is tagged with its fileId, so it can be linked back to that file later.
        viewItem.setTag(fileId);
        tvDate.setText(getResources().getString(R.string.apply_item_file_date, date));
        tvName.setText(name);
        // The lambdas capture this row's fileId and type, so each row reports its own file even
        // after other rows are added.
        viewButton.setOnClickListener(v -> {
            if (mOnButtonClickListener != null)
                mOnButtonClickListener.onButtonClick(fileId, type, EButtonType.VIEW);
        });
        deleteButton.setOnClickListener(v -> {
            if (mOnButtonClickListener != null)
                mOnButtonClickListener.onButtonClick(fileId, type, EButtonType.DELETE);
        });

        mFileContentView.addView(viewItem);
        checkButtonsVisibility();
    }

    public void clearAllFiles() {
        // Removes every row, and the button check then sees 0 children and shows the source
        // buttons again.
        mFileContentView.removeAllViews();
        checkButtonsVisibility();
    }

    /**
     * Also public, so the account button's option count can be changed after construction.
     */
    public void updateButtonsText(int optionCount) {
        String textCV = null;
        // If none of CV, Letter or Other is set, textCV stays null and is passed to the format
        // strings as it is.
        if (isSupportedCV(mSupportedFileTypes))
            textCV = getResources().getString(R.string.apply_item_file_CV);
        else if (isSupportedLetter(mSupportedFileTypes) || isSupportedOther(mSupportedFileTypes))
            textCV = getResources().getString(R.string.apply_item_file_document);

        String buttonLabelPart1 = getResources().getString(R.string.apply_item_file_account_1, textCV);

        SpannableStringBuilder str = new SpannableStringBuilder(buttonLabelPart1);
        // The medium typeface covers only the first part. Because the span is EXCLUSIVE_EXCLUSIVE,
        // the appended count text does not take on that style.
        str.setSpan(new TypefaceSpan("sans-serif-medium"), 0, buttonLabelPart1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String buttonLabelPart2 = getResources().getString(R.string.apply_item_file_account_2, optionCount);
        str.append(buttonLabelPart2);

        mAccountButton.setText(str, TextView.BufferType.SPANNABLE);
        mDeviceButton.setText(getResources().getString(R.string.apply_item_file_device, textCV));
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * Plain bit test: a mask of 0 returns false here and in the two helpers below.
     */
    public static boolean isSupportedCV(int supportedFileTypes) {
        return (supportedFileTypes & ApplyController.EApplyItemFileMask.CV) != ApplyController.EApplyItemFileMask.None;
    }

    public static boolean isSupportedLetter(int supportedFileTypes) {
        return (supportedFileTypes & ApplyController.EApplyItemFileMask.Letter) != ApplyController.EApplyItemFileMask.None;
    }

    public static boolean isSupportedOther(int supportedFileTypes) {
        return (supportedFileTypes & ApplyController.EApplyItemFileMask.Other) != ApplyController.EApplyItemFileMask.None;
    }

    @Override
    public void setVisible(boolean visible) {
        // Animates the whole container over 300 ms, unlike setForceVisible, which switches it at
        // once.
        if (visible)
            AnimationTool.expand(mContainerView, 300);
        else
            AnimationTool.collapse(mContainerView, 300);
    }

    @Override
    public void setError(String error) {
        // The base class stores the error. The text is then read back through getError so the
        // label shows that stored value.
        super.setError(error);
        mErrorText.setText(getError());
        if (hasError())
            AnimationTool.expand(mErrorText, 200);
        else
            AnimationTool.collapse(mErrorText, 200);
    }

    @Override
    public void setForceVisible(boolean forceVisible) {
        // mContainerView is null until ButterKnife.bind runs, so calls that arrive before binding
        // are ignored.
        if (mContainerView != null)
            mContainerView.setVisibility(forceVisible ? VISIBLE : GONE);
    }

    public interface OnButtonClickListener {
        void onButtonClick(int fileId, int fileType, EButtonType buttonType);
    }
}
