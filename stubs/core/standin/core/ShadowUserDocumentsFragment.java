/*
 * Stand-in for the native core, written for this project: UserDocumentsFragment's natives, the
 * user's documents. The core has no documents and offers no upload types yet; a fetch answers
 * callbackFetchData on the main looper.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment")
public class ShadowUserDocumentsFragment extends ShadowTitanFragment {
    private static final String MODE = "pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment$EDocumentsMode";
    private static final String POLICY = "pl.cyvofen.pracuj.data.veles$file$EPolicy";

    @Implementation
    protected void nativeSetCallbacks(long module, boolean clear) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected boolean nativeIsEmpty(long module) {
        return true;
    }

    @Implementation
    protected int nativeMode(long module) {
        return Core.module(module).get("mode", NativeFill.value(MODE, "Full"));
    }

    @Implementation
    protected int[] nativeAddOptions(long module) {
        return new int[0];
    }

    @Implementation
    protected void nativeDefaultFile(long module, int fileType, int index, Runnable callback) {
    }

    @Implementation
    protected String[] nativeGetExtensions(long module, int fileType, int index) {
        return new String[0];
    }

    /** There are no documents, so there is no file to describe. */
    @Implementation
    protected Object nativeGet(long module, int fileType, int index) {
        return null;
    }

    @Implementation
    protected int nativeCount(long module, int fileType) {
        return 0;
    }

    @Implementation
    protected int nativeGetPolicy(long module, int fileType) {
        return NativeFill.value(POLICY, "ProfileOther");
    }

    @Implementation
    protected void nativeFetchData(long module, boolean clear, Runnable callback) {
        Core.callLater(controller, "callbackFetchData");
    }

    @Implementation
    protected void nativeDownloadFile(long module, int fileType, int index, Runnable callback) {
    }

    @Implementation
    protected void nativeSelectFile(long module, int fileType, int index) {
    }

    @Implementation
    protected void nativeRemoveFile(long module, int fileType, int index, Runnable callback) {
    }

    @Implementation
    protected int nativeGetSizeLimit(long module, int fileType, int index) {
        return 0;
    }

    @Implementation
    protected int[] nativeSections(long module) {
        return new int[0];
    }

    @Implementation
    protected void nativeGenerateCV(long module, Runnable callback) {
    }

    @Implementation
    protected int nativeUploadFile(long module, byte[] fileBuffer, String fileName, int policyId, Runnable finish) {
        return 0;
    }
}
