/*
 * A compound view that inflates its own dialog layout, binds its child views and click handlers
 * through ButterKnife, and forwards clicks on the action and extra buttons to an optional
 * ClickListener. Every constructor goes through init, so the layout is inflated and bound before
 * any setter runs. setExtraButton, showProgress and hideProgress depend on that binding. Clicks
 * are ignored while no listener is set.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;

public class ActionDialogView extends RelativeLayout {

    ClickListener listener;

    @BindView(R.id.fl_progress)
    protected View progressView;

    @BindView(R.id.btn_extra)
    protected Button btnExtra;

    public ActionDialogView(Context context) {
        super(context);
        init(context, null);
    }

    public ActionDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ActionDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ActionDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflating with this view as the root attaches the layout's children to it, which lets
        // the bind call find them by id.
        inflate(context, R.layout.action_dialog_view_layout, this);

        // The view is both the binding target and the tree searched for ids.
        ButterKnife.bind(this, this);
    }

    void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_action)
    void onActionClick() {
        if (listener != null) {
            listener.onAccept();
        }
    }

    /**
     * This handler is bound to the extra button and reports clicks through onExtra.
     */
    @OnClick(R.id.btn_extra)
    void onCancelClick() {
        if (listener != null) {
            listener.onExtra();
        }
    }

    /**
     * Null or empty text hides the button; setText runs in either case.
     */
    public void setExtraButton(String text) {
        btnExtra.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        btnExtra.setText(text);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public interface ClickListener {
        void onAccept();

        void onExtra();
    }
}
