/*
 * Drives a listing's conversation screen, fed from a native module reached through
 * mModule.pointer(). The screen has a title and subtitle, a message box with send and attach
 * buttons, error banners for messages and files, and a redirect banner. The constructor passes
 * null and 0 to the ListingController base, then registers with nativeCallbacks. Sending trims the
 * text, stores it in mBackupMessage, checks it with the two-argument nativeMessageLimit and hands
 * it to nativeMessage; a file picked through the activity result is read fully into memory and
 * passed to nativeFile. Status codes come back into callbackMessageStatus and callbackFileStatus,
 * which compare them with the EListingConversationStatus fields and restyle the input row.
 */
package pl.cyvofen.pracuj.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.EditTextUtils;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.widget.dialogs.InfoDialog;

@SuppressLint("squid:MaximumInheritanceDepth")
public class ListingConversationController extends ListingController {
    /**
     * Request code matched in activityResult; a result with another code, a non-OK result or null
     * data goes to the base class instead.
     */
    private static final int REQUEST_FILE = 1001;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_subtitle)
    TextView mSubTitle;

    @BindView(R.id.et_message)
    EditText mMessage;
    @BindView(R.id.iv_send)
    ImageView mSend;
    @BindView(R.id.iv_upload_file)
    ImageView mUploadFile;
    @BindView(R.id.ll_main_message_container)
    View mMainMessageContainer;
    @BindView(R.id.ll_message_container)
    View mMessageContainer;
    @BindView(R.id.pb_progress)
    View mProgressBar;
    @BindView(R.id.v_error_message)
    CommunicationView mErrorMessageView;
    @BindView(R.id.v_error_file)
    CommunicationView mErrorFileView;

    @BindView(R.id.iv_redirect_logo)
    ImageView mRedirectLogo;
    @BindView(R.id.tv_redirect_text)
    TextView mRedirectText;
    @BindView(R.id.rl_redirect_container)
    View mRedirectContainer;

    /**
     * Last trimmed text from send. It is put back into the box when a Failed message status
     * arrives and set to null on Success; send assigns it before its checks, so it also holds text
     * that was rejected.
     */
    String mBackupMessage = null;

    public ListingConversationController(MainActivity mainActivity, ObjectNative module) {
        super(mainActivity, module, null, 0);

        // Runs after super because it reads mModule, which must already be set once the base
        // constructor returns.
        nativeCallbacks(mModule.pointer());
    }

    @Override
    protected int getSwipeDirection(int offersCount) {
        // Returns 0 for every count; the employer listing, by contrast, returns 8 for position 0.
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offers_list_conversation_layout;
    }

    /**
     * Status codes shared by the message and file callbacks. Every field is given 0 in the static
     * block and nativeFill runs last, so the comparisons see whatever values the fields hold after
     * class initialisation.
     */
    public static class EListingConversationStatus {
        public static final int LimitExceed = 0;
        public static final int Failed;
        public static final int FormatWrong;
        public static final int LengthExceed;
        public static final int NotAvailable;
        public static final int Processing;
        public static final int Ready;
        public static final int SizeExceed;
        public static final int Success;

        static {
            Failed = 0;
            FormatWrong = 0;
            LengthExceed = 0;
            NotAvailable = 0;
            Processing = 0;
            Ready = 0;
            SizeExceed = 0;
            Success = 0;
            nativeFill();
        }

        private static native void nativeFill();
    }

    /**
     * After the base handling, refreshes the redirect banner. Then, on the first list's queue, it
     * shows the keyboard when the message status is Ready and, 200 ms later, scrolls to the last
     * item. Both posted steps recheck moduleAttached, because the controller can be detached
     * before they run.
     */
    @Override
    protected void callbackListingPoll(int requestType) {
        super.callbackListingPoll(requestType);

        callbackRedirectInfoChanged(nativeRedirectInfo(mModule.pointer()));

        mOffersViews[0].post(() -> {
            if (moduleAttached()) {
                if (nativeMessageStatus(mModule.pointer()) == EListingConversationStatus.Ready) {
                    EditTextUtils.showKeyboard(mActivity, mMessage);
                }

                mOffersViews[0].postDelayed(() -> {
                    if (moduleAttached()) {
                        // Index of the last item; it stays 0 when there is no adapter. With 5
                        // items it is 4 and the list scrolls there; with 1 item it is 0 and no
                        // scroll is made.
                        int message = 0;
                        if (mOffersViews[0].getAdapter() != null) {
                            message = mOffersViews[0].getAdapter().getItemCount() - 1;
                        }

                        if (message > 0) {
                            mOffersViews[0].scrollToPosition(message);
                        }
                    }
                }, 200);
            }
        });
    }

    @Override
    public void createView(@NonNull ViewGroup container) {
        super.createView(container);

        updateTitle(nativeTitle(mModule.pointer()));

        // LengthFilter truncates typed or pasted text beyond the one-argument nativeMessageLimit;
        // the Ready status reapplies it with a freshly read limit.
        mMessage.setFilters(new InputFilter[] { new InputFilter.LengthFilter(nativeMessageLimit(mModule.pointer())) });

        // Starting background; callbackMessageStatus swaps it for the active or inactive
        // conversation background.
        mMessageContainer.setBackgroundResource(R.drawable.gl_edit_text_inactive_background);
    }

    @NonNull
    @Override
    public MainActivity.MenuState getMenuState() {
        return MainActivity.MenuState.MENU_GONE_BACK_GONE;
    }

    @OnClick(R.id.rl_redirect_container)
    protected void redirect() {
        nativeRedirect(mModule.pointer());
    }

    @OnClick(R.id.iv_send)
    protected void send() {
        // The text is stored before any check, so a rejected message still overwrites the previous
        // backup.
        mBackupMessage = mMessage.getText().toString().trim();

        // Empty or whitespace-only text does nothing. Otherwise the two-argument
        // nativeMessageLimit decides; on false the text stays in the box and nothing is sent.
        if (!TextUtils.isEmpty(mBackupMessage) && nativeMessageLimit(mModule.pointer(), mBackupMessage)) {
            mActivity.hideKeyboard();

            // The box is cleared before nativeMessage, so until a status arrives the text lives
            // only in mBackupMessage.
            mMessage.setText("");

            nativeMessage(mModule.pointer(), mBackupMessage);
        }
    }

    @OnClick(R.id.iv_upload_file)
    protected void uploadFile() {
        // The second element is a byte count and the third a list of strings; the first element is
        // not read here.
        Triple<Integer, Long, String[]> requirements = nativeFileRequirments(mModule.pointer());

        // The size shown is the byte count divided by 1,048,576 with integer division: 5,242,880
        // shows as 5, and 1,500,000 shows as 1.
        Toast.makeText(
                mActivity,
                mActivity.getString(
                        R.string.attachment_message,
                        TextUtils.join(",", requirements.third()),
                        String.valueOf(requirements.second() / (1024 * 1024))
                ),
                Toast.LENGTH_LONG
        ).show();

        // The same string list shown in the toast is passed on to the activity.
        mActivity.uploadFile(requirements.third());
    }

    @Override
    public void activityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && data != null) {
            // Runs later on the UI thread's queue. A null result from FileTool drops the pick
            // without any message.
            mMainView.post(() -> {
                ExternalFileData extarnalFileData = FileTool.getFileDataFromIntent(mActivity, data);

                if (extarnalFileData != null) {
                    InfoDialog fileUploadDialog = new InfoDialog(mActivity, R.layout.info_dialog_layout);

                    fileUploadDialog.setTitle(getString(R.string.listing_conversation_dialog_title));
                    fileUploadDialog.setMessage(getString(R.string.listing_conversation_dialog_message, extarnalFileData.getName()));

                    // Send reads the file through the private uploadFile overload, on the UI
                    // thread, and then closes the dialog.
                    fileUploadDialog.setPositiveButton(getString(R.string.send), (positiveDialog, which) -> { uploadFile(extarnalFileData); positiveDialog.dismiss(); });
                    fileUploadDialog.setNegativeButton(getString(R.string.cancel), (negativeDialog, which) -> negativeDialog.dismiss());

                    fileUploadDialog.setCancelable(true);
                    fileUploadDialog.show();
                }
            });
        } else
            super.activityResult(requestCode, resultCode, data);
    }

    /**
     * Starts from an active, enabled row with no error or progress shown, and lets the first
     * matching branch change that; an unknown status keeps these defaults. Ready reapplies the
     * length cap and Success drops the backup. NotAvailable hides the main container and disables
     * both buttons. Processing uses the inactive background, hides send and shows progress.
     */
    private void callbackMessageStatus(int status) {
        int back = R.drawable.gl_edit_text_active_conversation_background;

        boolean sendEnabled = true;

        int progressVisibility = View.GONE;
        int mainContainerVisibility = View.VISIBLE;
        int errorVisibility = View.GONE;
        int sendVisibility = View.VISIBLE;

        if (status == EListingConversationStatus.Ready)
            mMessage.setFilters(new InputFilter[] { new InputFilter.LengthFilter(nativeMessageLimit(mModule.pointer())) });

        else if (status == EListingConversationStatus.Success)
            mBackupMessage = null;

        else if (status == EListingConversationStatus.Failed) {
            // Puts back the text of the failed send, so the user can retry without retyping it.
            mMessage.setText(mBackupMessage);

            mErrorMessageView.clearText();
            mErrorMessageView.addText(getString(R.string.listing_conversation_error_message));

            EditTextUtils.showKeyboard(mActivity, mMessage);
            // Moves the cursor to the end of the restored text.
            mMessage.setSelection(mMessage.getText().length());

            sendVisibility = View.VISIBLE;
            progressVisibility = View.GONE;
            mainContainerVisibility = View.VISIBLE;
            errorVisibility = View.VISIBLE;
        }

        else if (status == EListingConversationStatus.NotAvailable) {
            sendEnabled = false;

            sendVisibility = View.VISIBLE;
            progressVisibility = View.GONE;
            mainContainerVisibility = View.GONE;
            errorVisibility = View.GONE;
        }

        else if (status == EListingConversationStatus.Processing) {
            back = R.drawable.gl_edit_text_inactive_conversation_background;

            sendEnabled = false;

            sendVisibility = View.GONE;

            progressVisibility = View.VISIBLE;
            mainContainerVisibility = View.VISIBLE;
            errorVisibility = View.GONE;
        }

        mMessageContainer.setBackgroundResource(back);
        mMainMessageContainer.setVisibility(mainContainerVisibility);
        mSend.setEnabled(sendEnabled);
        mSend.setVisibility(sendVisibility);
        mUploadFile.setEnabled(sendEnabled);
        mProgressBar.setVisibility(progressVisibility);

        // Show or hide is called only when the visibility changes, so a repeated Failed status
        // does not call show again; the banner text above is still replaced.
        if (mErrorMessageView.getVisibility() != errorVisibility)
            if (errorVisibility == View.VISIBLE)
                mErrorMessageView.show(CommunicationView.ECommunicationType.RED, true);
            else
                mErrorMessageView.setVisibility(false, false, null);
    }

    /**
     * Failed, FormatWrong, LengthExceed and SizeExceed only pick a message and leave the row
     * enabled. NotAvailable greys the attach icon, disables both buttons and hides the main
     * container. Processing also greys the icon and additionally swaps the background, hides send
     * and shows progress.
     */
    private void callbackFileStatus(int status) {
        int back = R.drawable.gl_edit_text_active_conversation_background;

        int iconColor = R.color.color_gl_blue;

        boolean sendEnabled = true;

        int progressVisibility = View.GONE;
        int mainContainerVisibility = View.VISIBLE;
        int sendVisibility = View.VISIBLE;

        // -1 means no file error; any other value is a string resource to show in mErrorFileView.
        int error = -1;

        if (status == EListingConversationStatus.Failed)
            error = R.string.listing_conversation_error_file_failed;

        else if (status == EListingConversationStatus.FormatWrong)
            error = R.string.listing_conversation_error_file_format_wrong;

        else if (status == EListingConversationStatus.LengthExceed)
            error = R.string.listing_conversation_error_file_length_exceed;

        else if (status == EListingConversationStatus.SizeExceed)
            error = R.string.listing_conversation_error_file_limit_exceed;

        else if (status == EListingConversationStatus.NotAvailable) {
            iconColor = R.color.color_gl_gray_d2d2d2;

            sendEnabled = false;

            mainContainerVisibility = View.GONE;
            sendVisibility = View.VISIBLE;
        }

        else if (status == EListingConversationStatus.Processing) {
            back = R.drawable.gl_edit_text_inactive_conversation_background;

            iconColor = R.color.color_gl_gray_d2d2d2;

            sendEnabled = false;

            sendVisibility = View.GONE;

            progressVisibility = View.VISIBLE;
        }

        mMessageContainer.setBackgroundResource(back);
        mMainMessageContainer.setVisibility(mainContainerVisibility);
        mSend.setEnabled(sendEnabled);
        mSend.setVisibility(sendVisibility);
        mUploadFile.setEnabled(sendEnabled);
        // The tint is set on every call, so the blue default undoes the grey left by an earlier
        // NotAvailable or Processing status.
        DrawableCompat.setTint(mUploadFile.getDrawable(), ContextCompat.getColor(mActivity, iconColor));
        mProgressBar.setVisibility(progressVisibility);

        // The text is replaced for every error status. Show and hide run only on a switch
        // between shown and hidden.
        if (error != -1) {
            mErrorFileView.clearText();
            mErrorFileView.addText(getString(error));
        }
        if (mErrorFileView.getVisibility() != (error != -1 ? View.VISIBLE : View.GONE))
            if (error != -1) {
                mErrorFileView.show(CommunicationView.ECommunicationType.RED, true);
            } else
                mErrorFileView.setVisibility(false, false, null);
    }

    /**
     * Banner visibility comes from nativeRedirectAvailable, not from the argument, so a null pair
     * keeps the old text and logo while visibility still updates.
     */
    private void callbackRedirectInfoChanged(Pair<byte[], String> redirectInfo) {
        mRedirectContainer.setVisibility(nativeRedirectAvailable(mModule.pointer()) ? View.VISIBLE : View.GONE);

        if (redirectInfo != null) {
            mRedirectText.setText(redirectInfo.second());

            // A null or empty byte array shows ico_missing_logo; anything else is decoded as a
            // bitmap.
            Drawable logo = redirectInfo.first() == null || redirectInfo.first().length == 0 ? getResources().getDrawable(R.drawable.ico_missing_logo) : new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(redirectInfo.first(), 0, redirectInfo.first().length));

            mRedirectLogo.setImageDrawable(logo);
        }
    }

    private void callbackTitleChanged(Pair<String, String> title) {
        updateTitle(title);
    }

    /**
     * Each part is applied only when non-empty, so an update carrying an empty subtitle keeps the
     * previous subtitle on screen.
     */
    private void updateTitle(@Nullable Pair<String, String> title) {
        if (!android.text.TextUtils.isEmpty(title.first()))
            mTitle.setText(title.first());

        if (!android.text.TextUtils.isEmpty(title.second()))
            mSubTitle.setText(title.second());
    }

    /**
     * Reads the whole stream into memory in 1024-byte chunks, then hands the name and bytes to
     * nativeFile.
     */
    private void uploadFile(@NonNull ExternalFileData data) {
        try (InputStream is = mActivity.getContentResolver().openInputStream(data.getUri())) {
            // A reported size above Integer.MAX_VALUE, or a null stream, skips the upload with no
            // message, because Java arrays are indexed by int.
            if (data.getSize() <= Integer.MAX_VALUE && is != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                int nRead;
                byte[] dataBytes = new byte[1024];

                while ((nRead = is.read(dataBytes)) != -1)
                    buffer.write(dataBytes, 0, nRead);

                nativeFile(mModule.pointer(), data.getName(), buffer.toByteArray());
            }
        } catch (IOException e) {
            // Any IOException, including a failure to open the Uri, posts a toast instead of
            // uploading.
            mMainView.post(() -> Toast.makeText(mActivity, getString(R.string.warning_file_not_available), Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Every native call takes the module pointer first. nativeMessageLimit is overloaded: the
     * one-argument form gives the character cap for the LengthFilter, and the two-argument form is
     * the per-message check in send.
     */
    private native void nativeCallbacks(long modulePointer);

    private native void nativeFile(long modulePointer, @Nullable String name, @Nullable byte[] data);

    private native Triple<Integer, Long, String[]> nativeFileRequirments(long modulePointer);

    private native int nativeFileStatus(long modulePointer);

    private native void nativeMessage(long modulePointer, @Nullable String message);

    private native int nativeMessageLimit(long modulePointer);

    private native boolean nativeMessageLimit(long modulePointer, @Nullable String message);

    private native int nativeMessageStatus(long modulePointer);

    private native void nativeRedirect(long modulePointer);

    private native boolean nativeRedirectAvailable(long modulePointer);

    private native Pair<byte[], String> nativeRedirectInfo(long modulePointer);

    private native Pair<String, String> nativeTitle(long modulePointer);
}
