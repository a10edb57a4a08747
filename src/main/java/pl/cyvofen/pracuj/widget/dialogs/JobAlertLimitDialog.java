package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.ResourcesTool;

/**
 * A {@link Dialog} allowing the User to;
 * <ul>
 * <li>read a message;</li>
 * <li>close the dialog;</li>
 * <li>notify a specified {@link OnRedirectClickListener} that the user has clicked on the "redirect" button.</li>
 * </ul>
 */
public class JobAlertLimitDialog extends Dialog {

    // ***** START OF [DECLARATIONS] ***************************************************************

    /**
     * An {@link OnRedirectClickListener} that is used to notify when a user clicked on
     * the "redirect" button.
     */
    private OnRedirectClickListener mListener;

    /**
     * Tinted with styleColor in showDialog. If the named drawable resolves to null, the image
     * keeps whatever the layout set.
     */
    @BindView(R.id.iv_dialog_job_alert_limit_image)
    ImageView mImage;

    /**
     * A {@link TextView} displaying the message passed to {@link #showDialog}.
     */
    @BindView(R.id.tv_dialog_job_alert_limit_message)
    TextView mMessage;

    /**
     * A button used to dismiss the dialog.
     */
    @BindView(R.id.tv_dialog_job_alert_limit_button_close)
    TextView mActionClose;

    /**
     * A button (colored with the style color passed to {@link #showDialog}) used to
     * notify a specified {@link OnRedirectClickListener} that the user has clicked on it.
     */
    @BindView(R.id.tv_dialog_job_alert_limit_button_redirect)
    TextView mActionRedirect;

    // ***** START OF [DEFINITIONS FOR #JobAlertLimitDialog] ***************************************

    // #JobAlertLimitDialog
    // ------------------------------------------------

    /**
     * A {@link Dialog} allowing the User to read a message, close it and notify
     * a specified {@link OnRedirectClickListener} that the user has clicked on the "redirect" button.
     *
     * @param owner    (Activity) An {@link Activity} used for rendering the dialog via its context.
     * @param listener (OnRedirectClickListener) A listener that is used to notify when a user clicked on
     *                 the "redirect" button.
     */
    public JobAlertLimitDialog(Activity owner, OnRedirectClickListener listener) {
        // DELEGATE: Dialog#Dialog(Context, int)
        super(owner, R.style.AppThemeDialog);

        // DELEGATE: Window#requestFeature(int)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // DELEGATE: Dialog#setCancelable(boolean)
        setCancelable(false);
        // DELEGATE: LayoutInflater#inflate(int, ViewGroup)
        View view = getLayoutInflater().inflate(R.layout.dialog_job_alert_limit, null);
        // DELEGATE: ButterKnife#bind(Object, View)
        ButterKnife.bind(this, view);
        // DELEGATE: Dialog#setContentView(View)
        setContentView(view);

        // ATTACH: OnRedirectClickListener
        mListener = listener;

        // DELEGATE: Dialog#getWindow()
        final Window window = getWindow();
        // CHECK: Window is created.
        if (window != null) {
            // DELEGATE: Activity#getWindowManager()
            //     DELEGATE: WindowManager#getDefaultDisplay()
            final Display display = owner.getWindowManager().getDefaultDisplay();

            // CREATE: Point (X)
            final Point point = new Point();
            // DELEGATE: Display#getSize(Point)
            display.getSize(point);

            // DELEGATE: Window#getAttributes()
            final WindowManager.LayoutParams layoutParams = window.getAttributes();

            // LOCATE: Width
            layoutParams.width = (int) (point.x * 0.85);
            // LOCATE: Height
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // LOCATE: Dim
            layoutParams.dimAmount = 0.8f;

            // UPDATE: Changes.
            window.setAttributes(layoutParams);
            // UPDATE: Transparent background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    // ======================================================


    // #dismiss
    // ------------------------------------------------

    /**
     * Closes the dialog.
     */
    @OnClick({R.id.tv_dialog_job_alert_limit_button_close, R.id.iv_dialog_job_alert_limit_close})
    @Override
    public void dismiss() {
        // DELEGATE: Dialog#dismiss()
        super.dismiss();
    }

    // ======================================================


    // #onRedirectClicked
    // ------------------------------------------------

    /**
     * Closes the dialog and notifies the {@link #mListener} that the user has clicked on the "redirect" button.
     */
    @OnClick(R.id.tv_dialog_job_alert_limit_button_redirect)
    public void onRedirectClicked() {
        // DELEGATE: Notify listener.
        if (mListener != null) {
            // The listener runs before dismiss(), while the dialog is still showing. With a null
            // listener the redirect button only closes the dialog.
            mListener.onRedirectClicked();
        }

        // PROVIDE: Close
        dismiss();
    }

    // ======================================================


    // #showDialog
    // ------------------------------------------------

    /**
     * Fills the dialog with the given image, texts and colors and shows it.
     */
    public void showDialog(String imageName, String message, String closeText, String redirectText, int styleColor, int closeTextColor) {
        // START: Drawable
        Drawable d = ContextCompat.getDrawable(getContext(), ResourcesTool.getDrawableResourceId(getContext(), imageName));
        // CHECK: Drawable not null
        if (d != null) {
            // DELEGATE: Drawable#setTint(int)
            d = d.mutate();
            d.setTint(styleColor);
            // PROVIDE
            //    DELEGATE: ImageView#setImageDrawable(Drawable)
            mImage.setImageDrawable(d);
        }

        // PROVIDE
        mMessage.setText(message);
        // The dialog is not cancelable, so back press and outside taps do nothing. This button and
        // the close icon (both bound to dismiss) and the redirect button are the only ways to
        // close it.
        mActionClose.setText(closeText);
        // The redirect text is set every time showDialog runs. Nothing is kept from an earlier
        // call.
        mActionRedirect.setText(redirectText);

        // START: Drawable
        int pxRadius = LayoutTool.convertDpToPixels(getContext().getResources(), 30);
        // CREATE: GradientDrawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        // LOCATE: CornerRadius
        gradientDrawable.setCornerRadius(pxRadius);

        // LOCATE: Color
        gradientDrawable.setColor(styleColor);

        // PROVIDE
        mActionClose.setBackground(gradientDrawable);
        // The close button gets a filled background in styleColor with 30 dp corners, and
        // closeTextColor is drawn on top of it. The caller chooses the contrast between the two.
        mActionClose.setTextColor(closeTextColor);
        // The redirect button gets no background here. Only its text takes styleColor, the same
        // color used for the image tint and the close button fill.
        mActionRedirect.setTextColor(styleColor);

        // DELEGATE: Dialog#show()
        show();
    }

    // ======================================================


    // ***** END OF [DEFINITIONS FOR #JobAlertLimitDialog] *****************************************

    // ***** END OF [DECLARATIONS] *****************************************************************


    // ***** START OF [INTERFACES] *****************************************************************

    /**
     * A listener that is used to notify when a user clicked on the "redirect" button.
     */
    public interface OnRedirectClickListener {

        /**
         * Called whenever an user clicked on the "redirect" button.
         */
        void onRedirectClicked();
    }

    // ***** END OF [INTERFACES] *******************************************************************
}
