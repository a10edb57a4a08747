/*
 * Shows a modal message dialog with an optional image, a title, a message and one button for each
 * native-backed action, and rebuilds its content on each showDialog call. The constructor inflates
 * the layout, binds the views through ButterKnife and sizes the window to 85% of the display
 * width. When a button is clicked, it passes its ObjectNative pointer to nativeAction and closes
 * the dialog only if that call returns true. dismiss, reached from an action or from the close
 * icon, calls destroy on every ObjectNative in mActions and then clears the array.
 */
package pl.cyvofen.pracuj.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.StringTool;

public class DialogMessage extends Dialog {
    @BindView(R.id.iv_image)
    ImageView mImage;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_message)
    TextView mMessage;
    @BindView(R.id.ll_actions_container)
    LinearLayout mActionsContainer;
    @BindView(R.id.iv_close)
    View mClose;

    /**
     * Actions of the dialog now on screen, or null before the first show and after dismiss has
     * released them. Each pair holds the native object whose pointer a button passes to
     * nativeAction, and that button's label source.
     */
    Pair<ObjectNative, String>[] mActions = null;


    /**
     * Builds one button with the given style resource through a ContextThemeWrapper and appends it
     * to mActionsContainer, so buttons appear in the order they are added.
     */
    private void addActionButton(String strValue, int style, long pointer, boolean isClose) {
        TextView button = new TextView(new ContextThemeWrapper(getContext(), style));
        // Only the plain-text button made for an empty label gets the b_close id.
        if(isClose)
            button.setId(R.id.b_close);
        button.setText(strValue);

        button.setOnClickListener((v) -> {
            boolean dismiss = false;
            // A click that is handled after the dialog has closed does nothing, so nativeAction
            // never gets a pointer whose object dismiss has already destroyed.
            if(isShowing())
            {
                dismiss = nativeAction(pointer);
            }
            if(dismiss)
            {
                DialogMessage.this.dismiss();   // <-- wywołuje OnDismissListener
            }
        });

        // Each button fills the container width and gets padding_10dp as its left, right and
        // bottom margin, with no top margin; for a 10px dimension that is 10px on three sides.
        int vm = getContext().getResources().getDimensionPixelSize(R.dimen.padding_10dp);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(vm, 0, vm, vm);
        button.setLayoutParams(lp);
        mActionsContainer.addView(button);
    }

    public DialogMessage(Activity context) {
        // setCancelable(false) keeps back presses and outside touches from closing the dialog, so
        // it ends only through an action that returns true or through the close icon.
        super(context, R.style.AppThemeDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        // requestWindowFeature above must run before setContentView, and bind must run before
        // showDialog touches the fields.
        View v = getLayoutInflater().inflate(R.layout.dialog_message_layout, null);
        ButterKnife.bind(this, v);
        setContentView(v);

        Window window = getWindow();
        if(window != null)
        {
            Display display = context.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            WindowManager.LayoutParams params = window.getAttributes();
            // On a display 1080px wide, the width is (int)(1080 * 0.85) = 918px, and the height
            // follows the content.
            params.width = (int) (size.x * 0.85d);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.8f;

            window.setAttributes(params);
            // A transparent window background leaves only what the inflated layout draws itself.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * ButterKnife binds this to the close icon. Native objects are released before super.dismiss,
     * and setting mActions to null makes a later call skip the release step.
     */
    @OnClick(R.id.iv_close) @Override
    public void dismiss() {
        if(mActions != null)
        {
            for(Pair<ObjectNative, String> a : mActions)
            {
                a.first().destroy();
            }
        }
        mActions = null;
        super.dismiss();
    }

    /**
     * Ownership of every ObjectNative in actions passes to this dialog: they are destroyed at
     * dismiss, or at once if the dialog is already showing.
     */
    public void showDialog(byte[] imageBytes, String title, String message,
                           Pair<ObjectNative, String>[] actions, boolean addCloseButton, boolean isHtml)
    {
        // While a dialog is on screen, the new actions are destroyed and the call returns, so the
        // content and actions on screen stay unchanged.
        if(isShowing())
        {
            for(Pair<ObjectNative, String> a : actions)
            {
                a.first().destroy();
            }
            return;
        }
        mClose.setVisibility(addCloseButton ? View.VISIBLE : View.GONE);
        mActions = actions;
        // With no bytes, the image view is cleared.
        if(imageBytes != null && imageBytes.length > 0)
        {
            Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            mImage.setImageBitmap(image);
        }
        else
        {
            mImage.setImageDrawable(null);
        }
        mTitle.setText(title);
        mMessage.setText(message);
        mMessage.setGravity(Gravity.START);

        int actionthm;
        // Removes the buttons left from the previous call before the new ones are built.
        mActionsContainer.removeAllViews();
        for(int i = 0 ; i < mActions.length ; ++i ) {
            actionthm = R.style.DialogButton_Neutral;
            boolean isClose = false;
            String strValue = "";
            // In HTML mode every label goes through StringTool.getLocalText, and only the last
            // button uses the positive style; with three actions, indices 0 and 1 are neutral and
            // 2 is positive.
            if (isHtml) {
                if (i >= mActions.length - 1)
                    actionthm = R.style.DialogButton_Positive;
                strValue = StringTool.getLocalText(getContext(), mActions[i].second());
            } else {
                // In plain mode an empty or null label makes a neutral close button with the
                // R.string.close text, and any other label is shown as it is in the positive
                // style.
                isClose = TextUtils.isEmpty(mActions[i].second());
                if (!isClose)
                    actionthm = R.style.DialogButton_Positive;
                strValue = isClose ? getContext().getString(R.string.close) : mActions[i].second();
            }
            addActionButton(strValue, actionthm, mActions[i].first().pointer(), isClose);
        }

        show();
    }
    /**
     * Implemented in native code; it gets an action's pointer, and its result decides whether the
     * dialog closes.
     */
    private native boolean nativeAction(long pointer);
}
