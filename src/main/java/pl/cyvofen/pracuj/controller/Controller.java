/*
 * Runs one screen of MainActivity and connects it to a backend module reached through JNI. A
 * controller holds either a native handle (mModule, passed to the constructor) or a Base bridge
 * (mModuleBridge, set by module()), and attach, destroy and indices branch on which of the two is
 * present. createView builds mMainView, attach pushes status bar, toolbar, menu and soft-input
 * settings to the activity before telling the module it appeared, detach hides the activity's
 * overlays, and destroy releases the module. Module errors end either in a no-internet message
 * whose click retries, or in an error dialog with cancel and try-again actions.
 */
package pl.cyvofen.pracuj.controller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.ApplicationManager;
import pl.cyvofen.pracuj.Crashlytics;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.interfaces.ToolbarInterface;
import pl.cyvofen.pracuj.tools.CommonTools;

public class Controller {
    protected MainActivity mActivity;
    protected ObjectNative mModule;
    protected Base mModuleBridge;
    /**
     * Default state; with mHasOptionsMenu false it makes hasOptionsMenu return false.
     */
    protected MainActivity.MenuState mMenuState = MainActivity.MenuState.MENU_GONE_BACK_GONE;
    /**
     * Both indices start at -1 and are not changed within this class; moduleAttached and
     * callbackDetach read them.
     */
    protected int mPrimaryIndex = -1;
    protected int mSecondaryIndex = -1;
    protected String mTag = Controller.class.getSimpleName();
    protected boolean mHasOptionsMenu = false;
    protected View mMainView;
    /**
     * Applied to the activity window on every attach, so each controller can choose its own
     * keyboard behaviour.
     */
    protected int mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    protected boolean mViewAttached = false;

    public Controller(@NonNull MainActivity activity, ObjectNative controller) {
        mActivity = activity;
        mModule = controller;

        // With a null handle no native controller is created here; such a controller can still get
        // a Base later through module().
        if (controller != null)
            nativeCreate(controller.pointer());

        // The tag is the class name after the last dot.
        // "pl.cyvofen.pracuj.controller.Controller" becomes "Controller", and a nested class
        // keeps its "Outer$Inner" form.
        String className = getClass().getName();
        int idx = className.lastIndexOf('.');

        if (idx != -1) {
            idx++;

            // Keeps the default tag if nothing follows the last dot.
            if (idx < className.length())
                mTag = className.substring(idx);
        }

        Crashlytics.log("Controller::constructor -> " + mTag);
    }

    /**
     * Passed to the bridge in module(); only when the two reported indices are equal does it erase
     * this controller's own indices from the activity's controller handler.
     */
    protected void callbackDetach(int primaryIndex, int secondaryIndex)
    {
        if (secondaryIndex == primaryIndex)
            mActivity.getControllerHandler().erase(mPrimaryIndex, mSecondaryIndex, primaryIndex);
    }

    /**
     * A connection problem with a retry handler shows the no-internet message, and clicking it
     * hides the message and calls the handler; any other message, or a null handler, opens the
     * error dialog. In the dialog case the actions come from the Function3 overloads of
     * onErrorCancel and onErrorTryAgain.
     */
    protected void callbackError(int primaryIndex, int secondaryIndex, String message, Base.Function3 handler) {
        if (message.contentEquals("error_global_connection_problem") && handler != null) {
            (new Handler()).post(() -> {
                int offset = -1;

                if (this instanceof ToolbarInterface)
                    offset = ((ToolbarInterface) this).getToolbarHeight();

                showNoInternetMessage(offset, view -> {
                    mActivity.hideMessageContainer();
                    handler.call();
                });
            });
        } else
            CommonTools.showErrorDialog(mActivity, primaryIndex, secondaryIndex, message, onErrorCancel(primaryIndex, secondaryIndex, message, handler), onErrorTryAgain(primaryIndex, secondaryIndex, message, handler));
    }

    /**
     * Same flow as callbackError, but the retry goes through a native handle: nativeTryAgain is
     * called with its pointer and the handle is destroyed afterwards.
     */
    protected void callbackErrorDeprecated(int primaryIndex, int secondaryIndex, String message, ObjectNative handler) {
        if (message.contentEquals("error_global_connection_problem") && handler != null) {
            (new Handler()).post(() -> {
                int offset = -1;

                if (this instanceof ToolbarInterface)
                    offset = ((ToolbarInterface) this).getToolbarHeight();

                showNoInternetMessage(offset, view -> {
                    mActivity.hideMessageContainer();

                    // After the first click destroys the handle, valid() is false, so further
                    // clicks only hide the container.
                    if (handler.valid()) {
                        nativeTryAgain(handler.pointer());
                        handler.destroy();
                    }
                });
            });
        } else
            CommonTools.showErrorDialog(mActivity, primaryIndex, secondaryIndex, message, onErrorCancel(primaryIndex, secondaryIndex, message, handler), onErrorTryAgain(primaryIndex, secondaryIndex, message, handler));
    }

