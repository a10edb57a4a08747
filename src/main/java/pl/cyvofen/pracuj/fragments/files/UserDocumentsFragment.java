/*
 * Shows the user's stored documents in sections and lets them add, preview, select, set as default
 * or remove files, with the file data and operations held by a native module reached through
 * mModule.pointer(). The module's mode decides the layout and what a click does: full management,
 * choosing a file to apply with, or deleting files. User actions call native methods, and results
 * come back through the private callback methods, which update progress, sections and the visible
 * view. mCanRefreshOnResume and mCanResumeGeneratingCV carry state across the file chooser and the
 * profile editor, so onResume knows whether to refetch data or resume CV generation.
 */
package pl.cyvofen.pracuj.fragments.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.adapters.UserDocumentsAdapter;
import pl.cyvofen.pracuj.data.models.ExternalFileData;
import pl.cyvofen.pracuj.data.veles;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.TitanFragment;
import pl.cyvofen.pracuj.network.models.PolicyFileType;
import pl.cyvofen.pracuj.tools.FileTool;
import pl.cyvofen.pracuj.widget.FilesSection;
import pl.cyvofen.pracuj.widget.dialogs.files.SelectFileDialog;

public class UserDocumentsFragment extends TitanFragment implements
        SelectFileDialog.OnItemTypeSelectListener, ProfileFragment.ProfileInterface,
        UserDocumentsAdapter.DataController, UserDocumentsAdapter.BehaviourController,
        FileTool.FilePolicyInterface {
    /**
     * These view fields are filled by the generated binding in onCreateView; they are null before
     * that and after unbinding.
     */
    @BindView(R.id.cl_main_container)
    protected CoordinatorLayout mMainContainer;
    @BindView(R.id.ll_sections)
    protected LinearLayout mSectionContainer;
    @BindView(R.id.fl_cv_gen_info)
    protected RelativeLayout mGenerateCvView;
    @BindView(R.id.v_empty_files)
    protected View mEmptyFilesView;
    @BindView(R.id.btn_action)
    FloatingActionButton mActionButton;
    @BindView(R.id.scroll_container)
    NestedScrollView mScrollContainer;

    private View mRootView;
    private SelectFileDialog mFileTypeDialog;
    /**
     * Set by userProfileHasBeenChanged so that the next onResume restarts CV generation instead of
     * refetching data.
     */
    boolean mCanResumeGeneratingCV = false;
    /**
     * Cleared while a chosen file is pending upload or CV generation is resuming, so onResume does
     * not fetch data over it; set again when the upload finishes or fails.
     */
    boolean mCanRefreshOnResume = true;
    /**
     * The policy descriptor last picked in the add dialog; uploadFile sends it with the file
     * bytes.
     */
    private int mUploadFileType = veles.file.EPolicyDescriptor.Unknown;
    /**
     * Non-null only between choosing a file type and the next validation result;
     * callbackFileValidation ignores results while it is null.
     */
    private Integer mLastFilePolicyDescriptor = null;

    public UserDocumentsFragment(MainActivity activity, ObjectNative module) {
        super(activity, module);
        // The clear flag sent to nativeSetCallbacks is true unless the module starts in DeleteCV
        // or DeleteOther mode.
        int mode = UserDocumentsFragment.this.nativeMode(UserDocumentsFragment.this.mModule.pointer());
        UserDocumentsFragment.this.nativeSetCallbacks(UserDocumentsFragment.this.mModule.pointer(), mode != EDocumentsMode.DeleteCV && mode != EDocumentsMode.DeleteOther);
        mHasOptionsMenu = true;
    }

    /**
     * Scans the section container's children in order, skips any that are not FilesSection, and
     * returns the first one whose section type equals policy, or null if none does.
     */
    private FilesSection getFileSection(int policy) {
        int size = mSectionContainer.getChildCount();
        for (int ii = 0; ii < size; ii++) {
            View view = mSectionContainer.getChildAt(ii);
            if (!(view instanceof FilesSection)) continue;
            FilesSection section = (FilesSection) view;
            if (section.getSectionType() == policy) return section;
        }
        return null;
    }

    /**
     * Asks the module for the policy of this file type, then for that policy's allowed extensions
     * and size limit, and wraps them for the file chooser.
     */
    private PolicyFileType getFileTypePolicy(int fileType) {
        int policyType = nativeGetPolicy(mModule.pointer(), fileType);
        String[] extensions = nativeGetExtensions(mModule.pointer(), policyType, fileType);
        int sizeLimit = nativeGetSizeLimit(mModule.pointer(), policyType, fileType);
        return new PolicyFileType(fileType, extensions, sizeLimit);
    }

    /**
     * Rebuilds the screen from the module's current data and must run after onCreateView has bound
     * the views and created the file type dialog.
     */
    private void initViews(int mode) {
        switchView(nativeIsEmpty(mModule.pointer()) ? mEmptyFilesView : mMainContainer);

        // Delete modes hide the add button, so no upload can start while files are being removed.
        if (mode == EDocumentsMode.DeleteCV || mode == EDocumentsMode.DeleteOther) {
            mActionButton.hide();
        } else {
            mActionButton.show();
        }

        // Setup add options
        mFileTypeDialog.setItems(nativeAddOptions(mModule.pointer()));

        // Generate sections
        int[] sections = nativeSections(mModule.pointer());
        // If the module returns null, the existing sections are left as they are. Otherwise they
        // are rebuilt, and only the last one gets bottom space: with two sections, index 1 gets
        // true.
        if (sections != null) {
            mSectionContainer.removeAllViewsInLayout();
            for (int ii = 0; ii < sections.length; ii++)
                UserDocumentsFragment.this.addSection(sections[ii], mode, ii == sections.length - 1);
        }
        setProgress(false);
    }

    /**
     * Both buttons re-run initViews for the current mode. Only the fill-in button also opens the
     * profile editor with this fragment as its listener, which later lets
     * userProfileHasBeenChanged resume CV generation.
     */
    private void loadForUpdateProfile(ObjectNative profile) {
        showDialog(getString(R.string.warning_title_generate_cv_missing_data),
                getString(R.string.warning_message_generate_cv_missing_data),
                getString(R.string.label_fill_in_and_apply), (dialog, which) -> {
                    dialog.dismiss();
                    initViews(nativeMode(mModule.pointer()));
                    loadController(ProfileFragment.getInstance(mActivity, UserDocumentsFragment.this, profile));
                }, getContext().getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    initViews(nativeMode(mModule.pointer()));
                });
    }

    private void setProgress(boolean progress) {
        if (progress) showMainProgressDialog();
        else hideMainProgressDialog();
    }

    /**
     * Exactly one of the three top-level views is left visible. The CV generation view also clears
     * the toolbar title and hides the menu, and the menu is shown only in Full mode.
     */
    private void switchView(View view) {
        for (View v : new View[]{mMainContainer, mGenerateCvView, mEmptyFilesView}) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
        mActivity.setToolbarTitle(view != mGenerateCvView ? getTitle() : null);
        mActivity.setMenuVisibility(view != mGenerateCvView && nativeMode(mModule.pointer()) == EDocumentsMode.Full ?
                View.VISIBLE : View.GONE);
    }

    private void uploadFile(ExternalFileData fileData) {
        try (InputStream is = mActivity.getContentResolver().openInputStream(fileData.getUri())) {
            // The stream is already open here, and try-with-resources still closes it on this
            // early return. The upload is skipped if the module is invalid, the size exceeds
            // Integer.MAX_VALUE or the content resolver gave no stream.
            if (!mModule.valid() || fileData.getSize() > Integer.MAX_VALUE || is == null) return;
            setProgress(true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int read;
            byte[] data = new byte[1024];
            while ((read = is.read(data)) != -1) stream.write(data, 0, read);
            // The runnable repeats this same upload with the same file data.
            nativeUploadFile(mModule.pointer(), stream.toByteArray(), fileData.getName(), mUploadFileType, () -> uploadFile(fileData));
        } catch (IOException e) {
            // A failed read allows refresh on resume again and hides progress; the toast is posted
            // so it shows from the root view's message queue.
            mCanRefreshOnResume = true;
            setProgress(false);
            mRootView.post(() -> Toast.makeText(getContext(),
                    getString(R.string.warning_file_not_available),
                    Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void callbackErrorDeprecated(int type, int privType, String description, ObjectNative next) {
        mCanRefreshOnResume = true;
        setProgress(false);
        switchView(nativeIsEmpty(mModule.pointer()) ? mEmptyFilesView : mMainContainer);
        super.callbackErrorDeprecated(type, privType, description, next);
    }

    @Override
    public boolean hasBuiltInBlockade() {
        return true;
    }

    @Override
    protected void callbackProcessingStateChanged(boolean processing) {
        setProgress(processing);
    }

    /**
     * Like the other native calls that take a Runnable, this passes one that calls the same method
     * again with the same arguments.
     */
    @Override
    public void defaultItem(int type, int index) {
        nativeDefaultFile(mModule.pointer(), type, index, () -> defaultItem(type, index));

    }

    @Override
    public String[] extensions(int type, int index) {
        return nativeGetExtensions(mModule.pointer(), type, index);
    }

    @Override
    public FileInfo getItem(int type, int index) {
        return nativeGet(mModule.pointer(), type, index);
    }

    @Override
    public int getItemSize(int type) {
        return nativeCount(mModule.pointer(), type);
    }

    @Override
    public MainActivity.MenuState getMenuState() {
        // Any mode other than Full shows a back button instead of the menu.
        return nativeMode(mModule.pointer()) != EDocumentsMode.Full ?
                MainActivity.MenuState.MENU_GONE_BACK_VISIBLE :
                MainActivity.MenuState.MENU_VISIBLE_BACK_GONE;
    }

    @Override
    public int getPolicy(int type) {
        return nativeGetPolicy(mModule.pointer(), type);
    }

    @Override
    public String getTitle() {
        // Apply modes share one title; any mode outside the five known ones gets an empty title.
        int mode = nativeMode(mModule.pointer());
        return mode == EDocumentsMode.Full ? getString(R.string.fragment_title_user_files) :
                mode == EDocumentsMode.DeleteCV ? getString(R.string.label_cv) :
                        mode == EDocumentsMode.DeleteOther ? getString(R.string.label_other_documents) :
                                (mode == EDocumentsMode.ApplyCV || mode == EDocumentsMode.ApplyOther ?
                                        getString(R.string.user_documents_choose_file) : "");
    }

    @Override
    public void itemClick(int type, int index) {
        // Full mode previews the item and apply modes select it; in delete modes a click does
        // nothing here.
        int mode = nativeMode(mModule.pointer());
        if (mode == EDocumentsMode.Full) {
            previewItem(type, index);
        } else if (mode == EDocumentsMode.ApplyOther || mode == EDocumentsMode.ApplyCV) {
            nativeSelectFile(mModule.pointer(), type, index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001: result of the file chooser
        if (requestCode == MainActivity.FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Stops onResume from refetching while the upload is pending. The post defers reading
            // the intent and uploading until the fragment's view has processed its queue.
            mCanRefreshOnResume = false;
            mRootView.post(() -> {
                ExternalFileData fileData = FileTool.getFileDataFromIntent(mActivity, data);
                if (fileData != null) uploadFile(fileData);
            });
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_action, R.id.tv_add_cv})
    protected void onAddButtonClicked() {
        // The dialog opens only when it is not already showing and the module offers at least one
        // add option.
        int[] items = nativeAddOptions(mModule.pointer());
        if (!mFileTypeDialog.isShowing() && items != null && items.length > 0) mFileTypeDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view and its bindings are created once and reused on later calls, so the dialog and
        // ButterKnife binding are not recreated.
        if (mRootView != null) return mRootView;
        mRootView = inflater.inflate(R.layout.user_documents_layout, null);
        ButterKnife.bind(this, mRootView);
        mFileTypeDialog = new SelectFileDialog(getContext(), this);
        return mRootView;
    }

    @Override
    public void onItemTypeSelected(int fileType) {
        // LocalProfileCV starts CV generation instead of opening a file chooser, and Unknown does
        // nothing. Any other type is remembered for validation, and the chooser is limited to that
        // type's extensions.
        mUploadFileType = fileType;
        if (fileType == veles.file.EPolicyDescriptor.LocalProfileCV) {
            generateCV();
        } else if (fileType != veles.file.EPolicyDescriptor.Unknown) {
            mLastFilePolicyDescriptor = fileType;
            mActivity.uploadFile(getFileTypePolicy(fileType).extensions);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_user_documents, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_refresh) {
            refresh();
            return true;
        } else return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When userProfileHasBeenChanged has run, refresh is skipped because mCanRefreshOnResume
        // is false, and the flags are reset before CV generation restarts.
        if (mCanRefreshOnResume) {
            mRootView.post(() -> refreshData(false));
        }
        if (mCanResumeGeneratingCV) {
            mCanResumeGeneratingCV = false;
            mCanRefreshOnResume = true;
            generateCV();
        }
    }

    @Override
    public void previewItem(int type, int index) {
        setProgress(true);
        nativeDownloadFile(mModule.pointer(), type, index, () -> previewItem(type, index));
    }

    private void callbackFetchData() {
        initViews(nativeMode(mModule.pointer()));
    }

    /**
     * Hides progress and opens the file in another app only if the downloaded file exists, is
     * readable and is not empty; otherwise nothing is shown.
     */
    private void callbackFileDownload(String filePath, int fileType, int index) {
        setProgress(false);
        File downloadFile = new File(filePath);

        if (downloadFile.exists() && downloadFile.canRead() && downloadFile.length() != 0L) {
            launchApp(downloadFile);
        }
    }

    private void callbackFileRemove(int fileType, int index) {
        setProgress(false);
        int mode = UserDocumentsFragment.this.nativeMode(UserDocumentsFragment.this.mModule.pointer());
        // Delete modes only hide progress; sections are not updated there.
        if (mode == EDocumentsMode.DeleteCV || mode == EDocumentsMode.DeleteOther) return;
        FilesSection section = UserDocumentsFragment.this.getFileSection(fileType);
        if (section != null) section.notifyItemRemoved(index);
        // After removing the last file, the empty view replaces the list.
        if (nativeIsEmpty(mModule.pointer())) switchView(mEmptyFilesView);
    }

    private void callbackFileAlreadySelected() {
        setProgress(false);
        refreshData(false);
        mRootView.post(() -> Toast.makeText(getContext(),
                getString(R.string.user_documents_file_already_chosen),
                Toast.LENGTH_LONG).show());
    }

    private void callbackCoverLetterAlreadySelected() {
        setProgress(false);
        refreshData(false);
        mRootView.post(() -> Toast.makeText(getContext(),
                getString(R.string.user_documents_file_another_cl),
                Toast.LENGTH_LONG).show());
    }

    /**
     * Progress and refresh on resume are reset only when checkFilePolicyWarning returns false. The
     * pending descriptor is cleared afterwards, so a second result for the same choice is ignored.
     */
    private void callbackFileValidation(int result) {
        if (mLastFilePolicyDescriptor == null) return;
        if (!FileTool.checkFilePolicyWarning(mRootView, result, mLastFilePolicyDescriptor, this)) {
            mCanRefreshOnResume = true;
            setProgress(false);
        }
        mLastFilePolicyDescriptor = null;
    }

    private void callbackOpenProfile(ObjectNative profile) {
        loadForUpdateProfile(profile);
    }

    /**
     * Opens a new instance of this fragment on the module passed in.
     */
    private void callbackOpenRemove(ObjectNative profile) {
        setProgress(false);
        loadController(new UserDocumentsFragment(mActivity, profile));
    }

    private void callbackProgress() {
        setProgress(true);
    }

    /**
     * Scrolls to the top of the uploaded type's section, or to 0 if that section is not present,
     * and refetches data only in Full mode.
     */
    private void callbackFileUpload(FileInfo info, int type, int index) {
        mCanRefreshOnResume = true;
        switchView(nativeIsEmpty(mModule.pointer()) ? mEmptyFilesView : mMainContainer);
        FilesSection section = getFileSection(type);
        mScrollContainer.scrollTo(0, section != null ? section.getTop() : 0);
        if (nativeMode(mModule.pointer()) == EDocumentsMode.Full) refreshData(false);
    }

    /**
     * Only the first element of each pair, the section type, is used; each matching section
     * redraws all its rows.
     */
    private void callbackFileUpdate(Pair<Integer, Integer[]>[] data) {
        if (nativeMode(mModule.pointer()) == EDocumentsMode.Full) {
            for (Pair<Integer, Integer[]> t : data) {
                FilesSection section = getFileSection(t.first());

                if (section != null) section.notifyDataSetChanged();
            }
        }
    }

    /**
     * The menu refresh passes true as the clear argument to nativeFetchData; every other caller
     * passes false.
     */
    private void refresh() {
        refreshData(true);
    }

    void refreshData(boolean refresh) {
        // With an invalid module nothing happens and progress stays as it was.
        if (mModule.valid()) {
            setProgress(true);
            nativeFetchData(mModule.pointer(), refresh, () -> refreshData(refresh));
        }
    }

    @Override
    public void removeItem(int type, int index) {
        setProgress(true);
        nativeRemoveFile(mModule.pointer(), type, index, () -> removeItem(type, index));
    }

    @Override
    public int sizeLimit(int type, int index) {
        return nativeGetSizeLimit(mModule.pointer(), type, index);
    }


    /**
     * Builds one section for a policy. Example: in DeleteCV mode, view type 1, header style 1, no
     * separator, the CV limit message and no icon; in ApplyCV mode with policy ProfileCV, view
     * type 2, the CV label and the CV icon.
     */
    private void addSection(int policy, int mode, boolean addSpace) {
        String title;
        boolean visibleSeparator = true;
        int headerType = 0;
        // View type 2 in apply modes, 0 otherwise
        int type = mode == EDocumentsMode.ApplyCV || mode == EDocumentsMode.ApplyOther ? 2 : 0;
        Integer icon = null;
        if (mode == EDocumentsMode.DeleteCV) {
            type = 1;
            headerType = 1;
            visibleSeparator = false;
            title = getString(R.string.max_number_of_cv_files_message);
        } else if (mode == EDocumentsMode.DeleteOther) {
            type = 1;
            headerType = 1;
            visibleSeparator = false;
            title = getString(R.string.max_number_of_other_files_message);
        } else if (policy == veles.file.EPolicy.ProfileCV) {
            title = getString(R.string.label_cv);
            icon = R.drawable.ico_cv;
        } else if (policy == veles.file.EPolicy.ProfileOther) {
            title = getString(R.string.label_other_documents);
            icon = R.drawable.ico_docs;
        } else title = "";
        FilesSection section = new FilesSection(getContext());
        section.setSectionType(policy);
        section.setViewType(type);
        section.setHeaderStyle(headerType);
        section.setSeparatorVisibility(visibleSeparator);
        section.setHeaderText(title);
        section.setHeaderIcon(icon);
        section.setDataController(this);
        section.setBehaviourController(this);
        section.addBottomSpace(addSpace);
        mSectionContainer.addView(section);
        // The section reads its items through this fragment's getItemSize and getItem once it is
        // added.
        section.notifyDataSetChanged();
    }

    /**
     * Read-only view of one stored file as returned by nativeGet.
     */
    public static class FileInfo {
        private String mName, mDate;
        private int mType;
        private boolean mDefault, mSelected;

        public FileInfo(String name, String date, int type, boolean isDefault, boolean selected) {
            mName = name;
            mDate = date;
            mType = type;
            mDefault = isDefault;
            mSelected = selected;
        }

        public String getDate() {
            return mDate;
        }

        public String getName() {
            return mName;
        }

        public int getType() {
            return mType;
        }

        public boolean isDefault() {
            return mDefault;
        }

        public boolean isSelected() {
            return mSelected;
        }
    }

    /**
     * Mode constants that callers compare against nativeMode; nativeFill runs last in the static
     * block, after every field has been set to zero.
     */
    public static class EDocumentsMode {
        public static final int ApplyCV;
        public static final int ApplyOther;
        public static final int DeleteCV;
        public static final int DeleteOther;
        public static final int Full;

        /**
         * Cannot be instantiated; the class only holds constants.
         */
        private EDocumentsMode() {
            throw new IllegalStateException("Enum class");
        }

        public static native void nativeFill();

        static {
            ApplyCV = 0;
            ApplyOther = 0;
            DeleteCV = 0;
            DeleteOther = 0;
            Full = 0;
            nativeFill();
        }
    }

    /**
     * Every module argument is mModule.pointer().
     */
    private native void nativeSetCallbacks(long module, boolean clear);
    private native boolean nativeIsEmpty(long module);
    private native int nativeMode(long module);
    private native int[] nativeAddOptions(long module);
    private native void nativeDefaultFile(long module, int fileType, int index, Runnable callback);
    private native String[] nativeGetExtensions(long module, int fileType, int index);
    private native FileInfo nativeGet(long module, int fileType, int index);
    private native int nativeCount(long module, int fileType);
    private native int nativeGetPolicy(long module, int fileType);
    private native void nativeFetchData(long module, boolean clear, Runnable callback);
    private native void nativeDownloadFile(long module, int fileType, int index, Runnable callback);
    private native void nativeSelectFile(long module, int fileType, int index);
    private native void nativeRemoveFile(long module, int fileType, int index, Runnable callback);
    private native int nativeGetSizeLimit(long module, int fileType, int index);
    private native int[] nativeSections(long module);
    private native void nativeGenerateCV(long module, Runnable callback);
    private native int nativeUploadFile(long module, byte[] fileBuffer, String fileName, int policyId, Runnable finish);

    @Override
    public void userProfileHasBeenChanged() {
        mCanResumeGeneratingCV = true;
        mCanRefreshOnResume = false;
    }

    /**
     * Shows the CV generation view, which also clears the title and hides the menu, before asking
     * the module to generate the CV.
     */
    private void generateCV() {
        switchView(mGenerateCvView);
        nativeGenerateCV(mModule.pointer(), () -> generateCV());
    }
}
