/*
 * Supplies the shared behaviour of a family of fragments hosted by MainActivity: network checks
 * with a retry dialog, progress and info dialogs, keyboard handling, a login prompt, browser
 * intents and user-file downloads. Many helpers forward to the hosting activity held in mActivity,
 * casting it to OldMainActivity for the older dialog, keyboard and message-container calls, and do
 * nothing when that activity is null or the fragment is not added. onResume registers the fragment
 * as the activity's keyboard listener and onPause removes it, so keyboardStatusChanged only
 * arrives between those two calls. The connection dialog's cancelability and listeners are set
 * through the setters and read each time showNoInternetDialog builds the dialog.
 */
package pl.cyvofen.pracuj.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerFragmentWrapper;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.interfaces.FileDownloadInterface;
import pl.cyvofen.pracuj.interfaces.FileSaveInterface;
import pl.cyvofen.pracuj.interfaces.OnKeyboardListener;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.RequestObject;
import pl.cyvofen.pracuj.network.interfaces.PracujInterface;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.models.FileMetaData;
import pl.cyvofen.pracuj.network.responses.ErrorResponse;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.LayoutTool;
import pl.cyvofen.pracuj.tools.Loghelper;
import pl.cyvofen.pracuj.tools.NetworkTool;
import pl.cyvofen.pracuj.tools.ResponseListener;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public abstract class BasicFragment extends ControllerFragmentWrapper implements ResponseListener, OnKeyboardListener {

    /**
     * Kept so that showRefreshDialog can tell whether the dialog it last created is still on
     * screen and skip building a second one.
     */
    private AlertDialog noInternetDialog;
    /**
     * Read by showNoInternetDialog; when true the dialog can be dismissed with back or an outside
     * touch and never gets a Cancel button.
     */
    boolean isConnectionDialogCancelable;
    /**
     * Both listeners are handed to showRefreshDialog; a null refresh listener means no Refresh
     * button, and the cancel listener only produces a button on a non-cancelable dialog.
     */
    DialogInterface.OnClickListener onConnectionDialogCancelListener;
    DialogInterface.OnClickListener onConnectionDialogRefreshListener;

    public BasicFragment(@NonNull MainActivity context, ObjectNative controller) {
        super(context, controller);
    }

    /**
     * Passes a null controller object to the wrapper.
     */
    public BasicFragment(@NonNull MainActivity context) {
        super(context, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);

        // Logged together with the matching onPause and onResume entries, so the log shows the
        // lifecycle order of each tagged fragment.
        Crashlytics.log("onCreate() -> " + getTag());
    }

    /**
     * Check network availability and show the connection dialog when offline.
     *
     * @return true if network is available, false otherwise
     */
    protected boolean checkInternetConnection() {
        // The dialog is shown as a side effect, so callers only need to act on a false result, for
        // example by not sending a request.
        boolean isConnected = NetworkTool.isNetworkAvailable(getContext());
        if (!isConnected) {
            showNoInternetDialog();
        }

        return isConnected;
    }

    public boolean hasBuiltInBlockade() {
        return false;
    }

    /**
     * Check certain menu item.
     */
    protected void checkMenuItem(int drawerItem) {
        // Skipped once the fragment is detached, so a late call does not touch the activity's
        // menu; the item is always marked with true.
        if (isAdded()) {
            mActivity.checkMenuItem(drawerItem, true);
        }
    }

    /**
     * Pop all controllers from every primary stack.
     */
    public void clearBackStack(int defaultControllerIndex) {
        // Uses getActivity() rather than mActivity, which returns null while detached, so this
        // must only be called while the fragment is attached.
        ControllerHandler controllerStack = ((MainActivity)getActivity()).getControllerHandler();
        int primaryStackCount = controllerStack.getPrimaryCount();
        // The pre-decrement turns the count into the index of the last primary stack, and the
        // count is re-read after each pop, so the loop follows what the handler reports and stops
        // once it reports zero; if each pop removes one stack, 2 stacks pop index 1, then index 0,
        // then --0 gives -1 and the loop ends.
        while(--primaryStackCount >= 0) {
            controllerStack.pop(primaryStackCount, controllerStack.getSecondaryCount(primaryStackCount));
            primaryStackCount = controllerStack.getPrimaryCount();
        }
    }

    @Override
    public abstract String getTitle();

    @Override
    public abstract MainActivity.MenuState getMenuState();

    /**
     * Returning true keeps onResume from registering this fragment's tag as the activity's active
     * fragment.
     */
    public boolean isFragmentPutInViewPager() {
        return false;
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, so the activity stops sending keyboard
        // events to a paused fragment; onResume registers it again.
        if (mActivity != null) {
            ((OldMainActivity) mActivity).setKeyboardListener(null);
        }
        super.onPause();

        Crashlytics.log("OnPause() -> " + getTag());
    }

    @Override
    public void onResume() {
        super.onResume();

        Crashlytics.log("OnResume() -> " + getTag());

        // Update active Fragment Tag.
        if (mActivity != null && !isFragmentPutInViewPager()) {
            ((OldMainActivity) mActivity).setActiveFragmentTag(getTag());
        }

        // Check user logged in state.
        if (needToLogin() && MainDataManager.nativeUserId() == 0) {
            // A native user id of 0 is taken as logged out, so only fragments whose needToLogin
            // returns true trigger the login prompt, which is given an empty follow-up action.
            mActivity.nativeLoginOrAction("tn_login_description_default", () -> {});
        }

        ((OldMainActivity) mActivity).setKeyboardListener(this);
    }

    /**
     * Subclasses return true to get the login prompt in onResume when no user is logged in.
     */
    public boolean needToLogin() { return false; }

    /**
     * Goes through the OldMainActivity dialog and also needs the fragment to be added;
     * showProgressDialog below calls MainActivity's own method and only needs mActivity.
     */
    protected void showMainProgressDialog() {
        if (mActivity != null && isAdded()) {
            ((OldMainActivity) mActivity).showProgressDialog(R.string.wait_info);
        }
    }

    /**
     * Hides the dialog also once the fragment is detached, so a late answer does not leave it up.
     */
    protected void hideMainProgressDialog() {
        if (mActivity != null) {
            ((OldMainActivity) mActivity).hideProgressDialog();
        }
    }

    protected void showProgressDialog() {
        if (mActivity != null) {
            mActivity.showProgressDialog(R.string.wait_info);
        }
    }

    /**
     * Empty hook, called while the fragment is registered as keyboard listener between onResume
     * and onPause.
     */
    @Override
    public void keyboardStatusChanged(boolean showingKeyboard) {
        // NOTE: Override!
    }

    protected void hideProgressDialog() {
        if (mActivity != null) {
            mActivity.hideProgressDialog();
        }
    }

    public void forceToShowKeyboardOnFocusedField(EditText editText) {
        if (editText != null && isAdded()) {
            // Focus is requested now and the keyboard shown from a posted runnable, which runs
            // after the messages already queued, so the focus change is handled first.
            editText.requestFocus();
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment can be detached before the runnable runs, and getActivity()
                    // would then return null.
                    if (!isAdded()) {
                        return;
                    }
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    protected void hideKeyboard() {
        if (isAdded()) {
            ((OldMainActivity) mActivity).hideKeyboard();
        }
    }

    public void imageHasBeenChanged() {
        // NOTE: Override!
    }

    public void startIntentWithUrl(Uri uri) {
        Uri goalUri;
        if (TextUtils.isEmpty(uri.getScheme())) {
            goalUri = Uri.parse("http://" + uri.toString());
        } else {
            goalUri = uri;
        }
        Intent int_browser = new Intent(Intent.ACTION_VIEW, goalUri);
        if (isAdded()) {
            try {
                // ActivityNotFoundException is thrown when no installed app can open the URI; it
                // is caught and the tap has no effect.
                mActivity.startActivity(int_browser);
            } catch (ActivityNotFoundException e) {
                // NOTE: No application to handle intent.
            }
        }
    }

    /**
     * Download user file and after successful completion preview it for user.
     */
    public void downloadAndPreviewUserFile(boolean isTemporary, FileMetaData pFileMetaData,
                                           FileDownloadInterface pCallback) {

        // Send request to server for downloading user file.
        PracujInterface pracujInterface = NetworkManager.getPracujInterface(getContext())
                .getNetworkInterface();
        // Temporary and stored files are fetched from two different endpoints, both keyed by the
        // file's guid.
        Call<ResponseBody> userFileDownloadCall = isTemporary ? pracujInterface.
                getTempUserFile(pFileMetaData.guid) : pracujInterface.getUserFile(pFileMetaData.guid);

        (new RequestObject<>(new TypeReference<ResponseBody>() {
        }, true,
                getContext(), userFileDownloadCall, new ResponseInterface<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loghelper.logDebug("Success");
                ResponseBody responseBody = response.body();

                // The response stream goes straight into FileTool.saveUserFile under "/downloaded"
                // with the file's own name; this method only downloads and saves, and the saved
                // File or the failure is handed to pCallback, which does any previewing.
                if (responseBody != null) {
                    FileTool.saveUserFile(
                            mActivity,
                            responseBody.byteStream(),
                            "/downloaded",
                            pFileMetaData.name,
                            true,
                            true,
                            new FileSaveInterface() {
                                @Override
                                public void saveFailed() {
                                    pCallback.onFileDownloadFailed(null);
                                }

                                @Override
                                public void saveSuccess(File savedFile) {
                                    pCallback.onFileDownloaded(savedFile);
                                }
                            });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Response<ResponseBody> errorBody, boolean shouldRepeatRequest) {
                // The error response is passed on so the callback can read the server's answer.
                if (pCallback != null) {
                    pCallback.onFileDownloadFailed(errorBody);
                }
            }
        },
                NetworkManager.getPracujInterface(getContext()))).runRequestAsync();
    }

    /**
     * The fields are read at each call, so values set through the setters apply to the next
     * dialog, not to one already showing.
     */
    protected void showNoInternetDialog() {
        showRefreshDialog(
                getString(R.string.label_connection_problem_title),
                getString(R.string.label_connection_error_message),
                isConnectionDialogCancelable,
                onConnectionDialogRefreshListener,
                onConnectionDialogCancelListener
        );
    }

    protected void showDialog(String title,
                              CharSequence message,
                              String positiveButtonName,
                              DialogInterface.OnClickListener positiveButtonOnClickListener,
                              String negativeButtonName,
                              DialogInterface.OnClickListener negativeButtonOnClickListener) {
        // No dialog is shown once the activity is gone; the overload below also passes the
        // cancellable flag through.
        if(mActivity != null)
            mActivity.showInfoDialog(title, message, positiveButtonName, positiveButtonOnClickListener,
                negativeButtonName, negativeButtonOnClickListener);
    }

    protected void showDialog(String title,
                              CharSequence message,
                              String positiveButtonName,
                              DialogInterface.OnClickListener positiveButtonOnClickListener,
                              String negativeButtonName,
                              DialogInterface.OnClickListener negativeButtonOnClickListener,
                              boolean cancellable) {
        if(mActivity != null)
            mActivity.showInfoDialog(title, message, positiveButtonName, positiveButtonOnClickListener,
                    negativeButtonName, negativeButtonOnClickListener, cancellable);
    }
    /**
     * Show connection dialog with refresh button.
     */
    protected void showRefreshDialog(String title,
                                     String message,
                                     boolean isCancelable,
                                     DialogInterface.OnClickListener refreshListener,
                                     DialogInterface.OnClickListener cancelListener) {
        // Only one refresh dialog is shown at a time: a call made while it is up is dropped,
        // together with its title, message and listeners.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            return;
        }

        // 25 dp is converted to pixels for the side padding and halved with integer division for
        // top and bottom; at 3x density that is 75 px and 37 px.
        int spacing = LayoutTool.convertDpToPixels(getResources(), 25);
        int halfSpacing = spacing / 2;

        final TextView customTitle = new TextView(getContext());
        customTitle.setText(title);
        customTitle.setPadding(spacing, halfSpacing, spacing, halfSpacing);
        customTitle.setTypeface(null, Typeface.BOLD);
        customTitle.setTextSize(16.0F);
        customTitle.setTextColor(Color.BLACK);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.PracujAlertDialog);
        builder.setCancelable(isCancelable)
                .setCustomTitle(customTitle)
                .setMessage(message);

        // Positive button choice: a refresh listener gives Refresh; no refresh and no cancel
        // listener gives a plain OK that just closes; no refresh listener but a cancel listener
        // gives no positive button.
        if (refreshListener != null) {
            builder.setPositiveButton(R.string.label_refresh, refreshListener);
        } else if (cancelListener == null) {
            builder.setPositiveButton(R.string.ok, null);
        }

        // A Cancel button appears only on a non-cancelable dialog, so a cancelable dialog with
        // only a cancel listener shows no buttons and is closed by back or an outside touch.
        if (!isCancelable && cancelListener != null) {
            builder.setNegativeButton(R.string.cancel, cancelListener);
        }

        // The new dialog replaces the field, so the isShowing check above always looks at the
        // latest one.
        noInternetDialog = builder.create();
        noInternetDialog.show();
    }

    /**
     * This overload takes the message before the title, while the eight-argument one takes the
     * title first; both pass their arguments on in the order received.
     */
    protected void showMessageContainer(
            int messageViewId,
            @DrawableRes int iconRes,
            @StringRes int messageRes,
            @StringRes int titleRes,
            @StringRes int buttonRes,
            View.OnClickListener buttonListener) {
        if(mActivity != null)
            ((OldMainActivity) mActivity).showMessageContainer(
                messageViewId, iconRes, messageRes, titleRes, buttonRes, buttonListener
        );
    }

    protected void showMessageContainer(
            int messageViewId,
            @DrawableRes int iconRes,
            @StringRes int titleRes,
            @StringRes int messageRes,
            @StringRes int firstButtonRes,
            @StringRes int secondButtonRes,
            View.OnClickListener firstButtonListener,
            View.OnClickListener secondButtonListener) {
        if(mActivity != null)
            ((OldMainActivity) mActivity).showMessageContainer(
                messageViewId, iconRes, titleRes, messageRes,
                firstButtonRes, secondButtonRes, firstButtonListener, secondButtonListener
        );
    }

    @Override
    public String getMessageForBody(List<ErrorResponse> errorBasics) {
        // Turns the server's error list into text through NetworkTool with the activity as
        // context; DataBasicFragment overrides this with one fixed message.
        return NetworkTool.getMessageForBody(mActivity, errorBasics);
    }

    public void loadController(Controller controller, int type) {
        mActivity.loadController(controller);
    }

    public void loadController(Controller controller) {
        mActivity.loadController(controller);
    }

    // region Setters
    public void setConnectionDialogCancelable(boolean connectionDialogCancelable) {
        // Applies from the next showNoInternetDialog call; a dialog already showing keeps its
        // settings.
        isConnectionDialogCancelable = connectionDialogCancelable;
    }

    public void setOnConnectionDialogCancelListener(DialogInterface.OnClickListener onConnectionDialogCancelListener) {
        this.onConnectionDialogCancelListener = onConnectionDialogCancelListener;
    }

    public void setOnConnectionDialogRefreshListener(DialogInterface.OnClickListener onConnectionDialogRefreshListener) {
        this.onConnectionDialogRefreshListener = onConnectionDialogRefreshListener;
    }
    // endregion
    public void launchApp(@Nullable File teaserFile) {
        // Forwards only while the fragment is added and the activity is present; otherwise the
        // call is dropped.
        if (isAdded()) {
            if (mActivity != null) {
                mActivity.launchApp(teaserFile);
            }
        }
    }
}
