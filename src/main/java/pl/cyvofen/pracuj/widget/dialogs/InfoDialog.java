/*
 * A message dialog built from a caller-given layout, with a title, a message and negative and
 * positive buttons, plus a neutral one when the layout has tv_neutral. The setters fill the views
 * and store one DialogInterface.OnClickListener per button, and the click handlers bound by
 * ButterKnife forward each click with this dialog and the button's view id. A click does not close
 * the dialog by itself; the listener has to do that.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import pl.cyvofen.pracuj.R;

public class InfoDialog extends BasicDialog {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_message)
    TextView message;
    @BindView(R.id.tv_negative)
    TextView negative;
    @BindView(R.id.tv_positive)
    TextView positive;
    @BindView(R.id.tv_neutral) @Nullable
    TextView neutral;

    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener neutralListener;
    OnDialogInitListener onDialogInitListener;

    /**
     * dialogLayout must contain tv_title, tv_message, tv_negative and tv_positive.
     */
    public InfoDialog(Activity context, int dialogLayout) {
        super(context, R.style.AppThemeDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = getLayoutInflater().inflate(dialogLayout, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);

        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width is 85% of the display: (int)(1080 * 0.85) = 918px on a screen 1080px wide.
        double width = size.x * 0.85d;

        WindowManager.LayoutParams windowLP = getWindow().getAttributes();
        windowLP.width = (int) width;
        windowLP.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(windowLP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs once, when the dialog is first created, so an init listener set after that
        // never runs.
        if (onDialogInitListener != null) {
            onDialogInitListener.onInitDialog(this);
        }
    }

    @OnClick(R.id.tv_negative)
    protected void onNegativeButtonClicked() {
        if (negativeListener != null) {
            negativeListener.onClick(this, negative.getId());
        }
    }

    @Optional @OnClick(R.id.tv_neutral)
    protected void onNeutralButtonClicked() {
        if (neutralListener != null) {
            // Reports 0 as the id when the layout has no neutral view.
            neutralListener.onClick(this, neutral != null ? neutral.getId() : 0);
        }
    }

    @OnClick(R.id.tv_positive)
    protected void onPositiveButtonClicked() {
        if (positiveListener != null) {
            positiveListener.onClick(this, positive.getId());
        }
    }

    public void setMessage(CharSequence text) {
        // Empty or null text hides the message view.
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        message.setText(text);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        // Buttons keep the visibility set in the layout until a setter makes them visible; none of
        // the setters hides them again.
        negative.setVisibility(View.VISIBLE);
        negative.setText(text);
        negativeListener = listener;
    }

    public void setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        // Does nothing, not even store the listener, when the layout has no neutral button.
        if (neutral == null) {
            return;
        }

        neutral.setVisibility(View.VISIBLE);
        neutral.setText(text);
        neutralListener = listener;
    }

    public void setOnDialogInitListener(OnDialogInitListener onInitListener) {
        onDialogInitListener = onInitListener;
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positive.setVisibility(View.VISIBLE);
        positive.setText(text);
        positiveListener = listener;
    }

    public void setTitle(String text) {
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        title.setText(text);
    }

    /**
     * Receives the dialog once it has been created, so the caller can adjust it further.
     */
    public interface OnDialogInitListener {
        void onInitDialog(Dialog dialog);
    }
}
