/*
 * Runs the job-application form screen. It inflates apply_details_layout, fills the name, phone,
 * CV, message and extra-file sections from a native module, and sends edits, file actions and the
 * apply request back to it. Every native call takes mModule.pointer() as its handle. Results
 * return through the private callback methods, which toggle the progress dialog, the CV-generation
 * overlay, section visibility and validation messages. Picked files flow activityResult →
 * uploadFile → nativeUploadFile → callbackFileValidation. The flags mCanResumeGeneratingCV and
 * mBackFromProfile carry state across a trip to the profile screen, and onResume consumes them.
 */
package pl.cyvofen.pracuj.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.OtherApplyDetailsItems;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.InputValidator;
import pl.cyvofen.pracuj.tools.CommunicationView;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.tools.StringTool;
import pl.cyvofen.pracuj.widget.FlexibleActionButton;
import pl.cyvofen.pracuj.widget.ImageRadioButton;
import pl.cyvofen.pracuj.widget.UserNameView;
import pl.cyvofen.pracuj.widget.apply.EditTextWithClear;
import pl.cyvofen.pracuj.widget.apply.LinearLayoutWithAspectRatio;
import pl.cyvofen.pracuj.widget.dialogs.files.SelectFileDialog;

/**
 * Also serves as the item source and click handler for OtherApplyDetailsItems, and as the
 * FilePolicyInterface that FileTool queries. Each of those methods forwards straight to a native
 * query instead of keeping a Java-side copy.
 */
public class ApplyDetailsController extends Controller implements OtherApplyDetailsItems.ApplyItemListener, FileTool.FilePolicyInterface, LifecycleObserver
{
    @BindView(R.id.unv_user_name)
    protected UserNameView mUserName;

    @BindView(R.id.et_user_phone)
    protected EditTextWithClear mUserPhone;

    @BindView(R.id.llwar_cv_options_container)
    protected View mCVOptionsContainer;

    @BindView(R.id.irb_cv_options)
    protected ImageRadioButton mCVOptions;

    @BindView(R.id.llwar_cv_item_container)
    protected View mCVItemContainer;

    @BindView(R.id.ll_add_cv_container)
    protected View mAddCVContainer;

    @BindView(R.id.fab_cv_item)
    protected FlexibleActionButton mCVItem;

    @BindView(R.id.fab_message_to_employer)
    protected FlexibleActionButton mMessageToEmployer;

    @BindView(R.id.rv_other_items)
    protected RecyclerView mOtherItemsView;

    @BindView(R.id.fab_add_other_item)
    protected FlexibleActionButton mAddOtherItem;

    @BindView(R.id.llwar_apply_button_container)
    protected View mApplyButtonContainer;

    @BindView(R.id.tv_agreement_info)
    protected TextView mAgreementInformation;

    @BindView(R.id.sv_content)
    protected NestedScrollView mContentScroll;

    @BindView(R.id.v_validation)
    protected CommunicationView mValidationView;

    @BindView(R.id.tv_job_name)
    protected TextView mJobTitle;

    @BindView(R.id.tv_company_name)
    protected TextView mCompany;

    @BindView(R.id.fl_cv_gen_info)
    protected RelativeLayout mGenerateCvView;

    @BindView(R.id.ll_form_container)
    protected LinearLayoutWithAspectRatio mFormContainer;

    /**
     * Set to true only from the callback handed to ProfileFragment in callbackOpenProfile.
     * onResume reads it once, clears it, and restarts CV generation.
     */
    private boolean mCanResumeGeneratingCV = false;
    /**
     * Set in callbackOpenProfile before the user answers the dialog, so the next onResume reloads
     * profile data even if the user cancelled.
     */
    private boolean mBackFromProfile = false;
    private OtherApplyDetailsItems mOtherItemsAdapter;

    /**
     * Created in initDialogs and shown by callbackFilePrepareUpload; its listener decides between
     * generating a CV and opening the file picker.
     */
    private SelectFileDialog mFileTypeDialog;

    /**
     * Descriptor last chosen in mFileTypeDialog. It stays 0 until a choice is made, and uploadFile
     * and callbackFileValidation both read it, so the dialog choice must come before the picker
     * result.
     */
    private int mUploadFileType;