    protected void createView(ViewGroup container) {
        // attachToRoot is false, so the view is not added to container here; the caller places
        // mMainView.
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, container, false);
    }

    public void destroy() {
        if (mModule != null) {
            // nativeDestroy runs while the pointer is still live, before mModule.destroy()
            // releases the handle.
            nativeDestroy(mModule.pointer());
            mModule.destroy();
        } else if (mModuleBridge != null) {
            // Replaces the detach callback with an empty one, so detach reports from here on no
            // longer reach callbackDetach.
            mModuleBridge.callbackDetach((pr, se) -> { });
            // mModuleBridge is cleared afterwards, so a second destroy() takes neither branch.
            ControllerHandler.nativeErase(mModuleBridge.indexPrimary(), mModuleBridge.indexSecondary(), 1);
            mModuleBridge = null;
        }

        Crashlytics.log("Controller::destroy -> " + mTag);
    }

    public void detach() {
        mViewAttached = false;
        mActivity.hideInfoDialog();
        mActivity.hideKeyboard();
        mActivity.hideMessageContainer();
        mActivity.hideProgressDialog();

        Crashlytics.log("Controller::detach -> " + mTag);
        // Its boolean result is ignored.
        nativeSettingsWrite(false, false);
    }

    @ColorInt
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mActivity, id);
    }

    public Context getContext() {
        return mActivity;
    }

    public View getMainView() {
        return mMainView;
    }

    public MainActivity.MenuState getMenuState() {
        return mMenuState;
    }

    protected long getModulePointer() {
        // Throws NullPointerException when the controller uses a bridge or was built with a null
        // handle.
        return mModule.pointer();
    }

    public Resources getResources() {
        return mActivity.getResources();
    }

    public String getString(@StringRes int id) {
        return mActivity.getResources().getString(id);
    }

    public String getString(@StringRes int id, Object... formatArgs) {
        return mActivity.getResources().getString(id, formatArgs);
    }

    public String[] getStringArray(@ArrayRes int id) {
        return mActivity.getResources().getStringArray(id);
    }

    public int getStatusBarColor() {
        // Returns a colour resource id, not a colour value; attach passes it to the activity as
        // is.
        return R.color.color_toolbar_background;
    }

    protected int getSystemUiVisibility() {
        return 0;
    }

    public String getTag() {
        return mTag;
    }

    public String getTitle() {
        return null;
    }

    public boolean hasOptionsMenu() {
        // True when the flag is set or the menu state shows a back or X button; for example
        // MENU_GONE_BACK_GONE with the flag false gives false.
        return mHasOptionsMenu || (MainActivity.MenuState.MENU_VISIBLE_BACK_VISIBLE.equals(getMenuState()) || MainActivity.MenuState.MENU_GONE_X_VISIBLE.equals(getMenuState()) || MainActivity.MenuState.MENU_GONE_BACK_VISIBLE.equals(getMenuState()));
    }

    public boolean isStatusBarTextLight() {
        return true;
    }

    public Pair<Integer, Integer> indices() {
        if (mModule != null)
            return nativeIndices(mModule.pointer());
        else if (mModuleBridge != null)
            return new Pair<>(mModuleBridge.indexPrimary(), mModuleBridge.indexSecondary());

        // Neither a native handle nor a bridge: both indices are reported as -1.
        return new Pair<>(-1, -1);
    }

    public void attach() {
        mViewAttached = true;

        Crashlytics.log("Controller::attach -> " + mTag);

        // Registers toString(), the tag plus identity hash, so each instance has its own label.
        ApplicationManager.getInstance().nativeTagExternal(toString());
        mActivity.setStatusBarColor(getStatusBarColor());
        mActivity.setToolbarTitle(getTitle());
        mActivity.setMenuState(getMenuState());
        // Makes the activity rebuild its options menu for the menu state just set.
        mActivity.invalidateOptionsMenu();
        mActivity.getWindow().setSoftInputMode(mSoftInputMode);
        mActivity.setSystemUiVisibility(getSystemUiVisibility());
        mActivity.setStatusBarLightColor(isStatusBarTextLight());

        if (mModule != null) {
            // The module is told the screen appeared only after all activity settings above are
            // applied.
            nativeAppear(mModule.pointer());
        } else if (mModuleBridge != null) {
            mModuleBridge.appear();
        }
    }

    public void module(Base module) {
        // Only the first non-null Base is taken; later calls are ignored. Dropping mModule makes
        // attach, destroy and indices use the bridge path from then on.
        if (mModuleBridge == null && module != null) {
            if (mModule != null) {
                mModule.destroy();
                mModule = null;
            }

            mModuleBridge = module;
            mModuleBridge.callbackDetach(this::callbackDetach);
            mModuleBridge.callbackMessage(this::callbackMessage);
            mModuleBridge.callbackError(this::callbackError);
            mModuleBridge.callbackProcessingStateChanged(this::callbackProcessingStateChanged);
            mModuleBridge.callbackRefresh(this::callbackRefresh);
            mModuleBridge.callbackUserChanged(this::callbackUserChanged);
        }
    }

    public boolean moduleAttached() {
        return mPrimaryIndex != -1 && mSecondaryIndex != -1;
    }

    public Runnable onErrorCancel(int primaryIndex, int secondaryIndex, String message, ObjectNative handler) {
        // With no valid handle the dialog gets a null cancel action; otherwise cancel just
        // releases the handle.
        return (handler != null && handler.valid()) ? (() -> handler.destroy()) : null;
    }

    public Runnable onErrorTryAgain(int primaryIndex, int secondaryIndex, String message, ObjectNative handler) {
        return (handler != null && handler.valid()) ? (() -> {
            // The pointer is read before destroy(), which releases the handle.
            nativeTryAgain(handler.pointer());
            handler.destroy();
        }) : null;
    }

    public Runnable onErrorCancel(int primaryIndex, int secondaryIndex, String message, Base.Function3 handler) {
        // A present handler gets an empty cancel action rather than null; nothing is released on
        // cancel.
        return handler != null ? (() -> { }) : null;
    }

    public Runnable onErrorTryAgain(int primaryIndex, int secondaryIndex, String message, Base.Function3 handler) {
        return handler != null ? (() -> handler.call()) : null;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
    }

    protected void showNoInternetMessage(View.OnClickListener action) {
        showNoInternetMessage(-1, action);
    }

    protected void showNoInternetMessage(int offset, View.OnClickListener action) {
        // An offset of -1 is what the one-argument overload and controllers without a toolbar
        // pass.
        mActivity.showMessageContainer(offset, R.drawable.wifi_absence, R.string.label_primary_wifi_absence, R.string.label_secondary_wifi_absence, R.string.label_pull_to_refresh, action);
    }

    protected void startActivityForResult(int requestCode, Intent intent) {
        // Takes the request code first, the reverse of Activity's order.
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String toString() {
        // Example: "Controller@1b6d3586"; hashCode is not overridden in this class, so the suffix
        // is the identity hash.
        return mTag + "@" + Integer.toHexString(hashCode());
    }

    public boolean viewAttached() {
        return mViewAttached;
    }

    /**
     * Empty hooks that subclasses override to receive activity results, module callbacks and menu
     * events.
     */
    public void activityResult(int requestCode, int resultCode, Intent data) { }

    protected void callbackMessage(String text, int type) { }

    protected void callbackProcessingStateChanged(boolean state) { }

    protected void callbackRefresh() { }

    protected void callbackUserChanged(int userId) { }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /** Permission result handler */
    public void permissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) { }

    /**
     * Each native method taking a long receives the pointer of an ObjectNative handle.
     */
    protected native void nativeAppear(long controllerPointer);

    protected native void nativeCreate(long controllerPointer);

    protected native void nativeDestroy(long controllerPointer);

    protected native ObjectNative nativeModule(long controllerPointer);

    protected native Pair<Integer, Integer> nativeIndices(long controllerPointer);

    protected native boolean nativeSettingsWrite(boolean loading, boolean scroll);

    protected native void nativeTryAgain(long handlePointer);

    public static class EColourApplicationStatus {
        public static final int Black;
        public static final int Blue;
        public static final int Green;
        public static final int Grey;
        public static final int Red;

        static {
            Black = 0;
            Blue = 0;
            Green = 0;
            Grey = 0;
            Red = 0;

            nativeFill();
        }

        private EColourApplicationStatus() {
            // Instances are refused; only the static fields are used.
            throw new IllegalStateException("Enum class");
        }

        private static native void nativeFill();
    }

    public static class EMessage
    {
        public static final int Error;
        public static final int Info;
        public static final int Success;
        public static final int Warning;

        /**
         * Same pattern as EColourApplicationStatus: zeros first, then nativeFill during class
         * initialization.
         */
        static
        {
            Error = 0;
            Info = 0;
            Success = 0;
            Warning = 0;
            nativeFill();
        }

        private EMessage()
        {
            throw new IllegalStateException("Enum class");
        }

        public static native void nativeFill();
    }

    public static class ENoteStatus {
        public static final int Add;
        public static final int Edit;
        public static final int NotAvailable;

        static {
            Add = 0;
            Edit = 0;
            NotAvailable = 0;

            nativeFill();
        }

        private ENoteStatus() {
            throw new IllegalStateException("Enum class");
        }

        private static native void nativeFill();
    }
}
