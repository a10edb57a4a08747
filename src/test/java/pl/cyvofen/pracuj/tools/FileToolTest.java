/*
 * Robolectric tests of FileTool.checkFileWithPolicy, which takes a policy, a file name, a context
 * and a size in megabytes, and returns whether the file is accepted. A rejection is expected to
 * show a toast built from the attachment_message string.
 */
package pl.cyvofen.pracuj.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.cyvofen.pracuj.network.models.PolicyFileType;

@RunWith(RobolectricTestRunner.class)
public class FileToolTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a policy with the given limit in MB and the given allowed extensions, leaving its
     * other fields at their defaults.
     */
    private static PolicyFileType policy(int maxSizeInMB, String... extensions) {
        PolicyFileType policy = new PolicyFileType();
        policy.extensions = extensions;
        policy.maxSizeInMB = maxSizeInMB;
        return policy;
    }

    @Test
    public void policyChecksExtensionCaseInsensitivelyAndSize() {
        PolicyFileType cv = policy(5, "pdf", "doc");
        // An upper-case extension still matches the lower-case list, and 4.9 MB is under the 5 MB
        // limit, so the file passes and no toast is shown.
        assertTrue(FileTool.checkFileWithPolicy(cv, "cv.PDF", context, 4.9));
        assertNull(ShadowToast.getLatestToast());

        assertFalse(FileTool.checkFileWithPolicy(cv, "cv.exe", context, 1));
        // A name with no extension at all is rejected, just as a wrong extension is.
        assertFalse(FileTool.checkFileWithPolicy(cv, "cv", context, 1));
        assertFalse(FileTool.checkFileWithPolicy(cv, "cv.pdf", context, 5.1));
        // The latest toast comes from the 5.1 MB rejection and names the allowed extensions and
        // the limit, formatted as "5".
        assertEquals(context.getString(pl.cyvofen.pracuj.R.string.attachment_message, cv.extensionsToString(), "5"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openPoliciesLetEveryFileThrough() {
        // No policy at all, the policy from getEricPolicyFileType(), and a policy with limit 0 and
        // no extensions must each accept a 100 MB .exe.
        assertTrue(FileTool.checkFileWithPolicy(null, "any.exe", context, 100));
        assertTrue(FileTool.checkFileWithPolicy(PolicyFileType.getEricPolicyFileType(), "any.exe", context, 100));
        assertTrue(FileTool.checkFileWithPolicy(policy(0), "any.exe", context, 100));
    }
}