    public ApplyDetailsController (@NonNull MainActivity activity, ObjectNative object)
    {
        super(activity, object);

        // Runs right after super, so mModule must already be set by the superclass constructor for
        // pointer() to be valid here.
        nativeCallbacks(mModule.pointer());
    }

    @Override
    public void activityResult (int requestCode, int resultCode, Intent data)
    {
        // Only a successful result for FILE_REQUEST_CODE is handled; cancelled picks, other
        // request codes and a null Intent are ignored without feedback.
        if (requestCode == MainActivity.FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                // Posting defers reading and uploading until the main view's message queue runs
                // it, on the UI thread.
                mMainView.post(() ->
                {
                    ExternalFileData fileData = FileTool.getFileDataFromIntent(mActivity, data);
                    // When the Intent can't be resolved to file data, nothing is uploaded and no
                    // message is shown.
                    if (fileData != null)
                    {
                        uploadFile(fileData);
                    }
                });
            }
        }
    }

    @Override
    public void attach ()
    {
        super.attach();
        // Registering makes the ON_PAUSE and ON_RESUME handlers below follow the activity; detach
        // removes the observer again.
        mActivity.getLifecycle().addObserver(this);
    }

    @Override
    public void callbackErrorDeprecated (int type, int code, String message, ObjectNative object)
    {
        // Hides both the progress dialog and the CV-generation overlay before the superclass
        // handles the error, because either may be up depending on which request failed.
        setProgress(false);
        setGenerateViewVisibility(false);

        super.callbackErrorDeprecated(type, code, message, object);
    }

    @Override
    protected void createView (@NonNull ViewGroup container)
    {
        // Binds every @BindView field and assigns mMainView in the same expression, so the views
        // exist before initDialogs, refreshData and initItems use them.
        ButterKnife.bind(this,
                mMainView = LayoutInflater.from(mActivity).inflate(R.layout.apply_details_layout, container, false));

        initDialogs();
        // Shows progress; callbackFetchData hides it once user data arrives.
        refreshData();

        nativeSetRemovePreviewFile(mModule.pointer(), true);

        mFormContainer.setPaddingAspectRatio(0.054F);

        initItems();
    }

    private void initDialogs()
    {
        // mUploadFileType is stored before branching, so later upload and policy warnings use the
        // chosen descriptor. LocalProfileCV starts CV generation instead of opening a picker,
        // Unknown does nothing, and any other value opens the picker limited to that descriptor's
        // extensions.
        mFileTypeDialog = new SelectFileDialog(mActivity, value ->
        {
            mUploadFileType = value;
            if (value == veles.file.EPolicyDescriptor.LocalProfileCV)
            {
                onGenerateCVClicked();
            }
            else if (value != veles.file.EPolicyDescriptor.Unknown)
            {
                mActivity.uploadFile(getFileTypePolicy(value).extensions);
            }
        });
    }

    private PolicyFileType getFileTypePolicy (int fileType)
    {
        // The policy is resolved from the descriptor first, and then extensions and size limit are
        // looked up for that policy/descriptor pair.
        int policy = nativeGetPolicy(mModule.pointer(), fileType);
        String[] extensions = nativeGetExtensions(mModule.pointer(), policy, fileType);
        int sizeLimitKB = nativeGetSizeLimit(mModule.pointer(), policy, fileType);

        return new PolicyFileType(fileType, extensions, sizeLimitKB);
    }

    private void uploadFile (ExternalFileData data)
    {
        try
        {
            // try-with-resources closes the stream. A missing file makes openInputStream throw
            // FileNotFoundException, an IOException, which ends in the toast below.
            try (InputStream stream = mActivity.getContentResolver().openInputStream(data.getUri()))
            {
                // the file is sent as a single byte array, so it has to fit into one
                if (data.getSize() <= Integer.MAX_VALUE && stream != null)
                {
                    // When the size check fails or the stream is null, the method returns silently
                    // without showing progress. From here on, progress stays up until
                    // callbackFileValidation decides to hide it.
                    setProgress(true);

                    // Copies the whole file into memory in chunks of up to 1024 bytes. A 3000-byte
                    // file typically takes reads of 1024, 1024 and 952 before -1 ends the loop;
                    // write uses read so a short chunk adds no stale bytes.
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = stream.read(buffer)) != -1)
                    {
                        output.write(buffer, 0, read);
                    }

                    // The native return code goes straight to callbackFileValidation. The Runnable
                    // repeats the same upload with the same file data and descriptor.
                    callbackFileValidation(nativeUploadFile(mModule.pointer(), output.toByteArray(), data.getName(),
                            mUploadFileType, () -> uploadFile(data)));
                }
            }
        }
        catch (IOException e)
        {
            // Posted so the toast is shown from the main view's queue.
            mMainView.post(() -> Toast.makeText(mActivity, getString(R.string.warning_file_not_available),
                    Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void detach ()
    {
        // Restores ADJUST_RESIZE before unregistering, since after removeObserver no ON_PAUSE
        // event would reach this controller.
        onPause();
        mActivity.getLifecycle().removeObserver(this);
        super.detach();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause ()
    {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume ()
    {
        // The window uses pan mode only while this screen is resumed; onPause switches back to
        // resize.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (mCanResumeGeneratingCV)
        {
            // The flag is cleared before the call, so a later resume does not start generation a
            // second time.
            mCanResumeGeneratingCV = false;
            onGenerateCVClicked();
        }

        if (mBackFromProfile)
        {
            mBackFromProfile = false;
            // Reads the profile copy of the user data rather than the apply data, so values
            // entered on the profile screen replace the form fields.
            updateUserData(nativeGetUserInformationFromProfileData(mModule.pointer()));
        }
    }

    @Override
    public boolean onBackPressed ()
    {
        // Hides the keyboard first, then lets the superclass decide whether the back press is
        // consumed.
        mActivity.hideKeyboard();

        return super.onBackPressed();
    }

    @Override
    public MainActivity.MenuState getMenuState ()
    {
        return MainActivity.MenuState.MENU_GONE_BACK_VISIBLE;
    }

    @Override
    public String getTitle ()
    {
        return null;
    }

    private void refreshData ()
    {
        setProgress(true);
        // The retry Runnable is this method itself, so a retry shows progress again and repeats
        // the same fetch.
        nativeFetchData(mModule.pointer(), this::refreshData);
    }

    public void initItems ()
    {
        // Each validator hands the edit to nativeValidateValue with its EInput kind. Only on
        // success does it push the view's full current value to the module, so the native copy
        // never holds a rejected value.
        mUserName.setFirstNameInputValidator((text, string, start, count) ->
        {
            boolean valid = (nativeValidateValue(mModule.pointer(), EInput.FirstName, text, string, start, count));

            if (valid)
            {
                nativeSetFirstName(mModule.pointer(), mUserName.getFirstName());
            }

            return valid;
        });

        mUserName.setLastNameInputValidator((text, string, start, count) ->
        {
            boolean valid = nativeValidateValue(mModule.pointer(), EInput.LastName, text, string, start, count);

            if (valid)
            {
                nativeSetLastName(mModule.pointer(), mUserName.getLastName());
            }

            return valid;
        });

        mUserPhone.addTextChangedListener(new InputValidator(mUserPhone, null, (text, string, start, count) ->
        {
            boolean valid = nativeValidateValue(mModule.pointer(), EInput.Phone, text, string, start, count);

            if (valid)
            {
                nativeSetPhone(mModule.pointer(), mUserPhone.getText().toString());
            }

            return valid;
        }));

        mCVItem.setMode(FlexibleActionButton.EMode.USER_DOCUMENT_DISPLAY);
        mCVItem.setActionImage(R.drawable.ico_blue_arrow_right);
        mCVItem.setCircleText(getString(R.string.apply_details_with_cv));
        mCVItem.setCircleColor(
                getResources().getColor(R.color.color_gl_40b4e5));
        mCVItem.setCircleTextColor(
                getResources().getColor(R.color.color_gl_white));
        mCVItem.setBackgroundColor(
                getResources().getColor(R.color.color_gl_e6e6e6));
        // The secondary action adds a new CV through the native module. The primary action
        // previews the CV at index 0, the only one updateCV displays.
        mCVItem.setSecondaryAction(view -> nativeAddFile(mModule.pointer(), veles.file.EPolicy.ProfileCV));
        mCVItem.setDescriptionTextColor(
                getResources().getColor(R.color.color_gl_1b75bc));
        mCVItem.setPrimaryAction(view -> previewItem(veles.file.EPolicy.ProfileCV, 0));

        mMessageToEmployer.setMode(FlexibleActionButton.EMode.MESSAGE_TO_EMPLOYER);
        mMessageToEmployer.setDescriptionText(getString(R.string.apply_details_message_to_employer));
        mMessageToEmployer.setDescriptionTextColor(
                getResources().getColor(R.color.color_gl_1b75bc));
        mMessageToEmployer.setActionImage(R.drawable.ico_blue_arrow_up);
        mMessageToEmployer.setMessageToEmployerExpanded(false);
        mMessageToEmployer
                .setHintForMessageToEmployer(getString(R.string.apply_details_message_to_employer));
        mMessageToEmployer.setPrimaryAction(view ->
        {
            // Scrolls after 100 ms, so the message button's bottom is read once that delay has
            // passed rather than during the click.
            mMessageToEmployer.postDelayed(() -> mContentScroll.scrollTo(0, mMessageToEmployer.getBottom()), 100);
        });

        ApplyInfo applyInfo = nativeGetApplyInfo(mModule.pointer());
        // The with/without-CV chooser appears only when apply info exists and marks the CV
        // optional. A null ApplyInfo takes the else branch, where the CV section is always shown.
        if (applyInfo != null && applyInfo.mCVOptional)
        {
            mCVOptions.setImage(0, R.drawable.ico_without_cv);
            mCVOptions.setImage(1, R.drawable.ico_with_cv);
            mCVOptions.setDescriptionText(0, getString(R.string.apply_details_without_cv));
            mCVOptions.setDescriptionText(1, getString(R.string.apply_details_with_cv));
            // Index 0 is "without CV" and index 1 "with CV". For example, with position 1 and no
            // CV file, the add container shows and the item hides; with position 0 both hide. The
            // module is told position > 0.
            mCVOptions.setSelectedListener((position) ->
            {
                boolean fileExists = nativeGetFileCount(mModule.pointer(), veles.file.EPolicy.ProfileCV) > 0;

                mAddCVContainer.setVisibility(position != 0 && !fileExists ? View.VISIBLE : View.GONE);
                mCVItemContainer.setVisibility(position != 0 && fileExists ? View.VISIBLE : View.GONE);

                nativeSetApplyWithCV(mModule.pointer(), position > 0);
            });

            mMainView.post(() -> mCVOptions.requestLayout());
        }
        else
        {
            mCVOptionsContainer.setVisibility(View.GONE);

            // With a required CV, exactly one of the add prompt and the CV item is visible,
            // depending on whether the module holds any ProfileCV file.
            boolean cvFileExists = nativeGetFileCount(mModule.pointer(), veles.file.EPolicy.ProfileCV) > 0;
            mAddCVContainer.setVisibility(!cvFileExists ? View.VISIBLE : View.GONE);
            mCVItemContainer.setVisibility(cvFileExists ? View.VISIBLE : View.GONE);
        }

        if (applyInfo != null)
        {
            // TextUtils.isEmpty treats null and "" alike, so a missing agreement hides the text
            // view.
            if (TextUtils.isEmpty(applyInfo.mAgreement))
            {
                mAgreementInformation.setVisibility(View.GONE);
            }
            else
            {
                mAgreementInformation.setVisibility(View.VISIBLE);
                mAgreementInformation.setText(applyInfo.mAgreement);
            }

            mCompany.setText(applyInfo.mEmployerName);
            mJobTitle.setText(applyInfo.mJobTitle);
        }

        // The adapter gets this controller as its listener, so rows come from getItem and
        // getItemCount, which query the module each time.
        mOtherItemsAdapter = new OtherApplyDetailsItems(this, mActivity);
        mOtherItemsView.setLayoutManager(new LinearLayoutManager(mActivity));
        mOtherItemsView.setAdapter(mOtherItemsAdapter);
        // Scrolling is turned off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        mOtherItemsView.setNestedScrollingEnabled(false);
        mOtherItemsView.setFocusable(false);

        mAddOtherItem.setMode(FlexibleActionButton.EMode.USER_DOCUMENT_CHOOSE);
        mAddOtherItem.setActionImage(R.drawable.ico_add_other_file);
        mAddOtherItem.setBackgroundColor(getResources().getColor(R.color.color_gl_e6e6e6));
        mAddOtherItem.setPrimaryAction(view -> nativeAddFile(mModule.pointer(), veles.file.EPolicy.ProfileOther));
        mAddOtherItem.setDescriptionText(getString(R.string.apply_details_add_other_file));
        mAddOtherItem.setDescriptionTextColor(getResources().getColor(R.color.color_gl_1b75bc));
        mAddOtherItem.setBorderColor(getResources().getColor(R.color.color_gl_gray_bebebe));
    }

    @OnClick(R.id.iv_back)
    protected void onBackClicked ()
    {
        mActivity.hideKeyboard();

        // Unlike onBackPressed, this hides the keyboard and asks the module to close without
        // calling the superclass.
        nativeClose(mModule.pointer());
    }

    @OnClick(R.id.tvwar_add_cv)
    protected void onAddCVClicked ()
    {
        nativeAddFile(mModule.pointer(), veles.file.EPolicy.ProfileCV);
    }

    @OnClick(R.id.tv_apply_button)
    protected void onApplyClicked ()
    {
        setProgress(true);
        // Sends the message text read at click time; the retry Runnable reruns this method, so it
        // re-reads the text and shows progress again.
        nativeApplyPressed(mModule.pointer(), mMessageToEmployer.getMessageToEmployerText(), this::onApplyClicked);
    }

    @OnClick(R.id.tvwar_generate_cv)
    protected void onGenerateCVClicked ()
    {
        mActivity.hideKeyboard();
        // The overlay shown here is hidden by callbackFileUpload for a LocalProfileCV file, by
        // callbackOpenProfile, or by callbackErrorDeprecated.
        setGenerateViewVisibility(true);
        nativeGenerateCV(mModule.pointer(), this::onGenerateCVClicked);
    }

    public void previewItem (int policy, int position)
    {
        setProgress(true);

        // Progress is cleared in callbackFileDownload; the retry repeats the download with the
        // same policy and position.
        nativeDownloadFile(mModule.pointer(), policy, position, () -> previewItem(policy, position));
    }

    public void setProgress (boolean show)
    {
        if (show)
        {
            mActivity.showProgressDialog();
        }
        else
        {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public UserFile getItem (int position)
    {
        // A null result becomes a placeholder with type 0 and an empty name, so the adapter never
        // receives null.
        UserFile userFile = nativeGetFileItem(mModule.pointer(), veles.file.EPolicy.ProfileOther, position);
        if (userFile == null)
        {
            return new UserFile(0, "");
        }

        return userFile;
    }

    @Override
    public int getItemCount ()
    {
        // Not cached: each call asks the module, so notifyDataSetChanged and removeItem always see
        // the current native count.
        return nativeGetFileCount(mModule.pointer(), veles.file.EPolicy.ProfileOther);
    }

    @Override
    public void onItemClicked (int position)
    {
        previewItem(veles.file.EPolicy.ProfileOther, position);
    }

    @Override
    public void onItemRemoved (int position)
    {
        // Only asks the module to remove; the list changes when callbackFileRemove runs.
        nativeRemoveFile(mModule.pointer(), veles.file.EPolicy.ProfileOther, position);
    }

    /**
     * The three FilePolicyInterface methods forward to the same native lookups used by
     * getFileTypePolicy.
     */
    @Override
    public String[] extensions (int policy, int descriptor)
    {
        return nativeGetExtensions(mModule.pointer(), policy, descriptor);
    }

    @Override
    public int getPolicy (int descriptor)
    {
        return nativeGetPolicy(mModule.pointer(), descriptor);
    }

    @Override
    public int sizeLimit (int policy, int descriptor)
    {
        return nativeGetSizeLimit(mModule.pointer(), policy, descriptor);
    }

    /**
     * Each native method takes the module handle from mModule.pointer() as its first argument.
     * Methods given a Runnable receive one that repeats the Java call that started them.
     */
    private native void nativeCallbacks (long object);

    private native void nativeFetchData (long object, Runnable callback);

    private native void nativeGenerateCV (long object, Runnable callback);

    private native void nativeDownloadFile (long object, int policy, int position, Runnable callback);

    private native void nativeApplyPressed (long object, final String messageToEmployer, Runnable callback);

    private native void nativeMessageWasEdited (long object, boolean state);

    private native UserInformation nativeGetUserInformation (long object);

    private native UserInformation nativeGetUserInformationFromProfileData (long object);

    private native ApplyInfo nativeGetApplyInfo (long controller);

    private native void nativeSetFirstName (long controller, String firstName);

    private native void nativeSetLastName (long controller, String lastName);

    private native void nativeSetPhone (long controller, String phone);

    private native boolean nativeValidateValue (long controller, int which, String string, String substring, long start, long count);

    private native void nativeClose (long object);

    private native void nativeSetRemovePreviewFile (long object, boolean remove);

    private native UserFile nativeGetFileItem (long object, int policy, int position);

    private native int nativeGetFileCount (long object, int policy);

    private native void nativeRemoveFile (long object, int policy, int position);

    private native void nativeAddFile (long object, int policy);

    private native int nativeUploadFile (long controller, byte[] fileData, String name, int descriptor, Runnable callback);

    private native String[] nativeGetExtensions (long controller, int policy, int descriptor);

    private native int nativeGetSizeLimit (long controller, int policy, int descriptor);

    private native boolean nativeCanAddMoreFiles (long controller, int policy);

    private native int nativeGetPolicy (long controller, int descriptor);

    private native void nativeSetApplyWithCV (long object, boolean value);

    private native boolean nativeGetApplyWithCV (long object);

    private native Pair<String, String[]> nativeGetMessageContent (long controller);

    public static class EValidationError
    {
        public static final int EmptyFirstName = 0;
        public static final int EmptyLastName = 0;
        public static final int EmptyMessageBody = 0;
        public static final int NoCVSelected = 0;
        public static final int WrongPhone = 0;

        private static native void nativeFill ();
        /**
         * nativeFill runs once, when the class is first initialized.
         */
        static
        {
            nativeFill();
        }
    }

    /**
     * Immutable holder for the job's agreement text, CV-optional flag, employer name and job
     * title. The controller reads the fields directly rather than through the accessors.
     */
    public static class ApplyInfo
    {
        final String mAgreement;
        final boolean mCVOptional;
        final String mEmployerName;
        final String mJobTitle;

        public ApplyInfo (String agreement, boolean optional, String employer, String jobTitle)
        {
            mAgreement = agreement;
            mCVOptional = optional;
            mEmployerName = employer;
            mJobTitle = jobTitle;
        }

        String agreement ()
        {
            return mAgreement;
        }

        boolean cvOptional ()
        {
            return mCVOptional;
        }

        String employerName ()
        {
            return mEmployerName;
        }

        String jobTitle ()
        {
            return mJobTitle;
        }
    }

    /**
     * Holder for user contact data. updateUserData uses first name, last name and phone; mail is
     * not read in this class.
     */
    public static class UserInformation
    {
        private String mFirstName;
        private String mLastName;
        private String mPhone;
        private String mMail;

        public UserInformation (String firstName, String lastName, String phone, String mail)
        {
            mFirstName = firstName;
            mLastName = lastName;
            mPhone = phone;
            mMail = mail;
        }

        public String getFirstName ()
        {
            return mFirstName;
        }

        public String getLastName ()
        {
            return mLastName;
        }

        public String getMail ()
        {
            return mMail;
        }

        public String getPhone ()
        {
            return mPhone;
        }
    }

    /**
     * mType holds a policy descriptor; callbackFileUpload compares it with LocalProfileCV to
     * choose which indicator to hide.
     */
    public static class UserFile
    {
        private String mName;
        private int mType;

        public UserFile (int type, String name)
        {
            mType = type;
            mName = name;
        }

        public String getName ()
        {
            return mName;
        }

        public int getType ()
        {
            return mType;
        }
    }

    // region Cpp -> Java callbacks

    @SuppressWarnings("WeakerAccess")

    public static class EInput
    {
        /**
         * These three have no initializer and are assigned in the static block, so they are not
         * compile-time constants and each use reads the field at run time.
         */
        public static final int FirstName;
        public static final int LastName;
        public static final int Phone;
        public static final int MessageContent = 0;

        static
        {
            FirstName = 0;
            LastName = 0;
            Phone = 0;

            // Runs after the zero assignments above, on first initialization of the class.
            nativeFill();
        }

        private native static void nativeFill ();
    }

    private void callbackOpenProfile (ObjectNative object)
    {
        mBackFromProfile = true;
        // The overlay is hidden before the dialog, because generation stops here until the missing
        // profile data is filled in.
        setGenerateViewVisibility(false);

        mActivity.showInfoDialog(getString(R.string.warning_title_generate_cv_missing_data),
                getString(R.string.warning_message_generate_cv_missing_data),
                getString(R.string.label_fill_in_and_apply),
                (dialog, which) ->
                {
                    dialog.dismiss();
                    // The callback handed to ProfileFragment only raises mCanResumeGeneratingCV,
                    // and onResume acts on it when this screen comes back.
                    mActivity.loadController(ProfileFragment.getInstance(mActivity, () -> mCanResumeGeneratingCV = true,
                            object));
                }, mActivity.getString(R.string.cancel),
                (dialog, which) ->
                {
                    dialog.dismiss();

                    // On cancel no fragment takes the native object, so it is destroyed here.
                    object.destroy();
                });
    }

    private void callbackFetchData ()
    {
        // Ends the progress shown by refreshData before the fields are filled.
        setProgress(false);

        updateUserData(nativeGetUserInformation(mModule.pointer()));
        updateCV();

        Pair<String, String[]> messageLocalText = nativeGetMessageContent(mModule.pointer());
        // A null pair leaves the message field with whatever text it already has.
        if (messageLocalText != null)
        {
            mMessageToEmployer.setMessageToEmployerText(
                    StringTool.getLocalText(mActivity, messageLocalText.first(), messageLocalText.second()));
        }
    }

    private void updateCV ()
    {
        // Example: an optional CV with the chooser at index 0 hides both the item and the add
        // prompt. A required CV with one file shows the item, labelled with that file's name.
        boolean fileExists = nativeGetFileCount(mModule.pointer(), veles.file.EPolicy.ProfileCV) > 0;

        boolean addEnabled = true;
        ApplyInfo applyInfo = nativeGetApplyInfo(mModule.pointer());
        if (mCVOptions.getSelectedIndex() == 0 && applyInfo != null && applyInfo.mCVOptional)
        {
            addEnabled = false;
        }

        mCVItemContainer.setVisibility(addEnabled && fileExists ? View.VISIBLE : View.GONE);
        mAddCVContainer.setVisibility(addEnabled && !fileExists ? View.VISIBLE : View.GONE);

        if (fileExists)
        {
            UserFile file = nativeGetFileItem(mModule.pointer(), veles.file.EPolicy.ProfileCV, 0);
            // A null file falls back to an empty name, so the description is cleared rather than
            // left unset.
            if (file == null)
            {
                file = new UserFile(0, "");
            }

            mCVItem.setDescriptionText(file.mName);
        }
    }

    private void updateUserData (UserInformation information)
    {
        // A null UserInformation leaves the name and phone fields unchanged.
        if (information != null)
        {
            mUserName.setFields(information.mFirstName, information.mLastName);
            mUserPhone.setText(information.mPhone);
        }
    }

    private void callbackRefreshSection (int policy)
    {
        // Any policy other than ProfileCV is treated as the other-files section.
        if (policy == veles.file.EPolicy.ProfileCV)
        {
            updateCV();
        }
        else
        {
            mOtherItemsAdapter.notifyDataSetChanged();
            mOtherItemsView.setVisibility(
                    nativeGetFileCount(mModule.pointer(), veles.file.EPolicy.ProfileOther) > 0 ? View.VISIBLE : View.GONE);

            checkAddOtherFileVisibility();
        }
    }

    private void callbackFileUpload (UserFile file, int policy, int index)
    {
        // A generated CV (LocalProfileCV) hides the overlay that onGenerateCVClicked showed; any
        // other upload hides the progress dialog that uploadFile showed.
        if (file.getType() == veles.file.EPolicyDescriptor.LocalProfileCV)
        {
            setGenerateViewVisibility(false);
        }
        else
        {
            setProgress(false);
        }

        if (policy == veles.file.EPolicy.ProfileCV)
        {
            updateCV();
        }
        else
        {
            // Refreshes every row, hides the list when empty, and rechecks whether more files may
            // be added.
            mOtherItemsAdapter.notifyDataSetChanged();
            mOtherItemsView.setVisibility(
                    nativeGetFileCount(mModule.pointer(), veles.file.EPolicy.ProfileOther) > 0 ? View.VISIBLE : View.GONE);

            checkAddOtherFileVisibility();
        }
    }

    private void callbackMessageContentChange (Pair<String, String[]> messageLocalText)
    {
        mMessageToEmployer.setMessageToEmployerText(
                StringTool.getLocalText(mActivity, messageLocalText.first(), messageLocalText.second()));
    }

    private void callbackFileRemove (int policy, int index)
    {
        if (policy == veles.file.EPolicy.ProfileCV)
        {
            updateCV();
        }
        else
        {
            // Removes just the row at index instead of rebinding the whole list.
            mOtherItemsAdapter.removeItem(index);
            mOtherItemsView.setVisibility(
                    nativeGetFileCount(mModule.pointer(), veles.file.EPolicy.ProfileOther) > 0 ? View.VISIBLE : View.GONE);

            checkAddOtherFileVisibility();
        }
    }

    private void callbackFileDownload (String path, int policy, int index)
    {
        // Progress is hidden first, so a missing or unreadable file ends the wait with nothing
        // opened and no message.
        setProgress(false);

        File file = new File(path);
        if (file.exists() && file.canRead())
        {
            mActivity.launchApp(file);
        }
    }

    private void callbackValidation (int code, String[] messages)
    {
        setProgress(false);
        // Clears earlier messages first, so only this round's messages show. An empty array still
        // shows the red view with no text.
        mValidationView.clearText();

        for (String message : messages)
        {
            mValidationView.addText(StringTool.getLocalText(mActivity, message));
        }

        mValidationView.show(CommunicationView.ECommunicationType.RED, true);
        // Scrolls to the top of the form after the messages are shown.
        mContentScroll.scrollTo(0, 0);
    }

    private void callbackFilePrepareUpload (int[] policyDescriptors)
    {
        // While the dialog is already open, a new set of descriptors is ignored.
        if (!mFileTypeDialog.isShowing())
        {
            mFileTypeDialog.setItems(policyDescriptors);
            mFileTypeDialog.show();
        }
    }

    private void callbackFileValidation (int code)
    {
        // The code is the one nativeUploadFile returned in uploadFile. When FileTool reports a
        // policy warning, progress stays shown.
        if (!FileTool.checkFilePolicyWarning(mMainView, code, mUploadFileType, this))
        {
            setProgress(false);
        }
    }

    private void callbackOpenListing (ObjectNative object)
    {
        // Hands the native object to the thank-you controller that replaces this screen.
        mActivity.loadController(new ListingThankYouPageController(mActivity, object));
    }

    private void callbackOpenDocuments (ObjectNative object)
    {
        // Both this and callbackOpenRemove open UserDocumentsFragment with the native object they
        // receive.
        UserDocumentsFragment fragment = new UserDocumentsFragment(mActivity, object);
        mActivity.loadController(fragment);
    }

    private void callbackOpenSurvey (ObjectNative object)
    {
        // Both survey callbacks hide the progress that onApplyClicked showed before loading the
        // next controller.
        setProgress(false);
        mActivity.loadController(new SurveyApplyController(mActivity, object));
    }

    private void callbackOpenSurveyDeprecated (ObjectNative object)
    {
        setProgress(false);
        mActivity.loadController(new SurveyApplyDeprecatedController(mActivity, object));
    }

    private void callbackOpenRemove (ObjectNative object)
    {
        UserDocumentsFragment fragment = new UserDocumentsFragment(mActivity, object);
        mActivity.loadController(fragment);
    }

    private void checkAddOtherFileVisibility ()
    {
        // Called after every change to the other-files list, so the add button disappears once the
        // module reports no more room.
        mAddOtherItem.setVisibility(
                nativeCanAddMoreFiles(mModule.pointer(), veles.file.EPolicy.ProfileOther) ? View.VISIBLE :
                        View.GONE);
    }

    public void setGenerateViewVisibility (boolean visible)
    {
        // Shows or hides the CV-generation overlay, which is separate from the progress dialog
        // toggled by setProgress.
        mGenerateCvView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // endregion
}
