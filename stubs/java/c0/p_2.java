// Stand-in for the sign-in manager of the social-network sign-in SDK that activities/FBActivity
// uses, under the shortened names the code calls (e() = the instance, n() = register the result
// callback, j() = start a sign-in asking for read permissions). That SDK is not served in that
// form, so its pieces the code uses are stood in for together: com.facebook.*, c0.*, d.*.
// There is no sign-in service here: a sign-in ends as cancelled unless a test has set its outcome
// with setNextResult or setNextError.
package c0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import d.j_2;
import d.l_2;

/** Starts sign-ins and reports how each ended to the registered callback. */
public final class p_2 {

    private static final p_2 INSTANCE = new p_2();

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private l_2<r_2> callback;
    private r_2 nextResult;
    private FacebookException nextError;
    private List<String> requestedPermissions = Collections.emptyList();

    private p_2() {
    }

    /** The manager of the process. */
    @NonNull
    public static p_2 e() {
        return INSTANCE;
    }

    /** Registers the callback that hears how sign-ins end. */
    public synchronized void n(@NonNull j_2 callbackManager, @NonNull l_2<r_2> callback) {
        this.callback = callback;
    }

    /**
     * Starts a sign-in asking for the given read permissions. The outcome reaches the registered
     * callback on the main thread: the result or error a test set, or else a cancellation.
     */
    public void j(@NonNull Activity activity, @NonNull Collection<String> permissions) {
        final l_2<r_2> target;
        final r_2 result;
        final FacebookException error;
        synchronized (this) {
            requestedPermissions = Collections.unmodifiableList(new ArrayList<>(permissions));
            target = callback;
            result = nextResult;
            error = nextError;
            nextResult = null;
            nextError = null;
        }
        if (target == null) {
            return;
        }
        mainThread.post(() -> {
            if (error != null) {
                target.onError(error);
            } else if (result != null) {
                target.onSuccess(result);
            } else {
                target.onCancel();
            }
        });
    }

    /** Makes the next sign-in succeed with this result. */
    public synchronized void setNextResult(@NonNull r_2 result) {
        nextResult = result;
        nextError = null;
    }

    /** Makes the next sign-in fail with this error. */
    public synchronized void setNextError(@NonNull FacebookException error) {
        nextError = error;
        nextResult = null;
    }

    /** The permissions the last sign-in asked for. */
    @NonNull
    public synchronized List<String> getRequestedPermissions() {
        return requestedPermissions;
    }
}
