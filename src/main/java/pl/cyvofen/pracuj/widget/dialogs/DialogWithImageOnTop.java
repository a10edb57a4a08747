/*
 * Shows a dialog with an image above a title, an HTML-formatted description and up to two buttons,
 * laid out by LinearLayoutWithImageOnTop. setCenterDescription and setCloseButtonOnImage only
 * store flags, which each showDialog reads, so they must be called before it. Every button click,
 * including the close button on the image, goes through clickListener, which dismisses first and
 * then runs the given Consumer. Each showDialog resets the image close listener to one that only
 * dismisses, so setCloseButtonOnImageListener must be called after showDialog to attach an action.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;
import pl.cyvofen.pracuj.widget.LinearLayoutWithImageOnTop;

public class DialogWithImageOnTop extends Dialog {
    @BindView(R.id.tv_positive)
    TextView mPositiveButton;
    @BindView(R.id.tv_negative)
    TextView mNegativeButton;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_message)
    TextView mMessage;

    private boolean mCloseButtonOnImage = false;
    private boolean mCenterDescription = false;
    /**
     * Kept so that later calls can set the image and the close-button listener, which have no
     * ButterKnife binding.
     */
    private LinearLayoutWithImageOnTop mRootView;

    /**
     * Unlike the other dialogs here, the window wraps its content in both directions and is left
     * cancelable.
     */
    public DialogWithImageOnTop(Activity context) {
        super(context, R.style.AppThemeDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = (LinearLayoutWithImageOnTop)getLayoutInflater().inflate(R.layout.dialog_with_image_layout, null);
        ButterKnife.bind(this, mRootView);
        setContentView(mRootView);

        Window dialogWindow = getWindow();
        if(dialogWindow != null)
        {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.8f;

            dialogWindow.setAttributes(params);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Clicks made while the dialog is hidden are ignored, so a second tap after dismiss does not
     * run the action again. A null consumer gives a button that only closes the dialog.
     */
    private View.OnClickListener clickListener(final Consumer consumer)
    {
        return view -> {
            if(isShowing())
            {
                dismiss();
                if(consumer != null)
                    consumer.apply();
            }
        };
    }

    /**
     * Ustawienie czy opis ma być wycentrowany czy do lewej odpowiednio true/false
     * @param alignCenter true jak wycentrowany
     */
    public void setCenterDescription(boolean alignCenter) {
        mCenterDescription = alignCenter;
    }

    /**
     * Ustawienie czy przycisk zamknięcia ma byc na obrazku
     * @param onImage - true jak ma widniecc na obrazku
     */
    public void setCloseButtonOnImage(boolean onImage) {
        mCloseButtonOnImage = onImage;
    }

    /**
     * Metoda ustawiająca listener dla przycisku zamknięcia na obrazku
     * @param consumer - akcja do wykonania po zamknieciu dialogu
     */
    public void setCloseButtonOnImageListener(Consumer consumer) {
        mRootView.setCloseButtonClickListener(clickListener(consumer));
    }

    /**
     * A resource id of 0 means the title or button is absent, and that view is hidden. description
     * is always looked up, so it must be a valid string id.
     */
    public void showDialog(@DrawableRes int resId, @StringRes int title, @StringRes int description,
                           @StringRes int positiveButton, @StringRes int negativeButton,
                           Consumer positiveAction, Consumer negativeAction, boolean imageScaleType) {
        if(isShowing())
            return;

        CharSequence message = getContext().getString(description);
        // Only non-empty text is parsed as HTML. The cast holds because getString returns a
        // String.
        if(!TextUtils.isEmpty(message))
            message = Html.fromHtml((String)message);
        mMessage.setText(message);
        mMessage.setGravity(mCenterDescription ? Gravity.CENTER : Gravity.START);

        mTitle.setVisibility(title != 0 ? View.VISIBLE : View.GONE);
        if(title != 0)
            mTitle.setText(title);

        // Text and listener are set only for a non-zero id; with 0, the hidden button keeps what
        // an earlier call gave it.
        if(positiveButton != 0) {
            mPositiveButton.setText(positiveButton);
            mPositiveButton.setOnClickListener(clickListener(positiveAction));
        }
        mPositiveButton.setVisibility(positiveButton != 0 ? View.VISIBLE : View.GONE);

        if(negativeButton != 0) {
            mNegativeButton.setText(negativeButton);
            mNegativeButton.setOnClickListener(clickListener(negativeAction));
        }
        mNegativeButton.setVisibility(negativeButton != 0 ? View.VISIBLE : View.GONE);

        mRootView.setImage(resId, mCloseButtonOnImage, imageScaleType);

        // Replaces any earlier image close listener with one that only dismisses.
        setCloseButtonOnImageListener(null);

        show();
    }

    /**
     * Same as the full form with imageScaleType set to true.
     */
    public void showDialog(@DrawableRes int resId, @StringRes int title, @StringRes int description,
                           @StringRes int positiveButton, @StringRes int negativeButton,
                           Consumer positiveAction, Consumer negativeAction)
    {
        showDialog(resId, title, description, positiveButton, negativeButton,
                positiveAction, negativeAction, true);
    }

    /**
     * The title is always shown, even when it is null or empty. The buttons are not touched, so
     * they keep the text, listeners and visibility left by the layout or by an earlier call.
     */
    public void showDialog(Bitmap image, String title, String description, boolean imageScaleType)
    {
        if(isShowing())
            return;

        CharSequence message = description;
        if(!TextUtils.isEmpty(description))
            message = Html.fromHtml(description);

        mMessage.setText(message);
        mMessage.setGravity(mCenterDescription ? Gravity.CENTER : Gravity.START);

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);

        mRootView.setImage(image, mCloseButtonOnImage, imageScaleType);

        setCloseButtonOnImageListener(null);

        show();
    }
}
