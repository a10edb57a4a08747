/*
 * Shows a prompt asking the user to turn on push notifications, with a turn-on button and an
 * optional extra button. Every constructor runs init, so the layout is inflated and the fields are
 * bound before any setter or click handler can use them. Tapping turn-on shows a progress overlay
 * and asks PushTool to enable two push types one after the other. The progress is hidden and the
 * listener's onAccept is called only when both requests succeed. A failure in either request hides
 * the progress and shows a connection-error toast instead. The extra button forwards straight to
 * the listener's onExtra.
 */
package pl.cyvofen.pracuj.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.EFluffyPush;
import pl.cyvofen.pracuj.tools.PushTool;

public class PushAcquisitionView extends RelativeLayout {

    @BindView(R.id.ll_dialog)
    protected ViewGroup dialogLayout;

    @BindView(R.id.fl_progress)
    protected View progressView;

    @BindView(R.id.btn_extra)
    protected Button btnExtra;

    @BindView(R.id.etv_notification_agreement)
    ExpandableTextView etvNotifiacationAgreement;

    public interface PushAcquisitionListener {
        void onAccept();
        void onExtra();
    }

    PushAcquisitionListener listener;

    public PushAcquisitionView(Context context) {
        super(context);

        init(context, null);
    }

    public PushAcquisitionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public PushAcquisitionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public PushAcquisitionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRecs) {
        super(context, attrs, defStyleAttr, defStyleRecs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflating into this view must come before binding, because the binder looks the ids up
        // among the children this call adds.
        inflate(context, R.layout.push_acquisition_view_layout, this);
        ButterKnife.bind(this, this);
    }

    public void setListener(PushAcquisitionListener listener) {
        this.listener = listener;
    }

    public void setExtraButton(String title) {

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the button.
        btnExtra.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        btnExtra.setText(title);
    }

    void enablePush(int type, Runnable success, Runnable fail) {

        PushTool.nativeTurnOnPush(type, success, fail);
    }

    void showProgress() {
        progressView.setVisibility(VISIBLE);
    }

    void hideProgress() {
        progressView.setVisibility(GONE);
    }

    /**
     * Both push requests share this failure path; the listener is not told about the failure, only
     * the overlay and the toast react.
     */
    void onFail() {

        hideProgress();

        Toast.makeText(getContext(), R.string.label_connection_error_message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_turn_on)
    void onActionClick() {

        // The LastMinute request starts only from the Daily request's success callback, so it
        // never runs if Daily fails.
        showProgress();

        // Turn on the daily push first, then the last-minute one
        enablePush(EFluffyPush.Daily,
                () -> enablePush(EFluffyPush.LastMinute,
                        () -> {

                            hideProgress();

                            // The listener is optional; without one, a full success only removes
                            // the overlay.
                            if (listener != null)
                                listener.onAccept();
                        }, this::onFail), this::onFail);
    }

    @OnClick(R.id.btn_extra)
    void onCancelClick() {

        // Without a listener a tap on the extra button has no effect.
        if (listener != null)
            listener.onExtra();
    }
}
