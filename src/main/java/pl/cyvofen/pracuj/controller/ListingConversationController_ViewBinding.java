/*
 * Connects ListingConversationController's view fields and click handlers to the inflated layout,
 * on top of ListingController_ViewBinding. The constructor calls super first, then finds each
 * required view by id, casts it to the field's type, and wires send, uploadFile and redirect
 * through DebouncingOnClickListener. unbind reverses this: it clears the target and each field,
 * detaches the three listeners, then calls the base unbind. A second call throws
 * IllegalStateException.
 */
package pl.cyvofen.pracuj.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.tools.CommunicationView;

public class ListingConversationController_ViewBinding extends ListingController_ViewBinding {
    private ListingConversationController target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields have been set to
     * null.
     */
    private View sendClickView;
    private View uploadFileClickView;
    private View redirectClickView;

    @UiThread
    public ListingConversationController_ViewBinding(final ListingConversationController target, View source) {
        super(target, source);

        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessage'", EditText.class);

        // The description names both the field and the method; Butter Knife puts this text in the
        // exception thrown when the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_send, "field 'mSend' and method 'send'");
        target.mSend = Utils.castView(view, R.id.iv_send, "field 'mSend'", ImageView.class);
        sendClickView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap calls send
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.send();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_upload_file, "field 'mUploadFile' and method 'uploadFile'");
        target.mUploadFile = Utils.castView(view, R.id.iv_upload_file, "field 'mUploadFile'", ImageView.class);
        uploadFileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.uploadFile();
            }
        });

        target.mMainMessageContainer = Utils.findRequiredView(source, R.id.ll_main_message_container, "field 'mMainMessageContainer'");
        target.mMessageContainer = Utils.findRequiredView(source, R.id.ll_message_container, "field 'mMessageContainer'");
        target.mProgressBar = Utils.findRequiredView(source, R.id.pb_progress, "field 'mProgressBar'");
        target.mErrorMessageView = Utils.findRequiredViewAsType(source, R.id.v_error_message, "field 'mErrorMessageView'", CommunicationView.class);
        target.mErrorFileView = Utils.findRequiredViewAsType(source, R.id.v_error_file, "field 'mErrorFileView'", CommunicationView.class);
        target.mRedirectLogo = Utils.findRequiredViewAsType(source, R.id.iv_redirect_logo, "field 'mRedirectLogo'", ImageView.class);
        target.mRedirectText = Utils.findRequiredViewAsType(source, R.id.tv_redirect_text, "field 'mRedirectText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_redirect_container, "field 'mRedirectContainer' and method 'redirect'");
        // mRedirectContainer is a plain View, so the found view is stored without a cast.
        target.mRedirectContainer = view;
        redirectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.redirect();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first; a later call then sees null and
        // throws.
        ListingConversationController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitle = null;
        target.mSubTitle = null;
        target.mMessage = null;
        target.mSend = null;
        target.mUploadFile = null;
        target.mMainMessageContainer = null;
        target.mMessageContainer = null;
        target.mProgressBar = null;
        target.mErrorMessageView = null;
        target.mErrorFileView = null;
        target.mRedirectLogo = null;
        target.mRedirectText = null;
        target.mRedirectContainer = null;

        // Listeners are removed through the stored views because the target's fields were already
        // set to null above.
        sendClickView.setOnClickListener(null);
        sendClickView = null;

        uploadFileClickView.setOnClickListener(null);
        uploadFileClickView = null;

        redirectClickView.setOnClickListener(null);
        redirectClickView = null;

        // The base unbind runs last, after this class's own bindings are gone.
        super.unbind();
    }
}
