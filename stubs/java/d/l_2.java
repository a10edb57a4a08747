// Stand-in for the result callback of the social-network sign-in SDK that activities/FBActivity
// uses, under the shortened name the code calls. That SDK is not served in that form, so its
// pieces the code uses are stood in for together: com.facebook.*, c0.*, d.*.
package d;

import com.facebook.FacebookException;

/** Hears how an operation ended. */
public interface l_2<T> {

    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
