/*
 * A single form field shown either as an editable text box or as a tappable selection text,
 * depending on EType. Typing reports the new text through OnValueChangedListener, and tapping a
 * selection field reports through OnClickListener so that the caller can open a picker and push
 * the result back with setValue. setFrame redraws the border from three inputs: the enabled state,
 * the error state and focus. It runs again after every value, error, enable or focus change so the
 * border stays consistent.
 */
package pl.cyvofen.pracuj.widget.apply;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.AnimationTool;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.StringTool;

public class ApplyItemInputView extends ApplyItemView {
    /**
     * DATE and the three SELECT kinds use the selection text, and the other kinds use the edit
     * box, as isSelection decides.
     */
    public enum EType {
        TEXT,
        EMAIL,
        PHONE,
        MULTILINE,
        DATE,
        SINGLE_SELECT,
        MULTI_SELECT,
        LOCATION_SELECT
    }

    public interface OnValueChangedListener {
        void onValueChanged(int itemId, String value);
    }

    public interface OnClickListener {
        void onClicked(int itemId);
    }

    @BindView(R.id.tv_apply_item_input_title)
    TextView mTitleText;

    @BindView(R.id.et_apply_item_input_value)
    EditText mInputEditText;

    @BindView(R.id.tv_apply_item_select_value)
    TextView mSelectText;

    @BindView(R.id.tv_apply_item_input_error)
    TextView mErrorText;

    /**
     * Fixed at construction, because init picks the visible widget only once from it.
     */
    private final EType mType;

    private OnClickListener mOnClickListener;
    private OnValueChangedListener mOnValueChangedListener;

    public ApplyItemInputView(@NonNull Context context,
                              EType type,
                              int id,
                              int itemId,
                              String title,
                              boolean required,
                              String value,
                              boolean visible) {
        super(context, id, itemId, title, required, visible);

        final View layout = inflate(getContext(), R.layout.apply_item_input, this);
        ButterKnife.bind(this, layout);

        mType = type;

        // Type is stored before init, which reads it to set up the widgets, and setValue later
        // depends on the same choice.
        init();

        setValue(value);
    }

    private void init() {
        // An empty title hides the label entirely. A required title gets a red star added.
        if (TextUtils.isEmpty(getTitle()))
            mTitleText.setVisibility(GONE);

        if (isRequired())
            mTitleText.setText(StringTool.getPartStringColored(getContext(), getTitle() + " *", "*", R.color.color_apply_red));
        else
            mTitleText.setText(getTitle());

        switch (mType) {
            case TEXT:
                mInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case EMAIL:
                mInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // Calls the overridden setEnabled, which disables the edit box and redraws its
                // frame as a grey disabled background.
                setEnabled(false);
                break;
            case PHONE:
                mInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case MULTILINE:
                mInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mInputEditText.setSingleLine(false);
                break;
            case DATE:
                // DATE adds a calendar icon and hint, then carries on into the shared selection
                // setup to hide the edit box and show the selection text.
                mSelectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vec_calendar, 0);
                mSelectText.setHint(R.string.apply_hint_choose_date);
            case SINGLE_SELECT:
            case MULTI_SELECT:
            case LOCATION_SELECT:
                mInputEditText.setVisibility(GONE);
                mSelectText.setVisibility(VISIBLE);
                break;
        }

    }

    @OnClick(R.id.tv_apply_item_select_value)
    void onClick() {
        // Reports getIndex(), so listeners get that value as their itemId argument.
        if (mOnClickListener != null)
            mOnClickListener.onClicked(getIndex());
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        mOnValueChangedListener = onValueChangedListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @OnTextChanged(value = R.id.et_apply_item_input_value, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Fires after every edit, including the one caused by setValue on a text field.
        if (mOnValueChangedListener != null)
            mOnValueChangedListener.onValueChanged(getIndex(), s.toString());
    }

    @OnFocusChange(R.id.et_apply_item_input_value)
    void onFocus(boolean hasFocus) {
        setFrame(hasFocus);
    }

    public void setValue(String value) {
        if (isSelection())
            mSelectText.setText(value);
        else
            mInputEditText.setText(value);

        // Reapplies the frame so a new value keeps the right border for the current focus.
        setFrame(mInputEditText.hasFocus());
    }

    private boolean isSelection() {
        return mType == EType.DATE || mType == EType.SINGLE_SELECT || mType == EType.MULTI_SELECT || mType == EType.LOCATION_SELECT;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the widget in use is toggled, so a selection field's edit box stays as it is.
        if (isSelection())
            mSelectText.setEnabled(enabled);
        else
            mInputEditText.setEnabled(enabled);

        // Passes no focus, so a newly enabled field shows its unfocused border.
        setFrame(false);
    }

    @Override
    public void setTitle(String title) {
        // Keeps the shown title, with its star when required, in step with the stored one.
        super.setTitle(title);
        mTitleText.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        mTitleText.setText(isRequired() ? StringTool.getPartStringColored(getContext(), title + " *", "*", R.color.color_apply_red) : title);
    }

    @Override
    public void setError(String error) {
        super.setError(error);

        mErrorText.setText(getError());
        // The error label expands or collapses over 200 ms depending on whether an error is now
        // stored.
        if (hasError())
            AnimationTool.expand(mErrorText, 200);
        else
            AnimationTool.collapse(mErrorText, 200);

        // Redrawn so the border turns red, or reverts, to match the new error state.
        setFrame(mInputEditText.hasFocus());
    }

    private void setFrame(boolean hasFocus) {
        final TextView textView = isSelection() ? mSelectText : mInputEditText;

        // A disabled text field gets a grey fill with no stroke. Selection fields always take the
        // stroked path, even when disabled.
        if (!mInputEditText.isEnabled() && !isSelection()) {
            mInputEditText.setBackgroundResource(R.drawable.solid_gray_round_corners_10);
            // mutate gives this view its own drawable state, so recolouring does not change other
            // views that share the same resource.
            GradientDrawable drawable = (GradientDrawable) mInputEditText.getBackground().mutate();
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_apply_disable_light));
        } else {
            // Error overrides focus. For example, a focused field with an error gets a red stroke
            // 1 dp wide, and only a focused field without an error gets the 2 dp primary stroke.
            final int color = ContextCompat.getColor(getContext(), hasError() ? R.color.color_apply_red : hasFocus ? R.color.color_apply_primary : R.color.color_apply_dark);
            textView.setBackgroundResource(R.drawable.solid_white_round_corners_10_border_1);
            final Drawable drawable = textView.getBackground().mutate();
            // The cast is checked, so a background that is not a GradientDrawable keeps its
            // default stroke.
            if (drawable instanceof GradientDrawable)
                ((GradientDrawable) drawable).setStroke(LayoutTool.convertDpToPixels(getContext().getResources(), !hasError() && hasFocus ? 2 : 1), color);
        }
    }
}
