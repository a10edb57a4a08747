/*
 * Stand-in for the native core, written for this project: the apply form's file item (the CV).
 * A file comes from the account's documents (the Documents screen in its apply mode), from the
 * device (the activity's file picker, then Apply.file) or as a CV made from the profile.
 */
package standin.core;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.pracuj.controller.ApplyController.EApplyItemFileMask;
import pl.cyvofen.pracuj.controller.ApplyController.EApplyItemFileSourceMask;

/**
 * Serves the file item from the ApplyForms item's file list. fileAdd passes the chosen source to
 * ApplyForms or to the registered FileProvider callback and ignores type and callback.
 * fileDownload and supportedMultipleFiles always give false, and every file counts as a CV.
 */
@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemFile")
public class ShadowApplyItemFile extends ShadowApplyItem {
    @Implementation
    protected boolean fileDownload(int i, @ClassName("pl.cyvofen.pracuj.controller.ApplyItemFile$Function0") Object callback) {
        return false;
    }

    @Implementation
    protected String fileDate(int i) {
        return item.files.get(i).date;
    }

    @Implementation
    protected void fileAdd(int source, int type, @ClassName("pl.cyvofen.pracuj.controller.ApplyItemFile$Function0") Object callback) {
        if (source == EApplyItemFileSourceMask.Account) {
            ApplyForms.openDocuments(item);
        } else if (source == EApplyItemFileSourceMask.Device) {
            ApplyForms.Form form = item.form;
            Core.post(() -> Core.call(form.callbacks.get("FileProvider"), "call"));
        } else if (source == EApplyItemFileSourceMask.Profile) {
            ApplyForms.profileCv(item);
        }
    }

    @Implementation
    protected void fileRemove(int i) {
        if (i >= 0 && i < item.files.size()) {
            item.files.remove(i);
            ApplyForms.Item changed = item;
            Core.post(() -> ApplyForms.deliver(changed));
        }
    }

    @Implementation
    protected String fileName(int i) {
        return item.files.get(i).name;
    }

    @Implementation
    protected boolean supportedMultipleFiles() {
        return false;
    }

    @Implementation
    protected int supportedFileSources() {
        return EApplyItemFileSourceMask.Account | EApplyItemFileSourceMask.Device | EApplyItemFileSourceMask.Profile;
    }

    @Implementation
    protected int filesCount() {
        return item.files.size();
    }

    @Implementation
    protected int fileType(int i) {
        return EApplyItemFileMask.CV;
    }

    @Implementation
    protected int supportedFileTypes() {
        return EApplyItemFileMask.CV;
    }

    @Implementation
    protected int accountFilesCount() {
        return item.form.accountCvs;
    }
}
