/*
 * Builds a full-screen, dimmed dialog from a layout and fills its title, description and buttons
 * through chained setters that each return the dialog. The constructor binds the views before any
 * setter can run, so setters work right after construction. A tap on the background view cancels
 * the dialog only while mCancel is true, and mCancel follows whichever of setCancelable or
 * setCanceledOnTouchOutside was called last.
 */
package pl.cyvofen.pracuj.fragments;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.widget.ActionDialogView;

public class ActionDialog extends Dialog {
    @BindView(R.id.v_dialog)
    ActionDialogView mDialogView;
    /**
     * Starts true, so a background tap cancels until one of the two overridden setters turns it
     * off.
     */
    private boolean mCancel = true;

    public ActionDialog(@NonNull Context context) {
        super(context, R.style.PracujTheme_Dialog);
        requestWindowFeature(1);
        View contentView = getLayoutInflater().inflate(R.layout.action_dialog_layout, null);
        // Binding has to come before any setter, because every setter reads mDialogView, which
        // stays unset until this call.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // Window attributes are changed after setContentView; matching the parent in both
        // directions lets the background view cover the whole screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.8f;
        getWindow().setAttributes(params);
    }

    @OnClick(R.id.fl_background)
    void onBackgroundClick() {
        if (mCancel)
            cancel();
    }

    /**
     * The button is looked up inside mDialogView on every call, not cached.
     */
    public ActionDialog setActionButton(String s) {
        TextView btnAction = mDialogView.findViewById(R.id.btn_action);
        btnAction.setText(s);
        return this;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancel = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCancel = cancel;
    }

    public ActionDialog setDescritption(String s) {
        TextView tv = mDialogView.findViewById(R.id.tv_description);
        tv.setText(s);
        return this;
    }

    public ActionDialog setExtraButton(String s) {
        mDialogView.setExtraButton(s);
        return this;
    }

    public ActionDialog setListener(ActionDialogView.ClickListener listener) {
        mDialogView.setListener(listener);
        return this;
    }

    /**
     * A null or empty title hides both the title and its divider; a later non-empty title shows
     * both again, so the title can be toggled either way.
     */
    public ActionDialog setTitle(String s) {
        TextView tvTitle = mDialogView.findViewById(R.id.tv_title);
        View vTitleDivider = mDialogView.findViewById(R.id.v_title_divider);
        if (TextUtils.isEmpty(s)) {
            tvTitle.setVisibility(View.GONE);
            vTitleDivider.setVisibility(View.GONE);
            return this;
        }
        tvTitle.setVisibility(View.VISIBLE);
        vTitleDivider.setVisibility(View.VISIBLE);
        tvTitle.setText(s);
        return this;
    }
}
